package firestore

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request of the authenticated client as asking for JSON, which is what the API
 * answers with.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
