package com.jaltevel.main.base

import androidx.lifecycle.MutableLiveData
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.ApiService
import com.jaltevel.main.network.RetrofitLogInterceptor
import com.jaltevel.main.network.TokenHeaderInterceptor
import com.jaltevel.main.network.UrlPrefixInterceptor
import com.jaltevel.main.utils.net.Resource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the repository and turns their Observable answers into
 * Resource values. _s is the connect/read/write timeout in seconds; uploads and long jobs pass a
 * larger one.
 */
open class BaseModel {

    fun getApiService(baseUrl: String, _s: Int = DEFAULT_TIMEOUT_S): ApiService =
        create(ApiService::class.java, baseUrl, _s)

    inline fun <reified T> getApiService(baseUrl: String, _s: Int = DEFAULT_TIMEOUT_S): T =
        create(T::class.java, baseUrl, _s)

    /**
     * One service per class, base address and timeout is built and then reused.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>, baseUrl: String, timeoutS: Int): T =
        services.getOrPut("${service.name}|$baseUrl|$timeoutS") {
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutS.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeoutS.toLong(), TimeUnit.SECONDS)
                .writeTimeout(timeoutS.toLong(), TimeUnit.SECONDS)
                .addNetworkInterceptor(TokenHeaderInterceptor())
                .addInterceptor(UrlPrefixInterceptor())
                .addInterceptor(RetrofitLogInterceptor())
                .build()
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service) as Any
        } as T

    /**
     * Runs the request on an io thread and posts its result, read on the main thread (a 401 shows
     * a toast and opens the login), to liveData, which is returned. A failed request posts an ERROR
     * whose msg is never null.
     */
    fun <T> observeGo(
        observable: Observable<HttpRes<T>>,
        liveData: MutableLiveData<Resource<T>>
    ): MutableLiveData<Resource<T>> {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { liveData.postValue(Resource.response(it)) },
            { liveData.postValue(Resource.failure(it.message ?: "网络异常")) }
        )
        return liveData
    }

    companion object {
        const val DEFAULT_TIMEOUT_S = 60
        private val services = ConcurrentHashMap<String, Any>()
    }
}
