/*
 * Checks the view bindings of the knowledge-base screens and the call notification under
 * Robolectric. Each inflate attaches to its parent or not, as asked, and exposes views carrying
 * the layout's ids. bind on a tree that lacks a required view fails with a message naming that
 * view.
 */
package com.sydedex.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sydedex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun eachBindingInflatesItsLayoutAndExposesItsViews() {
        val parent = FrameLayout(context)
        // With attach true, the root is added to parent and becomes its first child.
        val collection = FragmentCollectionBinding.inflate(inflater, parent, true)
        assertSame(collection.root, parent.getChildAt(0))
        assertEquals(R.id.search_view, collection.searchView.id)
        assertEquals(R.id.progressBarSearch, collection.progressBarSearch.id)
        assertEquals(R.id.cvLayoutSearch, collection.cvLayoutSearch.id)
        assertEquals(R.id.tvNoArticle, collection.tvNoArticle.id)

        // With attach false, parent only supplies layout params, and the root is left without a
        // parent.
        val segment = FragmentSegmentBinding.inflate(inflater, parent, false)
        assertNull(segment.root.parent)
        assertEquals(R.id.tvTitle, segment.tvTitle.id)
        assertEquals(R.id.rvCollections, segment.rvCollections.id)

        assertEquals(R.id.main_layout, HippoActivityMaincallingBinding.inflate(inflater).mainLayout.id)

        val call = HippoCutomCallNotificationBinding.inflate(inflater)
        // The call notification's buttons are checked by their shown text, not only by their id.
        assertEquals("Answer", call.btnAnswer.text.toString())
        assertEquals("Decline", call.btnDecline.text.toString())
        assertEquals(R.id.name, call.name.id)
        assertEquals(R.id.photo, call.photo.id)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val root = FragmentCollectionBinding.inflate(inflater).root
        val noArticle = root.findViewById<android.view.View>(R.id.tvNoArticle)
        (noArticle.parent as ViewGroup).removeView(noArticle)
        try {
            FragmentCollectionBinding.bind(root)
            fail("bound a layout without tvNoArticle")
        } catch (e: NullPointerException) {
            // The name is given as the full resource name, with its package, the way
            // getResourceName reports it.
            assertEquals("Missing required view with ID: product.clicklabs.jugnoo.driver:id/tvNoArticle", e.message)
        }
    }
}
