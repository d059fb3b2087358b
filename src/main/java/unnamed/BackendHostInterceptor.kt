/*
 * Rewrites each outgoing request's target and auth header. It reads the preference store every
 * time, so a changed backend or token applies to the next call without rebuilding the client.
 */
package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's HTTP client interceptor: when the backend-host setting is set, every request goes to
 * that scheme, host and port (path and query kept); and a stored access token goes with every
 * request that carries no Authorization header of its own.
 */
class BackendHostInterceptor(private val preferences: PreferenceStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().url(redirect(request.url))
        val token = preferences.getAccessToken()
        // An empty token adds nothing, and a header the request set itself always wins.
        if (token.isNotEmpty() && request.header("Authorization") == null) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    /** url moved to the backend host, or url itself when the setting is unset. */
    fun redirect(url: HttpUrl): HttpUrl {
        val backend = preferences.getBackendHost()?.toHttpUrlOrNull() ?: return url
        return url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
    }

    /** The same for a URL given as text (the socket server); text that is no URL is returned as is. */
    fun redirect(url: String): String = url.toHttpUrlOrNull()?.let { redirect(it).toString() } ?: url
}
