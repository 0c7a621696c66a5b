/*
 * Keeps one NavHostFragment per navigation graph in a single container and switches between them
 * as bottom navigation items are selected, so each tab keeps its own navigation stack.
 * setupWithNavController creates or reuses the hosts, attaches the selected one and detaches the
 * rest. It then installs the selection, reselection and back stack listeners and offers the intent
 * as a deep link. Menu item ids must equal graph ids, because tagsById is keyed by graph id but
 * read by item id. Leaving the first tab adds one back stack entry named after the first tab's
 * tag; popping it makes the back stack listener select the first item again.
 */
package app.util

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import androidx.navigation.NavController

/**
 * Switches to the host mapped to item.itemId. An id missing from tagsById gives a null tag, which
 * makes the non-null cast below throw.
 */
private fun selectItem(
    fragmentManager: FragmentManager,
    tagsById: HashMap<Int, String>,
    selectedTag: Ref.ObjectRef<String?>,
    tag: String?,
    initialSelected: Ref.BooleanRef,
    navHolder: MutableLiveData<NavController>,
    onChange: (MenuItem) -> Unit,
    item: MenuItem,
): Boolean {
    // While the state is saved the selection is refused, and returning false leaves the menu item
    // unselected.
    if (fragmentManager.isStateSaved) return false
    val newlySelectedItemTag = tagsById[item.itemId]
    return if (selectedTag.element != newlySelectedItemTag) {
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named by tag that an earlier switch
        // added is removed too. This reverts that switch's attach and detaches and keeps at most
        // one such entry on the stack.
        fragmentManager.popBackStack(tag, 1)

        val selectedFragment =
            fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

        // Only a switch to a non-first tab builds a transaction; returning to the first tab relies
        // on the pop above having restored it.
        if (tag != newlySelectedItemTag) {
            fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
                .apply {
                    tagsById.toList().forEach { (_, tagToForget) ->
                        if (tagToForget != newlySelectedItemTag) {
                            val fragment =
                                fragmentManager.findFragmentByTag(tag)!!
                            detach(fragment)
                        }
                    }
                }
                .addToBackStack(tag)
                .setReorderingAllowed(true)
                .commit()
        }

        // initialSelected becomes true only when the first tab is now shown; syncSelectedItem
        // reads it to decide whether a pop should move the selection.
        selectedTag.element = newlySelectedItemTag
        initialSelected.element = selectedTag.element == tag
        // Observers of the LiveData returned by setupWithNavController receive the new tab's
        // controller; assigning value must happen on the main thread.
        navHolder.value = selectedFragment.navController

        onChange(item)
        true
    } else {
        // The tag equals the current one, so nothing changes and the item is not reported as newly
        // selected.
        false
    }
}

/**
 * NavItemSelectedListener calls this entry point, which passes every argument to selectItem
 * unchanged.
 */
internal fun onNavItemSelected(
    fragmentManager: FragmentManager, tagsById: HashMap<Int, String>,
    selectedTag: Ref.ObjectRef<String?>,
    tag: String?, initialSelected: Ref.BooleanRef, navHolder: MutableLiveData<NavController>,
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

/**
 * BackStackListener calls this on each back stack change. With setupWithNavController's wiring,
 * containerId carries firstItemId and selectedTag carries the first tab's tag.
 */
internal fun restoreSelection(
    selectionPending: Ref.BooleanRef,
    fragmentManager: FragmentManager,
    selectedTag: String?,
    navigationView: BottomNavigationView,
    containerId: Int,
    navHolder: MutableLiveData<NavController>,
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
    fragmentManager: FragmentManager,
    firstFragmentTag: String?,
    navigationView: BottomNavigationView,
    firstItemId: Int,
    navHolder: MutableLiveData<NavController>,
) {
    // If another tab is shown and the first tab's tag has left the back stack, the switch entry
    // was popped. Setting selectedItemId then fires the selection listener, which records the
    // first tab as current. firstFragmentTag must be non-null whenever this branch is evaluated.
    if (!isOnFirstFragment.element && !isOnBackStack(fragmentManager, firstFragmentTag!!)) {
        navigationView.selectedItemId = firstItemId
    }

    // A controller that lost its destination is sent back to its graph
    val navController = navHolder.value
    if (navController != null && navController.currentDestination == null) {
        navController.navigate(navController.graph.id)
    }
}

/**
 * Attaches a host and, when asked, makes it the primary navigation fragment, so it receives back
 * presses first.
 */
private fun attachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean,
) {
    val transaction = fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
    // Every transaction helper chooses between commitAllowingStateLoss() and commitNow() with this same isStateSaved check; keep them
    // consistent.
    if (fragmentManager.isStateSaved) {
        transaction.commitAllowingStateLoss()
    } else {
        // commitNow applies the change before returning, so the fragment is already in its new
        // state when the caller continues.
        transaction.commitNow()
    }
}

/**
 * Detaching destroys the host's view but keeps the fragment, and its navigation state, in the
 * manager.
 */
private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    val transaction = fragmentManager.beginTransaction()
        .detach(navHostFragment)
    if (fragmentManager.isStateSaved) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commitNow()
    }
}

/**
 * The same index always yields the same tag, for example index 2 gives bottomNavigation#2, so
 * hosts can be found again after recreation.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

/**
 * Scans all back stack entries and returns true on the first whose name equals selectedTag.
 */
private fun isOnBackStack(fragmentManager: FragmentManager, selectedTag: String?): Boolean {
    // An empty back stack runs no iterations and returns false.
    val backStackCount = fragmentManager.backStackEntryCount
    for (index in 0 until backStackCount) {
        if (fragmentManager.getBackStackEntryAt(index).name == selectedTag) {
            return true
        }
    }
    return false
}

/**
 * Returns the host stored under fragmentTag, or creates one and adds it to containerId; an
 * existing host is returned even if navGraphId differs from its graph.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int,
): NavHostFragment {
    // Reuse the fragment if it already exists
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }

    val navHostFragment = NavHostFragment.create(navGraphId)
    val transaction = fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
    if (fragmentManager.isStateSaved) {
        transaction.commitAllowingStateLoss()
    } else {
        // The synchronous commit makes the new host findable by tag as soon as this returns.
        transaction.commitNow()
    }
    return navHostFragment
}

private fun setupDeepLinks(
    navigationView: BottomNavigationView,
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
) {
    // Each graph's host is offered the intent; if several handle it, the last one's graph id ends
    // up selected.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(
            fragmentManager,
            getFragmentTag(index),
            navGraphId,
            containerId
        )
        // Select the tab whose graph handles the deep link
        if (navHostFragment.navController.handleDeepLink(intent) &&
            navigationView.selectedItemId != navHostFragment.navController.graph.id
        ) {
            // The selection listener is installed before this runs, so this switches hosts through
            // selectItem.
            navigationView.selectedItemId = navHostFragment.navController.graph.id
        }
    }
}

private fun setupItemReselected(
    navigationView: BottomNavigationView,
    tagsById: HashMap<Int, String>,
    fragmentManager: FragmentManager,
) {
    // The item id must map to a tag here as well, or the cast fails.
    navigationView.setOnNavigationItemReselectedListener { item ->
        val selectedFragment = fragmentManager.findFragmentByTag(tagsById[item.itemId]) as NavHostFragment
        val navController = selectedFragment.navController
        // Return to the start destination of the reselected tab
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}

fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    firstItemId: Int,
    intent: Intent,
    onChange: (MenuItem) -> Unit,
): LiveData<NavController> {
    // Maps each graph id to its host's tag; it is filled in the loop below and only read
    // afterwards.
    val tagsById = HashMap<Int, String>()
    val selectedNavController = MutableLiveData<NavController>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(
            fragmentManager,
            fragmentTag,
            navGraphId,
            containerId
        )
        val graphId = navHostFragment.navController.graph.id
        tagsById[graphId] = fragmentTag

        // Only the host of the currently selected item is attached, and it becomes primary only if
        // it is also the first item. For example, with graphs A, B and C and the view on B, B is
        // attached and A and C are detached.
        if (this.selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, firstItemId == graphId)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    // Ref holders let the selection listener update these values between calls; isOnFirstFragment
    // is shared with BackStackListener, so both see each change.
    val selectedItemTag = Ref.ObjectRef<String?>()
    selectedItemTag.element = tagsById[this.selectedItemId]
    // firstItemId must be one of the graph ids; otherwise this is null and syncSelectedItem's
    // non-null assertion fails after the first switch away.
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
    // This must follow setOnNavigationItemSelectedListener so that a deep link selection switches
    // hosts.
    setupDeepLinks(this, navGraphIds, fragmentManager, containerId, intent)
    fragmentManager.addOnBackStackChangedListener(
        BackStackListener(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            this,
            firstItemId,
            selectedNavController
        )
    )
    // Callers observe this to follow the NavController of the selected tab.
    return selectedNavController
}
