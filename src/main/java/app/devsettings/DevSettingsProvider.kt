package app.devsettings

import app.config.SecureStorageProvider

/**
 * The developer settings, kept in secure storage. The app hands them to the base URL, the payments client and the
 * public key, none of which reads them.
 */
class DevSettingsProvider(private val secureStorageProvider: SecureStorageProvider)
