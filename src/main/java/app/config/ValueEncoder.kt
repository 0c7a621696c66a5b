/*
 * Stores text per file name; the graph builds the Nectar offers cache on it.
 */
package app.config

/** Stores text under a file name. */
interface ValueEncoder {
    fun write(fileName: String, content: String)
    fun read(fileName: String): String?
    fun delete2(fileName: String)
}
