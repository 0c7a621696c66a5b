// Stands in for com.lansano.otpublishers.headless.UI.adapter.PcGroupListener of the OneTrust consent SDK (no registry
// serves it): asked to show the consent groups again after they changed.
package com.lansano.otpublishers.headless.UI.adapter

interface PcGroupListener {
    fun refreshGroups()
}
