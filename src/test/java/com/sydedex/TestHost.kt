/*
 * Shared test helpers. startServer starts a StandInServer with port 0, reads back its port and
 * calls configure, which points HippoConfig at it with a fixed key and user. The screen helpers
 * walk the view tree recursively and skip views that are not visible, so texts, tap and find see
 * only what a user would.
 */
package com.sydedex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The host app's part for tests: the stand-in server, HippoConfig, and reading the screen. */
object TestHost {
    const val APP_KEY = "demo-app-secret-key"
    const val USER = "driver-42"

    fun startServer(dataFile: String = "stubs/knowledgebase.json"): StandInServer {
        val server = StandInServer.start(0, dataFile)
        configure(server.port(), APP_KEY)
        return server
    }

    fun configure(port: Int, appKey: String) {
        HippoConfig.getInstance().apply {
            this.appKey = appKey
            appType = "1"
            versionName = "1.0"
            userData = HippoConfig.UserData(USER)
            serverUrl = "http://127.0.0.1:$port/"
        }
        // Without this, a reseller set by an earlier test would stay in HippoConfig's static
        // fields.
        HippoConfig.setReseller(null, 0)
    }

    /** Runs the main looper until the condition holds: replies arrive from the server's threads. */
    fun awaitUntil(what: String, condition: () -> Boolean) {
        // A 10-second wall-clock limit; after it, check throws IllegalStateException naming what
        // was awaited.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The texts of the shown TextViews under root, in screen order, search boxes left out. */
    fun texts(root: View): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        // EditText is a TextView, so this test keeps typed search text out of the result.
        if (root is TextView && root !is EditText) return listOf(root.text.toString())
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    }

    /** Taps the row that shows text, as a user would; then runs what the tap posted unless idle is false. */
    fun tap(root: View, text: String, idle: Boolean = true) {
        var view: View? = find(root, text) ?: throw AssertionError("\"$text\" is not shown")
        // Climbs from the matching text to the nearest ancestor with a click listener, as a tap on
        // a row's label reaches the row.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search that returns the first visible TextView whose text matches exactly.
     */
    private fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }
}
