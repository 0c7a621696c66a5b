/*
 * Forwards each bottom navigation selection to onNavItemSelected with the state captured at
 * construction. selectedTag and initialSelected are Refs shared with setupWithNavController, so
 * writes made while handling one selection are seen by later calls and, for initialSelected, by
 * BackStackListener. A true result shows the item as selected.
 */
package app.util

import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import androidx.navigation.NavController

internal class NavItemSelectedListener(
    private val fragmentManager: FragmentManager,
    private val tagsById: HashMap<Int, String>,
    private val selectedTag: Ref.ObjectRef<String?>,
    private val tag: String?,
    private val initialSelected: Ref.BooleanRef,
    private val navHolder: MutableLiveData<NavController>,
    private val onChange: (MenuItem) -> Unit,
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean = onNavItemSelected(
        fragmentManager,
        tagsById,
        selectedTag,
        tag,
        initialSelected,
        navHolder,
        onChange,
        item
    )
}
