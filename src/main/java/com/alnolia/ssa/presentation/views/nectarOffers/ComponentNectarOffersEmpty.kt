/*
 * Inflates an empty-state scroll layout into this LinearLayout. When the font scale is large, it
 * sets the image's constraint bias to 0 through the injected constraint wrapper. Both helpers come
 * from the application's component during init.
 */
package com.alnolia.ssa.presentation.views.nectarOffers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.presentation.AbstractApplication
import app.binding.ScrollViewBinding2
import javax.inject.Inject
import app.layout2.ConstraintSetWrapper
import app.layout2.FontScaleProvider

class ComponentNectarOffersEmpty@JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: ScrollViewBinding2? = null
    val binding: ScrollViewBinding2
        get() = _binding!!

    @Inject
    lateinit var fontScaleProvider: FontScaleProvider

    @Inject
    lateinit var constraintSetWrapper: ConstraintSetWrapper

    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)
        val li = LayoutInflater.from(context)
        _binding = ScrollViewBinding2.inflate(li, this, true)
        updateConstraints()
    }
    fun updateConstraints() {
        // At normal font scale the inflated constraints are left as they are. There is no else
        // branch, so calling this public method again never undoes a bias it set before.
        if (fontScaleProvider.isLargeFontScale()) {
            with(constraintSetWrapper) {
                clone(binding.layout)
                setBias(binding.image.id, 0f)
                applyTo(binding.layout)
            }
        }
    }
}
