package com.alnolia.ssa.presentation.views.startup

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.base.StatusBarStyle
import androidx.core.content.ContextCompat
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentStartupBinding
import app.startup.StartupPresenter
import app.startup.StartupView

class StartupFragment : ViewBindingFragment<FragmentStartupBinding>(FragmentStartupBinding::inflate), StartupView {

    lateinit var presenter: StartupPresenter

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    override fun inject() {
        viewInjector?.inject(this)
    }

    /**
     * The shop introduction asks for the camera and location; it counts as seen once both are granted.
     */
    override fun isShopIntroductionSeen(): Boolean =
        listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION).all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }

    override fun onStop() {
        super.onStop()
        presenter.destroy()
    }

    /**
     * Attaching the presenter starts the routing, so its callbacks always have a view to reach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // The fragment background is cleared so whatever sits behind it stays visible during
        // startup.
        view.setBackgroundColor(Color.TRANSPARENT)
    }
}
