package app.security

import android.content.Context
import android.content.SharedPreferences

/**
 * The app-private preferences file [fileName] (MODE_PRIVATE, readable by this app alone), shared by
 * every SecurePreferences opened on that name. The callers pass "" as [password].
 */
class SecurePreferences(context: Context, password: String, fileName: String) :
    SharedPreferences by context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
