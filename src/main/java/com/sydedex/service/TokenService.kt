/*
 * Runs as a foreground service to replace the device's Firebase messaging token and report the new
 * one to the server. onCreate promotes the service with a notification from generateNotification.
 * onStartCommand deletes the current token, asks Firebase for a new one once the delete succeeds,
 * and passes it to userDetailApi. userDetailApi sends the token with device, app and user details
 * through putUserDetails. Bound clients reach the running instance through LocalBinder.
 */
package com.sydedex.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.sydedex.HippoConfig
import com.sydedex.R
import com.sydedex.calling.CommonData
import com.sydedex.retrofit.RestClient
import com.sydedex.utils.HippoLog
import com.sydedex.utils.UniqueIMEIID

class TokenService : Service() {
    /**
     * Same-process clients that bind get this binder and read serverInstance from it.
     */
    private var  mBinder: IBinder = LocalBinder()
    override fun onBind(intent: Intent): IBinder? {
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // notify is false, so the notification is only handed to startForeground and not
            // posted again under 10002. Exceptions are printed and swallowed, leaving the service
            // running without foreground status.
            startForeground(1002, generateNotification(this, 10002, false))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A new token is requested only after the delete succeeds; if the delete fails, the server
        // is not updated.
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.i("token deleted", "deleted");
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener { token ->
                    if (token != null) {
                        Log.i("token----->", token)
                        userDetailApi(token)
                    }
                    else{
                        Log.i("Token Generate Failure", " New Token Failure")
                    }
                }
            }else{
                Log.i("Delete Failure", "Failure")
            }
        }
        // The stop is requested as soon as the listeners are registered, without waiting for the
        // token tasks to finish.
        stopSelf()
        return Service.START_STICKY
    }

    private fun userDetailApi(deviceToken:String) {
        val params: HashMap<String, Any> = HashMap()
        params["device_id"] = UniqueIMEIID.getUniqueIMEIId(applicationContext!!)
        val appType: String = HippoConfig.getInstance().appType
        params["app_type"] = appType
        // device_type is always sent as 1.
        params["device_type"] = 1
        params["app_version"] = HippoConfig.getInstance().versionName
        params["device_details"] = CommonData.deviceDetails(applicationContext)

        // With a reseller token, reseller_token and reference_id replace app_secret_key, so each
        // request carries one of the two credential sets.
        if(HippoConfig.getmResellerToken() != null) {
            params["reseller_token"] = HippoConfig.getmResellerToken()
            params["reference_id"] = HippoConfig.getmReferenceId().toString()
        } else {
            params["app_secret_key"] = HippoConfig.getInstance().appKey
        }
        params["user_unique_key"] = HippoConfig.getInstance().userData.userUniqueKey
        params["device_token"] = deviceToken

        HippoLog.e(
            "Fugu Config sendUserDetails maps",
            "==$params"
        )

        //API call
        RestClient.getApiInterface().putUserDetails(params).enqueue(UserDetailCallback())

    }

    /**
     * Returns null if building fails for any reason; with notify true, it also posts the
     * notification under notificationId.
     */
    fun generateNotification(context: Context, notificationId: Int, notify: Boolean): Notification? {
        var notification: Notification? = null
        try {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(context, CHANNEL_ONE_ID)
            builder.setAutoCancel(false)
            builder.setContentTitle(context.resources.getString(R.string.app_name))
            builder.setChannelId(CHANNEL_ONE_ID)
            builder.setWhen(System.currentTimeMillis())
            notification = builder.build()
            if (notify) notificationManager.notify(notificationId, notification)
        } catch (e: Exception) {
            e.printStackTrace()
            notification = null
        }
        return notification
    }

    inner class LocalBinder : Binder() {
        /**
         * Returns the enclosing service, so bound clients call its methods directly.
         */
        val serverInstance: TokenService
            get() = this@TokenService
    }

    /**
     * Property initializers run when the service object is constructed, so this is set before
     * onCreate builds the notification with it.
     */
    val CHANNEL_ONE_ID: String = "com.sydedex.ONE"
}
