/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes for sixteen
 * layouts, and names three other mappers that cover further libraries. getDataBinder turns a
 * layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag is the expected string and constructs the matching binding. getLayoutId goes
 * the other way, from a tag string back to the resource id, and convertBrIdToString turns a
 * numeric binding id into its name. All shared state is static tables filled once during class
 * initialization and only read afterwards.
 */
package product.clicklabs.jugnoo.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import product.clicklabs.jugnoo.driver.databinding.ActivityShuttleRideDetailsBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.ActivityShuttleRiderDetailBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.ActivityTripDetailsBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.DialogFareBreakupBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.DialogFixedRouteOffboardCustomerBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.DialogShuttleFeedbackLayoutBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.FragmentRouteStopsDetailBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.FragmentRouteStopsDetailBottomSheetBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.FragmentWalletBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.FragmentWalletTransactionBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.ItemFareBreakupBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.LayoutItemRechargeTypeBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.LayoutItemShowMoreBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.LayoutTransactionItemBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.ListItemShuttleRideBindingImpl;
import product.clicklabs.jugnoo.driver.databinding.ListItemShuttleRideCustomerBindingImpl;

/**
 * Instances keep no fields of their own, so any number can be created and they all read the same
 * static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "layout not handled here". Each constant must be unique and must match one case in
   * the switch below.
   */
  private static final int LAYOUT_ACTIVITYSHUTTLERIDEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYSHUTTLERIDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYTRIPDETAILS = 3;

  private static final int LAYOUT_DIALOGFAREBREAKUP = 4;

  private static final int LAYOUT_DIALOGFIXEDROUTEOFFBOARDCUSTOMER = 5;

  private static final int LAYOUT_DIALOGSHUTTLEFEEDBACKLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTROUTESTOPSDETAIL = 7;

  private static final int LAYOUT_FRAGMENTROUTESTOPSDETAILBOTTOMSHEET = 8;

  private static final int LAYOUT_FRAGMENTWALLET = 9;

  private static final int LAYOUT_FRAGMENTWALLETTRANSACTION = 10;

  private static final int LAYOUT_ITEMFAREBREAKUP = 11;

  private static final int LAYOUT_LAYOUTITEMRECHARGETYPE = 12;

  private static final int LAYOUT_LAYOUTITEMSHOWMORE = 13;

  private static final int LAYOUT_LAYOUTTRANSACTIONITEM = 14;

  private static final int LAYOUT_LISTITEMSHUTTLERIDE = 15;

  private static final int LAYOUT_LISTITEMSHUTTLERIDECUSTOMER = 16;

  /**
   * Keyed by R.layout resource id, with the local constant as the value; the initial capacity of
   * 16 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout takes four matching edits: a new constant, a put here, a case in
    // getDataBinder, and its tag string in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuttle_ride_details, LAYOUT_ACTIVITYSHUTTLERIDEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shuttle_rider_detail, LAYOUT_ACTIVITYSHUTTLERIDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fare_breakup, LAYOUT_DIALOGFAREBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fixed_route_offboard_customer, LAYOUT_DIALOGFIXEDROUTEOFFBOARDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shuttle_feedback_layout, LAYOUT_DIALOGSHUTTLEFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_stops_detail, LAYOUT_FRAGMENTROUTESTOPSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_stops_detail_bottom_sheet, LAYOUT_FRAGMENTROUTESTOPSDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_transaction, LAYOUT_FRAGMENTWALLETTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fare_breakup, LAYOUT_ITEMFAREBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_recharge_type, LAYOUT_LAYOUTITEMRECHARGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_show_more, LAYOUT_LAYOUTITEMSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaction_item, LAYOUT_LAYOUTTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_shuttle_ride, LAYOUT_LISTITEMSHUTTLERIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_shuttle_ride_customer, LAYOUT_LISTITEMSHUTTLERIDECUSTOMER);
  }

  /**
   * Example: layoutId R.layout.fragment_wallet looks up local id 9, so the view's tag must equal
   * "layout/fragment_wallet_0" or an IllegalArgumentException is thrown. A layout id missing from
   * the table looks up 0 and the method returns null, meaning this mapper does not handle that
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked for null before the switch, so a known layout with an untagged root
      // view fails with RuntimeException rather than IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; every value put into the lookup table has a case, so a
      // positive id always either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSHUTTLERIDEDETAILS: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_shuttle_ride_details_0".equals(tag)) {
            return new ActivityShuttleRideDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shuttle_ride_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHUTTLERIDERDETAIL: {
          if ("layout/activity_shuttle_rider_detail_0".equals(tag)) {
            return new ActivityShuttleRiderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shuttle_rider_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPDETAILS: {
          if ("layout/activity_trip_details_0".equals(tag)) {
            return new ActivityTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAREBREAKUP: {
          if ("layout/dialog_fare_breakup_0".equals(tag)) {
            return new DialogFareBreakupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fare_breakup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIXEDROUTEOFFBOARDCUSTOMER: {
          if ("layout/dialog_fixed_route_offboard_customer_0".equals(tag)) {
            return new DialogFixedRouteOffboardCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fixed_route_offboard_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHUTTLEFEEDBACKLAYOUT: {
          if ("layout/dialog_shuttle_feedback_layout_0".equals(tag)) {
            return new DialogShuttleFeedbackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shuttle_feedback_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESTOPSDETAIL: {
          if ("layout/fragment_route_stops_detail_0".equals(tag)) {
            return new FragmentRouteStopsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_stops_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESTOPSDETAILBOTTOMSHEET: {
          if ("layout/fragment_route_stops_detail_bottom_sheet_0".equals(tag)) {
            return new FragmentRouteStopsDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_stops_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETTRANSACTION: {
          if ("layout/fragment_wallet_transaction_0".equals(tag)) {
            return new FragmentWalletTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAREBREAKUP: {
          if ("layout/item_fare_breakup_0".equals(tag)) {
            return new ItemFareBreakupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fare_breakup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRECHARGETYPE: {
          if ("layout/layout_item_recharge_type_0".equals(tag)) {
            return new LayoutItemRechargeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_recharge_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSHOWMORE: {
          if ("layout/layout_item_show_more_0".equals(tag)) {
            return new LayoutItemShowMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_show_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSACTIONITEM: {
          if ("layout/layout_transaction_item_0".equals(tag)) {
            return new LayoutTransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transaction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHUTTLERIDE: {
          if ("layout/list_item_shuttle_ride_0".equals(tag)) {
            return new ListItemShuttleRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_shuttle_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHUTTLERIDECUSTOMER: {
          if ("layout/list_item_shuttle_ride_customer_0".equals(tag)) {
            return new ListItemShuttleRideCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_shuttle_ride_customer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * This is the variant that takes several root views. A null or empty array returns null. For a
   * known layout only the tag of views[0] is checked, and a null tag throws. Every other path
   * returns null, because none of the sixteen layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/item_fare_breakup_0" yields
   * R.layout.item_fare_breakup. A null or unknown tag yields 0, the same "not found" value the
   * layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing matters: returning tmpVal directly for a missing key would
    // throw a NullPointerException on auto-unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup; any id outside 0 to 8 returns null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding the three mappers listed below; the capacity of 3
   * matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.sydedex.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is built only the first time convertBrIdToString touches
   * it, not when the outer class loads. The put order does not matter, since SparseArray keeps its
   * keys sorted. Keys 0 to 8 are all used, nine entries in total, with 0 mapped to "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(1, "TripData");
      sKeys.put(0, "_all");
      sKeys.put(2, "activity");
      sKeys.put(3, "fareBreakUp");
      sKeys.put(4, "fareBreakup");
      sKeys.put(5, "isBankDepositVisible");
      sKeys.put(6, "position");
      sKeys.put(7, "rideItem");
      sKeys.put(8, "rider");
    }
  }

  /**
   * Every string here must be identical to the one compared in the matching case of getDataBinder;
   * if one changes alone, getLayoutId would return an id whose tag getDataBinder then rejects. The
   * capacity of 16 matches the sixteen entries, and each key is unique, so no put overwrites
   * another.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_shuttle_ride_details_0", R.layout.activity_shuttle_ride_details);
      sKeys.put("layout/activity_shuttle_rider_detail_0", R.layout.activity_shuttle_rider_detail);
      sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
      sKeys.put("layout/dialog_fare_breakup_0", R.layout.dialog_fare_breakup);
      sKeys.put("layout/dialog_fixed_route_offboard_customer_0", R.layout.dialog_fixed_route_offboard_customer);
      sKeys.put("layout/dialog_shuttle_feedback_layout_0", R.layout.dialog_shuttle_feedback_layout);
      sKeys.put("layout/fragment_route_stops_detail_0", R.layout.fragment_route_stops_detail);
      sKeys.put("layout/fragment_route_stops_detail_bottom_sheet_0", R.layout.fragment_route_stops_detail_bottom_sheet);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/fragment_wallet_transaction_0", R.layout.fragment_wallet_transaction);
      sKeys.put("layout/item_fare_breakup_0", R.layout.item_fare_breakup);
      sKeys.put("layout/layout_item_recharge_type_0", R.layout.layout_item_recharge_type);
      sKeys.put("layout/layout_item_show_more_0", R.layout.layout_item_show_more);
      sKeys.put("layout/layout_transaction_item_0", R.layout.layout_transaction_item);
      sKeys.put("layout/list_item_shuttle_ride_0", R.layout.list_item_shuttle_ride);
      sKeys.put("layout/list_item_shuttle_ride_customer_0", R.layout.list_item_shuttle_ride_customer);
    }
  }
}
