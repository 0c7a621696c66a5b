/*
 * Builds the navigation request for the location step: a private data class pairs a fixed action
 * id with one Boolean flag, and the companion factory is the only way to create it.
 */
package com.alnolia.ssa.presentation.views.shopIntroduction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alnolia.ssa.R

/**
 * Navigation directions from the shop introduction screen to its location step.
 */
class ShopIntroductionDirections private constructor() {
    companion object {
        fun actionToLocation(showLocationStep: Boolean = true): NavDirections =
            ActionToLocation(showLocationStep)
    }

    private data class ActionToLocation(private val showLocationStep: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_ShopIntroductionFragment_to_ShopIntroductionFragmentLocation
        /**
         * Each read builds a new Bundle that holds the flag under the showLocationStep key.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("showLocationStep", showLocationStep) }

        override fun toString(): String =
            "ActionShopIntroductionFragmentToShopIntroductionFragmentLocation(showLocationStep=$showLocationStep)"
    }
}
