package app.payunavailable

/**
 * The pay-unavailable screen (PayUnavailableFragment); its one button reports to the presenter.
 */
interface PayUnavailableView
