/*
 * Declares a suspending call that saves store data together with a string value.
 */
package app.basket.items;

import com.alnolia.ssa.domain.models.StoreData;

import kotlin.coroutines.Continuation;

public interface CheckoutService {
    Object saveStoreData(StoreData storeData, String value, Continuation continuation);
}
