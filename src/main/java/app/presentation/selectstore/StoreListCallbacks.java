/*
 * Declares click, dismiss and list-update callbacks, with onListUpdated receiving the whole List
 * of StoreData.
 */
package app.presentation.selectstore;

import com.alnolia.ssa.domain.models.StoreData;

import java.util.List;

public interface StoreListCallbacks {
    void onClick();
    void onDismiss();
    void onListUpdated(List<StoreData> storeName);
}
