/*
 * Drives the article screens end to end against a local server. setUp opens the activity and waits
 * for the home lists, and each test then taps rows as a user would. An article without a link
 * opens ArticleDetailFragment, an article with a link starts a view intent, and an unknown id
 * shows the server's message as a toast.
 */
package com.sydedex.knowledgebase

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sydedex.R
import com.sydedex.TestHost
import com.sydedex.TestHost.awaitUntil
import com.sydedex.TestHost.tap
import com.sydedex.TestHost.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    private lateinit var server: StandInServer
    private lateinit var activity: KnowledgeBaseActivity

    @Before
    fun setUp() {
        server = TestHost.startServer()
        activity = Robolectric.buildActivity(KnowledgeBaseActivity::class.java).setup().get()
        // Waiting for Payments ensures every test starts with the home reply already shown.
        awaitUntil("the home lists") { texts(top()).contains("Payments") }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun top(): View = activity.supportFragmentManager.fragments.last().requireView()

    @Test
    fun articleWithoutLinkOpensTheDetailAndBackReturns() {
        tap(top(), "Welcome to the help centre")
        assertTrue(activity.supportFragmentManager.fragments.last() is ArticleDetailFragment)
        val content = top().findViewById<TextView>(R.id.tvContent)
        // Content is empty until the reply fills it, so its text marks the reply's arrival.
        awaitUntil("the article") { content.text.isNotEmpty() }
        assertEquals("Welcome to the help centre", top().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(content.text.startsWith("Browse the topics below"))

        top().findViewById<View>(R.id.ivBackBtn).performClick()
        // The back navigation is finished on the main looper, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.last() is CollectionFragment)
    }

    @Test
    fun articleWithLinkOpensTheBrowserWithHttpsPutInFront() {
        tap(top(), "Payments")
        awaitUntil("the category") { texts(top()).contains("Requesting a refund") }
        tap(top(), "Requesting a refund")
        var intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // nextStartedActivity returns and removes the oldest started intent, so the later check
        // sees the second tap's intent.
        assertEquals("https://example.com/help/refunds", intent.dataString)

        top().findViewById<View>(R.id.ivBackBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(top(), "Account")
        awaitUntil("the category") { texts(top()).contains("Contacting support") }
        tap(top(), "Contacting support")
        intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.com/help/contact", intent.dataString)
    }

    @Test
    fun unknownArticleShowsTheServersMessage() {
        val fragment = ArticleDetailFragment()
        fragment.arguments = Bundle().apply { putString("article_id", "999") }
        // commitNow adds the fragment at once without any tap, so the id can be one that no row
        // shows.
        activity.supportFragmentManager.beginTransaction().add(R.id.container, fragment).commitNow()
        awaitUntil("the error toast") { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the message field of the server's error body, picked out by
        // ResponseResolver.
        assertEquals("Article not found", ShadowToast.getTextOfLatestToast())
    }
}
