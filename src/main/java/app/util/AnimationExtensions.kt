/*
 * Sets an animation listener that only forwards the end callback; it replaces any listener set
 * earlier on the animation.
 */
package app.util

import android.view.animation.Animation

fun Animation.setOnAnimationEnd(listener: () -> Unit) {
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation?) {
            listener.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
}
