/*
 * Declares suspending calls that fetch offers once or subscribe a callback to them.
 */
package app.basket.items;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
    Object fetchOffers(Continuation continuation);

    Object subscribeOffers(NectarOffersCallback callback, Continuation continuation);
}
