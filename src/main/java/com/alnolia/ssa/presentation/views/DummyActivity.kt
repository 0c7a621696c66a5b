/*
 * An activity that returns RESULT_OK with an empty Intent and closes once it is resumed. It
 * reports its start and stop to the New Relic application state monitor.
 */
package com.alnolia.ssa.presentation.views

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Finishes itself with RESULT_OK as soon as it is resumed.
 */
@Instrumented
class DummyActivity : FragmentActivity() {
    override fun onResume() {
        super.onResume()
        // The result is set before finish so the caller gets it when this activity closes.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
