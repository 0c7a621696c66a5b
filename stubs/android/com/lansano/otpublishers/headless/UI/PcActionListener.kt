// Stands in for com.lansano.otpublishers.headless.UI.PcActionListener of the OneTrust consent SDK (no registry serves
// it): told what the user did on a consent screen (1 choices saved, 2 closed, 3 vendor list asked for).
package com.lansano.otpublishers.headless.UI

interface PcActionListener {
    fun onPcAction(action: Int)
}
