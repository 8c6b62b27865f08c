/*
 * Keeps one random UUID in private shared preferences: the first call stores it, and later calls
 * read it back.
 */
package com.sydedex.utils

import android.content.Context
import java.util.UUID

object UniqueIMEIID {
    private const val PREFERENCES = "com.sydedex.device"
    private const val DEVICE_ID = "device_id"

    /** An id made once for this install and kept, so every call answers the same. */
    @JvmStatic
    fun getUniqueIMEIId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return preferences.getString(DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            // apply saves in the background, but the in-memory preferences hold the id at once for
            // later reads.
            preferences.edit().putString(DEVICE_ID, it).apply()
        }
    }
}
