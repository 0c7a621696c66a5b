/*
 * Immutable set that keeps insertion order by storing, for each element, a node in a persistent
 * hash map that links to its previous and next elements, while first and last mark the two ends.
 * Every add or remove returns a new set built from an updated map and leaves this one unchanged.
 * Membership and size come straight from the map, and iteration walks the links from first.
 */
package app.collections

import app.encoding.ValueEncoder
import app.immutable.ImmutableSet
import app.persistent.PersistentHashMap

// Keeps insertion order: every element maps to a node linking it to its previous and next element.
class PersistentSet(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap
) : AbstractSet<Any?>(), ImmutableSet {
    override val size: Int get() = map.size

    companion object {
        private val EMPTY: PersistentSet

        init {
            // The empty set uses this one marker object as both first and last.
            val endMarker = ValueEncoder
            EMPTY = PersistentSet(endMarker, endMarker, PersistentHashMap.EMPTY.empty())
        }

        fun empty(): ImmutableSet {
            return EMPTY
        }
    }

    override fun iterator(): Iterator<Any?> {
        return PersistentSetIterator(first, map)
    }

    override operator fun contains(element: Any?): Boolean {
        return map.containsKey(element)
    }

    override fun add(o: Any?): ImmutableSet {
        if (map.containsKey(o)) {
            return this
        } else if (isEmpty()) {
            val updatedMap = map.put(o, PersistentSetNode())
            return PersistentSet(o, o, updatedMap)
        } else {
            // Appends after the current tail: adding c to [a, b] gives b a next link to c, stores
            // c with prev b, and makes c the new last.
            val lastNode = map.get(last) as PersistentSetNode
            val updatedMap = map.put(last, lastNode.withNext(o)).put(o, PersistentSetNode(last))
            return PersistentSet(first, o, updatedMap)
        }
    }

    override fun remove(o: Any?): ImmutableSet {
        val nodeToRemove = map.get(o) as PersistentSetNode? ?: return this
        var updatedMap = map.remove(o)
        // Splices the element out by pointing its neighbours at each other; if it was at an end,
        // first or last moves to its neighbour.
        if (nodeToRemove.hasPrev()) {
            val prevNode = updatedMap.get(nodeToRemove.prev()) as PersistentSetNode
            updatedMap = updatedMap.put(nodeToRemove.prev(), prevNode.withNext(nodeToRemove.next()))
        }
        if (nodeToRemove.hasNext()) {
            val nextNode = updatedMap.get(nodeToRemove.next()) as PersistentSetNode
            updatedMap = updatedMap.put(nodeToRemove.next(), nextNode.withPrev(nodeToRemove.prev()))
        }
        val first = if (!nodeToRemove.hasPrev()) nodeToRemove.next() else this@PersistentSet.first
        val last = if (!nodeToRemove.hasNext()) nodeToRemove.prev() else this@PersistentSet.last
        return PersistentSet(first, last, updatedMap)
    }
}
