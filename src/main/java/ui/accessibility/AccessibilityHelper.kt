/*
 * Fills collection and collection-item details on nodeInfo from a semantics node and its children.
 * setCollectionInfo and setCollectionItemInfo both gather the children for which
 * n().j(o_2.a_5.y()) holds and pass them to isAligned, which picks the orientation by comparing
 * summed neighbour offsets. The item variant also counts how many of those children come before
 * the node to get its position.
 */
package ui.accessibility

import G0.i_2
import G0.l_2
import G0.o_2
import android.support.v4.media.session.b_2
import i0.g_2
import i0.h_2
import k1.B_2
import kotlin.math.abs

private fun isAligned(children: List<l_2>): Boolean {
    // Fewer than two children form no neighbour pair, so they count as aligned.
    if (children.size < 2) {
        return true
    } else {
        // Sum of the distances between the centers of neighbouring nodes
        fun computeTotalOffset(list: List<l_2>): g_2 {
            fun offsetDifferences(nodes: List<l_2>) = nodes.windowed(
                size = 2,
                transform = { (node, nextNode) ->
                    h_2.a(
                        abs(g_2.m(node.i().g()) - g_2.m(nextNode.i().g())),
                        abs(g_2.n(node.i().g()) - g_2.n(nextNode.i().g())),
                    )
                },
            )

            val differences = offsetDifferences(list)
            return if (differences.size == 1) {
                differences.first()
            } else {
                differences.reduce { total, offset -> g_2.r(total, offset) }
            }
        }

        val totalOffset = computeTotalOffset(children)
        val (deltaX, deltaY) = g_2.m(totalOffset) to g_2.n(totalOffset)
        // True when the summed second component is smaller than the first; e.g. pair offsets
        // (30,2) and (40,1) total (70,3), giving true.
        return deltaY < deltaX
    }
}

internal fun setCollectionInfo(semanticsNode: l_2, nodeInfo: B_2) {
    b_2.a(i_2.a(semanticsNode.n(), o_2.a_5.a()))
    // Nothing is set unless the x() entry is present and at least one child qualifies.
    if (i_2.a(semanticsNode.n(), o_2.a_5.x()) != null) {
        val aligned = mutableListOf<l_2>()
        semanticsNode.t().forEach { child ->
            if (child.n().j(o_2.a_5.y())) aligned += child
        }
        if (aligned.isNotEmpty()) {
            val isAlignedVertically = isAligned(children = aligned)
            // Vertically aligned gives (1, size), otherwise (size, 1); e.g. four aligned children
            // give (1, 4, false, 0) or (4, 1, false, 0).
            nodeInfo.p0(
                B_2.e_2.a(
                    if (isAlignedVertically) 1 else aligned.size,
                    if (isAlignedVertically) aligned.size else 1,
                    false,
                    0,
                ),
            )
        }
    }
}

internal fun setCollectionItemInfo(semanticsNode: l_2, nodeInfo: B_2) {
    b_2.a(i_2.a(semanticsNode.n(), o_2.a_5.b()))
    val parent = semanticsNode.r() ?: return

    if (i_2.a(parent.n(), o_2.a_5.x()) != null) {
        b_2.a(i_2.a(parent.n(), o_2.a_5.a()))
        if (!semanticsNode.n().j(o_2.a_5.y())) return

        // Counts qualifying siblings whose q().n0() is strictly smaller than this node's; e.g.
        // siblings at 0, 40 and 80 with the node at 80 give 2.
        var line = 0

        val aligned = mutableListOf<l_2>()
        parent.t().forEach { child ->
            if (child.n().j(o_2.a_5.y())) {
                aligned += child
                if (
                    child.q().n0() <
                    semanticsNode.q().n0()
                ) {
                    line++
                }
            }
        }
        if (aligned.isNotEmpty()) {
            val isAlignedVertically = isAligned(children = aligned)
            B_2.f_2.a(
                if (isAlignedVertically) 0 else line,
                1,
                if (isAlignedVertically) line else 0,
                1,
                false,
                semanticsNode.n().s(o_2.a_5.y(), AlwaysFalse),
            )?.let { nodeInfo.q0(it) }
        }
    }
}

internal fun l_2.hasCollectionItems(): Boolean =
    (
        i_2.a(
            n(),
            o_2.a_5.a(),
        ) != null ||
            i_2.a(n(), o_2.a_5.x()) != null
    )
