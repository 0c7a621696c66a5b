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
import migration.MyIdMigrationLoginArgs
import views.draviTia.login.DraviTiaLoginScreen
import migration.MyIdMigrationLoginState
import app.navigation.HomeView
import app.notification.BaseComposeFragment as BaseFragment
import app.util.FragmentLifecycleUtils

/**
 * Hosts the migration login screen in Compose; the view model owns state and emits one-off events.
 */
class DraviTiaLoginFragment : BaseFragment() {

  @Inject lateinit var viewModel: DraviTiaLoginViewModel

  @Inject lateinit var navigationService: HomeView

  private val args: MyIdMigrationLoginArgs by navArgs()

  override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

  override fun injectDependencies() {
    getViewInjector()?.inject(this)
  }

  @Composable
  override fun ScreenContent() {
    // Collection follows the lifecycle, so updates stop while the fragment is below the started
    // state.
    val state: MyIdMigrationLoginState by viewModel.screenState().collectAsStateWithLifecycle()

    DraviTiaLoginScreen(
      state = state,
      onBackPressed = viewModel::handleOnBackPressed,
      onPasswordChanged = viewModel::onPasswordChanged,
      onPasswordValidationChanged = viewModel::onPasswordValidationChanged,
      onForgotPassword = viewModel::handleForgotPassword,
      onLogin = viewModel::handleLogin,
      onSubmitNewPassword = viewModel::handleSubmitNewPassword,
      onSendResetLink = viewModel::handleSendResetLink,
      onShowMoreInfo = viewModel::handleShowMoreInfo,
      onClose = viewModel::handleClose
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on every view creation, including after recreation, with the same navigation arguments.
    viewModel.initialize(args.migrationType, args.emailAddress)
    // Events are collected only while the view lifecycle is active, so navigation is not triggered
    // on a destroyed view.
    FragmentLifecycleUtils.launchInViewLifecycle(target = this) {
      viewModel.events().collect(EventsCollector(this@DraviTiaLoginFragment))
    }
  }

  /**
   * Holds the fragment only to reach its navigation service and string resources.
   */
  private class EventsCollector(private val fragment: DraviTiaLoginFragment) :
    FlowCollector<LoginEvent> {
    override suspend fun emit(value: LoginEvent) = handleEvent(value)

    private suspend fun handleEvent(event: LoginEvent) {
      // Exhaustive over LoginEvent; adding an event type requires a branch here.
      when (event) {
        LoginEvent.BackToLogin -> {
          fragment.navigationService.setRefreshing(false)
        }

        LoginEvent.GoBackToPreviousScreen -> fragment.navigationService.showDeals()

        LoginEvent.ShowMoreInfo -> {
          val url = "https://account.shop.example/find-out-more-about-myid"
          val subjectText = fragment.getString(R.string.myid_popup_label)
          // The link and label are handed to showToast rather than opened directly.
          fragment.navigationService.showToast(url, subjectText)
        }
      }
    }
  }
}
