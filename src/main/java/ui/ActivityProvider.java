/*
 * A single getter, passed to KeyboardListenerProvider.register alongside the main view.
 */
package ui;

import android.app.Activity;

/**
 * Gives the activity whose window the keyboard belongs to.
 */
public interface ActivityProvider {
    Activity getActivity();
}
