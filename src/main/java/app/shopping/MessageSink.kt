/*
 * One call shows a message for the given duration.
 */
package app.shopping

/**
 * Shows a short message to the user (ToastMessenger: a toast).
 */
interface MessageSink {
    fun showToast(message: String, duration: Int)
}
