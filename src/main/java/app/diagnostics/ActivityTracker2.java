package app.diagnostics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import common.LogUtil;

/**
 * Logs activity creation, destruction, pause and resume, and keeps two counters that detect when
 * the app's activities move between none and some. resumedCount counts activities resumed and not
 * yet paused: going from zero calls d_2.f with the activity and d_2.u(true), and falling back to
 * zero calls d_2.g and d_2.u(false). startedCount counts started activities, and d_2.e gets the
 * Application only when the count is zero on a start. Exceptions in the counting callbacks go to
 * CrashReporter instead of reaching the framework.
 */
public class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    static String createdPrefix;
    static String destroyedPrefix;
    static String logTag;
    static String pausedPrefix;
    static String resumedPrefix;

    private int resumedCount = 0;
    /**
     * Rises in onActivityStarted and falls in onActivityStopped; unlike resumedCount it has no
     * clamp at zero.
     */
    private int startedCount = 0;

    static {
        initStrings(false);
    }

    /**
     * With decode true the false path runs first and then the same assignments repeat, so both
     * arguments leave the fields with the same values.
     */
    public static void initStrings(boolean decode) {
        if (decode) {
            initStrings(false);
        }
        createdPrefix = StringDecoder.decryptString("");
        destroyedPrefix = StringDecoder.decryptString("");
        logTag = StringDecoder.decryptString("");
        pausedPrefix = StringDecoder.decryptString("");
        resumedPrefix = StringDecoder.decryptString("");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            LogUtil.info(logTag, createdPrefix + activity.getLocalClassName());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The null check makes creation and destruction callbacks skip a null activity.
        if (activity != null) {
            LogUtil.info(logTag, destroyedPrefix + activity.getLocalClassName());
            com.lormeto.cyfsecurity.d_2.b(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // This log line sits outside the try, so a null activity throws here rather than being
        // reported.
        LogUtil.info(logTag, pausedPrefix + activity.getLocalClassName());
        try {
            // The clamp keeps a pause with no matching resume from pushing the count below zero,
            // which would delay the next zero transition.
            this.resumedCount = Math.max(0, this.resumedCount - 1);
            if (this.resumedCount == 0) {
                com.lormeto.cyfsecurity.d_2.g();
                com.lormeto.cyfsecurity.d_2.u(false);
            }
        } catch (Exception exception) {
            CrashReporter.report(exception);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            LogUtil.info(logTag, resumedPrefix + activity.getLocalClassName());
            // Android pauses the outgoing activity before resuming the next, so the count usually
            // passes through zero on each switch between activities and these calls fire again.
            if (resumedCount == 0) {
                com.lormeto.cyfsecurity.d_2.f(activity);
                com.lormeto.cyfsecurity.d_2.u(true);
            }
            this.resumedCount++;
        } catch (Exception exception) {
            CrashReporter.report(exception);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // Android starts the incoming activity before stopping the outgoing one, so during a
            // switch this count stays above zero and d_2.e runs only after every activity has
            // stopped.
            if (startedCount == 0) {
                com.lormeto.cyfsecurity.d_2.e(activity.getApplication());
            }
            this.startedCount++;
        } catch (Exception exception) {
            CrashReporter.report(exception);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            this.startedCount--;
        } catch (Exception exception) {
            CrashReporter.report(exception);
        }
    }
}
