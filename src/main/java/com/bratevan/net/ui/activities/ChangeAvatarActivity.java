/*
 * Shows the user's photos in a three-column grid for picking an avatar, implementing the view
 * callbacks the presenter uses to drive progress, errors and results. The presenter owns the list
 * and the server calls; tapping a photo that is not already the avatar asks it to set that photo,
 * and its setAvatar callback returns RESULT_OK and closes the screen. initViews needs the view
 * fields and the presenter to be assigned first, since setupRecycler reads presenter.getAvatars().
 */
package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratevan.net.mvp.presenters.ChangeAvatarPresenter;
import com.bratevan.net.mvp.views.ChangeAvatarView;
import com.bratevan.net.presentation.myprofile.avatars.ChangeAvatarAdapter;
import com.bratevan.net.ui.views.LoadingRecyclerView;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.models.photo.Photo;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import belrevia.core.utils.presentation.common.recyclerview.ExtraGridLayoutManager;
import belrevia.core.utils.presentation.common.recyclerview.GridDividerItemDecoration;

import il.co.dateland.R;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;

@SuppressLint("Registered")
@EActivity
public class ChangeAvatarActivity extends MvpAppCompatActivity implements ChangeAvatarView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned by the presenter binder, not in this class.
     */
    ChangeAvatarPresenter presenter;

    Toolbar toolbar;

    SwipeRefreshLayout swipeRefreshLayout;

    LoadingRecyclerView recyclerView;

    ProgressBar progressBar;

    TextView errorText;

    ChangeAvatarAdapter adapter;


    ProgressDialog progressDialog;

    /**
     * Guarded because it runs from a callback posted in onRefresh.
     */
    private void hideRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    void initViews() {
        setupToolbar();
        setupRecycler();
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    void setupRecycler() {
        // Three columns, matching the span count given to the divider decoration below.
        GridLayoutManager gridLayoutManager = new ExtraGridLayoutManager(ChangeAvatarActivity.this, 3);
        Drawable dividerLine = ContextCompat.getDrawable(this, R.drawable.divider_transparent);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Items of view type 0 take one of the three cells.
                switch (adapter.getItemViewType(i)) {
                    case 0:
                        return 1;
                    default:
                        return -1;

                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(dividerLine, dividerLine, 3));

        adapter = new ChangeAvatarAdapter(
                photo -> {
                    onAvatarSelected(photo);
                }
        );
        // Avatars the presenter already holds are shown at once; otherwise the grid stays empty
        // until notifyDataSetChanged.
        if (!presenter.getAvatars().isEmpty()) {
            adapter.submitList(presenter.getAvatars());
        }

        recyclerView.setAdapter(adapter);
    }

    private void onAvatarSelected(Photo photo) {
        // Tapping the current avatar sends no request.
        if (!photo.isSelectedAvatar()) {
            presenter.setAvatar(photo.getPhotoId());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // A fresh copy is passed so the adapter gets a new list instance even when the presenter
        // changed its own list in place.
        adapter.submitList(new ArrayList<>(presenter.getAvatars()));
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.change_avatar_toolbar_title);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(final String error) {
        errorText.setText(error);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void showProcessing() {
        // The dialog is created once and reused; hideProcessing dismisses it only if it was
        // created.
        if (progressDialog == null) progressDialog = DialogHelper.createProgressDialog(this, R.string.processing);
        progressDialog.show();
    }

    @Override
    public void setAvatar() {
        // The returned intent carries no data; the caller only gets the result code.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showErrorDialog(String message) {
        DialogHelper.createMessageDialog(this, null, message, null).show();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared on the next message-loop turn instead of waiting for the
        // refresh to finish.
        new Handler().postDelayed(() -> hideRefreshing(), 0);
        presenter.refreshAvatars();
    }

    @Override
    public void hideProcessing() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onTimeout() {
        // A timeout is shown as inline error text, not a dialog.
        showError(getString(R.string.service_temporarily_unavailable));
    }

    @Override
    public void logout() {
        // The screen closes before the app-wide logout runs.
        finish();
        BrateVanApplication.logout();
    }
}
