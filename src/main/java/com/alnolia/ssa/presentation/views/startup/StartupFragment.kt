package com.alnolia.ssa.presentation.views.startup

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentStartupBinding
import app.startup.StartupPresenter
import app.startup.StartupView

class StartupFragment : ViewBindingFragment<FragmentStartupBinding>(FragmentStartupBinding::inflate), StartupView {

    lateinit var presenter: StartupPresenter

    override fun B5(): StatusBarStyle = StatusBarStyle.Orange

    override fun I5(): Boolean = true

    override fun Z0(): Boolean = F5()

    override fun H5() {
        v5()?.J0(this)
    }

    override fun onResume() {
        super.onResume()
        T5 { }
    }

    override fun onStop() {
        super.onStop()
        presenter.b()
    }

    /**
     * The presenter is attached before it is asked to start, so any callback it makes from Y1
     * already has a view to reach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.C0(this)
        // The fragment background is cleared so whatever sits behind it stays visible during
        // startup.
        view.setBackgroundColor(Color.TRANSPARENT)
        presenter.Y1()
    }
}
