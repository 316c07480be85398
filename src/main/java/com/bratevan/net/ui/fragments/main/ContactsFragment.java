/*
 * Contacts screen with an "all" or "new" tab bar, a filter spinner, pull-to-refresh, load-more
 * paging, swipe-to-delete with confirmation, ad rows and live typing indicators. User actions go
 * into ContactsPresenter, and the presenter answers through the ContactsView callbacks, which
 * change contactsAdapter, the placeholder, progress views and menu. The adapter is given the
 * presenter's own object list, compared by reference, so both work on the same items. Typing
 * timeouts run as BackgroundExecutor tasks keyed by member id; their ids are kept in
 * backgroundExecutorIdList so onDestroy can cancel them. The set-up methods expect the view fields
 * and commands to be assigned first.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.ContactsAdapter;
import com.bratevan.net.mvp.models.contacts.Contact;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.ContactsPresenter;
import com.bratevan.net.mvp.views.ContactsView;
import com.bratevan.net.presentation.advertising.OwnAdView;
import com.bratevan.net.presentation.chat.ChatActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment_;
import com.bratevan.net.ui.views.ContactItemView;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.ui.views.custommaterialspinner.CustomMaterialSpinner;
import com.bratevan.net.utils.command.AdsCommand;
import com.bratevan.net.utils.command.CountersCommand;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.recyclerview.ShortDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.androidannotations.api.BackgroundExecutor;

public class ContactsFragment extends MainActivityFragmentBase implements
        ContactsView, SwipeRefreshLayout.OnRefreshListener {

    private static final String LOG_TAG = ContactsFragment.class.getSimpleName();

    private static final String LIST_STATE_KEY = "contact_list_state_key";

    /**
     * Joined with a member id to name that member's typing-timeout task, e.g. member 42 gives
     * "thread_contact_42". A new typing event can then cancel only that member's previous timer.
     */
    private static final String THREAD_ID_PREFIX = "thread_contact_";

    /**
     * The presenter binder assigns this field directly, which is why it is not private.
     */
    @InjectPresenter
    ContactsPresenter contactsPresenter;

    /**
     * Small indicator shown while more items load into a list that already has rows;
     * pull-to-refresh is used instead when the list is empty.
     */
    DotProgressBar dotProgressBar;

    EmptyListPlaceholderView emptyListPlaceholderView;

    LoadingRecyclerView contactsRecyclerView;

    CustomMaterialSpinner spinner;

    TabLayout tabLayout;

    SwipeRefreshLayout swipeRefreshLayout;

    ContactsAdapter contactsAdapter;

    AdsCommand adsCommand;

    CountersCommand countersCommand;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Ids of typing timers that have not finished yet. Copy-on-write because timer tasks remove
     * their own id on a background thread while onDestroy may be iterating the list on the main
     * thread.
     */
    private List<String> backgroundExecutorIdList = new CopyOnWriteArrayList<>();

    /**
     * -1 means no tab has been chosen yet, and tabReady treats it like 0 (the "all" tab). Every
     * selection updates it, so a later tabReady call preselects the same tab.
     */
    int tabPosition = -1;

    @Override
    public void onShowProgress() {
        // With an empty list the full refresh spinner is used; with rows already shown only the
        // dot bar appears, so the list stays visible.
        if (contactsAdapter.getItemCount() == 0) {
            // Skips the post when the spinner is already running.
            if (!swipeRefreshLayout.isRefreshing()) {
                setRefreshing(true);
            }
        } else {
            dotProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideProgress() {
        // Both indicators are cleared, because onShowProgress may have used either one.
        if (swipeRefreshLayout.isRefreshing()) {
            setRefreshing(false);
        }
        dotProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onHideError() {

    }

    void setRefreshing(final boolean refreshing) {
        // Posted rather than applied at once, so the change runs on a later pass of this thread's
        // message loop. The null check covers the view being released before the post runs.
        new Handler().postDelayed(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        }, 0);
    }
    @Override
    public void onShowError(String error) {

    }

    void ready() {
        // Reads the spinner and counters, so those fields must be assigned before ready is called.
        correctItemMenu();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    @Override
    public void onResume() {
        super.onResume();
        setCheckedItem(MainActivity.ScreenVariant.MESSAGE);
        getActivity().setTitle(R.string.contacts_title);
    }

    /**
     * Returns to the "all" filter and the first tab, and does nothing if the presenter isn't
     * injected yet. The tab selection is deferred until after resume. If tab 0 is already
     * selected, select() only fires onTabReselected, so no load is started there.
     */
    public void resetData(){
        if (contactsPresenter != null) {
            contactsPresenter.setTypeContacts("all");
            addAfterResumeAction(() -> {
                if (tabLayout != null) {
                    TabLayout.Tab tabByPosition = tabLayout.getTabAt(0);
                    if (tabByPosition != null) {
                        tabByPosition.select();
                    }
                }
            });
        }
    }

    void correctItemMenu() {
        Log.e(LOG_TAG, "correctItemMenu " + !userCommand.abonementIsClosed() + " " + (spinner.getSelectedIndex() == 0) + " " + countersCommand.hasNewMessages());
        // The menu is shown only when the subscription isn't closed, the "all" filter (index 0) is
        // chosen and there are new messages. For example, the "favorites" filter (index 1) hides
        // it even with unread messages.
        setMenuVisibility(!userCommand.abonementIsClosed() && spinner.getSelectedIndex() == 0 && countersCommand.hasNewMessages());
    }

    void tabReady() {
        // Returning true while refreshing consumes the touch, so tabs can't be switched during a
        // pull-to-refresh.
        tabLayout.setOnTouchListener((view, event) -> swipeRefreshLayout.isRefreshing());
        // The third argument sets the initial selection: tabPosition -1 or 0 selects "all", and 1
        // selects "new".
        tabLayout.addTab(tabLayout.newTab().setText(R.string.messages_tabs_all),0, tabPosition < 1);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.messages_tabs_new),1, tabPosition == 1);
        // The listener is added after both tabs exist, so their initial selection doesn't start a
        // load.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position is passed to getListContacts as is: 0 for "all", 1 for "new".
                switch (position) {
                    case 0:
                        contactsPresenter.getListContacts(0);
                        tabPosition = 0;
                        break;
                    case 1:
                        contactsPresenter.getListContacts(1);
                        tabPosition = 1;
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    void readySpinner() {
        // The order of these items fixes the position-to-type mapping in the listener below (0
        // all, 1 favorites, 2 active, 3 online).
        String[] items = {getString(R.string.filter_contacts_item_all).toUpperCase(),
                getString(R.string.filter_contacts_item_favorite).toUpperCase(),
                getString(R.string.filter_contacts_item_active).toUpperCase(),
                getString(R.string.filter_contacts_item_online).toUpperCase()};
        spinner.setItems(items);
        spinner.setOnItemSelectedListener((view, position, id, item) -> {
            switch (position) {
                case 0:
                    contactsPresenter.setTypeContacts("all");
                    break;
                case 1:
                    contactsPresenter.setTypeContacts("favorites");
                    break;
                case 2:
                    contactsPresenter.setTypeContacts("active");
                    break;
                case 3:
                    contactsPresenter.setTypeContacts("online");
                    break;
            }
        });
        // Posted so it runs after layout, when the tab bar has a measured height to copy onto the
        // spinner.
        spinner.post(() -> {
            if (tabLayout != null) {
                tabLayout.requestLayout();
                spinner.setHeight(tabLayout.getHeight());
            }
        });
    }

    void setUpItemTouchHelper() {
        // No drag directions; swiping is allowed only toward START.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

            Drawable xMark;
            int xMarkMargin;
            boolean initiated;

            // Lazy set-up that needs the activity for resources. It runs on the first onChildDraw,
            // guarded by initiated.
            private void init() {
                background = new ColorDrawable(Color.RED);
                xMark = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_delete_white_24dp);
                xMark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                xMarkMargin = (int) getActivity().getResources().getDimension(R.dimen.view_margin_small);
                initiated = true;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only Contact rows whose user is not the support account can be swiped. Ads and
                // other rows return 0 and stay in place.
                if (contactsAdapter.getItem(viewHolder.getAdapterPosition()) instanceof Contact
                        && !((Contact) contactsAdapter.getItem(viewHolder.getAdapterPosition())).getUser().isSupport()) {
                    return super.getSwipeDirs(recyclerView, viewHolder);
                }
                return 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                // The position is captured before the dialog opens, so a cancel can rebind the
                // same row.
                final int position = viewHolder.getAdapterPosition();
                final Contact contact = (Contact) contactsAdapter.getItem(position);
                final User user = contact.getUser();

                DialogHelper.getAlertDialog(
                        getActivity(),
                        getString((user.getGender().getId() == 1) ?
                                R.string.contact_delete_confirm_m :
                                R.string.contact_delete_confirm_f, user.getName()),
                        R.string.common_cancel,
                        R.string.remove, false,
                        new DialogHelper.CallbackAlertDialog() {
                            @Override
                            public void alertDialogPositive(DialogInterface dialog) {
                                // The row is not removed here. The adapter drops it when the
                                // presenter calls back, e.g. onSuccessDeleteContact.
                                contactsPresenter.deleteContact(user.getMemberId(), contact);
                            }
                            @Override
                            public void alertDialogNegative(DialogInterface dialog) {
                                // Rebinding the row slides the swiped item back into place after a
                                // cancel.
                                contactsAdapter.notifyItemChanged(position);
                            }
                        }
                ).show();
            }

            Drawable background;

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {

                View itemView = viewHolder.itemView;

                // -1 means the holder no longer has an adapter position, so nothing is drawn for
                // it.
                if (viewHolder.getAdapterPosition() == -1) {
                    return;
                }

                if (!initiated) {
                    init();
                }

                int start;
                int end;

                // Left-to-right default: swiping toward START gives a negative dX, so the red area
                // runs from right+dX to the right edge. For example, right 1080 and dX -200 give
                // 880 to 1080.
                start = itemView.getRight() + (int) dX;
                end = itemView.getRight();

                // Layout direction exists only from API 17 on. In right-to-left layouts the swipe
                // goes the other way, so the area grows from the left edge to left+dX.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                        start = itemView.getRight() + (int) dX;
                    } else {
                        start = itemView.getLeft();
                    }
                    if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                        end = itemView.getRight();
                    } else {
                        end = itemView.getLeft() + (int) dX;
                    }
                }

                Log.e(LOG_TAG, "start = " + start + " end = " + end);

                background.setBounds(start,
                        itemView.getTop(), end, itemView.getBottom());
                background.draw(c);

                int itemHeight = itemView.getBottom() - itemView.getTop();
                int intrinsicWidth = xMark.getIntrinsicWidth();
                int intrinsicHeight = xMark.getIntrinsicHeight();

                // Calculate xMark Position
                int xMarkLeft;
                int xMarkRight;

                // The icon sits xMarkMargin inside the edge the swipe starts from: the right edge
                // for left-to-right and the left edge for right-to-left.
                if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                } else {
                    xMarkLeft = itemView.getLeft() + xMarkMargin;
                }

                if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    xMarkRight = itemView.getRight() - xMarkMargin;
                } else {
                    xMarkRight = itemView.getLeft() + xMarkMargin + intrinsicWidth;
                }

                // Centred vertically. For example, a 120 px row with a 24 px icon gives a top
                // offset of 48.
                int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
                int xMarkBottom = xMarkTop + intrinsicHeight;
                xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);

                xMark.draw(c);

                // Super moves the row by dX after the background and icon are drawn, so they show
                // in the gap it leaves.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(contactsRecyclerView);
    }

    void initRecyclerView() {

        Log.e(LOG_TAG, "initRecyclerView " + contactsAdapter.getItemCount());

        linearLayoutManager = new LinearLayoutManager(getActivity());

        contactsRecyclerView.setLayoutManager(linearLayoutManager);
        contactsRecyclerView.addItemDecoration(new ShortDividerItemDecoration(getActivity()));
        contactsRecyclerView.setHasFixedSize(true);

        contactsAdapter.setAdOnClickCloseButton(() -> {
            contactsPresenter.clickAdCloseButton();
        });

        // Identity check: setItems is skipped when the adapter already holds the exact list object
        // the presenter returns, e.g. when the view is rebuilt around the same adapter.
        if (contactsAdapter.getItems() != contactsPresenter.getObjectList()) {
            contactsAdapter.setItems(contactsPresenter.getObjectList());
        }

        contactsAdapter.setOnOwnAdActions(new OwnAdView.OnOwnAdActions() {
            @Override
            public void onViewed(int adId, int adPositionInList) {
                contactsPresenter.viewedOwnBanner(adId, adPositionInList);
            }

            @Override
            public void onClick(int adId, int adPositionInList, String buttonType, String url) {
                contactsPresenter.clickOwnBanner(adId, adPositionInList, buttonType, url);
            }
        });

        contactsRecyclerView.setAdapter(contactsAdapter);

        // Set only once, so a rebuilt view keeps the adapter's existing listener.
        if (contactsAdapter.getClickListener() == null) {
            contactsAdapter.setClickListener(new ListViewHolderWrapper.ClickListener() {
                @Override
                public void onBoldTitleClick() {
                    BoldMemberDialogFragment_.builder()
                            .build()
                            .show(getFragmentManager(), BoldMemberDialogFragment_.class.getSimpleName());
                }

                @Override
                public void onItemClick(final int position, View view) {
                    // The bounds and type checks ignore clicks on ad rows and on positions beyond
                    // a list that has shrunk.
                    if (contactsAdapter.getItemCount() > position &&
                            contactsAdapter.getItem(position) != null &&
                            contactsAdapter.getItem(position) instanceof Contact) {
                        contactsPresenter.startChat((Contact) contactsAdapter.getItem(position));
                    }
                }

                @Override
                public boolean onItemLongClick(int position, View view) {
                    return false;
                }
            });
        }

        contactsRecyclerView.setCountOffscreenToLoading(4);

        contactsRecyclerView.setOnLoadMoreListener(() -> {
            // Unlike the tab listener, this call passes no tab index.
            contactsPresenter.getListContacts();
        });
    }

    void showMarkAllMessagesDialog() {
        contactsPresenter.showMarkAllMessagesDialog();
    }

    void stopTyping(int adapterPosition) {
        if (contactsRecyclerView == null) return;
        RecyclerView.ViewHolder viewHolder = contactsRecyclerView.findViewHolderForAdapterPosition(adapterPosition);
        // A visible contact row (view type 0) is updated in place. Otherwise, or if the row is off
        // screen, notifyItemChanged makes the adapter rebind it.
        if (viewHolder != null && viewHolder.getItemViewType() == 0) {
            ((ContactItemView)viewHolder.itemView).setTyping(false);
        } else {
            contactsAdapter.notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public void onEmptyResult(String title, String description) {
        // The adapter refresh is posted to the UI thread. The placeholder is filled with the
        // presenter's title and description.
        getActivity().runOnUiThread(() -> contactsAdapter.notifyDataSetChanged());
        emptyListPlaceholderView.fill(title, description);
        // An empty result ends paging, and the bottom padding reserved for the progress bar is
        // removed.
        contactsRecyclerView.setStopLoading(true);
        contactsRecyclerView.setPaddingRelative(0,0,0,0);
    }

    @Override
    public void onClear() {
        Log.e(LOG_TAG, "onClear");
        // Bottom padding leaves room for the load-more progress bar. onSuccessLoad (when nothing
        // more comes) and onEmptyResult set it back to 0.
        contactsRecyclerView.setPaddingRelative(0,0,0,getResources().getDimensionPixelSize(R.dimen.recycler_view_padding_bottom_for_progress_bar));
        emptyListPlaceholderView.setVisibility(View.GONE);
        contactsAdapter.removeAll();
        // Clearing starts loading the first page again straight away, then refreshes the menu for
        // the new state.
        contactsPresenter.getListContacts();
        correctItemMenu();
    }

    @Override
    public void onGetItems(List<Object> list) {
        contactsAdapter.addAllWithAd(list);
    }

    @Override
    public void onSuccessLoad(boolean hasMore) {
        // hasMore false stops load-more and drops the padding. The placeholder is hidden only when
        // rows exist, so an empty list keeps it.
        contactsRecyclerView.setStopLoading(!hasMore);
        if (!hasMore) {
            contactsRecyclerView.setPaddingRelative(0,0,0,0);
        }
        if (contactsAdapter.getItemCount() > 0) {
            emptyListPlaceholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMarkAllMessagesAsRead() {
        getActivity().runOnUiThread(() -> contactsAdapter.notifyDataSetChanged());
        correctItemMenu();
    }

    @Override
    public void onShowMarkAllMessagesDialog() {
        DialogHelper.getAlertDialog(
                getActivity(),
                getString(R.string.contacts_mark_all_messages_as_read_question),
                R.string.common_cancel,
                R.string.yes,
                true,
                new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void alertDialogPositive(DialogInterface dialog) {
                        contactsPresenter.markAllMessagesAsRead();
                    }
                    @Override
                    public void alertDialogNegative(DialogInterface dialog) {

                    }
                }
        ).show();
    }

    @Override
    public void onSuccessDeleteContact(Contact contact) {
        contactsAdapter.removeItem(contact);
    }

    @Override
    public void onUpdateContact(Contact contact) {
        // The row is found by its Contact and rebound, and the menu is rechecked because unread
        // state may have changed.
        int itemPosition = contactsAdapter.getItemPosition(contact);
        contactsAdapter.notifyItemChanged(itemPosition);
        correctItemMenu();
    }

    @Override
    public void onRemoveContact(Contact contact) {
        contactsAdapter.removeItem(contact);
    }

    @Override
    public void onUpContact(Contact oldContact) {
        contactsAdapter.upItem(oldContact);
    }

    @Override
    public void onStartChat(Contact contact) {
        ChatActivity_.intent(getActivity())
                .contactUser(contact.getUser())
                .start();
    }

    @Override
    public void onStartTyping(int memberId) {
        int firstVisiblePosition, lastVisiblePosition;

        // Without a layout manager (list not set up yet) visible rows can't be found.
        if (linearLayoutManager == null) return;
        firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

        // A negative first position means no row is visible, e.g. an empty list.
        if (firstVisiblePosition < 0) return;
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            // Stops once the index passes the last entry of getItems().
            if (i > contactsAdapter.getItems().size() - 1) return;

            if (contactsAdapter.getItem(i) instanceof Contact) {
                int userMemberId = ((Contact)contactsAdapter.getItem(i)).getUser().getMemberId();
                if (userMemberId == memberId) {
                    RecyclerView.ViewHolder viewHolder = contactsRecyclerView.findViewHolderForAdapterPosition(i);
                    // Only contact rows (view type 0) have the typing indicator.
                    if (viewHolder != null && viewHolder.getItemViewType() == 0) {
                        ((ContactItemView)viewHolder.itemView).setTyping(true);
                    }

                    // Cancelling this member's earlier timer means repeated typing events extend
                    // the indicator instead of ending it early. The id is then recorded so
                    // onDestroy can cancel the new timer.
                    BackgroundExecutor.cancelAll(THREAD_ID_PREFIX.concat(String.valueOf(memberId)), true);
                    backgroundExecutorIdList.add(THREAD_ID_PREFIX.concat(String.valueOf(memberId)));

                    final int finalI = i;

                    // The task runs after a 2000 ms delay under the member's id, which is what the
                    // cancel above matches.
                    BackgroundExecutor.execute(new BackgroundExecutor.Task(THREAD_ID_PREFIX.concat(String.valueOf(memberId)), 2000L, "") {
                        @Override
                        public void execute() {
                            try {
                                // Posted to the main thread because stopTyping changes views. It
                                // uses the position found when typing started.
                                new Handler(Looper.getMainLooper()).post(() -> stopTyping(finalI));
                            } catch (Throwable e) {
                                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                            } finally {
                                // The id is removed in finally so it leaves the list whether or
                                // not the post threw.
                                backgroundExecutorIdList.remove(THREAD_ID_PREFIX.concat(String.valueOf(memberId)));
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDetectUnreadMessage() {
        correctItemMenu();
    }

    @Override
    public void onRemove(Contact contact) {
        contactsAdapter.removeItem(contact);
    }

    @Override
    public void onRefreshAds() {
        contactsAdapter.refreshAds();
    }

    @Override
    public void onOwnBannerActionUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void onOwnBannerActionPhone(String phone) {
        // A tel: URI with ACTION_DIAL opens the dialer with the number filled in; no call is
        // placed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    @Override
    public void onShowBuyAbonementScreenWithAdItemOnBoard() {
        // Ignored unless the fragment is resumed, so no screen is launched while it is in the
        // background.
        if (isResumed()) {
            if (userCommand.isAvailableTrialTariff()) {
                Intent intent;
                // Design id 2 opens the variant-two popup; any other id opens the default trial
                // screen.
                if (userCommand.getTrialTariffData().getDesignId() != 2) {
                    intent = new Intent(getContext(), TrialTariffActivity.class);
                } else {
                    intent = new Intent(getContext(), TrialTariffPopupVariantTwoActivity.class);
                }
                startActivity(intent);
            } else {
                // Without an available trial, the subscription purchase screen opens with the
                // ad-block slide.
                InAppBillingActivity_.intent(this)
                        .mode(InAppBillingPresenter.Mode.SUBS)
                        .onBoardWithAdBlockSlide(true)
                        .start();
            }
        }
    }

    @Override
    public void onRefresh() {
        contactsPresenter.refreshList();
    }

    @Override
    public void onDestroy() {
        // Cancels the typing timers still pending, so none posts stopTyping after the fragment is
        // gone.
        for (String id : backgroundExecutorIdList) {
            BackgroundExecutor.cancelAll(id, true);
        }
        super.onDestroy();
    }

}
