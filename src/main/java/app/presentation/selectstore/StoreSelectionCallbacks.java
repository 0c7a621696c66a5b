package app.presentation.selectstore;

import com.alnolia.ssa.domain.models.StoreData;

import java.util.List;

/**
 * Store selection events sent to the presenter; list events carry the list callback to update.
 */
public interface StoreSelectionCallbacks {
    void onStoresLoaded(StoreListCallbacks callback, List storeList);
    void onRetry();
    void onLoading();
    void onStoreChanged(StoreListCallbacks callback);
    void onStoreConfirmed(StoreData storeData);
}
