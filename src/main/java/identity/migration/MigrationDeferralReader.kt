/*
 * Reads the migration deferral count from private shared preferences, and returns 0 until a value
 * is written under the key MigrationDeferralWriter uses.
 */
package identity.migration

import android.content.Context

class MigrationDeferralReader(private val context: Context) {
    private val prefsName: String = "myid_shared_prefs"

    private val deferralCountKey: String = "myid_migration_deferral_count"

    fun getDeferralCount(): Int {
        val preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        return preferences.getInt(deferralCountKey, 0)
    }
}
