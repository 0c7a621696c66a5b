/*
 * Reads the terms page URL and the bar title from a navigation Bundle. An absent key becomes an
 * empty string instead of failing.
 */
package com.alnolia.ssa.presentation.views.nectarOfferTermCondition

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The terms page to show and the title of its bar.
 */
data class NectarOfferTermConditionFragmentArgs(val url: String, val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NectarOfferTermConditionFragmentArgs {
            bundle.classLoader = NectarOfferTermConditionFragmentArgs::class.java.classLoader
            // A bundle holding only url yields an empty title.
            return NectarOfferTermConditionFragmentArgs(bundle.getString("url") ?: "", bundle.getString("title") ?: "")
        }
    }
}
