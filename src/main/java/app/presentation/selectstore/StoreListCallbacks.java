package app.presentation.selectstore;

import java.util.List;

/**
 * Callbacks the store list view receives from the selection flow.
 */
public interface StoreListCallbacks {
    void onClick();
    void onDismiss();
    void onListUpdated(List storeName);
}
