package app.http

/** A raw Retrofit response whose status and body the caller reads itself. */
typealias ApiResponse = retrofit2.Response<*>

/** The Retrofit instance the API interfaces are created from. */
typealias RetrofitClient = retrofit2.Retrofit
