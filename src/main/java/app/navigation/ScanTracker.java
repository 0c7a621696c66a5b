/*
 * Java contract the activity hands to ScannerView.attachActivity. Its two show methods differ only
 * in taking a string resource id or the text itself.
 */
package app.navigation;

/**
 * Shows the short status messages (snackbars) of the activity.
 */
public interface ScanTracker {
    boolean isShowing();

    void showSnackbarRes(int message, long duration, int icon, int color);

    void showSnackbarText(String messageText, long duration, int icon, int color);

    void dismissSnackbar();
}
