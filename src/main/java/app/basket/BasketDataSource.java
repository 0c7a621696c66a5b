/*
 * Contract for a coroutine-style item lookup by key, plus a loading toggle.
 */
package app.basket;

import kotlin.coroutines.Continuation;

public interface BasketDataSource {

    Object fetchItem(String queryKey, Continuation continuation);

    void setLoading(boolean value);
}
