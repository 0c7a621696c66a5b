/*
 * An input row for typing a shopping item. The add button appears only when the trimmed text is
 * not blank. A button tap and the keyboard's editor action both hand the trimmed text to the
 * registered OnShoppingListItemListener. Clearing the field is left to the owner through
 * clearInput.
 */
package com.alnolia.ssa.presentation.views.shoppingList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ButtonInputBinding
import app.util.setOnEditorAction
import app.util.setOnTextChanged

class ComponentShoppingListAdd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ButtonInputBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnShoppingListItemListener? = null
    val binding: ButtonInputBinding
        get() = viewBinding

    var onShoppingListItemListener: OnShoppingListItemListener?
        set(shoppingListItemListener) {
            listener = shoppingListItemListener
        }
        get() = listener

    init {
        viewBinding.button.setOnClickListener(::onAddButtonClick)
        with(viewBinding.input) {
            setOnTextChanged(this@ComponentShoppingListAdd::onTextChanged)
            setOnEditorAction(this@ComponentShoppingListAdd::onImeAction)
        }
        // Starts hidden because the field begins empty; onTextChanged shows it after the first
        // non-blank input.
        viewBinding.button.visibility = View.INVISIBLE
    }
   private fun onAddButtonClick(view: View){
       submitItem()
   }
    private fun onTextChanged(text: String) {
        // True when the trimmed field has characters, so "  milk " shows the button and "   "
        // hides it; the field is re-read instead of using the callback argument.
        val isEmpty = viewBinding.input.text.toString().trim().isNotEmpty()
        viewBinding.button.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
    }
    private fun onImeAction(){
        submitItem()
    }
    fun clearInput() {
        viewBinding.input.setText("")
    }

    private fun submitItem() {
        val text = viewBinding.input.text.toString().trim()
        // With no listener set, the submission is dropped; the input is never cleared here.
        if (listener != null) listener!!.onItemAdd(this, text)
    }

    interface OnShoppingListItemListener {
        fun onItemAdd(view: View, item: String)
    }
}
