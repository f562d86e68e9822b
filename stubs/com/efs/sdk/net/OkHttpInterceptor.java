// Stand-in for Umeng APM's network interceptor (not served): without the APM SDK nothing is
// measured, and the request is handed on unchanged.
package com.efs.sdk.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OkHttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
