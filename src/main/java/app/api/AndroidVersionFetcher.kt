/*
 * Fetches the Android entry of the remote version data through Retrofit and wraps the call in the
 * injected safe caller so it yields a Result.
 */
package app.api

import app.network.SafeApiCaller
import app.result.Result
import com.alnolia.ssa.domain.models.Version
import retrofit2.Retrofit

class AndroidVersionFetcher(
    private val retrofit: Retrofit,
    apiServiceIdentity: ApiServiceIdentity,
    private val safeApiCaller: SafeApiCaller
) : BasketRepository {

    init {
        // Set once at construction, before any fetch can run.
        safeApiCaller.setApiServiceIdentity(apiServiceIdentity)
    }

    override suspend fun fetchAndroidVersion(): Result<Version> {
        // Retrofit builds the service proxy on each fetch.
        val versionApi = retrofit.create(VersionApi::class.java)
        return safeApiCaller.execute {
            versionApi.getVersion().versions.android
        }
    }
}
