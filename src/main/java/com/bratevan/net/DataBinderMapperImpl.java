/*
 * Lets the Android data binding runtime turn an inflated layout into its generated binding class
 * for this module. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into
 * a small local constant. The root view's tag is then checked against the expected
 * "layout/<name>_0" string, and the matching binding implementation is constructed. getLayoutId
 * runs the other way, from such a tag back to the resource id, and convertBrIdToString turns
 * bindable property ids into names. All tables are static, filled once in static initializers and
 * only read afterwards, while collectDependencies hands the runtime further mappers to consult.
 */
package com.bratevan.net;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.databinding.ActivityLpRestRequestHistoryBindingImpl;
import com.bratevan.net.databinding.ActivityMainWelcomeBindingImpl;
import com.bratevan.net.databinding.ActivityRestRequestHistoryBindingImpl;
import com.bratevan.net.databinding.FragmentLoggingRestLpRequestDetailsBindingImpl;
import com.bratevan.net.databinding.FragmentLoggingRestRequestDetailsBindingImpl;
import com.bratevan.net.databinding.FragmentLoggingRestRequestsListBindingImpl;
import com.bratevan.net.databinding.FragmentMainWelcomeIAmLookingForBindingImpl;
import com.bratevan.net.databinding.FragmentMainWelcomeWhereILiveBindingImpl;
import com.bratevan.net.databinding.FragmentTrialTariffBindingImpl;
import com.bratevan.net.databinding.FragmentTrialTariffVariantTwoBindingImpl;
import com.bratevan.net.databinding.ViewLpRequestHistoryListItemBindingImpl;
import com.bratevan.net.databinding.ViewRequestHistoryListItemBindingImpl;
import com.bratevan.net.databinding.ViewUserParameterItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers a miss with null or 0 rather than throwing, so a caller that consults
 * several mappers can move on to the next one. It throws only when a layout is recognised but its
 * root view carries no tag or the wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants used as switch labels in getDataBinder. Numbering starts at 1 because
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 is reserved to mean that the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYEDITGAYBLOCK = 1;

  private static final int LAYOUT_ACTIVITYLPRESTREQUESTHISTORY = 2;

  private static final int LAYOUT_ACTIVITYMAINWELCOME = 3;

  private static final int LAYOUT_ACTIVITYRESTREQUESTHISTORY = 4;

  private static final int LAYOUT_DIALOGFRAGMENTGAYDATACAPTURE = 5;

  private static final int LAYOUT_FRAGMENTEDITGAYBLOCKDATEPICKER = 6;

  private static final int LAYOUT_FRAGMENTEDITGAYBLOCKPARAMETERSLIST = 7;

  private static final int LAYOUT_FRAGMENTEDITGAYBLOCKVALUESFRAGMENT = 8;

  private static final int LAYOUT_FRAGMENTGAYDATACAPTUREDETAILS = 9;

  private static final int LAYOUT_FRAGMENTGAYDATACAPTUREMAIN = 10;

  private static final int LAYOUT_FRAGMENTLOGGINGRESTLPREQUESTDETAILS = 11;

  private static final int LAYOUT_FRAGMENTLOGGINGRESTREQUESTDETAILS = 12;

  private static final int LAYOUT_FRAGMENTLOGGINGRESTREQUESTSLIST = 13;

  private static final int LAYOUT_FRAGMENTMAINWELCOMEIAMLOOKINGFOR = 14;

  private static final int LAYOUT_FRAGMENTMAINWELCOMEWHEREILIVE = 15;

  private static final int LAYOUT_FRAGMENTTRIALTARIFF = 16;

  private static final int LAYOUT_FRAGMENTTRIALTARIFFVARIANTTWO = 17;

  private static final int LAYOUT_VIEWLISTITEMPROPERTY = 18;

  private static final int LAYOUT_VIEWLPREQUESTHISTORYLISTITEM = 19;

  private static final int LAYOUT_VIEWREQUESTHISTORYLISTITEM = 20;

  private static final int LAYOUT_VIEWUSERPARAMETERITEM = 21;

  /** The on-boarding slides of the purchase screen and the trial offers (IabOnBoardingView). */
  private static final int LAYOUT_VIEWONBOARD = 22;

  /** The welcome flow's greetings step (GreetingsToUsersFragment). */
  private static final int LAYOUT_FRAGMENTMAINWELCOMEGREETINGSTOUSER = 23;

  /** A row of the likes lists (SympathyItemView). */
  private static final int LAYOUT_VIEWSYMPATHYITEM = 24;
  /** The search filter screen (SearchFilterActivity), its groups and rows (ExpandableLayout). */
  private static final int LAYOUT_ACTIVITYSEARCHFILTER = 25;
  private static final int LAYOUT_SEARCHFILTERLISTGROUPITEMVIEW = 26;
  private static final int LAYOUT_SEARCHFILTERLISTDETAILSITEMVIEW = 27;
  private static final int LAYOUT_VIEWEXPANDABLELAYOUT = 28;

  /**
   * Keyed by the layout resource id from R.layout, valued by one of the constants above. The 21 is
   * only an initial capacity, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // A layout put here also needs a case in the single-view getDataBinder switch and a tag entry
    // in InnerLayoutIdLookup. Without the case its binding falls back to null, and without the
    // entry its tag resolves to 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.activity_lp_rest_request_history, LAYOUT_ACTIVITYLPRESTREQUESTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.activity_main_welcome, LAYOUT_ACTIVITYMAINWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.activity_rest_request_history, LAYOUT_ACTIVITYRESTREQUESTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.fragment_logging_rest_lp_request_details, LAYOUT_FRAGMENTLOGGINGRESTLPREQUESTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.fragment_logging_rest_request_details, LAYOUT_FRAGMENTLOGGINGRESTREQUESTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.fragment_logging_rest_requests_list, LAYOUT_FRAGMENTLOGGINGRESTREQUESTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.fragment_main_welcome_i_am_looking_for, LAYOUT_FRAGMENTMAINWELCOMEIAMLOOKINGFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.fragment_main_welcome_where_i_live, LAYOUT_FRAGMENTMAINWELCOMEWHEREILIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.fragment_trial_tariff, LAYOUT_FRAGMENTTRIALTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.fragment_trial_tariff_variant_two, LAYOUT_FRAGMENTTRIALTARIFFVARIANTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.view_lp_request_history_list_item, LAYOUT_VIEWLPREQUESTHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.view_request_history_list_item, LAYOUT_VIEWREQUESTHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.view_user_parameter_item, LAYOUT_VIEWUSERPARAMETERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.view_on_board, LAYOUT_VIEWONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.fragment_main_welcome_greetings_to_user, LAYOUT_FRAGMENTMAINWELCOMEGREETINGSTOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.view_sympathy_item, LAYOUT_VIEWSYMPATHYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.activity_search_filter, LAYOUT_ACTIVITYSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.search_filter_list_group_item_view, LAYOUT_SEARCHFILTERLISTGROUPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.search_filter_list_details_item_view, LAYOUT_SEARCHFILTERLISTDETAILSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(il.co.dateland.R.layout.view_expandable_layout, LAYOUT_VIEWEXPANDABLELAYOUT);
  }

  /**
   * Builds a fresh list on each call. It holds the base adapters mapper first and then three
   * feature-module mappers, and the 4 is an initial capacity matching those four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belrevia.feature.get_coins.DataBinderMapperImpl());
    result.add(new belrevia.feature.inapp_billing.DataBinderMapperImpl());
    result.add(new belrevia.feature.trial_tariff_popup.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a layout inflated as a single root view. For example,
   * R.layout.view_sympathy_item looks up to 24, the root tag must equal
   * "layout/view_sympathy_item_0", and a ViewSympathyItemBindingImpl is then built over that view.
   * A layout id missing from INTERNAL_LAYOUT_ID_LOOKUP yields 0, and the method returns null
   * without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the id is known to be one of these layouts, so views from other
    // modules' layouts are never required to carry a tag here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag cannot be matched to its variant, so this case
      // is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLPRESTREQUESTHISTORY: {
          // equals is called on the literal, so a tag that is not an equal String fails the check
          // without a NullPointerException. It then reaches the IllegalArgumentException below,
          // whose message includes the tag that was found.
          if ("layout/activity_lp_rest_request_history_0".equals(tag)) {
            return new ActivityLpRestRequestHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lp_rest_request_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINWELCOME: {
          if ("layout/activity_main_welcome_0".equals(tag)) {
            return new ActivityMainWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTREQUESTHISTORY: {
          if ("layout/activity_rest_request_history_0".equals(tag)) {
            return new ActivityRestRequestHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rest_request_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGGINGRESTLPREQUESTDETAILS: {
          if ("layout/fragment_logging_rest_lp_request_details_0".equals(tag)) {
            return new FragmentLoggingRestLpRequestDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging_rest_lp_request_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGGINGRESTREQUESTDETAILS: {
          if ("layout/fragment_logging_rest_request_details_0".equals(tag)) {
            return new FragmentLoggingRestRequestDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging_rest_request_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGGINGRESTREQUESTSLIST: {
          if ("layout/fragment_logging_rest_requests_list_0".equals(tag)) {
            return new FragmentLoggingRestRequestsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging_rest_requests_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWELCOMEIAMLOOKINGFOR: {
          if ("layout/fragment_main_welcome_i_am_looking_for_0".equals(tag)) {
            return new FragmentMainWelcomeIAmLookingForBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_welcome_i_am_looking_for is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWELCOMEWHEREILIVE: {
          if ("layout/fragment_main_welcome_where_i_live_0".equals(tag)) {
            return new FragmentMainWelcomeWhereILiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_welcome_where_i_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIALTARIFF: {
          if ("layout/fragment_trial_tariff_0".equals(tag)) {
            return new FragmentTrialTariffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trial_tariff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIALTARIFFVARIANTTWO: {
          if ("layout/fragment_trial_tariff_variant_two_0".equals(tag)) {
            return new FragmentTrialTariffVariantTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trial_tariff_variant_two is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLPREQUESTHISTORYLISTITEM: {
          if ("layout/view_lp_request_history_list_item_0".equals(tag)) {
            return new ViewLpRequestHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lp_request_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUESTHISTORYLISTITEM: {
          if ("layout/view_request_history_list_item_0".equals(tag)) {
            return new ViewRequestHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_request_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERPARAMETERITEM: {
          if ("layout/view_user_parameter_item_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single root is
            // wrapped in a one-element array. The array overload of getDataBinder passes its views
            // straight through to the same constructor.
            return new ViewUserParameterItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_user_parameter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONBOARD: {
          if ("layout/view_on_board_0".equals(tag)) {
            return new com.bratevan.net.databinding.ViewOnBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_on_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWELCOMEGREETINGSTOUSER: {
          if ("layout/fragment_main_welcome_greetings_to_user_0".equals(tag)) {
            return new com.bratevan.net.databinding.FragmentMainWelcomeGreetingsToUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_welcome_greetings_to_user is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSYMPATHYITEM: {
          if ("layout/view_sympathy_item_0".equals(tag)) {
            return new com.bratevan.net.databinding.ViewSympathyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sympathy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFILTER: {
          if ("layout/activity_search_filter_0".equals(tag)) {
            return new com.bratevan.net.databinding.ActivitySearchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFILTERLISTGROUPITEMVIEW: {
          if ("layout/search_filter_list_group_item_view_0".equals(tag)) {
            return new com.bratevan.net.databinding.SearchFilterListGroupItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_filter_list_group_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFILTERLISTDETAILSITEMVIEW: {
          if ("layout/search_filter_list_details_item_view_0".equals(tag)) {
            return new com.bratevan.net.databinding.SearchFilterListDetailsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_filter_list_details_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPANDABLELAYOUT: {
          if ("layout/view_expandable_layout_0".equals(tag)) {
            return new com.bratevan.net.databinding.ViewExpandableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_expandable_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every id that the
    // lookup holds has a case above that either returns or throws.
    return null;
  }

  /**
   * Resolves bindings for layouts given as several root views. Only view_user_parameter_item has a
   * case, so every other layout returns null here, including layouts the single-view overload
   * supports.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload. Because the tag check comes before the
    // switch, a mapped layout with no case here still throws when views[0] has no tag; otherwise
    // it falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the remaining views go to the binding unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWUSERPARAMETERITEM: {
          if ("layout/view_user_parameter_item_0".equals(tag)) {
            return new ViewUserParameterItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_user_parameter_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id, for example "layout/view_on_board_0" to
   * R.layout.view_on_board. A null tag and an unknown tag both give 0, the same "no layout" value
   * used by the id lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its static initializer, so the map is
    // built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before returning avoids unboxing a missing entry, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id; for example, 25 gives "viewModel". An id with no entry
   * gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder whose table is filled the first time convertBrIdToString touches it, following
   * Java's rule that a class is initialised on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Ids run consecutively from 0 to 25, with the names in sorted order and "_all" at 0. The
      // keys are case-sensitive, so "uIData" and "uiData" are separate ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "ageChangeListener");
      sKeys.put(2, "backClickListener");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "closeClickListener");
      sKeys.put(5, "continueClickListener");
      sKeys.put(6, "gayPartnerRoleClickListener");
      sKeys.put(7, "gayTargetClickListener");
      sKeys.put(8, "isMale");
      sKeys.put(9, "locationClickListener");
      sKeys.put(10, "moreSubscriptionOptionsClickListener");
      sKeys.put(11, "nextButtonClickListener");
      sKeys.put(12, "onClickShowResponseButton");
      sKeys.put(13, "onLongClickResponseBodyText");
      sKeys.put(14, "positionTitle");
      sKeys.put(15, "property");
      sKeys.put(16, "request");
      sKeys.put(17, "responseBody");
      sKeys.put(18, "saveButtonEnabled");
      sKeys.put(19, "saveClickListener");
      sKeys.put(20, "step");
      sKeys.put(21, "targetClickListener");
      sKeys.put(22, "title");
      sKeys.put(23, "uIData");
      sKeys.put(24, "uiData");
      sKeys.put(25, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Each key is the exact string a layout's root
   * must carry, and each value is that layout's R.layout id. A key that drifts from the literal in
   * the switch makes getLayoutId return 0 for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Holds 20 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. The 21 passed to the
      // HashMap is an initial capacity, not a limit.
      sKeys.put("layout/activity_lp_rest_request_history_0", il.co.dateland.R.layout.activity_lp_rest_request_history);
      sKeys.put("layout/activity_main_welcome_0", il.co.dateland.R.layout.activity_main_welcome);
      sKeys.put("layout/activity_rest_request_history_0", il.co.dateland.R.layout.activity_rest_request_history);
      sKeys.put("layout/fragment_logging_rest_lp_request_details_0", il.co.dateland.R.layout.fragment_logging_rest_lp_request_details);
      sKeys.put("layout/fragment_logging_rest_request_details_0", il.co.dateland.R.layout.fragment_logging_rest_request_details);
      sKeys.put("layout/fragment_logging_rest_requests_list_0", il.co.dateland.R.layout.fragment_logging_rest_requests_list);
      sKeys.put("layout/fragment_main_welcome_i_am_looking_for_0", il.co.dateland.R.layout.fragment_main_welcome_i_am_looking_for);
      sKeys.put("layout/fragment_main_welcome_where_i_live_0", il.co.dateland.R.layout.fragment_main_welcome_where_i_live);
      sKeys.put("layout/fragment_trial_tariff_0", il.co.dateland.R.layout.fragment_trial_tariff);
      sKeys.put("layout/fragment_trial_tariff_variant_two_0", il.co.dateland.R.layout.fragment_trial_tariff_variant_two);
      sKeys.put("layout/view_lp_request_history_list_item_0", il.co.dateland.R.layout.view_lp_request_history_list_item);
      sKeys.put("layout/view_request_history_list_item_0", il.co.dateland.R.layout.view_request_history_list_item);
      sKeys.put("layout/view_user_parameter_item_0", il.co.dateland.R.layout.view_user_parameter_item);
      sKeys.put("layout/view_on_board_0", il.co.dateland.R.layout.view_on_board);
      sKeys.put("layout/fragment_main_welcome_greetings_to_user_0", il.co.dateland.R.layout.fragment_main_welcome_greetings_to_user);
      sKeys.put("layout/view_sympathy_item_0", il.co.dateland.R.layout.view_sympathy_item);
      sKeys.put("layout/activity_search_filter_0", il.co.dateland.R.layout.activity_search_filter);
      sKeys.put("layout/search_filter_list_group_item_view_0", il.co.dateland.R.layout.search_filter_list_group_item_view);
      sKeys.put("layout/search_filter_list_details_item_view_0", il.co.dateland.R.layout.search_filter_list_details_item_view);
      sKeys.put("layout/view_expandable_layout_0", il.co.dateland.R.layout.view_expandable_layout);
    }
  }
}
