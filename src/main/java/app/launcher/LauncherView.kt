package app.launcher

/**
 * The welcome screen shown to a logged-out user; all it does goes through the presenter.
 */
interface LauncherView
