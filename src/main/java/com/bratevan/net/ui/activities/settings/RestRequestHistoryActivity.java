/*
 * Shows two swipeable pages: a list of logged requests on page 0 and a full-description view on
 * page 1. ready must run after the views, adapter and extras are assigned. It passes mode to the
 * presenter, sets up the toolbar, and builds both pages. Back on any page other than 0 returns to
 * the list, clears the detail view, and restores the indicator, menu and title; on page 0 it falls
 * through to normal back handling. The clear-all action hands off to the presenter's confirmation
 * step, and the progress and error callbacks do nothing.
 */
package com.bratevan.net.ui.activities.settings;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.adapters.ViewPagerAdapter;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.presenters.RestRequestHistoryPresenter;
import com.bratevan.net.mvp.views.RestRequestHistoryView;
import com.bratevan.net.ui.views.RequestHistoryFullDescriptionView;
import com.bratevan.net.ui.views.RequestHistoryFullDescriptionView_;
import com.bratevan.net.ui.views.SwipeableViewPager;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;

public class RestRequestHistoryActivity extends MvpAppCompatActivity implements RestRequestHistoryView {

    /**
     * Values for mode. mode stays MODE_DEFAULT unless the intent supplies another value.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_LP = 1;
    Toolbar toolbar;
    SwipeableViewPager viewPager;
    /**
     * Toolbar title taken from the intent; it stays null if no title extra is given.
     */
    String title;
    int mode = MODE_DEFAULT;
    @InjectPresenter
    RestRequestHistoryPresenter restRequestHistoryPresenter;
    ViewPagerAdapter viewPagerAdapter;
    RequestHistoryFullDescriptionView requestHistoryFullDescriptionView;
    /**
     * Set in onCreateOptionsMenu and null until the system calls it.
     */
    Menu menu;

    void ready() {
        // The mode is handed to the presenter before any view is built.
        restRequestHistoryPresenter.setMode(mode);
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    void clearAll() {
        restRequestHistoryPresenter.confirmClearAll();
    }

    void homeAction() {
        onBackPressed();
    }

    void setupRecyclerView() {
        RecyclerView rvLog = new RecyclerView(this);
        // The detail view is built with this activity's MVP delegate and the id string "0".
        requestHistoryFullDescriptionView = RequestHistoryFullDescriptionView_.build(this, getMvpDelegate(), String.valueOf(0));
        rvLog.setLayoutManager(new LinearLayoutManager(this));
        rvLog.addItemDecoration(new StartEndFullDividerItemDecoration(this));
        // Order sets the page indexes: the list is page 0 and the detail view is page 1.
        // onBackPressed treats any non-zero page as the detail view.
        viewPagerAdapter.addView(rvLog);
        viewPagerAdapter.addView(requestHistoryFullDescriptionView);
        // viewPagerAdapter must already be assigned, which happens before ready is called.
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() != 0) {
            // Jumps to the list without animation, then resets the detail view and toolbar.
            viewPager.setCurrentItem(0, false);
            requestHistoryFullDescriptionView.clear();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            }
            visibilityMenu(true);
            setTitle(title);
        } else {
            super.onBackPressed();
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(title);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void onHideError() {

    }
}
