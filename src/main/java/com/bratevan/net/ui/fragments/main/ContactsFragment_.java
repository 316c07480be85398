/*
 * Wires ContactsFragment to its layout, views and helpers. onCreate makes this fragment's own
 * notifier the current one while init_ registers the listener, fetches the counters, ads and
 * adapter instances, restores the saved tab position and turns on the options menu; it then
 * restores the previous notifier. onCreateView keeps the root view so internalFindViewById can
 * search it. onViewCreated fires onViewChanged, which binds the six view fields before running the
 * base class setup methods. onDestroyView drops every view reference, and builder() creates an
 * instance that carries arguments.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.tabs.TabLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.ContactsAdapter_;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.ui.views.custommaterialspinner.CustomMaterialSpinner;
import com.bratevan.net.utils.command.AdsCommand_;
import com.bratevan.net.utils.command.CountersCommand_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactsFragment_
    extends ContactsFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * Holds the listener registered in init_; it fires when onViewCreated calls notifyViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current so registerOnViewChangedListener attaches
        // to it; putting the previous one back afterwards leaves the shared current notifier as it
        // was before this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup at those times
        // gives a null field rather than searching a stale view.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may supply its own view; only when it returns null is fragment_contacts
        // inflated, unattached, for the framework to add to container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_contacts, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the bound views lets them be collected while the fragment instance
        // lives on; the next onViewChanged binds fresh ones.
        contentView_ = null;
        tabLayout = null;
        spinner = null;
        swipeRefreshLayout = null;
        contactsRecyclerView = null;
        emptyListPlaceholderView = null;
        dotProgressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        countersCommand = CountersCommand_.getInstance_(getActivity());
        adsCommand = AdsCommand_.getInstance_(getActivity());
        contactsAdapter = ContactsAdapter_.getInstance_(getActivity());
        // Runs before super.onCreate, so the base class already sees the restored tabPosition.
        restoreSavedInstanceState_(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ContactsFragment_.FragmentBuilder_ builder() {
        return new ContactsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = hasViews.internalFindViewById(R.id.tab_layout);
        spinner = hasViews.internalFindViewById(R.id.spinner);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipe_refresh_layout);
        contactsRecyclerView = hasViews.internalFindViewById(R.id.contacts_recycler_view);
        emptyListPlaceholderView = hasViews.internalFindViewById(R.id.empty_placeholder_view);
        dotProgressBar = hasViews.internalFindViewById(R.id.dot_progress_bar);
        // The setup calls come after all bindings because they use the view fields; moving them
        // above the lookups would hand them nulls.
        ready();
        tabReady();
        readySpinner();
        setUpItemTouchHelper();
        initRecyclerView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that restoreSavedInstanceState_ reads back.
        outState.putInt("tabPosition", tabPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.contacts_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // contacts_check opens the mark-all dialog and returns true to consume the event; any
        // other item goes to the base handling.
        if (itemId == R.id.contacts_check) {
            showMarkAllMessagesDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a fresh start there is no bundle and tabPosition keeps its current value; a bundle
        // without the key yields 0.
        if (savedInstanceState == null) {
            return;
        }
        tabPosition = savedInstanceState.getInt("tabPosition");
    }

    @Override
    void stopTyping(final int contactId) {
        // Whatever thread calls stopTyping, the base implementation is handed to the UI thread
        // executor with no delay, so it works on views from the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ContactsFragment_.super.stopTyping(contactId);
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ContactsFragment_.FragmentBuilder_, ContactsFragment>
    {


        @Override
        public ContactsFragment build() {
            // Builds the wired subclass rather than the plain base, so build() returns a fragment
            // with the binding and lookups above and the builder's argument bundle attached.
            ContactsFragment_ fragment_ = new ContactsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
