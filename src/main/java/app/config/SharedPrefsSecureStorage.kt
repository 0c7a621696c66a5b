/*
 * Adapts SecurePreferences to SecureStorageProvider. Writes are committed one key at a time, and
 * reads replace missing values with defaults: 0 for ints and "" for strings.
 */
package app.config

import app.security.SecurePreferences

/**
 * Implementation of SecureStorageProvider backed by SecurePreferences.
 */
class SharedPrefsSecureStorage(
    private val prefs: SecurePreferences
) : SecureStorageProvider {
    override fun setString(key: String, value: String) {
        // commit() writes synchronously, so the value is persisted before the setter returns.
        prefs.edit().putString(key, value).commit()
    }

    override fun setInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    override fun getInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    override fun get(key: String): String {
        // A missing key and a stored null both read as "", so callers cannot tell them apart from
        // an empty value.
        return prefs.getString(key, "") ?: ""
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }
}
