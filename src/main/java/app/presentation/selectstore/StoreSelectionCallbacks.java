/*
 * Declares the contract stored as a fragment's presenter: attaching a StoreListCallbacks view,
 * receiving loaded stores, retry, continue, stop and confirming a StoreData.
 */
package app.presentation.selectstore;

import com.alnolia.ssa.domain.models.StoreData;

import java.util.List;

public interface StoreSelectionCallbacks {
    void onAttachView(StoreListCallbacks callback);
    void onStoresLoaded(StoreListCallbacks callback, List<StoreData> storeList);
    void onRetry();
    void onContinueClicked();
    void onStop();
    void onStoreConfirmed(StoreData storeData);
}
