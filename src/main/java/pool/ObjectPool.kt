/*
 * A fixed-capacity stack of objects: release pushes an instance and acquire pops the one released
 * most recently. It takes no locks of its own.
 */
package pool

import androidx.core.util.Pools

open class ObjectPool(maxSize: Int) : Pools.Pool<Any> {
    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    private val items: Array<Any?> = arrayOfNulls(maxSize)
    private var size = 0

    override fun acquire(): Any? {
        if (size > 0) {
            val lastIdx = size - 1
            val result = items[lastIdx]
            // Clearing the slot stops the pool from keeping a reference to an object it has handed
            // out.
            items[lastIdx] = null
            size--
            return result
        }
        return null
    }

    /**
     * The identity check throws on a double release. When the array is full the instance is not
     * kept and false is returned.
     */
    override fun release(instance: Any): Boolean {
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    private operator fun contains(item: Any?): Boolean {
        for (i in 0 until size) {
            if (items[i] === item) {
                return true
            }
        }
        return false
    }
}
