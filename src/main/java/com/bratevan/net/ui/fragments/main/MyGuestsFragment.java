package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.MyGuestsAdapter;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.MyGuestsPresenter;
import com.bratevan.net.mvp.views.MyGuestsView;
import com.bratevan.net.presentation.advertising.OwnAdView;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.ProfileActivity_;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.utils.recyclerview.ShortDividerItemDecoration;

import java.util.List;

/**
 * Guest list screen with a tab for each guest type, pull to refresh and paged loading; all data
 * comes through MyGuestsPresenter.
 */
public class MyGuestsFragment extends MainActivityFragmentBase implements
        MyGuestsView,
        SwipeRefreshLayout.OnRefreshListener {


    @InjectPresenter
    MyGuestsPresenter myGuestsPresenter;

    TabLayout tabLayout;

    SwipeRefreshLayout swipeRefreshLayout;

    RelativeLayout mainContainer;

    EmptyListPlaceholderView emptyListPlaceholderView;

    LoadingRecyclerView recyclerView;

    MyGuestsAdapter myGuestsAdapter;

    LinearLayoutManager linearLayoutManager;

    int tabPosition = 0;


    /**
     * Position of the last clicked row, kept whatever that row's view type.
     */
    private int openPosition;

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume so the drawer item and title are right when the user comes back
        // from another screen.
        setCheckedItem(MainActivity.ScreenVariant.GUEST);
        getActivity().setTitle(R.string.drawer_my_guests_item);
    }

    void ready() {
        getActivity().setTitle(R.string.drawer_my_guests_item);
        //Включаем возможность перезагрузки данных
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    public void resetData() {
        // Does nothing until the presenter is bound.
        if (myGuestsPresenter != null) {
            myGuestsPresenter.setTypeGuests(MyGuestsPresenter.TypeGuests.all);
            // The tab switch waits until the fragment is resumed; the view may be gone by then,
            // hence the null checks.
            addAfterResumeAction(() -> {
                if (tabLayout != null) {
                    TabLayout.Tab tab = tabLayout.getTabAt(0);

                    if (tab != null) {
                        tab.select();
                    }
                }
            });
        }
    }

    void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ShortDividerItemDecoration(getActivity()));


        myGuestsAdapter.setAdOnClickCloseButton(() -> myGuestsPresenter.clickAdCloseButton());

        // Reference comparison: the list is handed over only when the adapter does not already
        // hold the presenter's own list object.
        if (myGuestsAdapter.getItems() != myGuestsPresenter.getObjectList()) {
            myGuestsAdapter.setItems(myGuestsPresenter.getObjectList());
        }

        myGuestsAdapter.setOnOwnAdActions(new OwnAdView.OnOwnAdActions() {
            @Override
            public void onViewed(int adPosition, int gravity) {
                myGuestsPresenter.viewedOwnBanner(adPosition, gravity);
            }

            @Override
            public void onClick(int adPosition, int gravity, String url, String phone) {
                myGuestsPresenter.clickOwnBanner(adPosition, gravity, url, phone);
            }
        });

        recyclerView.setAdapter(myGuestsAdapter);

        myGuestsAdapter.setClickListener(new ListViewHolderWrapper.ClickListener() {
            @Override
            public void onMemberIsBoldClick() {
                BoldMemberDialogFragment_.builder().build().show(getFragmentManager(), "BoldMemberDialogFragment_");
            }

            @Override
            public void onItemClicked(int position, View view) {
                openPosition = position;
                // Only view type 0 rows hold a User; taps on other rows open nothing.
                if (MyGuestsFragment.this.myGuestsAdapter.getItemViewType(position) == 0) {
                    myGuestsPresenter.startProfileActivity((User) MyGuestsFragment.this.myGuestsAdapter.getItem(position));
                }
            }

            @Override
            public boolean ontItemLongClicked(int position, View view) {
                return false;
            }
        });


        // The next page is fetched only on request from the list; onSuccessLoad and onEmptyResult
        // decide when that stops.
        recyclerView.setOnLoadMoreListener(() -> myGuestsPresenter.getListGuest());
    }

    void initTabs() {
        // Each tab's tag carries its TypeGuests, which onTabSelected passes to the presenter;
        // positions run 0 to 2.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tabs_my_guest_item_all)).setTag(MyGuestsPresenter.TypeGuests.all), 0);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tabs_my_guest_item_active)).setTag(MyGuestsPresenter.TypeGuests.active), 1);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tabs_my_guest_item_favorite)).setTag(MyGuestsPresenter.TypeGuests.favorite), 2);

        // The restored tab is selected before the listener is added, so restoring does not call
        // setTypeGuests. tabPosition must be 0 to 2.
        tabLayout.getTabAt(tabPosition).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Kept so onSaveInstanceState can restore the same tab.
                tabPosition = tab.getPosition();
                myGuestsPresenter.setTypeGuests((MyGuestsPresenter.TypeGuests) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onSetGuestAsViewed() {
    }

    @Override
    public void onShowError(String message) {
    }

    @Override
    public void onEmptyResult(String emptyResultTitle, String emptyResultInfo) {
        // No results: clear the list, fill the placeholder and stop load-more.
        myGuestsAdapter.removeAll();
        emptyListPlaceholderView.fill(emptyResultTitle, emptyResultInfo);
        recyclerView.setStopLoading(true);
    }

    @Override
    public void onSuccessLoad(boolean isMoreLoad) {
        // Load-more stays on only while the presenter reports more pages.
        recyclerView.setStopLoading(!isMoreLoad);
        if (myGuestsAdapter.getItemCount() > 0) {
            emptyListPlaceholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetItems(List<Object> items) {
        myGuestsAdapter.addAllWithAd(items);
    }

    @Override
    public void onClear() {
        myGuestsAdapter.removeAll();
        // Clearing hides the placeholder and at once requests the first page again.
        emptyListPlaceholderView.setVisibility(View.GONE);
        myGuestsPresenter.getListGuest();
    }

    @Override
    public void onStartProfileActivity(User user) {
        ProfileActivity_.intent(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .contactUser(user)
                .start();
    }

    @Override
    public void onSetFavorite(boolean isFavorite, User user) {
        // Favorite status is stored as 1 or 0, then only that user's row is redrawn.
        user.setFavoriteStatus(isFavorite ? 1 : 0);
        myGuestsAdapter.notifyItemChanged(myGuestsAdapter.getItemPosition(user));
    }

    @Override
    public void onRemove(User user) {
        myGuestsAdapter.removeItem(user);
    }

    @Override
    public void onRefreshAds() {
        myGuestsAdapter.refreshAds();
    }

    @Override
    public void onOwnBannerActionUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onOwnBannerActionPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        startActivity(intent);
    }

    @Override
    public void onShowProgress() {
        setRefreshing(true);
    }

    @Override
    public void onHideProgress() {
        setRefreshing(false);
    }

    private void setRefreshing(boolean isRefreshing) {
        // The zero-delay post runs after the current main-thread work; the view may be destroyed
        // by then, hence the null check.
        new Handler().postDelayed(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        }, 0);
    }

    @Override
    public void onRefresh() {
        myGuestsPresenter.refreshList();
    }

    @Override
    public void onShowBuyAbonementScreenWithAdItemOnBoard() {
        // Nothing opens unless the fragment is resumed.
        if (isResumed()) {
            if (userCommand.isAvailableTrialTariff()) {
                startActivity(
                        userCommand.getTrialTariffData().getDesignId() != 2 ?
                                new Intent(getContext(), TrialTariffActivity.class) :
                                new Intent(getContext(), TrialTariffPopupVariantTwoActivity.class)
                );
            } else {
                InAppBillingActivity_.intent(this).mode(InAppBillingPresenter.Mode.SUBS).onBoardWithAdBlockSlide(true).start();
            }
        }
    }
}
