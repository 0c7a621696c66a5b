/*
 * Instance wrapper around AnimationUtils.loadAnimation, which throws if the id is not an animation
 * resource.
 */
package app.resources

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class AnimationLoader {
    fun loadAnimation(context: Context, id: Int): Animation =
        AnimationUtils.loadAnimation(context, id)
}
