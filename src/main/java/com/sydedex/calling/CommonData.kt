/*
 * Builds a fresh JSON object on each call from Build's fields and the context's package name.
 */
package com.sydedex.calling

import android.content.Context
import android.os.Build
import com.google.gson.JsonObject

object CommonData {
    /** Describes this device and the app on it, sent with the user's details. */
    @JvmStatic
    fun deviceDetails(context: Context): JsonObject {
        val details = JsonObject()
        details.addProperty("manufacturer", Build.MANUFACTURER)
        details.addProperty("model", Build.MODEL)
        details.addProperty("os_version", Build.VERSION.RELEASE)
        // SDK_INT goes in as a JSON number, while the other properties are strings.
        details.addProperty("sdk_version", Build.VERSION.SDK_INT)
        details.addProperty("package_name", context.packageName)
        return details
    }
}
