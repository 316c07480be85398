package com.bratevan.net.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.presenters.ClientVersionOutdatedPresenter;
import com.bratevan.net.mvp.views.ClientVersionOutdatedView;

/**
 * Shown when the server no longer serves this version of the app. It shares the layout of the
 * "service unavailable" screen; its button leads to the store page instead of back to the app.
 */
public class ClientVersionOutdatedActivity extends MvpAppCompatActivity implements ClientVersionOutdatedView {

    TextView titleTextView;
    TextView messageTextView;
    AppCompatButton button;

    @InjectPresenter
    ClientVersionOutdatedPresenter clientVersionOutdatedPresenter;

    void ready() {
        titleTextView.setText(R.string.client_version_outdated_title);
        messageTextView.setText(R.string.client_version_outdated_message);
        button.setText(R.string.client_version_outdated_button);
    }

    void goToPlayMarket() {
        clientVersionOutdatedPresenter.goToPlayMarket();
    }

    /**
     * The store app's page of this package, or the web page when no store app is installed. The
     * screen stays: the old version cannot go on.
     */
    @Override
    public void onGoToPlayMarket() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
