package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Footer of the store search results shown when no store matched.
 */
class FindStoreFooterNotFound(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
