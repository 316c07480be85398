/*
 * Shows a paged grid of members with two tabs (all and nearby), an all/active/online spinner, a
 * filter chip bar, pull-to-refresh and interstitial ads. User actions go to MemberListPresenter,
 * and the presenter answers through the MemberListView callbacks here, which fill or clear the
 * adapter and toggle the loading indicators. ready builds the adapter, grid and listeners, while
 * tabLayoutReady and readySpinner wire the tabs and the spinner. positionSearch holds the selected
 * tab and is shared by the title, the adapter and every tab-driven search. The nearby tab first
 * goes through a location permission check and then asks the presenter for nearby results.
 */
package com.bratevan.net.ui.fragments.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.gms.common.api.Status;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.RoundedSearchMemberAdapter_;
import com.bratevan.net.adapters.SearchMembersAdapterBase;
import com.bratevan.net.adapters.SearchMembersAdapter_;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.ads.AdsList;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.MemberListPresenter;
import com.bratevan.net.mvp.views.MemberListView;
import com.bratevan.net.presentation.searchfilter.SearchFilterActivity;
import com.bratevan.net.ui.activities.FilterSearchMemberActivity_;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.PermissionsActivity;
import com.bratevan.net.ui.activities.PermissionsActivity_;
import com.bratevan.net.ui.activities.ProfileActivity_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.GridDividerItemDecoration;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.ui.views.custommaterialspinner.CustomMaterialSpinner;
import com.bratevan.net.ui.views.filterchip.FilterChipBar;
import belrevia.core.utils.presentation.common.recyclerview.ExtraGridLayoutManager;
import com.bratevan.net.utils.command.AdsCommand;
import com.bratevan.net.utils.helpers.AdsHelper;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.PermissionHelper;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;
import com.bratevan.net.utils.recyclerview.EdgeGridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public class MembersListFragment extends MainActivityFragmentBase implements MemberListView, DialogHelper
        .CallbackAlertDialog, SwipeRefreshLayout.OnRefreshListener {

    private static final String LOG_TAG = MembersListFragment.class.getSimpleName();
    /**
     * Request code passed to startForResult when the filter screen is opened in
     * onShowFilterSearch.
     */
    private static final int REQUEST_CODE_FILTER_SEARCH = 0;

    /**
     * Tab indices, which also serve as the position type given to the adapter and as the argument
     * to searchMembers.
     */
    public static final int POSITION_ALL = 0;
    public static final int POSITION_NEAR = 1;
    /**
     * Request code for the permission screen, and the code checked in onRequestPermissionsResult.
     */
    public static final int REQUEST_GEO_PERMISSION = 1;

    @InjectPresenter
    MemberListPresenter memberListPresenter;

    SearchMembersAdapterBase searchMembersAdapter;

    LoadingRecyclerView recyclerView;

    View rootView;

    CustomMaterialSpinner spinner;

    TabLayout tabLayout;

    DotProgressBar dotProgressBar;

    EmptyListPlaceholderView emptyListPlaceholderView;

    FilterChipBar filterChipBar;

    SwipeRefreshLayout swipeRefreshLayout;

    DialogHelper dialogHelper;

    AlertDialog errorDialog;

    boolean ready;
    /**
     * Selected tab, 0 for all and 1 for nearby; read by updateTitle, getSuitableAdapter, the tab
     * listener and onClearResult.
     */
    int positionSearch = 0;
    /**
     * While true, selecting a tab still updates positionSearch, the adapter and the title but
     * starts no search; filterSearchResult sets it around its own tab switch.
     */
    boolean ignoreUpdateListForTab;

    AdsHelper adsHelper;

    AdsCommand adsCommand;

    PersistentDataPreferences_ persistentDataPreferences;

    UserPreferences_ userPreferences;

    DeepLinkingDataModel deepLinkingDataModel;

    /**
     * Opaque handle from AdsHelper; it is only passed back to the helper to check or show the ad.
     */
    private Object mInterstitialAd;

    void injectReady() {
        initAd();
    }

    /**
     * Replaces the interstitial with one built from the search-transition ad settings;
     * onRefreshAds calls this again to rebuild it.
     */
    void initAd() {
        mInterstitialAd = adsHelper.createInterstitialAd(adsCommand.getTransitionFromSearch());
    }

    @Override
    public void onResume() {
        super.onResume();
        setCheckedItem(MainActivity.ScreenVariant.SEARCH);
        updateTitle();
        // The presenter is initialised on every resume with the deep-link data still held. When
        // arguments exist, the field and the argument are then dropped, so later resumes pass null
        // and the link is not handled twice.
        memberListPresenter.init(deepLinkingDataModel);
        if(getArguments() != null){
            deepLinkingDataModel = null;
            getArguments().remove("deepLinkingDataModel");
        }
    }

    /**
     * Gives the deep link to the presenter at once, but defers selecting tab 0 through
     * addAfterResumeAction; the null checks cover a tab layout or tab that does not exist when the
     * action runs.
     */
    public void setDeepLinking(DeepLinkingDataModel dataModel){
        memberListPresenter.setDeepLinkingDataModel(dataModel);

        addAfterResumeAction(() -> {
            if(tabLayout!=null) {
                TabLayout.Tab tabItem = tabLayout.getTabAt(0);
                if (tabItem != null) {
                    tabItem.select();
                }
            }
        });
    }

    void ready() {
        // Reapplies the stored spinner filter (0 when nothing is stored) so the presenter's filter
        // type matches the spinner, writing the same value back.
        setFilterType(persistentDataPreferences.searchOnlineFilterValue().getOr(0));
        // Must come before the layout manager, which takes its column count from the adapter.
        getSuitableAdapter();

        ExtraGridLayoutManager layoutManager = new ExtraGridLayoutManager(getActivity(), searchMembersAdapter
                .getNumColumn());
        layoutManager.setItemPrefetchEnabled(true);

        // Cells of view type 0 take one column, and any other type spans the whole row; with 3
        // columns a type-0 cell returns 1 and any other row returns 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (searchMembersAdapter.getItemViewType(position) != 0) {
                    return searchMembersAdapter.getNumColumn();
                }
                return 1;
            }
        });
        filterChipBar.setOnChipAction(() -> {
            memberListPresenter.showFilter();
        });
        // Built once with an empty message and this fragment as the callback: alertDialogPositive
        // retries the search and alertDialogNegative finishes the activity.
        errorDialog = dialogHelper.getAlertDialog("", R.string.exit, R.string.retry, false, MembersListFragment.this);

        normalizeRecyclerViewPadding();

        // A new page is requested only while the fragment is visible and the tab layout exists,
        // for whichever tab is selected.
        recyclerView.setOnLoadMoreListener(() -> {
            if(isVisible()) {
                if(tabLayout!=null) {
                    memberListPresenter.searchMembers(tabLayout.getSelectedTabPosition());
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Three columns use drawable-based gaps; any other count uses edge-aware spacing of
        // view_margin_small_m pixels.
        if (searchMembersAdapter.getNumColumn() == 3) {
            Drawable mDivider = ContextCompat.getDrawable(getContext(), R.drawable
                    .divider_transparent);
            recyclerView.addItemDecoration(new GridDividerItemDecoration(mDivider, mDivider,
                    searchMembersAdapter.getNumColumn()));
        } else {
            int paddingSize = getContext().getResources().getDimensionPixelSize(R.dimen
                    .view_margin_small_m);
            recyclerView.addItemDecoration(new EdgeGridDividerItemDecoration(paddingSize, searchMembersAdapter
                    .getNumColumn()));
        }
        // An empty adapter (new, or previously cleared) is refilled from the member list the
        // presenter holds, copied into a new list of Object.
        if(searchMembersAdapter.getItemCount()==0) {
            searchMembersAdapter.addAll(new ArrayList<Object>(memberListPresenter.getMemberList()));
        }
        recyclerView.setAdapter(searchMembersAdapter);
        searchMembersAdapter.initClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int position, View view) {
                // Only User items open a profile; clicks on any other item type do nothing.
                if (searchMembersAdapter.getItem(position) instanceof User) {
                    User item = (User) searchMembersAdapter.getItem(position);
                    memberListPresenter.showProfile(item);
                }
            }

            @Override
            public boolean ontItemLongClicked(int position, View view) {
                return false;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
    }

    /**
     * Keeps the current adapter unless there is none or its column count differs from the app
     * default. A default of 2 picks the rounded adapter and any other value the plain one; a new
     * adapter receives the column count and the current positionSearch.
     */
    private void getSuitableAdapter() {
        int appDefaultSearchCols = userCommand.getAppDefaultSearchCols();
        Log.e(LOG_TAG, "getSuitableAdapter " + appDefaultSearchCols);
        if (searchMembersAdapter == null || searchMembersAdapter.getNumColumn() != appDefaultSearchCols) {
            if(appDefaultSearchCols == 2) {
                searchMembersAdapter = RoundedSearchMemberAdapter_.getInstance_(getContext());
            } else {
                searchMembersAdapter = SearchMembersAdapter_.getInstance_(getContext());
            }
            searchMembersAdapter.setNumColumn(appDefaultSearchCols);
            searchMembersAdapter.setPositionType(positionSearch);
        }
    }

    void tabLayoutReady() {

        // The starting tab comes from the presenter's type, not from the value already in
        // positionSearch.
        positionSearch = memberListPresenter.getType();

        // Returning isRefreshing consumes touches while a refresh runs, so tabs cannot be switched
        // in the middle of a load.
        tabLayout.setOnTouchListener((view, motionEvent) -> swipeRefreshLayout.isRefreshing());
        // The third argument selects the tab whose index equals positionSearch.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tabs_members_list_item_all)), POSITION_ALL,
                (positionSearch == POSITION_ALL));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tabs_members_list_item_nearby)), POSITION_NEAR,
                (positionSearch == POSITION_NEAR));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // positionSearch and the adapter are updated before the search so both reflect the
                // new tab; the listener also calls into searchMembersAdapter, so the adapter must
                // exist before any tab is selected.
                positionSearch = tab.getPosition();
                searchMembersAdapter.setPositionType(positionSearch);
                if (!ignoreUpdateListForTab) {
                    memberListPresenter.searchMembers(positionSearch);
                }
                updateTitle();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Any positionSearch other than 0 or 1 leaves the title unchanged.
     */
    private void updateTitle() {
        if (positionSearch == POSITION_ALL) {
            getActivity().setTitle(R.string.members_list_fragment_title);
        } else if (positionSearch == POSITION_NEAR) {
            getActivity().setTitle(R.string.members_list_fragment_titles_search_near);
        }
    }

    void readySpinner() {
        spinner.setItems(new String[]{
                getString(R.string.spinner_members_list_item_all).toUpperCase(),
                getString(R.string.spinner_members_list_item_active).toUpperCase(),
                getString(R.string.spinner_members_list_item_online).toUpperCase()
        });
        // Shows the stored filter index, defaulting to 0, the same value ready applied.
        spinner.setSelectedIndex(persistentDataPreferences.searchOnlineFilterValue().getOr(0));
        setRefreshing(false);
        // A new spinner choice saves the filter and clears the result through the presenter, then
        // resets the flag so later tab selections search again.
        spinner.setOnItemSelectedListener((view, position, id, item) -> {
            setFilterType(position);
            memberListPresenter.clearResult();
            ignoreUpdateListForTab = false;
        });
        // Posted so the tab layout re-measures only after the spinner's queued work has run.
        spinner.post(() -> {
            if (tabLayout != null) {
                tabLayout.requestLayout();
            }
        });
    }

    /**
     * Maps spinner index 0, 1 and 2 to ALL, ACTIVE and ONLINE and persists the index; any other
     * index changes nothing.
     */
    private void setFilterType(int position) {
        switch (position) {
            case 0:
                memberListPresenter.setFilterType(MemberListPresenter.FilterType.ALL);
                persistentDataPreferences.searchOnlineFilterValue().put(0);
                break;
            case 1:
                memberListPresenter.setFilterType(MemberListPresenter.FilterType.ACTIVE);
                persistentDataPreferences.searchOnlineFilterValue().put(1);
                break;
            case 2:
                memberListPresenter.setFilterType(MemberListPresenter.FilterType.ONLINE);
                persistentDataPreferences.searchOnlineFilterValue().put(2);
                break;
        }
    }

    void showFilter() {
        memberListPresenter.showFilter();
    }

    /**
     * Acts only on RESULT_OK. The flag stops the tab listener from searching while the tab is
     * switched to tabItem, and the result is then cleared through the presenter and the filter
     * change reported. A tabItem that is already selected, or is neither 0 nor 1, leaves the tabs
     * as they are.
     */
    void filterSearchResult(int resultCode, int tabItem) {
        if(resultCode == Activity.RESULT_OK){
            ignoreUpdateListForTab = true;
            switch (tabItem){
                case POSITION_ALL:{
                    if (positionSearch != POSITION_ALL) {
                        tabLayout.getTabAt(POSITION_ALL).select();
                    }
                    break;
                }
                case POSITION_NEAR:{
                    if (positionSearch != POSITION_NEAR) {
                        tabLayout.getTabAt(POSITION_NEAR).select();
                    }
                    break;
                }
            }

            memberListPresenter.clearResult();
            ignoreUpdateListForTab = false;
            memberListPresenter.sendChangeFilterEvent();
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a thread that has
     * one; posted calls take effect in the order they were made.
     */
    void setRefreshing(boolean isRefresh) {
        // Deferred through the message queue instead of being applied immediately
        new Handler().postDelayed(() -> {
            // The view may be gone by the time the posted task runs.
            if(swipeRefreshLayout!=null) {
                swipeRefreshLayout.setRefreshing(isRefresh);
            }
        }, 0L);
    }

    /**
     * On RESULT_OK the list is emptied without a new search and nearby members are requested;
     * otherwise the all tab is selected, which starts a search through the tab listener if that
     * tab was not already selected.
     */
    void onResultCheckLocation(int resultCode) {
        Log.e(LOG_TAG, "onActivityResult REQUEST_CHECK_LOCATION");
        if (resultCode == Activity.RESULT_OK) {
            memberListPresenter.justClear();
            getNearMembers();
        } else {
            tabLayout.getTabAt(POSITION_ALL).select();
        }
    }

    /**
     * Keeps start, top and end padding, and sets the bottom padding to room for the progress bar
     * while more pages may load, or 0 once loading has stopped.
     */
    private void normalizeRecyclerViewPadding() {
        int paddingLeftRight = recyclerView.getPaddingStart();
        int paddingTop = recyclerView.getPaddingTop();
        int paddingRight = recyclerView.getPaddingEnd();
        int paddingBottom = recyclerView.isStopLoading() ? 0 : getResources().getDimensionPixelSize(R.dimen
                .recycler_view_padding_bottom_for_progress_bar);
        recyclerView.setPaddingRelative(paddingLeftRight, paddingTop, paddingRight, paddingBottom);
    }


    @Override
    public void onGetItems(List<Object> members) {
        // Appends one page; clearing happens separately in onClearResult, onJustClearResult and
        // onEmptyResult.
        searchMembersAdapter.addAll(members);
    }

    @Override
    public void onSuccessLoad(boolean hasNext) {
        // When hasNext is false, load-more stops and the bottom padding is dropped; the
        // placeholder is hidden only once the adapter holds items.
        recyclerView.setStopLoading(!hasNext);
        if (!hasNext) {
            normalizeRecyclerViewPadding();
        }
        if (searchMembersAdapter.getItemCount() > 0) {
            emptyListPlaceholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmptyResult(String message, String buttonName) {
        // Empties the adapter and fills the placeholder with the presenter's message and button
        // label, with paging stopped.
        normalizeRecyclerViewPadding();
        recyclerView.setStopLoading(true);
        searchMembersAdapter.removeAll();
        emptyListPlaceholderView.fill(message, buttonName);
    }

    @Override
    public void onNextEmptyResult() {
        // A later page came back empty, so only paging stops and the items already shown stay.
        recyclerView.setStopLoading(true);
    }


    @Override
    public void onGetLocation() {
        getNearMembers();
    }

    @Override
    public void onSuccessLocationSettings() {

    }

    @Override
    public void onShowLoading() {
        Log.e(LOG_TAG, "onShowLoading()");
        // Tabs are disabled during the load. With items already shown, the dot bar appears below
        // them; on an empty list the pull-to-refresh spinner is shown instead.
        tabLayout.setEnabled(false);
        if (searchMembersAdapter.getItemCount() > 0) {
            dotProgressBar.setVisibility(View.VISIBLE);
        } else {
            setRefreshing(true);
        }
    }

    @Override
    public void onHideLoading() {
        Log.e(LOG_TAG, "onHideLoading()");
        dotProgressBar.setVisibility(View.GONE);
        setRefreshing(false);
    }

    @Override
    public void onClearResult() {
        // Empties the adapter, then starts a fresh search for the current tab and hides the
        // placeholder.
        onJustClearResult();
        memberListPresenter.searchMembers(positionSearch);
        emptyListPlaceholderView.setVisibility(View.GONE);
    }

    @Override
    public void onJustClearResult() {
        searchMembersAdapter.removeAll();
    }


    @Override
    public void onNotifyItemChanged(User user) {
        int position = searchMembersAdapter.getItemPosition(user);
        searchMembersAdapter.notifyItemChanged(position);
    }

    @Override
    public void onStartResolutionForResult(Status status) {
        try {
            // Asks Play services to start its resolution screen for the given status, with request
            // code 100.
            status.startResolutionForResult(getActivity(), 100);
        } catch (IntentSender.SendIntentException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onStopLoading(boolean stopLoading) {
        recyclerView.setStopLoading(stopLoading);
    }

    @Override
    public void onBlockUser(User user) {
        Log.e(LOG_TAG, "onBlockUser " + user.getMemberId());
        searchMembersAdapter.removeItem(user);
    }


    @Override
    public void onShowProfile(User user) {
        // The main photo is fetched into Fresco's disk cache before the profile opens; this is
        // skipped when there is no photo or its URL is empty.
        Photo mainPhoto = user.getMainPhoto();
        if(mainPhoto!=null && !mainPhoto.getPhoto().isEmpty()) {
            Fresco.getImagePipeline().prefetchToDiskCache(
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(mainPhoto.getPhoto()))
                    .build(), getActivity());
        }
        ProfileActivity_.intent(mainActivity).contactUser(user).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
        // Shown only when the ad is loaded and the presenter's counter is a positive multiple of
        // the display value; with a value of 3, counters 3, 6 and 9 show it and 4 does not.
        if(adsHelper.interstitialAdIsLoaded(mInterstitialAd)){
            AdsList adsList = adsCommand.getTransitionFromSearch();
            int showMemberCounter = memberListPresenter.getShowMemberCounter();
            if(showMemberCounter>0 &&
                    showMemberCounter%adsList.getAdsSettings().getDisplayTypeValue()==0){
                adsHelper.showInterstitialAd(mInterstitialAd);
            }
        }

    }

    @Override
    public void onRefreshAds() {
        initAd();
    }

    @Override
    public void onOwnBannerActionUrl(String url) {
        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
        // Hands the URL to whatever app handles ACTION_VIEW for it.
        browseIntent.setData(Uri.parse(url));
        startActivity(browseIntent);
    }

    @Override
    public void onOwnBannerActionPhone(String number) {
        // Opens the dialer with the number filled in; no call is placed.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", number, null)));
    }

    @Override
    public void onShowFilterSearch(boolean maleMode, boolean mbVisitor) {
        new Intent(getContext(), SearchFilterActivity.class);
        // Opens the filter screen for a result, passing the two modes as extras.
        FilterSearchMemberActivity_.intent(this).variantMode(maleMode).distanceMode(mbVisitor)
                .startForResult(REQUEST_CODE_FILTER_SEARCH);
    }

    @Override
    public void onUpdateFilterChipBar(List<String> filterTextList) {
        filterChipBar.setChips(filterTextList);
    }


    @Override
    public void onShowProgress() {
        // Acts only on an empty list; when items are shown, the refresh state is left as it is.
        if(searchMembersAdapter.getItemCount()==0){
            setRefreshing(true);
        }
    }

    @Override
    public void onHideProgress() {
        if(searchMembersAdapter.getItemCount()==0){
            setRefreshing(false);
        }
    }

    @Override
    public void onShowError(String message) {
        // Each error gets its own OK dialog; errorDialog is not used here.
        AlertDialog alertDialog = DialogHelper.getAlertDialogOk(getContext(), null, message, null);
        alertDialog.show();
    }

    @Override
    public void onHideError() {
        // Cancels the shared retry dialog created in ready.
        errorDialog.cancel();
    }

    @Override
    public void alertDialogPositive(DialogInterface dialogInterface) {
        // Retry searches the tab that is currently selected.
        memberListPresenter.searchMembers(tabLayout.getSelectedTabPosition());
    }

    @Override
    public void alertDialogNegative(DialogInterface dialogInterface) {
        getActivity().finish();
    }




    /* -------------------------- NEAR ------------------ */

    private void getNearMembers() {
        // Without location permission, the permission screen is started with
        // REQUEST_GEO_PERMISSION; with permission, the granted branch of
        // resultRequestGeoPermission runs directly.
        if (!PermissionHelper.hasLocationPermission(getActivity())) {
            PermissionsActivity_.intent(this)
                    .typePermission(PermissionsActivity.TypePermission.type_geo)
                    .startForResult(REQUEST_GEO_PERMISSION);
        } else {
            resultRequestGeoPermission(Activity.RESULT_OK);
        }
    }


    void resultRequestGeoPermission(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // The location provider is created once and reused on later nearby searches.
            if(memberListPresenter.getLocationProvider() == null) {
                memberListPresenter.setLocationProvider(new ReactiveLocationProvider(getActivity()));
            }
            memberListPresenter.searchNearResult();
        } else {
            // On denial, the view falls back to the all tab and adapter position type 0.
            if (tabLayout != null) {
                tabLayout.getTabAt(POSITION_ALL).select();
                searchMembersAdapter.setPositionType(0);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e(LOG_TAG, "onRequestPermissionsResult FRAGMENT!!!");
        if (requestCode == REQUEST_GEO_PERMISSION) {
            // An empty or denied result returns to the all tab; a grant re-runs getNearMembers,
            // which now passes the permission check.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                tabLayout.getTabAt(POSITION_ALL).select();
            } else {
                getNearMembers();
            }
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh clears the result through the presenter and recomputes the bottom
        // padding.
        memberListPresenter.clearResult();
        normalizeRecyclerViewPadding();
    }
}
