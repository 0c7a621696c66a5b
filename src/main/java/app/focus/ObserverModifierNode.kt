package app.focus

import B0.E0_2
import B0.F0_2
import B0.u_2
import c0.j_2
import z0.s_2

internal class ObserverModifierNode :
    j_2.c_2(),
    E0_2,
    u_2 {

    private var coordinates: s_2? = null

    private var isActive = false

    // Traversal key identifying nodes of this type.
    override fun J(): Any = DefaultImpls

    override fun U(coordinates: s_2) {
        this.coordinates = coordinates
        // Coordinates are stored even while inactive so activation can report them at once.
        if (!isActive) {
            return
        }
        if (coordinates.L()) {
            notifyObserverNode()
        } else {
            // When L() is false the observer is sent null instead of coordinates.
            findObserverNode()?.notifyCallback(null)
        }
    }

    fun setActive(active: Boolean) {
        if (active == isActive) {
            return
        }
        // Deactivating sends null; activating sends the stored coordinates only if L() holds.
        if (!active) {
            findObserverNode()?.notifyCallback(null)
        } else {
            notifyObserverNode()
        }
        isActive = active
    }

    private fun notifyObserverNode() {
        val coordinates = this.coordinates
        if (coordinates != null && coordinates.L()) {
            findObserverNode()?.notifyCallback(coordinates)
        }
    }

    private fun findObserverNode(): ObserverCallbackNode? {
        // While w1() is false, no lookup happens and nothing is notified.
        if (!w1()) {
            return null
        }

        return F0_2.a(this, ObserverCallbackNode) as? ObserverCallbackNode
    }

    override fun u1(): Boolean {
        return false
    }

    companion object DefaultImpls
}
