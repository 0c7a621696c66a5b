/*
 * Sealed error hierarchy with separate client and server cases, carrying no data.
 */
package app.api

sealed class ApiError : Exception() {
    class ClientError : ApiError()
    class ServerError : ApiError()
}
