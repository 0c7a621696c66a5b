/*
 * Supplies views to a ViewPager with two pages, each an inflated layout that also serves as that
 * page's key object.
 */
package app.ui.rescantutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.alnolia.ssa.R

internal class TutorialPagerAdapter(private val context: Context) : PagerAdapter() {
    private val pages = listOf(RescanTutorialPage1Fragment(), RescanTutorialPage2Fragment())

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // Position 0 inflates icon_text_row, and position 1, like any other, inflates
        // three_field_row. Passing false defers attaching, so the view is added exactly once
        // below.
        return LayoutInflater.from(this.context).inflate(
            when (position) {
                0 -> R.layout.icon_text_row
                else -> R.layout.three_field_row
            }, container, false
        ).also {
            container.addView(it)
        }
    }

    override fun getCount(): Int {
        return this.pages.size
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        // An identity check works because instantiateItem returns the inflated view itself as the
        // key.
        return view == `object`
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        // The cast holds because every key came from instantiateItem as a View.
        container.removeView(`object` as View)
        super.destroyItem(container, position, `object`)
    }
}
