package app.util

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.w_2
import androidx.lifecycle.B_2
import androidx.lifecycle.y_2
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import navigation.NavigationController

private fun selectItem(
    fragmentManager: w_2,
    tagsById: HashMap<Int, String>,
    selectedTag: Ref.ObjectRef<String?>,
    tag: String?,
    initialSelected: Ref.BooleanRef,
    navHolder: B_2,
    onChange: (MenuItem) -> Unit,
    item: MenuItem,
): Boolean {
    // While W0() is true the selection is refused, and returning false leaves the menu item
    // unselected.
    if (fragmentManager.W0()) return false
    val newlySelectedItemTag = tagsById[item.itemId]
    // Picking the tab that is already selected changes nothing; reselection is handled by
    // setupItemReselected.
    return if (selectedTag.element != newlySelectedItemTag) {
        fragmentManager.l1(tag, 1)

        val selectedFragment =
            fragmentManager.l0(newlySelectedItemTag) as NavHostFragment

        // tag is the first tab's tag, so choosing the first tab adds no transaction here.
        if (tag != newlySelectedItemTag) {
            fragmentManager.q()
                .h(selectedFragment)
                .w(selectedFragment)
                .apply {
                    tagsById.toList().forEach { (_, tagToForget) ->
                        if (tagToForget != newlySelectedItemTag) {
                            val fragment =
                                fragmentManager.l0(tag)!!
                            m(fragment)
                        }
                    }
                }
                .g(tag)
                .x(true)
                .i()
        }

        selectedTag.element = newlySelectedItemTag
        // True only when the first tab is now the selected one.
        initialSelected.element = selectedTag.element == tag
        // Publishes the new tab's controller to the holder returned by setupWithNavController.
        navHolder.n(selectedFragment.x())

        // onChange runs only after all shared state above has been updated.
        onChange(item)
        true
    } else {
        false
    }
}

internal fun onNavItemSelected(
    fragmentManager: w_2, tagsById: HashMap<Int, String>,
    selectedTag: Ref.ObjectRef<String?>,
    tag: String?, initialSelected: Ref.BooleanRef, navHolder: B_2,
    onChange: (MenuItem) -> Unit, item: MenuItem,
): Boolean = selectItem(
    fragmentManager,
    tagsById,
    selectedTag,
    tag,
    initialSelected,
    navHolder,
    onChange,
    item
)

internal fun restoreSelection(
    selectionPending: Ref.BooleanRef,
    fragmentManager: w_2,
    selectedTag: String?,
    navigationView: BottomNavigationView,
    containerId: Int,
    navHolder: B_2,
) {
    syncSelectedItem(
        selectionPending,
        fragmentManager,
        selectedTag,
        navigationView,
        containerId,
        navHolder
    )
}

private fun syncSelectedItem(
    isOnFirstFragment: Ref.BooleanRef,
    fragmentManager: w_2,
    firstFragmentTag: String?,
    navigationView: BottomNavigationView,
    firstItemId: Int,
    navHolder: B_2,
) {
    // The bar jumps back to firstItemId only when the first tab is not selected and its tag is no
    // longer on the back stack.
    if (!isOnFirstFragment.element && !isOnBackStack(fragmentManager, firstFragmentTag!!)) {
        navigationView.selectedItemId = firstItemId
    }

    // A controller that lost its destination is sent back to its graph
    val navController = navHolder.e() as NavigationController?
    if (navController != null && navController.currentDestination == null) {
        navController.navigate(navController.graph.id)
    }
}

private fun attachNavHostFragment(
    fragmentManager: w_2,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean,
) {
    val transaction = fragmentManager.q()
        .h(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                w(navHostFragment)
            }
        }
    // Every transaction helper chooses between j() and k() with this same W0() check; keep them
    // consistent.
    if (fragmentManager.W0()) {
        transaction.j()
    } else {
        transaction.k()
    }
}

private fun detachNavHostFragment(fragmentManager: w_2, navHostFragment: NavHostFragment) {
    val transaction = fragmentManager.q()
        .m(navHostFragment)
    if (fragmentManager.W0()) {
        transaction.j()
    } else {
        transaction.k()
    }
}

/**
 * Tags depend only on the index in navGraphIds, e.g. index 2 gives "bottomNavigation#2", which
 * lets existing fragments be found again.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

/**
 * Scans all u0() entries and returns true on the first whose name equals selectedTag.
 */
private fun isOnBackStack(fragmentManager: w_2, selectedTag: String?): Boolean {
    val backStackCount = fragmentManager.u0()
    for (index in 0 until backStackCount) {
        if (fragmentManager.t0(index).name == selectedTag) {
            return true
        }
    }
    return false
}

private fun obtainNavHostFragment(
    fragmentManager: w_2,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int,
): NavHostFragment {
    // Reuse the fragment if it already exists
    val existingFragment = fragmentManager.l0(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }

    val navHostFragment = NavHostFragment.a_2.b(NavHostFragment.A0, navGraphId, null, 2, null)
    val transaction = fragmentManager.q()
        .c(containerId, navHostFragment, fragmentTag)
    if (fragmentManager.W0()) {
        transaction.j()
    } else {
        transaction.k()
    }
    return navHostFragment
}

private fun setupDeepLinks(
    navigationView: BottomNavigationView,
    navGraphIds: List<Int>,
    fragmentManager: w_2,
    containerId: Int,
    intent: Intent,
) {
    // Uses the same index-based tags as setupWithNavController, so fragments already in the
    // manager are reused.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(
            fragmentManager,
            getFragmentTag(index),
            navGraphId,
            containerId
        )
        // Select the tab whose graph handles the deep link
        if (navHostFragment.x().handleDeepLink(intent) &&
            navigationView.selectedItemId != navHostFragment.x().graph.id
        ) {
            // Setting selectedItemId runs the item-selected listener, so the switch goes through
            // selectItem.
            navigationView.selectedItemId = navHostFragment.x().graph.id
        }
    }
}

private fun setupItemReselected(
    navigationView: BottomNavigationView,
    tagsById: HashMap<Int, String>,
    fragmentManager: w_2,
) {
    navigationView.setOnNavigationItemReselectedListener { item ->
        val selectedFragment = fragmentManager.l0(tagsById[item.itemId]) as NavHostFragment
        val navController = selectedFragment.x()
        // Return to the start destination of the reselected tab
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}

fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: w_2,
    containerId: Int,
    firstItemId: Int,
    intent: Intent,
    onChange: (MenuItem) -> Unit,
): y_2 {
    // Keys are graph ids, so each menu item id must equal the id of its tab's graph.
    val tagsById = HashMap<Int, String>()
    val selectedNavController = B_2()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(
            fragmentManager,
            fragmentTag,
            navGraphId,
            containerId
        )
        val graphId = navHostFragment.x().graph.id
        tagsById[graphId] = fragmentTag

        if (this.selectedItemId == graphId) {
            selectedNavController.n(navHostFragment.x())
            // The fragment is made primary only when the selected tab is also the first tab.
            attachNavHostFragment(fragmentManager, navHostFragment, firstItemId == graphId)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    val selectedItemTag = Ref.ObjectRef<String?>()
    selectedItemTag.element = tagsById[this.selectedItemId]
    val firstFragmentTag = tagsById[firstItemId]
    val isOnFirstFragment = Ref.BooleanRef()
    isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

    setOnNavigationItemSelectedListener(
        NavItemSelectedListener(
            fragmentManager,
            tagsById,
            selectedItemTag,
            firstFragmentTag,
            isOnFirstFragment,
            selectedNavController,
            onChange
        )
    )
    setupItemReselected(this, tagsById, fragmentManager)
    // Must run after the selection listener is set so a deep-link tab switch updates the shared
    // state.
    setupDeepLinks(this, navGraphIds, fragmentManager, containerId, intent)
    // Gets the same isOnFirstFragment ref as NavItemSelectedListener.
    fragmentManager.l(
        BackStackListener(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            this,
            firstItemId,
            selectedNavController
        )
    )
    // Callers read the selected tab's controller from this holder; it changes on every tab switch.
    return selectedNavController
}
