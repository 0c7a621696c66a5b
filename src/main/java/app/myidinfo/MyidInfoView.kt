package app.myidinfo

/**
 * The identity information screen; its buttons are handled by the presenter.
 */
interface MyidInfoView
