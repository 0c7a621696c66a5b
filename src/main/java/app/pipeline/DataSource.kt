/*
 * A suspending lookup from key to value, with the key and the value each wrapped in a single-field
 * class.
 */
package app.pipeline

/**
 * A source of values: each load answers one request.
 */
internal interface DataSource<K, V> {
    suspend fun load(dataRequest: DataRequest<K>): DataResponse<V>
}

/** What a load asks for. */
internal class DataRequest<K>(val key: K)

/** What a load answers. */
internal class DataResponse<V>(val value: V)
