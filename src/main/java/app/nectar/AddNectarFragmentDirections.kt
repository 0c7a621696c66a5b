/*
 * Supplies the navigation action from the add-card screen to manual card entry, pairing its action
 * id with the card text and the terms flag.
 */
package app.nectar

import com.alnolia.ssa.R
import android.os.Bundle
import androidx.navigation.NavDirections

abstract class AddNectarFragmentDirections {
    private data class ActionAddNectarFragmentToAddManualNectarCardFragment(
        val nectarCard: String,
        val showTermsAndConditions: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_addNectar_to_manualCard

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("nectarCard", nectarCard)
                putBoolean("showTermsAndConditions", showTermsAndConditions)
            }
    }

    companion object {
        /**
         * Because the action class is private, this factory is the only way callers get the
         * action.
         */
        fun actionAddNectarFragmentToAddManualNectarCardFragment(
            nectarCard: String,
            showTermsAndConditions: Boolean
        ): NavDirections = ActionAddNectarFragmentToAddManualNectarCardFragment(nectarCard, showTermsAndConditions)
    }
}
