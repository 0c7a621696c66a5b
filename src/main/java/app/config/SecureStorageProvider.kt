/*
 * A key-value contract; the graph builds it over SecurePreferences, then builds user data, error
 * logging and developer settings on top of it.
 */
package app.config

/** Key-value storage for session and settings values. */
interface SecureStorageProvider {
    fun setString(key: String, value: String)
    fun setInt(key: String, value: Int)
    fun getInt(key: String): Int
    operator fun get(key: String): String
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun remove(key: String)
}
