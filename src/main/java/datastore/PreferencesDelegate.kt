package datastore

import android.content.Context
import factory.PreferenceStoreFactory
import kotlinx.coroutines.CoroutineScope
import app.pipeline.LambdaDataSource
import store.PreferenceStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferencesDelegate(
    private val name: String,
    private val serializer: LambdaDataSource?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, PreferenceStore> {
    /**
     * Double-checked locking: the volatile read outside the lock lets later calls skip
     * synchronization once the store exists.
     */
    @Volatile
    private var dataStore: PreferenceStore? = null
    private val lock = Any()

    fun getDataStore(
        thisRef: Context, property: KProperty<*>,
    ): PreferenceStore = dataStore ?: synchronized(lock) {
        // Checked again under the lock so two threads that both saw null create only one store.
        if (dataStore == null) {
            // The application context is used instead of thisRef so the store does not keep a
            // short-lived context alive.
            val applicationContext = thisRef.applicationContext
            dataStore = PreferenceStoreFactory.create(
                serializer,
                produceMigrations(applicationContext),
                scope
            ) {
                DataStoreFile.dataStoreFile(applicationContext, name)
            }
        }
        dataStore!!
    }

    override fun getValue(thisRef: Context, property: KProperty<*>): PreferenceStore =
        getDataStore(thisRef, property)
}
