package com.alnolia.ssa.presentation.views.allDone

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.binding.FragmentAllDoneBinding
import app.settings.verifyemail.AllDonePresenter
import app.settings.verifyemail.AllDoneView
import com.alnolia.ssa.R
import javax.inject.Inject
import nl.dionsegijn.konfetti.KonfettiView

/**
 * Shows the all-done screen and plays a confetti animation.
 */
internal class AllDoneFragment : ViewBindingFragment<FragmentAllDoneBinding>(FragmentAllDoneBinding::inflate),
    AllDoneView {
    @Inject
    lateinit var presenter: AllDonePresenter

    override fun getAccentColor(): StatusBarStyle = StatusBarStyle.Orange

    override fun onRetry() {
        getNavigator().goBack()
    }

    override fun notifyParentListener() {
        getComponent()?.inject(this)
    }

    private fun dismissLoading() {
        presenter.setLoading(false)
    }

    private fun onDoneButtonClick(view: View) {
        presenter.onDoneClicked()
    }

    override fun playConfetti() {
        val colors = intArrayOf(
            ResourcesCompat.getColor(resources, 2131099749, null),
            ResourcesCompat.getColor(resources, 2131099750, null),
            ResourcesCompat.getColor(resources, 2131099751, null),
            ResourcesCompat.getColor(resources, 2131099752, null),
        )
        // Nothing is drawn if view is null or the layout has no view_konfetti view; the early
        // return leaves the whole function.
        view?.run {
            val konfettiView: KonfettiView =
                findViewById<KonfettiView>(R.id.view_konfetti) ?: return
            val particleSystem: k8.b_2? =
                konfettiView.a()
            particleSystem?.run {
                a(*colors)
                g(0.0)
                j(1f, 7f)
                h(true)
                k(2000L)
                b(n8.b_2.a_2.a)
                c(n8.c_2(12))
                // The emitter spans from 100 px left of the view to 100 px past its right edge, so
                // particles also enter from beyond both sides.
                i(
                    -100f, konfettiView.width.toFloat() + 100f,
                    800f, -500f
                )
                // Emission is configured on the particle system before this final call starts it.
                n(30, 10000L)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dismiss callback is registered before the base onViewCreated runs, so dismissal during setup
        // still clears loading.
        setOnDismissCallback(::dismissLoading)
        with(binding) {
            actionButton.setOnClickListener(::onDoneButtonClick)
        }
        super.onViewCreated(view, savedInstanceState)
        // The view is attached after super.onViewCreated so the presenter only talks to a fully set-up
        // fragment.
        presenter.attachView(this)
    }

    override fun showLoading() {
        presenter.setLoading(true)
    }
}
