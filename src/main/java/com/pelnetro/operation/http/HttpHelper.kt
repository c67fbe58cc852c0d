package com.pelnetro.operation.http

import com.pelnetro.common_library.SPUtils
import com.pelnetro.operation.config.RegionConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services on the region's server. Every request carries the saved session
 * token, so calls with empty params (auto-login, upload token) still name their user.
 * reCreate builds anew, for when the region or server has changed.
 */
object HttpHelper {

    private var retrofit: Retrofit? = null

    private fun build(): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = SPUtils.getInstance("operation_user").getString("token")
            chain.proceed(chain.request().newBuilder().header("token", token ?: "").build())
        }.build()
        return Retrofit.Builder()
                .baseUrl(RegionConfig.getRestBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .also { retrofit = it }
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T = (retrofit ?: build()).create(service)

    @JvmStatic
    fun <T> reCreate(service: Class<T>): T = build().create(service)
}
