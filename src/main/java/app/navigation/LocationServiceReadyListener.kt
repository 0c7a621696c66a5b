package app.navigation

interface LocationServiceReadyListener {
    fun onLocationServiceReady()
}
