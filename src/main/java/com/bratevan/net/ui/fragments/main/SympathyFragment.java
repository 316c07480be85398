package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.LikesAdapter;
import com.bratevan.net.mvp.models.likes.LikesModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.SympathyPresenter;
import com.bratevan.net.mvp.views.SympathyView;
import com.bratevan.net.presentation.advertising.OwnAdView;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.ProfileActivity_;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LikeMeWithoutAbonementView;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.utils.command.CountersCommand;
import com.bratevan.net.utils.recyclerview.ShortDividerItemDecoration;

import java.util.List;

public class SympathyFragment extends MainActivityFragmentBase implements SympathyView, SwipeRefreshLayout.OnRefreshListener {

    private static final String LOG_TAG = SympathyFragment.class.getSimpleName();

    TabLayout tabLayout;
    SwipeRefreshLayout swipeRefreshLayout;

    LoadingRecyclerView recyclerView;
    LikeMeWithoutAbonementView likeMeWithoutAbonementView;
    EmptyListPlaceholderView emptyListPlaceholderView;


    int tabPosition = 0;

    /**
     * Runs during argument injection. It must run before provideSympathyPresenter if the presenter
     * is to start on the mutual tab; false keeps the current position.
     */
    void showMatch(boolean showMatch){
        if (showMatch) {
            // аргумент одноразовый: убираем его и открываем вкладку взаимных симпатий
            getArguments().remove("showMatch");
            tabPosition = 2;
        }
    }
    @InjectPresenter
    SympathyPresenter sympathyPresenter;

    @ProvidePresenter
    SympathyPresenter provideSympathyPresenter(){
        // The start tab is fixed here, so later changes to tabPosition reach the presenter only
        // through the load calls.
        return new SympathyPresenter(tabPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        setCheckedItem(MainActivity.ScreenVariant.SYMPATHY);
        // The title string depends on the user's gender flag.
        getActivity().setTitle(userCommand.isMale() ? R.string.drawer_like_me_m_item : R.string.drawer_like_me_f_item);
    }

    void ready() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // Pull to refresh calls onRefresh, which reloads the selected tab.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    LinearLayoutManager linearLayoutManager;

    LikesAdapter likesAdapter;

    void readyRecyclerView(){
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ShortDividerItemDecoration(getActivity()));

        likesAdapter.setAdOnClickCloseButton(()->{sympathyPresenter.clickAdCloseButton();});

        // This is a reference comparison. The adapter is pointed at the presenter's own list so
        // both work on one collection, and it is reassigned only when it does not already use that
        // list.
        if (likesAdapter.getItems() != sympathyPresenter.getObjectList()){
            likesAdapter.setItems(sympathyPresenter.getObjectList());
        }

        likesAdapter.setOnOwnAdActions(new OwnAdView.OnOwnAdActions() {
            @Override
            public void onViewed(int blockId, int bannerId) {
                sympathyPresenter.viewedOwnBanner(blockId, bannerId);

            }

            @Override
            public void onClick(int blockId, int bannerId, String actionType, String actionValue) {
                sympathyPresenter.clickOwnBanner(blockId, bannerId, actionType, actionValue);
            }
        });

        recyclerView.setAdapter(likesAdapter);

        likesAdapter.setClickListener(new ListViewHolderWrapper.ClickListener() {
            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
            @Override
            public void onItemClick(int position, View v) {
                // View type 0 marks user rows. Other rows are not opened as profiles, and the cast
                // to User depends on this check.
                if (likesAdapter.getItemViewType(position) == 0) {
                    User user = (User) likesAdapter.getItem(position);
                    sympathyPresenter.viewProfile(user);
                }
            }

            @Override
            public void onBoldTitleClick() {
                BoldMemberDialogFragment_.builder()
                        .build()
                        .show(getFragmentManager(), BoldMemberDialogFragment_.class.getSimpleName());
            }
        });

        recyclerView.setOnLoadMoreListener(() -> {
            // The tab layout is null once the view has been destroyed, so a late load-more request
            // is dropped.
            if (tabLayout == null) {
                return;
            }
            TabLayout.Tab currentTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            // A missing tab or a tab without a tag gives no list key, so no page is requested.
            if(currentTab == null || currentTab.getTag() == null) return;
            Log.e(LOG_TAG, "getLikes call 0");
            sympathyPresenter.getLikes((String) currentTab.getTag());
        });
    }


    void readyTabLayout(){
        // Tabs are added at fixed indexes 0 to 2 with tags that serve as list keys. Tabs 0 and 2
        // get their text in namedTabs because their titles carry counters.
        tabLayout.addTab(tabLayout.newTab().setTag("liked_me"), 0);
        tabLayout.addTab(tabLayout.newTab().setText(
                getString(R.string.tabs_sympathy_item_i_like)).setTag("i_like"), 1);
        tabLayout.addTab(tabLayout.newTab().setTag("common_likes"), 2);
        // The selection happens before the listener is attached, so this first selection starts no
        // load.
        tabLayout.getTabAt(tabPosition).select();
        namedTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // needSelectTab is false, so every selection clears the list and loads the new
                // tab.
                clearAndGetLikes(tab.getPosition(), false);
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
     * This can be called before the presenter is injected. In that case it only records tab 2, so
     * both the presenter and the tab strip start there.
     */
    public void showMatchLikes(){
        Log.e(LOG_TAG, "showMatchLikes");
        if (sympathyPresenter != null) {
            sympathyPresenter.showMatchLikes();
        } else {
            tabPosition = 2;
        }
    }

    /**
     * When needSelectTab is true and the tab is not yet selected, this only selects it; the
     * selection listener then calls back here with false, and that call loads the tab, so the list
     * is fetched once. Example: onShowMatchLikes while tab 0 is selected selects tab 2, the
     * listener calls clearAndGetLikes(2, false), and the presenter loads "common_likes".
     */
    void clearAndGetLikes(int position, boolean needSelectTab){
        TabLayout.Tab currentTab = tabLayout.getTabAt(position);
        tabPosition = position;
        if (currentTab != null) {
            if (needSelectTab && !currentTab.isSelected()) {
                currentTab.select();
            } else {
                sympathyPresenter.clearAndGetLikes((String) currentTab.getTag());
            }
        }
    }

    /**
     * Counters come from the application-wide counters command. A positive count is joined to the
     * title through the join_string_integer_space format; zero or a negative count leaves the
     * plain title. Example: 3 new mutual likes gives the mutual title joined with 3.
     */
    void namedTabs() {
        String itemLikedMeTitle = getString(userCommand.isMale() ? R.string.tabs_sympathy_item_liked_me_male : R.string.tabs_sympathy_item_liked_me_female);
        String itemCommonLikesTitle = getString(R.string.tabs_sympathy_item_common_likes);
        int matchLikesCount = BrateVanApplication_.getCountersCommand().getCounter(CountersCommand.CounterType.NEW_LIKES_MATCH);
        int likesCount = BrateVanApplication_.getCountersCommand().getCounter(CountersCommand.CounterType.NEW_LIKES);

        if (matchLikesCount > 0) {
            itemCommonLikesTitle = getString(R.string.join_string_integer_space, getString(R.string.tabs_sympathy_item_common_likes), matchLikesCount);
        }

        if (likesCount > 0) {
            itemLikedMeTitle = getString(R.string.join_string_integer_space,
                    getString(
                            userCommand.isMale() ? R.string.tabs_sympathy_item_liked_me_male : R.string.tabs_sympathy_item_liked_me_female
                    ),
                    likesCount
            );
        }

        // This needs the tabs that readyTabLayout added; before that, getTabAt returns null.
        tabLayout.getTabAt(0).setText(itemLikedMeTitle);
        tabLayout.getTabAt(2).setText(itemCommonLikesTitle);
    }


    @Override
    public void onShowProgress() {
        setRefreshing(true);
    }

    @Override
    public void onHideProgress() {
        setRefreshing(false);
    }


    void setRefreshing(boolean refreshing){
        // Posting through a Handler on the calling thread's looper defers the change to a later
        // pass of the loop. The null check covers a view destroyed in the meantime.
        new Handler().postDelayed(()-> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        }, 0);
    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void onEmptyResult(String title, String subtitle) {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onEmptyResult");
        emptyListPlaceholderView.fill(title, subtitle);
    }

    @Override
    public void onShowMatchLikes() {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onShowMatchLikes");
        // needSelectTab is true so the tab strip also moves to tab 2, not just the data.
        clearAndGetLikes(2, true);
    }

    @Override
    public void onUpdateCounters() {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onUpdateCounters");
        namedTabs();
    }

    @Override
    public void onClear() {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onClear");
        // This resets to the plain list state and turns refresh back on after onNeedAbonement
        // disabled it.
        likesAdapter.removeAll();
        likeMeWithoutAbonementView.setVisibility(View.GONE);
        emptyListPlaceholderView.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(true);
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onClear end");
    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onViewProfile(User user) {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onViewProfile");
        ProfileActivity_.intent(this)
                .contactUser(user)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    @Override
    public void onGetItems(List<Object> items) {
        likesAdapter.addAllWithAd(items);
    }

    @Override
    public void onNeedAbonement(LikesModel likesModel) {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onNeedAbonement");
        // The list area gives way to the subscription prompt, and pull to refresh stays off until
        // onClear.
        likeMeWithoutAbonementView.setVisibility(View.VISIBLE);
        likeMeWithoutAbonementView.bind(likesModel);
        swipeRefreshLayout.setEnabled(false);
        emptyListPlaceholderView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessLoad(boolean hasNext) {
        // With no next page, stop-loading is set so no more pages are requested.
        recyclerView.setStopLoading(!hasNext);
        // The placeholder is hidden only when rows exist; with an empty adapter its visibility is
        // left as it is.
        if (likesAdapter.getItemCount() > 0) {
            emptyListPlaceholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRemove(User user) {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onRemove");
        likesAdapter.removeItem(user);
    }

    @Override
    public void onUpdateItem(User user) {
        // indexOf relies on User.equals and gives -1 when the user is not listed, in which case
        // nothing is redrawn.
        int item_index = likesAdapter.getItems().indexOf(user);
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onUpdateItem index " + item_index);
        if (item_index >= 0) {
            getActivity().runOnUiThread(() -> {
                likesAdapter.notifyItemChanged(item_index);
                likesAdapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void onRefreshAds() {
        likesAdapter.refreshAds();
    }

    @Override
    public void onOwnBannerActionUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onOwnBannerActionPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call by itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        startActivity(intent);
    }

    @Override
    public void onShowBuyAbonementScreenWithAdItemOnBoard() {

        // This returns early unless the fragment is resumed, so a hidden screen opens no purchase
        // flow.
        if (!isResumed()) {
            return;
        }

        // проверка на доступность триального тарифа
        if ( userCommand.isAvailableTrialTariff() ) {
            Intent intent;
            // выбираем дизайн в зависимости от designId
            if (userCommand.getTrialTariffData().getDesignId() != 2) {
                intent = new Intent(getContext(), TrialTariffActivity.class);
            } else {
                intent = new Intent(getContext(), TrialTariffPopupVariantTwoActivity.class);
            }
            startActivity(intent);

        } else {
            // Without a trial, billing opens in subscription mode with the ad-block onboarding
            // slide enabled.
            InAppBillingActivity_
                    .intent(this)
                    .mode(InAppBillingPresenter.Mode.SUBS)
                    .onBoardWithAdBlockSlide(true)
                    .start();
        }

    }

    @Override
    public void onRefresh() {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onRefresh");
        // This needs a selected tab: with no selection getTabAt returns null.
        sympathyPresenter.clearAndGetLikes((String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag());
    }

    @Override
    public void onDestroy() {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "onDestroy");
        super.onDestroy();
    }
}
