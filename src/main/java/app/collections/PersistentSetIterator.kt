/*
 * Walks a persistent set in insertion order by following each node's next link from the first key,
 * stopping once it has returned as many keys as the map holds rather than checking for an end
 * marker.
 */
package app.collections

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentSetIterator(first: Any?, private val map: Map<Any?, Any?>) : Iterator<Any?> {
    private var nextKey: Any? = first
    private var visited = 0
    private fun ensureHasNext() {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }

    override fun hasNext(): Boolean {
        return visited < map.size
    }

    override fun next(): Any? {
        ensureHasNext()
        val key = nextKey
        visited++
        val node = map.get(key)
            ?: throw java.util.ConcurrentModificationException("Hash code of an element ($key) has changed after it was added to the persistent set.")
        nextKey = (node as PersistentSetNode).next()
        return key
    }
}
