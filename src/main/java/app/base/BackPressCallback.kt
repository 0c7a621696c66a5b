package app.base

import d.w_2

/**
 * Created enabled, so every back press reaches the action until it is disabled.
 */
class BackPressCallback(val action : () -> Unit) : w_2(true) {
    override fun d() {
        action.invoke()
    }

}
