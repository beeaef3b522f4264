// Stand-in for okhttp's HttpLoggingInterceptor (basic level): logs each request and its answer.
package logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("OkHttp", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Log.d("OkHttp", "<-- ${response.code} ${request.url}")
        return response
    }
}
