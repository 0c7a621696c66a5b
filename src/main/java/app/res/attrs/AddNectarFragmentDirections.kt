/*
 * Builds navigation actions: a global action to the add-Nectar screen that carries a
 * showTermsAndConditions flag, plus argument-free actions for login, sign-up and details. Callers
 * get each NavDirections from the companion functions, which expose an actionId and an arguments
 * Bundle.
 */
package app.res.attrs

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alnolia.ssa.R

class AddNectarFragmentDirections private constructor() {
    private class ActionGlobalAddNectarFragment(private val showTermsAndConditions: Boolean) :
        NavDirections {
        override val actionId: Int = R.id.action_global_add_nectar_fragment

        /**
         * A fresh Bundle is built on each read, so a caller that changes it does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putBoolean("showTermsAndConditions", this.showTermsAndConditions)
                return bundle
            }

        /**
         * Two actions are equal only when they are the same class and carry the same flag, which
         * keeps equals in line with hashCode, since that uses the flag alone.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o == null || javaClass != o.javaClass) {
                return false
            }

            val that = o as ActionGlobalAddNectarFragment

            return showTermsAndConditions == that.showTermsAndConditions
        }

        override fun hashCode(): Int {
            return showTermsAndConditions.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalAddNectarFragment(showTermsAndConditions=" + showTermsAndConditions + ")"
        }
    }

    companion object {
        fun actionAddNectar(showTermsAndConditions: Boolean): NavDirections {
            return ActionGlobalAddNectarFragment(showTermsAndConditions)
        }

        fun actionLogin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_login)
        }

        fun actionSignUp(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_sign_up)
        }

        fun actionDetails(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_details)
        }
    }
}
