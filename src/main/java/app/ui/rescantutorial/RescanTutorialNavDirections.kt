/*
 * Creates the navigation action that leaves the rescan tutorial and carries a single boolean
 * argument into the destination's Bundle.
 */
package app.ui.rescantutorial

import android.os.Bundle
import com.alnolia.ssa.R
import androidx.navigation.NavDirections

/**
 * Navigation actions leading away from the rescan tutorial screen.
 */
abstract class RescanTutorialNavDirections {
    public companion object Factory {
        public fun newAction(showFirstTimeQRCode: Boolean): NavDirections =
            ActionRescanTutorialToMitaNex(showFirstTimeQRCode)
    }

    private class ActionRescanTutorialToMitaNex(
        private val showFirstTimeQRCode: Boolean
    ) : NavDirections {
        /**
         * Resolved from the generated resource ids each time it is read.
         */
        public override val actionId: Int get() = R.id.action_rescanTutorialFragment_to_mitaNexRequiredFragment

        public override val arguments: Bundle get() = Bundle().apply {
            // The key must match the argument name that the destination declares.
            putBoolean("showFirstTimeQRCode", this@ActionRescanTutorialToMitaNex.showFirstTimeQRCode)
        }

        public override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes means only another instance of this same action type can be
            // equal.
            if (other == null || other::class != this::class) return false

            other as ActionRescanTutorialToMitaNex

            if (showFirstTimeQRCode != other.showFirstTimeQRCode) return false

            return true
        }

        /**
         * Hashing only the flag keeps hashCode consistent with equals, which compares nothing
         * else.
         */
        public override fun hashCode(): Int = showFirstTimeQRCode.hashCode()

        public override fun toString(): String =
            "ActionRescanTutorialFragmentToMitaNexRequiredFragment(showFirstTimeQRCode=$showFirstTimeQRCode)"
    }
}
