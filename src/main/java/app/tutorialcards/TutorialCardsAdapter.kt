/*
 * Serves three fixed pages whose position doubles as their view type, so a holder made for one
 * page is only ever reused for that same page. Holders are built through the fragment's context,
 * so the fragment must be attached when the pager first creates them; requireContext throws
 * IllegalStateException otherwise.
 */
package app.tutorialcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.TutorialCardBinding
import app.binding.TutorialCardCompactBinding
import app.binding.TutorialCardExpandedBinding

/**
 * The tutorial's pages, one card layout each (tutorial_card, tutorial_card_compact,
 * tutorial_card_expanded), in that order.
 */
class TutorialCardsAdapter(private val fragment: Fragment) : RecyclerView.Adapter<TutorialCardsAdapter.CardHolder>() {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Page 2 returns view type 2, which the when below sends to its else branch.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val inflater = LayoutInflater.from(fragment.requireContext())
        val card = when (viewType) {
            0 -> TutorialCardBinding.inflate(inflater, parent, false).root
            1 -> TutorialCardCompactBinding.inflate(inflater, parent, false).root
            else -> TutorialCardExpandedBinding.inflate(inflater, parent, false).root
        }
        // ViewPager2 pages must fill the pager.
        card.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return CardHolder(card)
    }

    // Each card's content comes with its layout, so binding a page sets nothing.
    override fun onBindViewHolder(holder: CardHolder, position: Int) = Unit

    /**
     * Must stay at 3: a fourth position would get view type 3 and fall into the else branch,
     * inflating the expanded card a second time.
     */
    override fun getItemCount(): Int = CARD_COUNT

    companion object {
        private const val CARD_COUNT = 3
    }
}
