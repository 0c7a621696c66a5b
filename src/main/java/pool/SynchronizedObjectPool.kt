/*
 * Runs acquire and release under one private lock, so concurrent calls on the base pool take
 * turns.
 */
package pool

open class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    private val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
