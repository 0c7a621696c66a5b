/*
 * Binds a layout and attaches this fragment to an injected presenter as its view. The action
 * button hands control to the presenter. The confirm button leaves the screen and then asks the
 * presenter to open the find-out-more URL with a localized label.
 */
package com.alnolia.ssa.presentation.views.myidInfo

import android.os.Bundle
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentMyidInfoBinding
import javax.inject.Inject
import app.myidinfo.MyidInfoPresenter
import app.myidinfo.MyidInfoView

class MyidInfoFragment :
  ViewBindingFragment<FragmentMyidInfoBinding>(FragmentMyidInfoBinding::inflate),
  MyidInfoView {

  @Inject lateinit var presenter: MyidInfoPresenter

  override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

  override fun inject() {
    // If viewInjector is null, presenter is never set and the first use of it throws.
    viewInjector?.inject(this)
  }
  private fun openFindOutMore() {
    val url = "https://account.shop.example/find-out-more-about-myid"
    val subjectText = getString(R.string.myid_popup_label)
    presenter.openUrl(url, subjectText)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // attach this view to the presenter
    presenter.attach(this)

    binding.actionButton.setOnClickListener {
      presenter.onPrimaryAction()
    }

    binding.confirmButton.setOnClickListener {
      // Navigation back happens first and the URL request second, both within the same click.
      navigateBack()
      openFindOutMore()
    }
  }
}
