/*
 * Builds the NavDirections for the two startup actions, each carrying one Boolean argument that
 * defaults to false.
 */
package app.startup

import com.alnolia.ssa.R
import androidx.navigation.NavDirections
import android.os.Bundle

/**
 * The constructor is private, so callers use only the companion factories.
 */
class StartupFragmentDirections private constructor() {
    
    companion object {
        fun actionStartupFragmentToShopIntroductionFragment(
            showLocationStep: Boolean = false
        ): NavDirections {
            return ActionStartupFragmentToShopIntroductionFragment(showLocationStep)
        }
        
        fun actionStartupFragmentToMitaNexRequiredFragment(
            showFirstTimeQRCode: Boolean = false
        ): NavDirections {
            return ActionStartupFragmentToMitaNexRequiredFragment(showFirstTimeQRCode)
        }
    }
    
    /**
     * As a data class, two actions with equal argument values compare equal; actionId comes from
     * the R resource.
     */
    private data class ActionStartupFragmentToShopIntroductionFragment(
        val showLocationStep: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_startupFragment_to_shopIntroductionFragment
        
        /**
         * A new Bundle is built on each read, holding the flag under the key "showLocationStep";
         * for example, the default gives showLocationStep=false.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("showLocationStep", showLocationStep)
            }
    }
    
    private data class ActionStartupFragmentToMitaNexRequiredFragment(
        val showFirstTimeQRCode: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_startupFragment_to_mitaNexRequiredFragment
        
        /**
         * Uses the same pattern, keyed by "showFirstTimeQRCode".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("showFirstTimeQRCode", showFirstTimeQRCode)
            }
    }
}
