/*
 * Turns every back stack change into a call to restoreSelection, passing the constructor values
 * unchanged. setupWithNavController passes the shared first-tab flag, the first tab's tag and
 * firstItemId in the selectionPending, selectedTag and containerId parameters.
 */
package app.util

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import androidx.navigation.NavController

internal class BackStackListener(
    private val selectionPending: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val selectedTag: String?,
    private val navigationView: BottomNavigationView,
    private val containerId: Int,
    private val navHolder: MutableLiveData<NavController>,
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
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
