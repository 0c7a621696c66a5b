// Stands in for com.lansano.otpublishers.headless.Internal.Event.EventRecord of the OneTrust consent SDK (no registry
// serves it): one interaction with the SDK's screens, by type, with the interaction's name.
package com.lansano.otpublishers.headless.Internal.Event

class EventRecord(val type: Int) {
    var interactionType: String? = null
}
