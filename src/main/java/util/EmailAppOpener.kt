/*
 * Starts the main activity of an app in the email category, in a new task so a non-activity
 * context works. If no such app exists, it does nothing.
 */
package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Opens the user's email app, so the verification link can be found.
 */
object EmailAppOpener {
    fun open(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No email app on the device: nothing to open.
        }
    }
}
