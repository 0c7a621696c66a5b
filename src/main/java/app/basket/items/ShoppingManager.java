package app.basket.items;

import app.screen.InteractionsCallback;

import com.alnolia.ssa.domain.models.ProductItem;
import com.alnolia.ssa.domain.models.StoreData;

import kotlin.coroutines.Continuation;

/**
 * cancel and startScanning are plain calls; every other method suspends through its Continuation.
 */
public interface ShoppingManager {
    void cancel();

   Object checkRestrictions(Continuation continuation);

   Object lookupByCode(String code, int count, Continuation continuation);

  Object scanProduct(String code, ScanCallbacks scanCallbacks, Continuation continuation);

    void startScanning(StoreData storeData, ErrorHandler errorHandler, InteractionsCallback interactionsCallback);

    Object stopScanning(Continuation continuation);

    Object updateQuantity(String id, ProductItem productItem, Continuation continuation);
}
