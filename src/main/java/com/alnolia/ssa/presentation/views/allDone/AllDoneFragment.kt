package com.alnolia.ssa.presentation.views.allDone

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.binding.FragmentAllDoneBinding
import app.alldone.AllDonePresenter
import app.alldone.AllDoneView
import com.alnolia.ssa.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView

/**
 * Shows the all-done screen and plays a confetti animation.
 */
internal class AllDoneFragment : ViewBindingFragment<FragmentAllDoneBinding>(FragmentAllDoneBinding::inflate),
    AllDoneView {
    @Inject
    lateinit var presenter: AllDonePresenter

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    override fun onRetry() {
        navigationService.goBack()
    }

    override fun inject() {
        viewInjector?.inject(this)
    }

    private fun dismissLoading() {
        presenter.setLoading(false)
    }

    private fun onDoneButtonClick(view: View) {
        presenter.onDoneClicked()
    }

    override fun playConfetti() {
        val colors = intArrayOf(
            ResourcesCompat.getColor(resources, R.color.confetti_one, null),
            ResourcesCompat.getColor(resources, R.color.confetti_two, null),
            ResourcesCompat.getColor(resources, R.color.confetti_three, null),
            ResourcesCompat.getColor(resources, R.color.confetti_four, null),
        )
        // Nothing is drawn if view is null or the layout has no view_konfetti view; the early
        // return leaves the whole function.
        view?.run {
            val konfettiView: KonfettiView =
                findViewById<KonfettiView>(R.id.view_konfetti) ?: return
            konfettiView.start(Party(
                colors = colors.toList(),
                angle = 0, spread = 0,
                speed = 1f, maxSpeed = 7f,
                fadeOutEnabled = true,
                timeToLive = 2000L,
                shapes = listOf(Shape.Square),
                size = listOf(Size(12)),
                // The emitter spans from 100 px left of the view to 100 px past its right edge, so
                // particles also enter from beyond both sides.
                position = Position.Absolute(-100f, 800f)
                    .between(Position.Absolute(konfettiView.width.toFloat() + 100f, -500f)),
                // 30 particles a second for 10 seconds.
                emitter = Emitter(10000L, TimeUnit.MILLISECONDS).perSecond(30)
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dismiss callback is registered before the base onViewCreated runs, so dismissal during setup
        // still clears loading; the view's end dismisses the screen.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = dismissLoading()
        })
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
