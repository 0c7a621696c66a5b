package app.screen2

/**
 * The offer terms screen, as its presenter sees it.
 */
interface ScreenView
