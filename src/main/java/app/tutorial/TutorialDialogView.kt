/*
 * One-method contract through which callers close the tutorial offer dialog.
 */
package app.tutorial

/**
 * The tutorial offer dialog (TutorialDialogFragment).
 */
interface TutorialDialogView {
    fun dismiss()
}
