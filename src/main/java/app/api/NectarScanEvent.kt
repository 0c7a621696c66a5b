/*
 * A closed set of events from the card-scanning flow: button taps, closing the scanner, manual
 * entry and cards added, with post-login variants. Each object's toString gives a fixed label that
 * can be shorter or longer than its name, e.g. CardAdded prints Added.
 */
package app.api

sealed class NectarScanEvent {
    data object ScanButtonTapped : NectarScanEvent() {
        override fun toString() = "ScanButtonTapped"
    }

    data object ScannerClosed : NectarScanEvent() {
        override fun toString() = "ScannerClosed"
    }

    data object ManualEntryFromScanButton : NectarScanEvent() {
        override fun toString() = "EnteredManuallyFromNectarScanButtonTapped"
    }

    data object ManualEntryPostLogin : NectarScanEvent() {
        override fun toString() = "EnteredManuallyPostLoginFromNectarScanButtonTapped"
    }

    data object CardAdded : NectarScanEvent() {
        override fun toString() = "Added"
    }

    data object NewNectarCardAddedPostLogin : NectarScanEvent() {
        override fun toString() = "NewNectarCardAddedPostLogin"
    }
    data object NewNectarAppStore : NectarScanEvent() {
        override fun toString() = "NewNectarAppStore"
    }
}
