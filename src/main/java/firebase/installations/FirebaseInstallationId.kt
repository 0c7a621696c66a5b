/*
 * Holds an installation ID and its auth token; both nullable.
 */
package firebase.installations

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
