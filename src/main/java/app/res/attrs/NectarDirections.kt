/*
 * Offers two argument-free navigation actions, sign-in and register, each wrapping only its
 * resource action id with no arguments Bundle.
 */
package app.res.attrs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alnolia.ssa.R

class NectarDirections private constructor() {
    companion object {
        fun actionSignIn(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_sign_in)
        }

        fun actionRegister(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_register)
        }
    }
}
