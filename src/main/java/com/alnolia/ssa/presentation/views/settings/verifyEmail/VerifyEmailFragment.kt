/*
 * Shows the email-verification screen in Compose. Its state comes from an injected view model, and
 * one-off events are handled by EmailStatusCollector. Sending a link asks the view model to update
 * to the email from the navigation arguments, and every resume asks it to verify again.
 */
package com.alnolia.ssa.presentation.views.settings.verifyEmail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.base.StatusBarStyle
import app.config.UserDataProvider
import javax.inject.Inject
import app.notification.BaseComposeFragment as BaseFragment
import util.EmailAppOpener
import app.util.launchInViewLifecycle
import email.verify.VerifyEmailFragmentArgs
import email.verify.VerifyEmailScreen
import email.verify.VerifyEmailViewModel

class VerifyEmailFragment : BaseFragment() {

    @Inject lateinit var analyticsTracker: UserDataProvider
    @Inject lateinit var viewModel: VerifyEmailViewModel

    /**
     * The arguments are read lazily, on the first send-link click.
     */
    private val verifyArgs by navArgs<VerifyEmailFragmentArgs>()

    override fun getStatusBarStyle() = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    @Composable
    override fun ScreenContent() {
        // With lifecycle-aware collection, the loading and enabled flags reach the screen only
        // while the lifecycle is at least started.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // Back from the screen leaves this fragment.
        val onBackClicked = navigationService::goBack
        val context = LocalContext.current
        VerifyEmailScreen(
            sendLinkLoading = uiState.isSendLinkLoading,
            sendLinkButtonEnabled = uiState.isSendLinkButtonEnabled,
            callCenterNumber = "0800 000 0000",
            onOpenYourEmailClicked = {
                EmailAppOpener.open(context)
            },
            onSendMeALinkClicked = {
                viewModel.updateEmail(verifyArgs.updatedEmail)
            },
            onBackPressed = onBackClicked
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.verifyEmail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the view lifecycle, so each recreated view starts a fresh
        // collector for this fragment.
        launchInViewLifecycle {
            viewModel.events.collect(EmailStatusCollector(this@VerifyEmailFragment))
        }
    }

}
