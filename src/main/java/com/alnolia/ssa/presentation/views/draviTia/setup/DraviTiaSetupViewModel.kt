/*
 * Keeps the deferral count in step between storage and UI state, and turns the screen's button
 * presses into one-off events for the fragment. initialize loads the stored count and email.
 * onDefer checks, stores and publishes the next count, then emits Deferred. The other two handlers
 * only emit an event.
 */
package com.alnolia.ssa.presentation.views.draviTia.setup

import androidx.lifecycle.viewModelScope
import app.config.UserDataProvider
import app.dravitia.DraviTiaSetupUIState
import com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaType
import email.verify.BaseStateViewModel
import identity.migration.MigrationDeferralReader
import identity.migration.MigrationDeferralWriter
import kotlinx.coroutines.launch

/**
 * The identity migration offer: continue to the migration log-in, or skip it while deferrals are
 * left (DraviTiaSetupUIState.maxDeferralsCount).
 */
class DraviTiaSetupViewModel(
    private val deferralReader: MigrationDeferralReader,
    private val deferralWriter: MigrationDeferralWriter,
    private val userDataProvider: UserDataProvider,
) : BaseStateViewModel<DraviTiaSetupUIState, DraviTiaSetupViewModel.Event>(DraviTiaSetupUIState()) {

    sealed class Event {
        data class Continue(val type: DraviTiaType) : Event()
        data object Deferred : Event()
        data object MoreInfo : Event()
    }

    fun initialize() = updateState {
        copy(consumedDeferralsCount = deferralReader.getDeferralCount(), userEmail = userDataProvider.getEmail())
    }

    fun onContinue(type: DraviTiaType) {
        viewModelScope.launch { emitEvent(Event.Continue(type)) }
    }

    fun onDefer() {
        // The count is read from storage, not from the state. If maxDeferralsCount were 3, a
        // stored 2 becomes 3 and Deferred is emitted. A stored 3 returns with no write, no state
        // change and no event.
        val consumed = deferralReader.getDeferralCount()
        if (consumed >= state.value.maxDeferralsCount) return
        deferralWriter.setDeferralCount(consumed + 1)
        updateState { copy(consumedDeferralsCount = consumed + 1) }
        viewModelScope.launch { emitEvent(Event.Deferred) }
    }

    fun onMoreInfo() {
        viewModelScope.launch { emitEvent(Event.MoreInfo) }
    }
}
