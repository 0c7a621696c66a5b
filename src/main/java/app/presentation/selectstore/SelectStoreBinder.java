/*
 * Injects a StoreSelectionCallbacks implementation into a SelectStoreFragment by writing it
 * straight into the fragment's presenter field.
 */
package app.presentation.selectstore;

import com.alnolia.ssa.presentation.views.selectStore.SelectStoreFragment;

public abstract class SelectStoreBinder {

    public static void setListener(SelectStoreFragment fragment, StoreSelectionCallbacks listener) {
        fragment.presenter = listener;
    }
}
