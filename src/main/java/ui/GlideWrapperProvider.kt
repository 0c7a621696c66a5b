/*
 * Loads remote images into ImageViews through Glide, bound either to a View or to a
 * DialogFragment. Both paths show a placeholder and cache on disk.
 */
package ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GlideWrapperProvider {
    fun loadImage(view: View, url: String?, placeholderResId: Int, target: ImageView) {
        // The literal "MISSING" skips Glide entirely and sets the placeholder resource directly.
        if (url == "MISSING") {
            target.setImageResource(placeholderResId)
        } else {
            Glide.with(view).load(url)
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target)
        }
    }

    /**
     * This path has no "MISSING" check, and the request follows the dialog fragment's lifecycle.
     * DiskCacheStrategy.ALL caches both source and transformed data.
     */
    fun loadImageForFragment(dialogFragment: DialogFragment, url: String?, placeholderResId: Int, target: ImageView) {
        Glide.with(dialogFragment)
            .load(url)
            .placeholder(placeholderResId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(target)
    }
}
