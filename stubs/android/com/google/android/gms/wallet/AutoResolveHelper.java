// Stands in for com.google.android.gms.wallet.AutoResolveHelper of Google Pay (play-services-wallet is not served).
// It shows no sheet: when the task completes it hands the activity's onActivityResult the request code with
// RESULT_OK and the payment data, or RESULT_CANCELED and no data.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful() && done.getResult() != null) {
                Intent data = new Intent();
                done.getResult().putIntoIntent(data);
                deliver(activity, requestCode, Activity.RESULT_OK, data);
            } else {
                // Any failure gives RESULT_CANCELED here; the library answers a failure it cannot
                // resolve with RESULT_ERROR and its status in the intent.
                deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }

    /** Returns null when the intent carries no status. */
    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    // onActivityResult is protected; the real helper reaches it through a pending result, which no host here sends.
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
