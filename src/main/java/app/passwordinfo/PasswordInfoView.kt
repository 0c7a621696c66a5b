package app.passwordinfo

/**
 * The password-information screen; its one button is handled by the presenter.
 */
interface PasswordInfoView
