package com.jaltevel.main.network

import com.blankj.utilcode.util.AppUtils
import com.efs.sdk.net.OkHttpInterceptor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class UrlPrefixInterceptor : OkHttpInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url
        // The JVM property aicreate.backend (e.g. http://127.0.0.1:18080/) sends every request to
        // that server instead of the host the caller named.
        val target = System.getProperty("aicreate.backend")?.toHttpUrlOrNull() ?: oldUrl
        val builder = oldUrl.newBuilder().scheme(target.scheme).host(target.host).port(target.port);

        // Both branches give the same segment, so debug and release builds use the same path.
        val path = if (!AppUtils.isAppDebug()) "aizhihui-pro" else "aizhihui-pro"
        // Replaces only the first path segment, e.g. /x/api/list becomes /aizhihui-pro/api/list.
        builder.setPathSegment(0, path)

        val newUrl = builder.build()
        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
