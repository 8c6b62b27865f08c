/*
 * Robolectric tests of DataBinderMapperImpl. The first test inflates every listed layout through
 * DataBindingUtil and checks the binding class name derived from the layout name, the root-tag
 * lookup, the BR id names and the dependency mappers. The second test feeds getDataBinder a root
 * with no tag, a root with another layout's tag, and a layout id the mapper does not map.
 */
package product.clicklabs.jugnoo.driver

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mapper = DataBinderMapperImpl()

    private val layouts = listOf(
        "activity_shuttle_ride_details", "activity_shuttle_rider_detail", "activity_trip_details",
        "dialog_fare_breakup", "dialog_fixed_route_offboard_customer", "dialog_shuttle_feedback_layout",
        "fragment_route_stops_detail", "fragment_route_stops_detail_bottom_sheet", "fragment_wallet",
        "fragment_wallet_transaction", "item_fare_breakup", "layout_item_recharge_type",
        "layout_item_show_more", "layout_transaction_item", "list_item_shuttle_ride",
        "list_item_shuttle_ride_customer"
    )

    @Test
    fun dataBindingUtilInflatesEachLayoutIntoItsBindingImpl() {
        for (name in layouts) {
            // getIdentifier gives 0 for a name with no layout resource, so each listed name must
            // exist as a layout.
            val layoutId = context.resources.getIdentifier(name, "layout", context.packageName)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
            // For list_item_shuttle_ride, the parts list, item, shuttle and ride are capitalised
            // and joined, giving ListItemShuttleRideBindingImpl.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(expected, binding.javaClass.simpleName)
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            assertEquals(layoutId, mapper.getLayoutId("layout/${name}_0"))
        }
        // An unknown tag gives 0, not an exception.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals("fareBreakUp", mapper.convertBrIdToString(3))
        assertNull(mapper.convertBrIdToString(9))
        // Lists compare in order, so the three dependency mappers must come back in exactly this
        // sequence.
        assertEquals(
            listOf(
                androidx.databinding.library.baseAdapters.DataBinderMapperImpl::class.java,
                com.github.gcacace.signaturepad.DataBinderMapperImpl::class.java,
                com.sydedex.DataBinderMapperImpl::class.java
            ),
            mapper.collectDependencies().map { it.javaClass }
        )
    }

    @Test
    fun wrongOrMissingRootTagIsRefused() {
        val view = FrameLayout(context)
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_wallet)
            fail("bound a root without a tag")
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
        // This tag starts with layout/fragment_wallet, so refusing it shows the check is not a
        // prefix match.
        view.tag = "layout/fragment_wallet_transaction_0"
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_wallet)
            fail("bound a root with another layout's tag")
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for fragment_wallet is invalid. Received: layout/fragment_wallet_transaction_0", e.message)
        }
        // An unmapped layout gives null, not an exception, even though the view's tag names
        // another layout.
        assertNull(mapper.getDataBinder(null, view, R.layout.fragment_collection))
    }
}
