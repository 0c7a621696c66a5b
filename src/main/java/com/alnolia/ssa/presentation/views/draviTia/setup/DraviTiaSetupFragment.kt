/*
 * Renders DraviTiaSetupScreen from the view model's state and routes its three buttons to the view
 * model. In onViewCreated it loads the stored state and collects the view model's one-off events,
 * turning each into navigation. Both paths read viewModel, so it has to be assigned before the
 * view is created.
 */
package com.alnolia.ssa.presentation.views.draviTia.setup

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.base.StatusBarStyle
import app.dravitia.DraviTiaSetupFragmentArgs
import app.dravitia.DraviTiaSetupScreen
import app.notification.BaseComposeFragment
import app.util.launchInViewLifecycle
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hosts the identity migration offer (DraviTiaSetupScreen); its fields are set by
 * DraviTiaSetupBindings.
 */
class DraviTiaSetupFragment : BaseComposeFragment() {

  /**
   * This is lateinit, so reading it before it is set throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: DraviTiaSetupViewModel

  private val args: DraviTiaSetupFragmentArgs by navArgs()

  override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

  override fun inject() {
    viewInjector?.inject(this)
  }

  @Composable
  override fun ScreenContent() {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // requiresPasswordReset picks PasswordReset, otherwise PasswordMismatch. The progress shows
    // consumed deferrals against the maximum.
    DraviTiaSetupScreen(
      migrationType = if (args.requiresPasswordReset) DraviTiaType.PasswordReset else DraviTiaType.PasswordMismatch,
      currentProgress = state.consumedDeferralsCount,
      totalProgress = state.maxDeferralsCount,
      onContinue = viewModel::onContinue,
      onDefer = viewModel::onDefer,
      onMoreInfo = viewModel::onMoreInfo
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Puts the stored deferral count and the user's email into the state before events are
    // collected.
    viewModel.initialize()
    launchInViewLifecycle {
      // Continue opens the migration log-in with the chosen type and the password from the
      // navigation arguments. Deferred opens start shopping. MoreInfo opens a web page titled by
      // R.string.myid_popup_label.
      viewModel.events.collect(FlowCollector { event ->
        when (event) {
          is DraviTiaSetupViewModel.Event.Continue -> navigationService.openDraviTiaLogin(event.type, args.password)
          DraviTiaSetupViewModel.Event.Deferred -> navigationService.openStartShopping()
          DraviTiaSetupViewModel.Event.MoreInfo -> navigationService.openWebPage(
            "https://account.shop.example/find-out-more-about-myid", getString(R.string.myid_popup_label))
        }
      })
    }
  }
}
