/*
 * Tests the home, category and search screens against a local server that is started before each
 * test and stopped after. The activity is opened only once a test is ready. The assertions read
 * list texts in screen order, so they pin both the server's data and how rows render it. Timing is
 * driven by hand: idleFor advances the looper clock, and real sleeps let replies from other
 * threads land.
 */
package com.sydedex.knowledgebase

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseTest {
    private lateinit var server: StandInServer
    private lateinit var activity: KnowledgeBaseActivity

    @Before
    fun setUp() {
        server = TestHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Kept apart from setUp so a test can swap the server or the key before the activity sends its
     * first request.
     */
    private fun open() {
        activity = Robolectric.buildActivity(KnowledgeBaseActivity::class.java).setup().get()
    }

    private fun top(): View = activity.supportFragmentManager.fragments.last().requireView()

    /** The screen's two lists; each category row holds a list of the same id, so find them by place. */
    private fun lists(): List<String> {
        // The parent of rvCollections holds both lists; only its RecyclerView children are read,
        // in their order.
        val box = top().findViewById<View>(R.id.rvCollections).parent as ViewGroup
        return (0 until box.childCount).map { box.getChildAt(it) }.filter { it is RecyclerView }.flatMap(::texts)
    }

    private fun type(text: String) {
        // setText fires the search box's listeners, and idling runs whatever they post for now.
        top().findViewById<EditText>(R.id.search_view).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each category row gives title, description and count, and the two loose articles follow the
     * categories.
     */
    private val home = listOf(
        "Payments", "Fares, receipts, refunds and payment methods", "3 articles",
        "Rides", "Booking, cancelling and trouble during a ride", "3 articles",
        "Account", "Profile, login and settings", "2 articles",
        "Welcome to the help centre", "Rating your driver"
    )

    @Test
    fun homeListsCategoriesWithArticlesAndLooseArticles() {
        open()
        awaitUntil("the home lists") { lists().isNotEmpty() }
        assertEquals(home, lists())
        assertEquals(View.GONE, top().findViewById<View>(R.id.tvNoArticle).visibility)
    }

    @Test
    fun emptyKnowledgeBaseShowsTheNoArticleText() {
        // The default server is replaced by one that reads a data file with empty lists and the
        // same key.
        server.stop()
        val data = File.createTempFile("empty", ".json").apply { deleteOnExit() }
        data.writeText("""{"app_secret_key": "${TestHost.APP_KEY}", "categories": [], "articles": []}""")
        server = TestHost.startServer(data.path)
        open()
        val noArticle = top().findViewById<TextView>(R.id.tvNoArticle)
        // An empty home shows the no_article string.
        awaitUntil("the no-article text") { noArticle.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_article), noArticle.text.toString())
        assertEquals(emptyList<String>(), lists())
    }

    @Test
    fun searchWaitsForThePauseThenReplacesBothLists() {
        open()
        awaitUntil("the home lists") { lists().isNotEmpty() }
        type("DRIVER")
        // Advancing 1900 ms here and 100 ms more below brings the clock to 2000 ms; only after
        // that step may the search go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("nothing is asked before the pause", home, lists())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        awaitUntil("the search result") { lists() != home }
        assertEquals(
            listOf("Rides", "Booking, cancelling and trouble during a ride", "1 articles", "Rating your driver"),
            lists()
        )

        type("zzz")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val noArticle = top().findViewById<TextView>(R.id.tvNoArticle)
        awaitUntil("no result") { noArticle.visibility == View.VISIBLE }
        // A search with no hits shows no_result_found instead of no_article.
        assertEquals(activity.getString(R.string.no_result_found), noArticle.text.toString())
        assertEquals(emptyList<String>(), lists())

        type("ri")
        // Three seconds is well past the pause, yet two characters send nothing, so the lists
        // still hold the empty zzz result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("two characters ask nothing", emptyList<String>(), lists())

        // awaitUntil runs only tasks already due and never moves the looper clock, so clearing
        // must reload the home lists with no pause.
        type("")
        awaitUntil("the full lists again") { lists() == home }
        assertEquals(View.GONE, noArticle.visibility)
    }

    @Test
    fun categoryShowsItsSectionsWithArticlesAndItsOwnArticles() {
        open()
        awaitUntil("the home lists") { lists().isNotEmpty() }
        tap(top(), "Payments")
        assertTrue(activity.supportFragmentManager.fragments.last() is SegmentFragment)
        awaitUntil("the category") { lists().isNotEmpty() }
        assertEquals("Payments", top().findViewById<TextView>(R.id.tvTitle).text.toString())
        // The header shows the tapped category's title and description; in the lists below, a
        // shown but empty TextView reads as "".
        assertEquals(
            "Fares, receipts, refunds and payment methods",
            top().findViewById<TextView>(R.id.tvDescription).text.toString()
        )
        // The section without articles ("Cards and wallets") is left out.
        assertEquals(
            listOf("Refunds", "", "Requesting a refund", "How fares are calculated", "Getting a receipt"),
            lists()
        )

        top().findViewById<View>(R.id.ivBackBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.last() is CollectionFragment)
        assertEquals(home, lists())
    }

    @Test
    fun backBeforeTheCategoryAnswersReturnsToTheHomeList() {
        open()
        awaitUntil("the home lists") { lists().isNotEmpty() }
        // With idle false the tap's posted work stays unrun, so the transaction is run by hand,
        // and no reply can land before Back.
        tap(top(), "Payments", idle = false)
        activity.supportFragmentManager.executePendingTransactions()
        // Back is taken at once, before the category's reply, which comes while the looper runs.
        top().findViewById<View>(R.id.ivBackBtn).performClick()
        assertTrue(activity.supportFragmentManager.fragments.last() is CollectionFragment)
        // Fifty rounds of idle plus a 10 ms sleep, about half a second, give the late reply time
        // to land before the home list is checked.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(home, lists())
    }

    @Test
    fun recreatedScreenHoldsOneHomeList() {
        // recreate rebuilds the activity from its saved state, so exactly one CollectionFragment
        // must come out of the restore.
        val controller = Robolectric.buildActivity(KnowledgeBaseActivity::class.java).setup().recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is CollectionFragment })
    }

    @Test
    fun searchInACategoryAsksAtOnceAndClearingReloadsIt() {
        open()
        awaitUntil("the home lists") { lists().isNotEmpty() }
        tap(top(), "Rides")
        awaitUntil("the category") { lists().isNotEmpty() }
        val whole = lists()
        // The result arrives although awaitUntil never advances the clock, so a search inside a
        // category waits for no pause.
        type("lost")
        awaitUntil("the search result") { lists() != whole }
        assertEquals(listOf("Lost items", "", "I left something in the car"), lists())
        type("")
        awaitUntil("the whole category") { lists() == whole }
    }

    @Test
    fun serverErrorAndFailedCallShowTheirMessage() {
        // With a wrong key the server answers with an error whose message comes through to the
        // toast.
        TestHost.configure(server.port(), "wrong-key")
        open()
        awaitUntil("the error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid app secret key", ShadowToast.getTextOfLatestToast())

        val port = server.port()
        // Keeping the port makes the client target the same address after the server stops, so the
        // call fails with no reply.
        server.stop()
        ShadowToast.reset()
        TestHost.configure(port, TestHost.APP_KEY)
        open()
        awaitUntil("the failure toast") { ShadowToast.getTextOfLatestToast() != null }
        // With no reply, the toast shows the throwable's message, which this test expects to name
        // the port.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(":$port"))
    }
}
