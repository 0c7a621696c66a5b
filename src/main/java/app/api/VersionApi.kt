/*
 * Fetches the app version configuration JSON as a VersionResponse.
 */
package app.api

import com.alnolia.ssa.domain.models.VersionResponse
import retrofit2.http.GET

interface VersionApi {
    @GET("configuration/app_version.json")
    suspend fun getVersion(): VersionResponse
}
