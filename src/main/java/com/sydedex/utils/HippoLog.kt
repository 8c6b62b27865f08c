/*
 * Passes each message straight to Android's error-level log under the given tag.
 */
package com.sydedex.utils

import android.util.Log

object HippoLog {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
