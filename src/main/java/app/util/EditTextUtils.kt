/*
 * Wraps EditText callbacks in Kotlin lambdas. One reports every text change as a non-null String.
 * The other runs a callback when the editor action is Done or IME_NULL.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.setOnTextChanged(delegate: (String) -> Unit) {
    // addTextChangedListener adds rather than replaces, so each call stacks another watcher on the
    // same field.
    addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // leave empty
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence is passed on as an empty string.
            val newText = s?.toString() ?: ""
            delegate.invoke(newText)
        }

        override fun afterTextChanged(s: Editable?) {
            // leave empty
        }
    })
}

fun EditText.setOnEditorAction(delegate: () -> Unit) {
    // This replaces any earlier editor action listener, and the event argument is ignored.
    setOnEditorActionListener { _, actionId, event ->
        return@setOnEditorActionListener if (
            actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL
        ) {
            delegate()
            // Returning true consumes the action; any other action id returns false so the default
            // handling still runs.
            true
        } else {
            false
        }
    }
}
