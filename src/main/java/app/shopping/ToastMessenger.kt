/*
 * Implements MessageSink by building a Toast from the held context and showing it at once.
 */
package app.shopping

import android.content.Context
import android.widget.Toast

class ToastMessenger(private val context: Context) : MessageSink {
    override fun showToast(message: String, duration: Int) {
        val toast = Toast.makeText(context, message, duration)
        toast.show()
    }
}
