// Stands in for com.lansano.otpublishers.headless.Internal.Event.EventDataCollector of the OneTrust consent SDK (no
// registry serves it): keeps the interactions sent from one preference-centre screen, in order.
package com.lansano.otpublishers.headless.Internal.Event

class EventDataCollector {
    val events = ArrayList<EventRecord>()

    fun add(event: EventRecord) {
        events.add(event)
    }
}
