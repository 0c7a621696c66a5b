// Stands in for com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentUtils of the OneTrust consent SDK (no
// registry serves it): context checks, divider colours, the layout direction of a screen, and keeping one consent
// screen of a tag in an activity.
package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object FragmentUtils {
    fun isValidContext(context: Context?, tag: String): Boolean {
        if (context == null) OTLogger.log(tag, 6, "no context")
        return context != null
    }

    fun setDividerColor(color: String?, divider: View) {
        if (!color.isNullOrEmpty()) divider.setBackgroundColor(Color.parseColor(color))
    }

    fun prepareView(tag: String, context: Context?, view: View) {
        if (context != null) view.layoutDirection = context.resources.configuration.layoutDirection
    }

    /** Removes another screen shown under the same tag, so the activity holds one. */
    fun checkFragment(fragment: Fragment, activity: Activity?, tag: String) {
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        val other = manager.findFragmentByTag(tag)
        if (other != null && other !== fragment) manager.beginTransaction().remove(other).commitAllowingStateLoss()
    }
}
