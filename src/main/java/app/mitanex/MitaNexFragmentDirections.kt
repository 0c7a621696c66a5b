package app.mitanex

import com.alnolia.ssa.R
import P1.a_2
import P1.u_2

abstract class MitaNexFragmentDirections private constructor() {
    companion object {
        /**
         * Each call builds a new navigation action for the same destination id.
         */
        fun actionToMitaNex(): u_2 = a_2(R.id.action_to_MitaNex)
    }
}
