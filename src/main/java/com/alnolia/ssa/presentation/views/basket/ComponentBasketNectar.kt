/*
 * Inflates a basket nectar view into this layout and, when setup is called, shows it and sends an
 * analytics event on each click. Injection runs in the constructor before inflation, and the font
 * scale read at construction decides whether setup leaves the view visible.
 */
package com.alnolia.ssa.presentation.views.basket

import com.alnolia.ssa.databinding.BasketNectarBinding
import app.config.SecureStorageProvider
import app.api.AnalyticsEvents
import app.api.AnalyticsService
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.presentation.AbstractApplication
import navigation.NavigationService
import di.ComponentGraph
import javax.inject.Inject

class ComponentBasketNectar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The application context must be an AbstractApplication, or the cast throws during
     * construction.
     */
    private val injector: ComponentGraph = (context.applicationContext as AbstractApplication).componentGraph()

    /**
     * This is read once, so a later font size change does not affect this instance; only a newly
     * constructed one sees it.
     */
    private val fontScale: Float = resources.configuration.fontScale

    private var _binding: BasketNectarBinding? = null
    val binding: BasketNectarBinding get() = _binding!!

    @Inject lateinit var navigationService: NavigationService
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var secureStorageProvider: SecureStorageProvider

    init {
        injector.inject(this)
        _binding = BasketNectarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindClickListener() {
        binding.nectarView.setOnClickListener {
            onNectarClicked()
        }
    }

    private fun onNectarClicked() {
        analyticsService.track(AnalyticsEvents.BasketClickEvent)
    }

    private fun showNectar() {
        binding.nectarView.visibility = VISIBLE
    }

    private fun hideNectar() {
        binding.nectarView.visibility = GONE
    }

    /**
     * Shows the nectar view, except when the system font is scaled above the default size.
     */
    fun setup() {
        showNectar()
        bindClickListener()
        // The check is strictly above 1.0, so a scale of 1.0 keeps the view visible while 1.15
        // hides it. The click listener stays set either way.
        if (fontScale > 1.0f) {
            hideNectar()
        }
    }
}
