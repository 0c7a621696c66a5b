/*
 * Sets a fixed User-Agent header on every request, keeping its method and body, then passes the
 * builder through the instrumentation build step and on down the chain.
 */
package app.network

import android.os.Build
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    /**
     * This string is built once for each interceptor instance.
     */
    private val userAgent =
        "Smartshop/3.73.0 (${Build.MODEL}; Android ${Build.VERSION.RELEASE}; Build/${Build.ID})"

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val request = original.newBuilder()
            .header("User-Agent", userAgent)
            .method(original.method, original.body)
            .let {
                OkHttp3Instrumentation.build(it)
            }

        return chain.proceed(request)
    }
}
