package datastore

import androidx.datastore.preferences.protobuf.z_2
import java.io.InputStream
import store.PreferencesException

abstract class PreferencesProtoParser {

    companion object {
        /**
         * Rethrows the caught exception as PreferencesException, keeping it as the cause, so
         * callers handle one type.
         */
        @Throws(PreferencesException::class)
        fun parse(input: InputStream): PreferenceMap = try {
            PreferenceMap.parseFrom(input)
        } catch (exception: z_2) {
            throw PreferencesException("Unable to parse preferences proto.", exception)
        }

    }
}
