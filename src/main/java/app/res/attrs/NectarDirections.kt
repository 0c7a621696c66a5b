package app.res.attrs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Holds only factories, and each returned action has an id and no arguments.
 */
class NectarDirections private constructor() {
    companion object {
        fun actionSignIn(): NavDirections {
            return ActionOnlyNavDirections(2131361917)
        }

        fun actionRegister(): NavDirections {
            return ActionOnlyNavDirections(2131361919)
        }
    }
}
