/*
 * Shows a Compose login screen built from the view model's state, and sends every screen callback
 * straight to a view model method. When the view is created, the fragment hands the navigation
 * args type and old password to the view model. It then collects the view model's one-shot events
 * for the life of the view. Each event becomes a call on the navigation service.
 */
package com.alnolia.ssa.presentation.views.draviTia.login

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.base.StatusBarStyle
import com.alnolia.ssa.R
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import views.draviTia.login.DraviTiaLoginFragmentArgs
import views.draviTia.login.DraviTiaLoginScreen
import views.draviTia.login.DraviTiaLoginUIState
import app.notification.BaseComposeFragment as BaseFragment
import app.util.launchInViewLifecycle

class DraviTiaLoginFragment : BaseFragment() {

  @Inject lateinit var viewModel: LoginViewModel

  private val args: DraviTiaLoginFragmentArgs by navArgs()

  override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

  override fun inject() {
    // If viewInjector is null, nothing is injected, and the first use of viewModel throws because
    // a lateinit was read before it was set.
    viewInjector?.inject(this)
  }

  @Composable
  override fun ScreenContent() {
    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // the screen.
    val state: DraviTiaLoginUIState by viewModel.state.collectAsStateWithLifecycle()

    DraviTiaLoginScreen(
      state = state,
      onBackPressed = viewModel::navigateTo,
      updatePassword = viewModel::onPasswordChanged,
      updatePasswordValidation = viewModel::onPasswordValidationChanged,
      onForgotPasswordClicked = viewModel::onForgotPasswordClicked,
      onLoginClicked = viewModel::migrateMyIdUser,
      onSubmitNewPasswordClicked = viewModel::updatePassword,
      onSendResetLinkClicked = viewModel::resetPassword,
      onMoreInfoClicked = viewModel::trackAndNavigate,
      onCloseClicked = viewModel::logout
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This runs on every view creation, so the migration result is reported again when the view is
    // rebuilt, for example on return from the back stack.
    viewModel.onMigrationResult(args.type, args.oldPassword)
    // The collection is cancelled when the view is destroyed, so events never reach a fragment
    // that has no view.
    launchInViewLifecycle {
      viewModel.events.collect(EventsCollector(this@DraviTiaLoginFragment))
    }
  }

  private class EventsCollector(private val fragment: DraviTiaLoginFragment) :
    FlowCollector<LoginEvent> {
    override suspend fun emit(value: LoginEvent) = handleEvent(value)

    private suspend fun handleEvent(event: LoginEvent) {
      // One branch per LoginEvent; an event type without a branch is ignored.
      when (event) {
        is LoginEvent.BackToLogin -> {
          // Returning to login only clears the refreshing indicator and does not navigate.
          fragment.navigationService.setRefreshing(false)
        }

        is LoginEvent.GoBackToPreviousScreen -> fragment.navigationService.showDeals()

        is LoginEvent.ShowMoreInfo -> {
          val url = "https://account.shop.example/find-out-more-about-myid"
          val subjectText = fragment.getString(R.string.myid_popup_label)
          // The fixed URL and the localized label go to showToast together.
          fragment.navigationService.showToast(url, subjectText)
        }
      }
    }
  }
}
