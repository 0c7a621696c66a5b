/*
 * Uses the nullable initializer as the not-yet-built marker and guards both accessors with
 * @Synchronized on the one delegate, so a first read and a write never interleave.
 */
package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that is built by [initializer] on its first read, like `lazy`, and that may also be
 * set; a value set before the first read means the initializer never runs.
 */
fun <T> mutableLazy(initializer: () -> T): ReadWriteProperty<Any?, T> = MutableLazy(initializer)

private class MutableLazy<T>(private var initializer: (() -> T)?) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Once it has run, the initializer is dropped, so later reads return the stored value,
        // null included when T is nullable.
        initializer?.let { value = it(); initializer = null }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        initializer = null
    }
}
