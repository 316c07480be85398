/*
 * Holds the sign-in screen's behaviour once LoginActivity_ has filled its fields and called
 * ready(), which wires the focus listeners, the keyboard helper and a back-stack listener that
 * shows the form only while no fragment is stacked. signIn hands the trimmed e-mail and the raw
 * password to SignInPresenter. The presenter answers through the SignInView callbacks, which put
 * errors on the two input layouts, show or dismiss the progress dialog, or open alert dialogs. The
 * progress dialog is created in ready(), so the progress callbacks depend on ready() having run.
 */
package com.bratevan.net.ui.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.presenters.SignInPresenter;
import com.bratevan.net.mvp.views.SignInView;
import com.bratevan.net.ui.fragments.login.RecoveryPasswordFragment_;
import com.bratevan.net.utils.CustomFocusChangeListener;
import com.bratevan.net.utils.SendEventUtils;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.LoginActivityHelper;

/**
 * Sign-in with e-mail and password. The form sits in container_fragment; password recovery and
 * its result are fragments shown in its place (replaceFragment), and the form comes back when no
 * fragment is left. LoginActivityHelper shrinks the logo while the soft keyboard is up.
 */
public class LoginActivity extends MvpAppCompatActivity implements SignInView, LoginActivityHelper.OnStateSoftKeyboard {

    @InjectPresenter
    SignInPresenter signInPresenter;

    // Read by LoginActivityHelper
    public View rootView;
    public ImageView logoImage;
    public FrameLayout containerFragment;

    /**
     * These views are looked up in LoginActivity_.onViewChanged before ready() runs. The helpers
     * below are injected in init_, earlier still.
     */
    View signInForm;
    TextInputLayout emailTextInputLayout;
    TextInputEditText emailText;
    TextInputLayout passwordTextInputLayout;
    TextInputEditText passwordText;

    DialogHelper dialogHelper;
    LoginActivityHelper loginActivityHelper;
    CustomFocusChangeListener customFocusChangeListener;

    // Filled from the "email" extra by LoginActivity_: the screen opens on password recovery for it.
    String recoveryEmail;

    /**
     * Null until ready() runs, and set back to null by onDestroy when it was still showing.
     */
    private ProgressDialog mProgressDialog;

    void ready() {
        mProgressDialog = dialogHelper.getProgressDialog(R.string.processing);
        emailText.setOnFocusChangeListener(customFocusChangeListener);
        passwordText.setOnFocusChangeListener(customFocusChangeListener);
        loginActivityHelper.init(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(loginActivityHelper);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The listener fires only when the back stack changes. The line after it sets the starting
        // state, which matters when the activity is recreated with fragments already restored.
        fragmentManager.addOnBackStackChangedListener(() -> signInForm.setVisibility(
                fragmentManager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        signInForm.setVisibility(fragmentManager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
        // The count check keeps a recreated activity that already has its recovery fragment
        // restored from stacking a second one.
        if (recoveryEmail != null && fragmentManager.getBackStackEntryCount() == 0) {
            // Filled first because recoveryPassword builds the fragment from emailText's current
            // text.
            emailText.setText(recoveryEmail);
            recoveryPassword();
        }
    }

    void signIn() {
        hideKeyboard();
        // Only the e-mail is trimmed. The last argument is 0 here and 1 in onMemberIsOff's
        // positive answer.
        signInPresenter.signIn(emailText.getText().toString().trim(), passwordText.getText().toString(), 0);
    }

    void recoveryPassword() {
        // Passing false keeps earlier fragments, so Back steps back through them to the form.
        replaceFragment(RecoveryPasswordFragment_.builder().email(emailText.getText().toString().trim()).build(), false);
    }

    void back() {
        onBackPressed();
    }

    void afterTextChangeAction(TextInputLayout textInputLayout) {
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError(null);
    }

    /**
     * Shows the fragment in place of the form, or the form again for null. clearBackStack drops
     * the fragments shown before, so Back does not return to them.
     */
    public void replaceFragment(Fragment fragment, boolean clearBackStack) {
        // For a null fragment with false, hiding the keyboard is the only effect.
        hideKeyboard();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (clearBackStack) {
            // A null name with the inclusive flag pops every entry. The pop is queued before the
            // replace below, so the new fragment ends up as the only entry.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (fragment != null) {
            // The back-stack entry makes the count non-zero, and the listener set in ready() then
            // hides the form.
            fragmentManager.beginTransaction()
                    .replace(R.id.container_fragment, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onSuccessSignIn(String email, String id, String name) {
        // Sends the login event with the returned id and name before the base class's shared
        // success handling.
        SendEventUtils.sendEventLogin(this, email, id, name);
        super.onSuccessSignIn();
    }

    /**
     * The profile is turned off: "yes" signs in again agreeing to turn it on.
     */
    @Override
    public void onMemberIsOff(String message) {
        dialogHelper.getAlertDialog(message, R.string.no, R.string.yes, true, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogPositive(DialogInterface dialog) {
                // Re-reads the fields as they are when "yes" is tapped, not as they were on the
                // first attempt.
                signInPresenter.signIn(emailText.getText().toString().trim(), passwordText.getText().toString(), 1);
            }

            @Override
            public void alertDialogNegative(DialogInterface dialog) {
            }
        }).show();
    }

    @Override
    public void onErrorEmail(String info) {
        emailTextInputLayout.setErrorEnabled(true);
        emailTextInputLayout.setError(info);
        // Moves the cursor to the field with the error. The text watcher clears that error on the
        // next edit.
        emailText.requestFocus();
    }

    @Override
    public void onErrorPassword(String info) {
        passwordTextInputLayout.setErrorEnabled(true);
        passwordTextInputLayout.setError(info);
        passwordText.requestFocus();
    }

    @Override
    public void onClearAllError() {
        afterTextChangeAction(emailTextInputLayout);
        afterTextChangeAction(passwordTextInputLayout);
    }

    @Override
    public void onShowNetworkError() {
        // Takes the same alert path as any other error, using the network message.
        onShowError(getString(R.string.common_errors_network));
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
        DialogHelper.getAlertDialogOk(this, null, message, null).show();
    }

    @Override
    public void onHideError() {
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it is not left attached to a window that is
        // going away.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }
}
