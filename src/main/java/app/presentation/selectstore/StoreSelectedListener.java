/*
 * Declares one callback that is handed the StoreData of a selected store.
 */
package app.presentation.selectstore;

import com.alnolia.ssa.domain.models.StoreData;

public interface StoreSelectedListener {
    void onStoreSelected(StoreData storeData);
}
