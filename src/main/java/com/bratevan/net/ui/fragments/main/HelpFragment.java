/*
 * Help screen of the main activity. It shows captions chosen by the user's gender, passes its two
 * button taps to HelpPresenter, and carries out the presenter's replies by opening the support
 * website or the support message screen. A successful result from that screen is shown in a
 * snackbar, and the help screen is then left by popping the back stack. The AndroidAnnotations
 * subclass HelpFragment_ wires up the views, clicks and activity result.
 */
package com.bratevan.net.ui.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.snackbar.Snackbar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.presenters.HelpPresenter;
import com.bratevan.net.mvp.views.HelpView;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.MessageToSupportActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_help)
public class HelpFragment extends MainActivityFragmentBase implements HelpView {
    /**
     * Must equal the code HelpFragment_ checks in onActivityResult, or the support screen's result
     * never reaches messageToSuportActivityOnResult.
     */
    private static final int MESSAGE_TO_SUPPORT_ACTIVITY_REQUEST_CODE = 1001;

    @ViewById(R.id.go_to_website_title_text_view	) // Перейти на сайт
    TextView goToWebsiteTitleTextView;
    @InjectPresenter
    HelpPresenter helpPresenter;
    @ViewById(R.id.send_message_title_text_view	) // Написать письмо
    TextView sendMessageTitleTextView;

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the drawer item and title are set again after coming back from
        // another screen.
        setCheckedItem(MainActivity.ScreenVariant.HELP);
        mainActivity.setTitle(R.string.support_main_title);
    }


    /*
     * Блок методов, инициализирующих и использующихих данные аннотированные  android-annotations
     *
     */
    @AfterViews
    void ready() {
        // userCommand is assigned in the base class's onCreate, which runs before the view exists,
        // so it is already set when this runs.
        goToWebsiteTitleTextView.setText(userCommand.isMale() ?	R.string.support_main_titles_go_to_website_advice_m : R.string.support_main_titles_go_to_website_advice_f);
        sendMessageTitleTextView.setText(userCommand.isMale() ? R.string.support_main_titles_send_message_m : R.string.support_main_titles_send_message_f);
    }

    @Click(R.id.go_to_website_button)
    void goToWebsiteButtonAction() {
        helpPresenter.goToWebsite();
    }

    @Click(R.id.send_message_button)
    void sendMessageButtonAction() {
        helpPresenter.sendMessage();
    }

    @OnActivityResult(MESSAGE_TO_SUPPORT_ACTIVITY_REQUEST_CODE)
    void messageToSuportActivityOnResult(int resultCode, @OnActivityResult.Extra("message") String message) {
        // Any other result code is ignored and the help screen stays open. message is null when
        // the result carried no "message" extra.
        if(resultCode == Activity.RESULT_OK) {
            // 4000 is a custom duration in milliseconds, and the OK action only dismisses the
            // snackbar early.
            final Snackbar snackbar =  Snackbar.make(mainActivity.findViewById(android.R.id.content), message, 4000);
            snackbar.setAction(R.string.ok, view -> snackbar.dismiss());
            snackbar.show();
            mainActivity.getSupportFragmentManager().popBackStack();
        }
    }

    /*
     * Блок методов, связанный с MVP
     */

    @Override
    public void onGoToWebsite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_support))));
    }

    @Override
    public void onSendMessage() {
        MessageToSupportActivity_ .intent(this).startForResult(MESSAGE_TO_SUPPORT_ACTIVITY_REQUEST_CODE);
    }
}
