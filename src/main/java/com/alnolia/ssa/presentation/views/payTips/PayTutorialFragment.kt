/*
 * Builds one page of a payment tutorial: newInstance stores a page position in the arguments
 * bundle, and onCreateView reads it back to choose which of four layouts to inflate.
 */
package com.alnolia.ssa.presentation.views.payTips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alnolia.ssa.R

class PayTutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Positions 1 to 3 pick the second to fourth pages; 0, no arguments, a missing key (getInt
        // yields 0) or any other value such as 7 give the first page.
        val layout = when (getPosition()) {
            1 -> R.layout.fragment_pay_second_page
            2 -> R.layout.fragment_pay_third_page
            3 -> R.layout.fragment_pay_fourth_page
            else -> R.layout.fragment_pay_first_page
        }
        return inflater.inflate(layout, container, false)
    }

    private fun getPosition(): Int {
        val args = arguments
        return if (args == null) {
            0
        } else {
            args.getInt("position")
        }
    }

    companion object Factory {
        fun newInstance(position: Int): PayTutorialFragment {
            val fragment = PayTutorialFragment()
            val args = Bundle().apply {
                putInt("position", position)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
