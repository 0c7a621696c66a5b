package app.api

import app.network.SafeApiCaller
import retrofit2.Retrofit

class AndroidVersionFetcher(
    private val retrofit: Retrofit,
    apiServiceIdentity: ApiServiceIdentity,
    private val safeApiCaller: SafeApiCaller
) : BasketRepository {

    /**
     * The caller is given this fetcher's identity once at construction, so every later call
     * through it is tagged the same way.
     */
    init {
        safeApiCaller.setApiServiceIdentity(apiServiceIdentity)
    }

    override suspend fun fetchAndroidVersion(): Result<String> {
        val versionApi = retrofit.create(VersionApi::class.java)
        return safeApiCaller.call {
            versionApi.getVersion().versions.android
        }
    }
}
