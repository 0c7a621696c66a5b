/*
 * Keeps a store id in private shared preferences together with the time it was saved. The id is
 * handed back only while it is fresh; otherwise a fixed default id is returned.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences

class NectarStorePreferences(
    private val context: Context,
    private val preferences: SharedPreferences =
        context.getSharedPreferences("nectar_tab_preferences", Context.MODE_PRIVATE)
) {
    fun getStoreId(): String  {

        val storedTimestamp = preferences.getLong("store_id_for_nectar_timestamp", 0)
        // 3 * 60 * 1000 * 60 is 10,800,000 ms. With no stored timestamp the default 0 makes the
        // difference the whole current time, so the default id wins.
        val difference = System.currentTimeMillis() - storedTimestamp

        // a stored store id is used for three hours
        return if (difference < 3 * 60 * 1000 * 60) {
            preferences.getString("store_id_for_nectar", "0569") ?: "0569"
        } else {
            "0569"
        }

    }

    fun setStoreId(storeID: String) {
        preferences.edit()
            .putString("store_id_for_nectar", storeID)
            .putLong("store_id_for_nectar_timestamp", System.currentTimeMillis())
            .apply()
    }

    /**
     * Keeps the keys and stores the default id with a fresh timestamp.
     */
    fun resetStoreId() {
        setStoreId("0569")
    }

    companion object

}
