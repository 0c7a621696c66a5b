package app.consent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [ConsentStateSource] that provides reactive consent state for each category via a single
 * [MutableStateFlow] instance. This class wraps [OneTrustConsentService] and listens for changes to
 * consent state and emits updates automatically.
 */
class ConsentStateManager(
  context: Context,
  private val service: OneTrustConsentService,
) : ConsentStateSource {

  /**
   * Starts with every category null, so collectors see an unknown state until the first matching
   * broadcast arrives.
   */
  private val state = MutableStateFlow(ConsentState())

  override val stateFlow: MutableStateFlow<ConsentState> = state

  init {

    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // Every broadcast re-reads all four categories, whichever action fired, so one update
        // always replaces the whole state.
        state.value = ConsentState(
          isStrictlyNecessaryAccepted = service.getConsent(ConsentCategory.StrictlyNecessary),
          isPerformanceAccepted = service.getConsent(ConsentCategory.Performance),
          isFunctionalAccepted = service.getConsent(ConsentCategory.Functional),
          isTargetingAccepted = service.getConsent(ConsentCategory.Targeting),
        )
      }
    }

    // Setup broadcast receiver
    val filter = IntentFilter().apply {
      // Each category code doubles as a broadcast action, so a change to any category triggers a
      // refresh.
      ConsentCategory.entries.forEach { addAction(it.code) }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // From API 33 a flag is required for receivers of non-system broadcasts; not exported keeps
      // other apps from delivering these actions.
      context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED)
    } else {
      context.registerReceiver(receiver, filter)
    }
  }
}
