/*
 * Keeps a running count of completed shops in private shared preferences. Reads return 0 until the
 * first increment, and each increment reads the stored count and writes it back plus one.
 */
package app.config

import android.content.Context

class CompletedShopCounter(
    private val context: Context,
) {
    fun getCompletedShops(): Int {
        val sharedPref = context.getSharedPreferences("shared_preferences_name", Context.MODE_PRIVATE)
        return sharedPref.getInt(NUMBER_OF_COMPLETED_SHOPS, 0)
    }

    fun incrementCompletedShops() {
        val sharedPref = context.getSharedPreferences("shared_preferences_name", Context.MODE_PRIVATE)

        val current = sharedPref.getInt(NUMBER_OF_COMPLETED_SHOPS, 0)

        // apply() updates the in-memory preferences at once and saves to disk in the background,
        // so an immediate getCompletedShops sees the new count.
        sharedPref.edit().putInt(NUMBER_OF_COMPLETED_SHOPS, current + 1).apply()
    }

    companion object {
        private const val NUMBER_OF_COMPLETED_SHOPS = "NUMBER_OF_COMPLETED_SHOPS"
    }
}
