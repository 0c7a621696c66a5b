/*
 * Builds an application-details settings intent whose data is a package URI naming the fragment's
 * own app, then starts it. requireContext throws if the fragment is not attached.
 */
package com.alnolia.ssa.presentation.views.nectar.add

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Opens this app's page of the system settings, where the camera permission can be given.
 */
fun setupAppSettingIntent(fragment: Fragment) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", fragment.requireContext().packageName, null)
    }
    fragment.startActivity(intent)
}
