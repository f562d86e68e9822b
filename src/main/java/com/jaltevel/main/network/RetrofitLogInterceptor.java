/*
 * Logs each call that passes through an OkHttp chain: the request line, the request body, the
 * response code, content type and body, and the elapsed milliseconds. The response body is read in
 * full for logging, so intercept returns a copy rebuilt from the same text and media type.
 */
package com.jaltevel.main.network;

import com.jaltevel.main.utils.ALog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RetrofitLogInterceptor implements Interceptor {


    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t0 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t1 = System.currentTimeMillis();
        // Wall-clock milliseconds around proceed, so the figure includes network time.
        long spendTime = t1 - t0;
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body and closes it, so the original body cannot be read again
        // after this.
        String content = response.body().string();
        ALog.I("请求地址：|" + request);

        printParams(request.body());

        ALog.I("响应返回：|" + "code:" + response.code());
        ALog.I("响应返回：|" + "response.contentType:" + mediaType);
        ALog.I("响应返回：|" + "response.body:" + content);

        ALog.I("----------请求耗时:" + spendTime + "毫秒----------");

        // The body is rebuilt because the original was consumed above.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }

    /**
     * 请求参数
     */
    private void printParams(RequestBody requestBody) {
        // A request with no body, such as a GET, logs an empty parameter line.
        if (requestBody == null) {
            ALog.I("请求参数：|");
            return;
        }
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(StandardCharsets.UTF_8);
            }
            ALog.I("请求参数：" + " | " + buffer.readString(charset));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
