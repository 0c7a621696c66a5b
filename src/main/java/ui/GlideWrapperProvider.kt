package ui

import B2.j_2
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.n_2
import com.bumptech.glide.Glide

class GlideWrapperProvider {
    fun loadImage(view: View, url: String?, placeholderResId: Int, target: ImageView) {
        // The literal "MISSING" skips Glide and sets the placeholder directly; a null url still
        // goes through Glide.
        if (url == "MISSING") {
            target.setImageResource(placeholderResId)
        } else {
            Glide.with(view).load(url)
                .X(placeholderResId)
                .e(j_2.a)
                .into(target)
        }
    }

    fun loadImageForFragment(dialogFragment: n_2, url: String?, placeholderResId: Int, target: ImageView) {
        // Unlike loadImage, "MISSING" is handed to Glide as a url here.
        Glide.with(dialogFragment)
            .load(url)
            .X(placeholderResId)
            .e(j_2.a)
            .into(target)
    }
}
