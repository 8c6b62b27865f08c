/*
 * Caches one ApiInterface together with the address it was built for. Each call compares
 * HippoConfig's current serverUrl with that address and rebuilds on a change, so tests that move
 * the server to a new port get a fresh client.
 */
package com.sydedex.retrofit

import android.os.Handler
import android.os.Looper
import com.sydedex.HippoConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiInterface for HippoConfig's server address, anew when that address changes.
 * Callbacks are posted to the main looper, as Retrofit does by itself only on a device.
 */
object RestClient {
    private var serverUrl: String? = null
    private var apiInterface: ApiInterface? = null

    /**
     * Synchronized, so two threads cannot build at once or see the cached client and its address
     * out of step.
     */
    @JvmStatic
    @Synchronized
    fun getApiInterface(): ApiInterface {
        val url = HippoConfig.getInstance().serverUrl
        if (apiInterface == null || url != serverUrl) {
            val mainHandler = Handler(Looper.getMainLooper())
            apiInterface = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainHandler.post(it) }
                .build()
                .create(ApiInterface::class.java)
            serverUrl = url
        }
        return apiInterface!!
    }
}
