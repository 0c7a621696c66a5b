package app.focus

import B0.E0_2
import B0.F0_2
import c0.j_2
import z0.s_2

internal class ObserverCallbackNode(
    private var callback: (s_2?) -> Unit,
) : j_2.c_2(),
    E0_2 {

    /**
     * This callback runs first, then the same coordinates climb through every ancestor of this
     * type in turn.
     */
    fun notifyCallback(coordinates: s_2?) {
        callback.invoke(coordinates)

        // Propagate to the nearest ancestor of the same type.
        (F0_2.b(this) as ObserverCallbackNode?)?.notifyCallback(coordinates)
    }

    companion object DefaultImpls

    private val defaultInstance: Any = DefaultImpls

    override fun J(): Any = defaultInstance
}
