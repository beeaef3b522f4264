// Stand-in for OkHttpClient's builder and its internal constructor: hands on to okhttp.
package http

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClientBuilder {
    val interceptors: MutableList<Interceptor> = ArrayList()
}

class HttpClient(builder: HttpClientBuilder) : Call.Factory {
    private val client = OkHttpClient.Builder().apply { builder.interceptors.forEach { addInterceptor(it) } }.build()

    override fun newCall(request: Request): Call = client.newCall(request)
}
