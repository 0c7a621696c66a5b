package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

abstract class PreferencesProtoParser {

    companion object {
        /**
         * Rethrows the caught exception as CorruptionException, keeping it as the cause, so
         * callers handle one type.
         */
        @Throws(CorruptionException::class)
        fun parse(input: InputStream): PreferenceMap = try {
            PreferenceMap.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", exception)
        }

    }
}
