/*
 * Logs the outcome of a putUserDetails call at error level: the status with the body or the error
 * body's text, or else the failure's message.
 */
package com.sydedex.service

import com.google.gson.JsonObject
import com.sydedex.utils.HippoLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Takes the server's reply to putUserDetails; nothing waits on it, so it is logged. */
class UserDetailCallback : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        HippoLog.e("putUserDetails", "${response.code()} ${response.body() ?: response.errorBody()?.string()}")
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        HippoLog.e("putUserDetails", "failed: ${t.message}")
    }
}
