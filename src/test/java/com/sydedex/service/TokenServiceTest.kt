/*
 * Robolectric tests that start TokenService against a local StandInServer and check the device
 * registration it posts. Each test gets a fresh server, and registrations are looked up by
 * TestHost.USER and the device id taken from the Robolectric application. startAndAwaitToken
 * starts the service and polls the server until a new token is stored, so two starts in a row can
 * be compared.
 */
package com.sydedex.service

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.sydedex.HippoConfig
import com.sydedex.TestHost
import com.sydedex.TestHost.awaitUntil
import com.sydedex.utils.UniqueIMEIID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TokenServiceTest {
    private lateinit var server: StandInServer
    private lateinit var deviceId: String

    @Before
    fun setUp() {
        server = TestHost.startServer()
        deviceId = UniqueIMEIID.getUniqueIMEIId(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * old is the token from the previous start, or null, and the wait ends only on a stored token
     * that differs from it, so an earlier registration cannot end the wait early.
     */
    private fun startAndAwaitToken(old: String?): String {
        val service = Robolectric.buildService(TokenService::class.java, Intent()).create().startCommand(0, 1).get()
        assertNotNull("foreground notification", shadowOf(service).lastForegroundNotification)
        awaitUntil("the registration") {
            // Using .let rather than ?.let lets a missing registration reach the check as null,
            // where it counts as not done yet.
            server.registration(TestHost.USER, deviceId)?.get("device_token")?.asString.let { it != null && it != old }
        }
        return server.registration(TestHost.USER, deviceId)!!.get("device_token").asString
    }

    @Test
    fun startRegistersANewTokenWithTheUsersDetails() {
        val first = startAndAwaitToken(null)
        val stored = server.registration(TestHost.USER, deviceId)!!
        assertEquals(FirebaseMessaging.getInstance().token.result, first)
        assertEquals(TestHost.APP_KEY, stored.get("app_secret_key").asString)
        assertEquals("1", stored.get("app_type").asString)
        assertEquals(1, stored.get("device_type").asInt)
        assertEquals("1.0", stored.get("app_version").asString)
        assertEquals(RuntimeEnvironment.getApplication().packageName,
            stored.getAsJsonObject("device_details").get("package_name").asString)
        assertFalse(stored.has("reseller_token"))

        // The stub changes its token only after deleteToken, so this passes only if a start
        // deletes the old token before asking for a new one.
        val second = startAndAwaitToken(first)
        assertNotEquals(first, second)
    }

    @Test
    fun resellerSendsItsTokenAndReferenceIdInsteadOfTheAppKey() {
        HippoConfig.setReseller("demo-reseller-token", 7)
        startAndAwaitToken(null)
        val stored = server.registration(TestHost.USER, deviceId)!!
        assertEquals("demo-reseller-token", stored.get("reseller_token").asString)
        // The reference id is given as the number 7 and must be stored as the string "7".
        assertEquals("7", stored.get("reference_id").asString)
        assertFalse(stored.has("app_secret_key"))
    }

    @Test
    fun boundClientGetsTheServiceThroughLocalBinder() {
        val service = Robolectric.buildService(TokenService::class.java).create().get()
        val binder = service.onBind(Intent()) as TokenService.LocalBinder
        assertSame(service, binder.serverInstance)
    }
}
