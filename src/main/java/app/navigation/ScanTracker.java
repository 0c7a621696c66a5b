package app.navigation;

/**
 * Shows the short status messages (snackbars) of the activity.
 */
public interface ScanTracker {
    boolean isEnabled();

    void logScanEvent(int message, long duration, int icon, int color);

    void logNamedEvent(String messageText, long duration, int icon, int color);

    void flush();
}
