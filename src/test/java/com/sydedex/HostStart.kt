/*
 * Runs the host's flow once under Robolectric. startServer points HippoConfig at a local server,
 * the activity is built and shown, and TokenService receives one start command. Each step waits by
 * running the main looper until the screen or the server shows its result. The server is stopped
 * whatever happens.
 */
package com.sydedex

import com.sydedex.TestHost.awaitUntil
import com.sydedex.TestHost.texts
import com.sydedex.knowledgebase.KnowledgeBaseActivity
import com.sydedex.service.TokenService
import com.sydedex.utils.UniqueIMEIID
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start, not part of the test suite: does what the host app does. It starts the
 * stand-in server, sets HippoConfig to it, opens KnowledgeBaseActivity and starts TokenService,
 * then prints what the screen shows and what the server stored.
 */
@RunWith(RobolectricTestRunner::class)
class HostStart {
    @Test
    fun start() {
        val server = TestHost.startServer()
        try {
            val activity = Robolectric.buildActivity(KnowledgeBaseActivity::class.java).setup().get()
            val screen = activity.findViewById<android.view.View>(R.id.container)
            awaitUntil("the knowledge base") { texts(screen).size > 1 }
            println("Knowledge base shows: ${texts(screen)}")

            // The start command follows create as the system would deliver it: 0 is the flags and
            // 1 the start id.
            Robolectric.buildService(TokenService::class.java).create().startCommand(0, 1)
            val deviceId = UniqueIMEIID.getUniqueIMEIId(activity)
            awaitUntil("the token registration") { server.registration(TestHost.USER, deviceId) != null }
            println("Server stored registration: ${server.registration(TestHost.USER, deviceId)}")
        } finally {
            server.stop()
        }
    }
}
