/*
 * Supplies a lazily created Preferences DataStore to a Context property declared with by. The
 * store is built on the first read from the application context and the name, handler, migrations
 * and scope given to the constructor. Each delegate instance then keeps that single store.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferencesDelegate(
    private val name: String,
    private val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so that a store published under the lock is seen by threads that read it on the
     * unlocked fast path.
     */
    @Volatile
    private var dataStore: DataStore<Preferences>? = null
    private val lock = Any()

    fun getDataStore(
        thisRef: Context, property: KProperty<*>,
    ): DataStore<Preferences> = dataStore ?: synchronized(lock) {
        // Rechecked under the lock, because two threads may both see null before either of them
        // enters.
        if (dataStore == null) {
            // The application context outlives the caller, so the store never holds on to an
            // activity or another short-lived Context.
            val applicationContext = thisRef.applicationContext
            dataStore = PreferenceDataStoreFactory.create(
                serializer,
                produceMigrations(applicationContext),
                scope
            ) {
                applicationContext.dataStoreFile(name)
            }
        }
        dataStore!!
    }

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        getDataStore(thisRef, property)
}
