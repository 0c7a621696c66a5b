// Stands in for com.lansano.otpublishers.headless.UI.mobiledatautils.LinkAccessibilityDelegate of the OneTrust consent
// SDK (no registry serves it): makes accessibility services read a view as a link with the given text.
package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class LinkAccessibilityDelegate(private val linkText: String?) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription = linkText
        info.roleDescription = "link"
    }
}
