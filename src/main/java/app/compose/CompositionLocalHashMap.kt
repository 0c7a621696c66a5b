/*
 * A persistent hash map from composition locals to value holders that serves as the runtime's
 * PersistentCompositionLocalMap, stored in the kotlinx immutable trie. An update returns a new map
 * that shares the unchanged trie nodes, or the same map when the trie reports no change. The
 * nested Builder starts from an existing map, edits a trie, and on build wraps that trie in a map.
 * EMPTY is the starting point that holds no entries.
 */
package app.compose

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership

class CompositionLocalHashMap(
    node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
    size: Int,
) : PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size), PersistentCompositionLocalMap {

    override fun builder(): Builder = Builder(this)

    override fun putValue(key: CompositionLocal<Any?>, value: ValueHolder<Any?>): PersistentCompositionLocalMap {
        // A null result means the trie already holds this entry
        val result = node.put(key.hashCode(), key, value, 0) ?: return this
        // The new map wraps the returned root, and its size moves by the delta the trie reports,
        // so replacing an existing key leaves the count as it was.
        return CompositionLocalHashMap(result.node, size + result.sizeDelta)
    }

    class Builder(
        private var map: CompositionLocalHashMap,
    ) : PersistentHashMapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>(map), PersistentCompositionLocalMap.Builder {

        // Reuses the last built map while the trie is unchanged
        override fun build(): CompositionLocalHashMap {
            map = if (node === map.node) {
                map
            } else {
                // A fresh ownership token is taken so that later edits through this builder copy
                // nodes rather than change the ones the built map now shares.
                ownership = MutabilityOwnership()
                CompositionLocalHashMap(node, size)
            }
            return map
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val EMPTY = CompositionLocalHashMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            0
        )
    }
}
