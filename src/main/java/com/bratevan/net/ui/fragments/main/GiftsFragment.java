package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.GiftsAdapter;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.GiftsPresenter;
import com.bratevan.net.mvp.views.GiftsView;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.ProfileActivity_;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.utils.command.CountersCommand;
import com.bratevan.net.utils.recyclerview.ShortDividerItemDecoration;

import java.util.List;

/**
 * Gift list with a sent tab and a received tab. Tag 2 always marks the received tab and tag 1 the
 * sent tab. Loads go by tag, not position, because the tab order differs for men and women.
 */
public class GiftsFragment extends MainActivityFragmentBase implements GiftsView, SwipeRefreshLayout.OnRefreshListener {

  private static final String LOG_TAG = GiftsFragment.class.getSimpleName();

  @InjectPresenter
  GiftsPresenter giftsPresenter;

  TabLayout tabLayout;

  SwipeRefreshLayout swipeRefreshLayout;

  LoadingRecyclerView loadingRecyclerView;

  EmptyListPlaceholderView emptyListPlaceholderView;

  GiftsAdapter giftsAdapter;

  Boolean received;

  LinearLayoutManager linearLayoutManager;

  int tabPosition = 0;

  /**
   * With no received argument, men default to the sent list and women to the received list.
   */
  void ready() {
    if (received == null) {
      received = !userCommand.isMale();
    }
    giftsPresenter.init(received);
    readyTabs();
    selectCorrectTab();

    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark,
        R.color.colorPrimary,
        R.color.colorAccent);
  }

  @Override
  public void onResume() {
    super.onResume();
    setCheckedItem(MainActivity.ScreenVariant.GIFTS);
    getActivity().setTitle(R.string.drawer_gifts_item);
  }

  public void setReceived(final boolean received) {
    // Queued with addAfterResumeAction. It then reloads the list for the new side and moves the
    // tab selection to match.
    addAfterResumeAction(() -> {
      GiftsFragment.this.received = received;
      giftsPresenter.clearAndGetGifts(received);
      selectCorrectTab();
    });
  }


  void selectCorrectTab() {
    // Maps received to a tab position in the order readyTabs adds the tabs. A man with received
    // true gets 1, and a woman with received true gets 0.
    int currentTabPosition = !userCommand.isMale() ? !received ? 1 : 0 : received ? 1 : 0;

    if (tabLayout != null) {
      // getTabAt returns null until the tabs are added, so this must run after readyTabs.
      tabLayout.getTabAt(currentTabPosition).select();
    }
  }

  void readyRecyclerView() {
    linearLayoutManager = new LinearLayoutManager(getActivity());

    loadingRecyclerView.setLayoutManager(linearLayoutManager);
    loadingRecyclerView.addItemDecoration(new ShortDividerItemDecoration(getActivity()));
    giftsAdapter.setClickListener(new ListViewHolderWrapper.ClickListener() {

      @Override
      public void onItemClicked(int position, View view) {
        // Tapping a gift from a support user opens no profile.
        if (!giftsAdapter.getItem(position).getUser().isSupport()) {
          giftsPresenter.startProfileActivity(giftsAdapter.getItem(position).getUser());
        }
      }

      @Override
      public void onMemberIsBoldClick() {
        BoldMemberDialogFragment_.builder().build().show(getFragmentManager(), "BoldMemberDialogFragment_");
      }

      @Override
      public boolean ontItemLongClicked(int position, View view) {
        return false;
      }
    });

    // Compares references. The presenter's list is handed over only when the adapter holds a
    // different list object.
    if (giftsAdapter.getItems() != giftsPresenter.getGiftList()) {
      giftsAdapter.setItems(giftsPresenter.getGiftList());
    }

    loadingRecyclerView.setAdapter(giftsAdapter);
    // The selected tab's tag is read on every load-more, so paging follows whichever tab is
    // showing.
    loadingRecyclerView.setOnLoadMoreListener(() -> giftsPresenter.getGifts(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag().equals(2)));
  }

  @Override
  public void onHideError() {

  }

  @Override
  public void onShowError(String error) {

  }

  @Override
  public void onShowProgress() {
    setRefreshing(true);
  }

  @Override
  public void onHideProgress() {
    setRefreshing(false);
  }

  private void setRefreshing(final boolean refreshing) {
    //noinspection deprecation
    new Handler().postDelayed(() -> {
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(refreshing);
      }
    }, 0);
  }

  @Override
  public void onRefresh() {
    giftsPresenter.clearAndGetGifts(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag().equals(2));
  }

  @Override
  public void onEmptyResult(String title, String text) {
    emptyListPlaceholderView.fill(title, text);
  }

  @Override
  public void onSuccessLoad(boolean isCanLoadMore) {
    loadingRecyclerView.setStopLoading(!isCanLoadMore);
    // The placeholder is hidden only when items exist. An empty result leaves its visibility as it
    // is.
    if (giftsAdapter.getItemCount() > 0) {
      emptyListPlaceholderView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onGetItems(List<Gift> items) {
    giftsAdapter.addAll(items);
  }

  @Override
  public void onClear() {
    emptyListPlaceholderView.setVisibility(View.GONE);
    giftsAdapter.removeAll();
  }

  @Override
  public void onStartProfileActivity(User user) {
    ProfileActivity_.intent(this)
        .contactUser(user)
        .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .start();
  }

  @Override
  public void onUpdateCounter() {
    // The received tab sits at position 1 for men and 0 for women, and only it shows the counter.
    namedTabWithCounter(tabLayout.getTabAt(userCommand.isMale() ? 1 : 0));
  }

  void namedTabWithCounter(final TabLayout.Tab tab) {
    int counter = BrateVanApplication_.getCountersCommand()
        .getCounter(CountersCommand.CounterType.GIFTS);

    // A counter of 3 joins the received label with 3 through join_string_integer_space. A counter
    // of 0 or less shows the bare label.
    String tabName = counter > 0 ? getString(R.string.join_string_integer_space, getString(R.string.tabs_gifts_item_received), counter) :
        getString(R.string.tabs_gifts_item_received);
    tab.setText(tabName);
  }

  @Override
  public void onRemove(int position) {
    giftsAdapter.removeItem(position, linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition());
  }

  void readyTabs() {
    final TabLayout.Tab sentTab = tabLayout.newTab().setText(getString(userCommand.isMale()
        ? R.string.tabs_gifts_item_sent : R.string.tabs_gifts_item_received))
        .setTag(userCommand.isMale() ? 1 : 2);
    final TabLayout.Tab receivedTab = tabLayout.newTab().setText(getString(userCommand.isMale()
        ? R.string.tabs_gifts_item_received : R.string.tabs_gifts_item_sent))
        .setTag(userCommand.isMale() ? 2 : 1);
    // Only the tab at the saved tabPosition is selected when added. The listener is attached
    // later, so this selection starts no load.
    tabLayout.addTab(sentTab, tabPosition == 0);
    tabLayout.addTab(receivedTab, tabPosition == 1);

    namedTabWithCounter(tabLayout.getTabAt(userCommand.isMale() ? 1 : 0));

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Every selection clears the list and reloads it. tabPosition records the choice for saved
        // state.
        giftsPresenter.clearAndGetGifts(tab.getTag().equals(2));
        tabPosition = tab.getPosition();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }
}
