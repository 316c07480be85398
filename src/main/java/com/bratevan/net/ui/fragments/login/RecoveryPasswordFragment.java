/*
 * Password recovery screen in LoginActivity. The user edits an email field and confirms, the
 * presenter handles the request, and its view callbacks show progress or errors or swap in a
 * ResultRecoveryFragment. ready() expects the views, email, dialogHelper and
 * customFocusChangeListener to be set already. It prefills the email and builds a single error
 * dialog and a single progress dialog that the callbacks reuse. Cancelling the error dialog
 * reports back to the presenter through onCancel.
 */
package com.bratevan.net.ui.fragments.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.presenters.RecoveryPasswordPresenter;
import com.bratevan.net.mvp.views.RecoveryPasswordView;
import com.bratevan.net.ui.activities.LoginActivity;
import com.bratevan.net.utils.CustomFocusChangeListener;
import com.bratevan.net.utils.helpers.DialogHelper;

public class RecoveryPasswordFragment
    extends MvpAppCompatFragment
    implements
        RecoveryPasswordView,
        DialogInterface.OnCancelListener
{
    private final static String
        LOG_TAG = RecoveryPasswordFragment.class.getSimpleName();
    String
        email;
    View
        rootView;
    public TextInputLayout
        emailTextInputLayout;
    public TextInputEditText
        emailText;
    String
        startEmailText;
    DialogHelper
        dialogHelper;
    CustomFocusChangeListener
        customFocusChangeListener;
    ProgressDialog
        mProgressDialog;
    @InjectPresenter
    RecoveryPasswordPresenter
        mRecoveryPasswordPresenter;
    AlertDialog
        mErrorDialog;
    LoginActivity
        activity;

    /**
     * The cast throws unless the host activity is a LoginActivity, which goToLogin and the result
     * callbacks depend on.
     */
    void ready() {
        activity = (LoginActivity) getActivity();
        emailText.setText(email);
        emailText.setOnFocusChangeListener(customFocusChangeListener);
        emailText.setSelection(emailText.getText().length());
        // One error dialog is built here with empty text and reused. onShowError only replaces its
        // message before showing it.
        mErrorDialog = dialogHelper.getAlertDialogOk("", "", null);
        // Any cancel of the error dialog, whether by the user or through onHideError, reaches
        // onCancel and from there the presenter's onErrorCancel.
        mErrorDialog.setOnCancelListener(this);
        mProgressDialog = dialogHelper.getProgressDialog(R.string.processing);
    }

    void goToLogin() {
        activity.replaceFragment(null, true);
    }

    void confirmRecovery() {
        // Passes the raw field text. Validation results come back through onErrorEmail or
        // onClearAllError.
        mRecoveryPasswordPresenter.recoveryPassword(emailText.getText().toString());
    }

    void afterTextChangeAction(TextView textView) {
        // Assumes the edit text sits two parents below its TextInputLayout. Any edit clears an
        // error shown on that layout.
        TextInputLayout textInputLayout = (TextInputLayout) textView.getParent().getParent();
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError(null);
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
    public void onShowError(String message) {
        mErrorDialog.setMessage(message);
        mErrorDialog.show();
    }

    @Override
    public void onHideError() {
        // Uses cancel rather than dismiss so that the cancel listener fires and the presenter is
        // notified.
        mErrorDialog.cancel();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        mRecoveryPasswordPresenter.onErrorCancel();
    }

    @Override
    public void onSuccess(String message) {
        // The keyboard is hidden only when some view has focus, since hideSoftInputFromWindow
        // needs that view's window token.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        // Success sets stateOk to true so the result screen shows its success image. onNotFound
        // leaves it unset and passes false as the second argument instead.
        activity.replaceFragment(ResultRecoveryFragment_.builder().message(message).stateOk(true).build(), true);
    }

    @Override
    public void onNotFound(String message) {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        activity.replaceFragment(ResultRecoveryFragment_.builder().message(message).build(), false);
    }

    @Override
    public void onErrorEmail(String message) {
        // Focus moves to the field before the error text is shown on it.
        emailTextInputLayout.requestFocus();
        emailTextInputLayout.setErrorEnabled(true);
        emailTextInputLayout.setError(message);
    }

    @Override
    public void onClearAllError() {
        emailTextInputLayout.setError(null);
        emailTextInputLayout.setErrorEnabled(false);
    }

}
