// Stands in for com.lansano.otpublishers.headless.Internal.Log.OTLogger of the OneTrust consent SDK (no registry serves
// it): writes to the platform log at the given android.util.Log priority.
package com.lansano.otpublishers.headless.Internal.Log

import android.util.Log

object OTLogger {
    fun log(tag: String, priority: Int, message: String) {
        Log.println(priority, tag, message)
    }
}
