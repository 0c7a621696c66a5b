/*
 * Passes deferral requests straight to UserDataProvider.deferMigration.
 */
package identity.migration

import app.config.UserDataProvider

class MigrationDeferral (private val userDataProvider: UserDataProvider) {
    fun deferMigration() {
        userDataProvider.deferMigration()
    }
}
