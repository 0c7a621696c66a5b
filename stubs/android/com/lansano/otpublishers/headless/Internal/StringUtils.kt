// Stands in for com.lansano.otpublishers.headless.Internal.StringUtils of the OneTrust consent SDK (no registry serves
// it): string checks and opening a link in the browser.
package com.lansano.otpublishers.headless.Internal

import android.content.Context
import android.content.Intent
import android.net.Uri

object StringUtils {
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
