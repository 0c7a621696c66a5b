/*
 * A pointer-target node that keeps a focused flag. It calls notifyChanged when focus is gained and
 * again on detach. notifyChanged reads ContainerLocal inside ReadObserver.observeReads and passes
 * the value to b_2.a.
 */
package app.focus

import android.support.v4.media.session.b_2
import layout.ContainerHandle
import layout.ContainerLocal
import node.LifecycleAwareNode
import node.LocalValueReader
import node.PointerTargetNode
import node.ReadObserver
import ui.Modifier

internal class PointerFocusNode : Modifier.Node(),
    LifecycleAwareNode,
    PointerTargetNode {

    private var focusedFlag: Boolean = false

    override fun onAttach() {}

    override fun onDetach() {
        notifyChanged()
    }

    // Reads the container local while observing reads; no handle is ever produced.
    private fun notifyChanged(): ContainerHandle? {
        var current: Any? = null
        ReadObserver.observeReads(this) {
            current = LocalValueReader.read(this, ContainerLocal.get())
        }
        b_2.a(current)
        return null
    }

    fun setFocusedFlag(focused: Boolean) {
        // notifyChanged runs before the flag is updated, and only on gaining focus. Losing focus
        // only clears the flag.
        if (focused) {
            notifyChanged()
        }
        focusedFlag = focused
    }

    override val shouldAutoInvalidate: Boolean = false
}
