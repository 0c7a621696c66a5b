/*
 * Inflates an image layout and can hide its container depending on the font scale reported by the
 * injected FontScaleProvider. Injection runs in init, so applyFontScale can be called any time
 * after construction. Hiding is one-way: nothing in the class shows the container again.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alnolia.ssa.presentation.AbstractApplication
import app.binding.ImageBinding
import app.layout2.FontScaleProvider
import javax.inject.Inject

class ComponentBasketYNP@JvmOverloads constructor (
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr) {
    @Inject lateinit var fontScaleProvider: FontScaleProvider
    val binding: ImageBinding

    //region Init
    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)
        binding = ImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    //endregion

    private fun hideContent(){
        // GONE also frees the container's space in the layout, unlike INVISIBLE.
        binding.container.visibility = View.GONE
    }

    // Hides the content when a large font scale is in use
    fun applyFontScale(){
        if(fontScaleProvider.isLargeFontScale()){
            hideContent()
        }
    }
}
