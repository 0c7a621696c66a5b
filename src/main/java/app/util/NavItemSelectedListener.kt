package app.util

import android.view.MenuItem
import androidx.fragment.app.w_2
import androidx.lifecycle.B_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * The BooleanRef is the same one BackStackListener reads, so selection changes made here reach it.
 */
internal class NavItemSelectedListener(
    private val fragmentManager: w_2,
    private val tagsById: HashMap<Int, String>,
    private val selectedTag: Ref.ObjectRef<String?>,
    private val tag: String?,
    private val initialSelected: Ref.BooleanRef,
    private val navHolder: B_2,
    private val onChange: (MenuItem) -> Unit,
) : BottomNavigationView.c_2 {
    override fun a(item: MenuItem): Boolean = onNavItemSelected(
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
