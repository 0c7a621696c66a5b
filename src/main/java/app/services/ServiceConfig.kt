package app.services

import android.content.Context

/** The application context the app's services are set up with. */
class ServiceConfig(val context: Context)
