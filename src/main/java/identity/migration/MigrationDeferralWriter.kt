/*
 * Stores the migration deferral count under the private preferences file and key that
 * MigrationDeferralReader reads, and overwrites any earlier count.
 */
package identity.migration

import android.content.Context
import androidx.core.content.edit

class MigrationDeferralWriter(private val context: Context) {
    private val prefsName: String = "myid_shared_prefs"

    private val deferralCountKey: String = "myid_migration_deferral_count"

    fun setDeferralCount(count: Int) {
        val preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        preferences.edit() { putInt(deferralCountKey, count) }
    }
}
