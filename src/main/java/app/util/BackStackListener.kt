package app.util

import androidx.fragment.app.w_2
import androidx.lifecycle.B_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * selectionPending is the BooleanRef the item-selected listener writes, so it always holds the
 * latest tab state.
 */
internal class BackStackListener(
    private val selectionPending: Ref.BooleanRef,
    private val fragmentManager: w_2,
    private val selectedTag: String?,
    private val navigationView: BottomNavigationView,
    private val containerId: Int,
    private val navHolder: B_2,
) : w_2.n_2 {
    override fun d() {
        restoreSelection(
            selectionPending,
            fragmentManager,
            selectedTag,
            navigationView,
            containerId,
            navHolder
        )
    }
}
