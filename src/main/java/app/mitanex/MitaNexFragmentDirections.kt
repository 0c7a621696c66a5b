/*
 * Offers a NavDirections for the action_to_MitaNex action, which carries no arguments; the class
 * itself cannot be instantiated.
 */
package app.mitanex

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alnolia.ssa.R

abstract class MitaNexFragmentDirections private constructor() {
    companion object {
        fun actionToMitaNex(): NavDirections = ActionOnlyNavDirections(R.id.action_to_MitaNex)
    }
}
