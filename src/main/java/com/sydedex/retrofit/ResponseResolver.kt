/*
 * Both error paths, an HTTP error status and a call that got no reply, go through fail, so logging
 * and the gone check treat them alike.
 */
package com.sydedex.retrofit

import android.app.Activity
import com.google.gson.JsonParser
import com.sydedex.utils.HippoLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns a reply into success(body), or into failure(APIError) with the server's message for an
 * error status and the failure's message when no reply came. With skipWhenGone, nothing is called
 * once the activity that asked is gone; with logErrors, each failure is also logged.
 */
abstract class ResponseResolver<T>(
    private val activity: Activity?,
    private val skipWhenGone: Boolean,
    private val logErrors: Boolean
) : Callback<T> {
    abstract fun success(t: T)

    abstract fun failure(error: APIError)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        // A successful status with an empty body still fails and keeps its status, for example
        // 204.
        if (response.isSuccessful && body != null) {
            if (!isGone()) success(body)
        } else {
            // The body's message wins; without one, the HTTP reason phrase is used.
            fail(APIError(response.code(), serverMessage(response) ?: response.message()))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        fail(APIError(0, t.message ?: t.toString()))
    }

    private fun fail(error: APIError) {
        if (logErrors) HippoLog.e("ResponseResolver", "${error.statusCode} ${error.message}")
        if (!isGone()) failure(error)
    }

    /**
     * Checked when the reply arrives, not when the request was made.
     */
    private fun isGone() =
        skipWhenGone && (activity == null || activity.isFinishing || activity.isDestroyed)

    private fun serverMessage(response: Response<T>): String? = try {
        // A missing or non-JSON body, a non-object, or a non-string message throws here, and the
        // result is null.
        JsonParser.parseString(response.errorBody()?.string()).asJsonObject.get("message")?.asString
    } catch (e: RuntimeException) {
        null
    }
}
