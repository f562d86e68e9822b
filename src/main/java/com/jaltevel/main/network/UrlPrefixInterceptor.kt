package com.jaltevel.main.network

import com.blankj.utilcode.util.AppUtils
import com.efs.sdk.net.OkHttpInterceptor

import okhttp3.Interceptor
import okhttp3.Response

class UrlPrefixInterceptor : OkHttpInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url
        val builder = oldUrl.newBuilder().scheme(oldUrl.scheme).host(oldUrl.host).port(oldUrl.port);

        // Both branches give the same segment, so debug and release builds use the same path.
        val path = if (!AppUtils.isAppDebug()) "aizhihui-pro" else "aizhihui-pro"
        // Replaces only the first path segment, e.g. /x/api/list becomes /aizhihui-pro/api/list.
        builder.setPathSegment(0, path)

        val newUrl = builder.build()
        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
