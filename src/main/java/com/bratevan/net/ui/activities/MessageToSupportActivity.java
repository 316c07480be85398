/*
 * Lets the user compose a support request by picking a subject, confirming a phone number,
 * entering an email and a message, then sending it. The view fields are assigned by
 * MessageToSupportActivity_ before ready() runs, and ready() wires an email watcher and builds the
 * list of views hidden while preparatory data loads. Each user change (message text, email, or a
 * subject or phone result) is pushed to the presenter through checkFields. The presenter answers
 * through the MessageToSupportView callbacks, which toggle the send button, show progress or
 * errors, fill fields, open the subject or phone screens, or finish with a success message.
 */
package com.bratevan.net.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.support.SupportSubject;
import com.bratevan.net.mvp.presenters.MessageToSupportPresenter;
import com.bratevan.net.mvp.views.MessageToSupportView;
import com.bratevan.net.ui.views.SupportFieldItemView;
import com.bratevan.net.utils.helpers.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageToSupportActivity extends MvpAppCompatActivity
        implements MessageToSupportView {

    /**
     * Extra key under which onSendMessage returns the localized success text to the caller.
     */
    public static final String KEY_EXTRA_MESSAGE = "message";

    /**
     * Injected through MessageToSupportActivity$$PresentersBinder, and it is null until that
     * binding has run.
     */
    @InjectPresenter
    MessageToSupportPresenter messageToSupportPresenter;

    private ProgressDialog mProgressDialog;

    Toolbar toolbar;

    ScrollView rootView;

    DotProgressBar dotProgressBar;

    SupportFieldItemView themeSupportFieldItemView;

    View divider1;

    SupportFieldItemView phoneSupportFieldItemView;

    View divider2;

    SupportFieldItemView emailSupportFieldItemView;

    View divider3;

    EditText messageEditText;

    FrameLayout sendButtonContainer;

    AppCompatButton sendButton;

    /**
     * Views toggled together by setVisibilityMainGroup; the dot progress bar is kept out because
     * it is shown exactly when these are hidden.
     */
    private List<View> mainGroupViews;

    /**
     * Must run after every view field is assigned, because the list below and the email listener
     * capture them, and running it earlier would put nulls into mainGroupViews.
     */
    void ready() {
        setupToolbar();

        // Anonymous ArrayList subclass filled by an initializer block; the order of the adds does
        // not matter, since every entry gets the same visibility.
        mainGroupViews = new ArrayList<View>() {{
            add(themeSupportFieldItemView);
            add(divider1);
            add(phoneSupportFieldItemView);
            add(divider2);
            add(emailSupportFieldItemView);
            add(divider3);
            add(messageEditText);
            add(sendButtonContainer);
        }};

        // Created once here and reused by onShowProgress and onHideProgress, so those callbacks
        // must not arrive before ready() has run.
        mProgressDialog = DialogHelper.getProgressDialog(this, R.string.processing);

        // Recheck the fields on email changes, then prefill the user's email
        emailSupportFieldItemView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the current message together with the email so the presenter judges both
                // fields in one check.
                messageToSupportPresenter.checkFields(
                        messageEditText.getText().toString(),
                        emailSupportFieldItemView.getText());
            }
        });
        emailSupportFieldItemView.setText(userCommand.getEmail());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The support action bar can be null, so the up indicator is set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.support_request_title);
    }

    /**
     * Called on every message edit; it passes the edited text itself together with the current
     * email.
     */
    void afterTextChange(Editable editable) {
        messageToSupportPresenter.checkFields(
                editable.toString(),
                emailSupportFieldItemView.getText());
    }

    /**
     * Receives the subject screen's result, whose ids can be null when the result carried no
     * extras.
     */
    void onSupportSubjectsActivityResult(int result,
                                         Integer subjectId,
                                         String title,
                                         Integer subSubjectId,
                                         String subSubjectTitle) {
        // Only an OK result changes anything, and the subject is stored before the recheck so
        // validation sees the new choice.
        if (result == RESULT_OK) {
            messageToSupportPresenter.setSubjectsId(subjectId, title, subSubjectId, subSubjectTitle);
            messageToSupportPresenter.checkFields(
                    messageEditText.getText().toString(),
                    emailSupportFieldItemView.getText());
        }
    }

    void onPhoneVerifyActivityResult(int result,
                                     String phoneCode,
                                     String phoneNumber) {
        // Same order as the subject result: store the phone first, then revalidate with the
        // current message and email.
        if (result == RESULT_OK) {
            messageToSupportPresenter.setPhoneNumber(phoneCode, phoneNumber);
            messageToSupportPresenter.checkFields(
                    messageEditText.getText().toString(),
                    emailSupportFieldItemView.getText());
        }
    }

    void changeSupportTheme() {
        messageToSupportPresenter.showSupportThemesScreen();
    }

    void enterPhoneNumber() {
        messageToSupportPresenter.showEnterPhoneScreen();
    }

    /**
     * Hides the keyboard first, then hands the current message and email to the presenter, which
     * reports the outcome through the view callbacks.
     */
    void sendMessage() {
        hideKeyboard();
        messageToSupportPresenter.sendMessageToSupport(
                messageEditText.getText().toString(),
                emailSupportFieldItemView.getText());
    }

    @Override
    public void onShowProgress() {
        mProgressDialog.show();
    }

    @Override
    public void onHideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onShowError(String title, String errorMessage) {
        // Each titled error opens its own OK dialog built by DialogHelper.
        DialogHelper.getAlertDialogOk(
                this,
                title,
                errorMessage,
                null
        ).show();
    }

    /**
     * The single-argument error variant and onHideError do nothing on this screen, so errors
     * appear only through the titled dialog.
     */
    @Override
    public void onShowError(String errorMessage) {
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onShowEnterPhoneScreen() {
        // Request code 7 must match the case in MessageToSupportActivity_.onActivityResult that
        // routes the result to onPhoneVerifyActivityResult; mode 1 is passed through as is.
        PhoneVerifyActivity_.intent(this)
                .phoneNumber(messageToSupportPresenter.getPhoneNumber())
                .mode(1)
                .startForResult(7);
    }

    @Override
    public void onShowSupportThemesScreen(List<SupportSubject> supportSubjectList) {
        // Request code 6 routes the returned choice to onSupportSubjectsActivityResult.
        SupportSubjectsActivity_.intent(this)
                .supportSubjectList(supportSubjectList)
                .startForResult(6);
    }

    @Override
    public void onEnabledSendButton(boolean enabled) {
        // setEnabled is called only when the state differs, so repeated checks with the same
        // outcome change nothing.
        if (sendButton.isEnabled() != enabled)
            sendButton.setEnabled(enabled);
    }

    @Override
    public void onShowPrepareProcessing() {
        setVisibilityMainGroup(false);
    }

    @Override
    public void onHidePrepareProcessing() {
        setVisibilityMainGroup(true);
    }

    @Override
    public void onFillSubject(String subject) {
        themeSupportFieldItemView.setText(subject);
    }

    @Override
    public void onFillPhoneNumber(String phone) {
        phoneSupportFieldItemView.setText(phone);
    }

    /**
     * Passing true shows the form and hides the dots, and passing false does the reverse, so
     * exactly one of the two is visible; for example, onShowPrepareProcessing passes false, making
     * all eight form views GONE and the dots VISIBLE.
     */
    private void setVisibilityMainGroup(boolean visibility) {
        for (View view : mainGroupViews) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        dotProgressBar.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSendMessage() {
        // Returns RESULT_OK with the success text under KEY_EXTRA_MESSAGE, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra(KEY_EXTRA_MESSAGE, getString(R.string.help_fragment_success_send));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // A dialog that is still showing is dismissed before super.onDestroy so its window is not
        // left attached to a destroyed activity; the field is cleared afterwards.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        mProgressDialog = null;
    }
}
