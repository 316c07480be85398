/*
 * Screen where the user types the verification code sent to a phone number. The code view reports
 * filled or unfilled state, which enables and recolours the verify button. A button press calls
 * submitCode and sends the entered value to the presenter. The presenter drives the verify-button
 * animation, the resend progress dots and a resend countdown, which keeps the resend label
 * unclickable until it reaches zero. Alerts go through PhoneVerifyActivity, so the fragment must
 * be hosted there.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.mvp.presenters.phoneverify.EnterVerifyCodePresenter;
import com.bratevan.net.mvp.views.phoneverify.EnterVerifyCodeView;
import com.bratevan.net.ui.activities.PhoneVerifyActivity;
import com.bratevan.net.ui.views.PhoneVerifyEnterCodeView;

import belrevia.core.utils.presentation.common.MvpAppCompatFragment;

import org.androidannotations.annotations.EFragment;

@EFragment
public class EnterVerifyCodeFragment
        extends MvpAppCompatFragment
        implements EnterVerifyCodeView
{
    private static final String TAG = EnterVerifyCodeFragment.class.getSimpleName();

    String countryCode;
    String phoneNumber;

    TextView phoneNumberText;
    PhoneVerifyEnterCodeView codeView;
    CircularProgressButton verifyButton;
    TextView retryTimerText;
    DotProgressBar progressBar;

    EnterVerifyCodePresenter presenter;

    /**
     * Uses countryCode and phoneNumber, which therefore must be read from the arguments before the
     * presenter is created.
     */
    EnterVerifyCodePresenter createPresenter() {
        return new EnterVerifyCodePresenter(this.countryCode, this.phoneNumber);
    }

    /**
     * Casts the host to PhoneVerifyActivity, so hosting this fragment elsewhere throws
     * ClassCastException here and in showError.
     */
    @Override
    public void onNetworkError() {
        ((PhoneVerifyActivity) getActivity()).showAlert(getString(il.co.dateland.R.string.phone_verify_error_network));
    }

    @Override
    public void showError(String s) {
        ((PhoneVerifyActivity) getActivity()).showAlert(s);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    void setupCodeView() {
        // Joins code and number with a single space and wraps the result in the str_as_ltr string
        // resource, so a code "X" and number "Y" display as "X Y".
        phoneNumberText.setText(getResources().getString(il.co.dateland.R.string.str_as_ltr, this.countryCode.concat(" " + this.phoneNumber)));
        codeView.setupInput();
        // The button's enabled state follows the code view: only a fully filled code enables it,
        // and the colour switches between the full and 30 variants to match.
        codeView.setOnFillListener(new PhoneVerifyEnterCodeView.OnFillListener() {
            @Override
            public void onFilled() {
                verifyButton.setEnabled(true);
                verifyButton.setBackgroundResource(il.co.dateland.R.color.button_colorPrimary);
            }

            @Override
            public void onUnfilled() {
                verifyButton.setEnabled(false);
                verifyButton.setBackgroundResource(il.co.dateland.R.color.button_colorPrimary_30);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments shown and hidden in place do not get onResume, so the keyboard is requested
        // again whenever this one becomes visible.
        if (!hidden) {
            showKeyboard(codeView.getValueHiddenText());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard(codeView.getValueHiddenText());
    }

    /**
     * Sends whatever the code view currently holds; the button is only enabled once the code view
     * has reported itself filled.
     */
    void submitCode() {
        presenter.verifyCode(codeView.getValue());
    }

    void resendCode() {
        presenter.requestCode(this.countryCode, this.phoneNumber);
    }

    @Override
    public void showVerifyProgress() {
        verifyButton.startAnimation();
    }

    @Override
    public void hideVerifyProgress() {
        verifyButton.revertAnimation();
    }

    @Override
    public void showProgress() {
        // INVISIBLE keeps the timer text's space in the layout, so showing the dots does not shift
        // the surrounding views.
        retryTimerText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        retryTimerText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateResendTimer(long sec) {
        // Any positive count shows the countdown, for example sec 30 formats "30" into the timer
        // string. Zero or a negative value switches to the resend label and makes it clickable,
        // which is what allows the click listener to call resendCode.
        if (sec > 0) {
            retryTimerText.setText(getString(il.co.dateland.R.string.phone_verify_enter_code_title_re_submit_request_timer, String.valueOf(sec)));
            retryTimerText.setTextColor(ContextCompat.getColor(getContext(), il.co.dateland.R.color.text_high_contrast));
            retryTimerText.setClickable(false);
        } else {
            retryTimerText.setText(il.co.dateland.R.string.phone_verify_enter_code_button_re_submit_request);
            retryTimerText.setTextColor(ContextCompat.getColor(getContext(), il.co.dateland.R.color.button_colorPrimary));
            retryTimerText.setClickable(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes the button while the view is torn down; the null check covers a fragment whose
        // view was never bound.
        if (verifyButton != null) {
            verifyButton.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy()");
        // A second dispose for a fragment destroyed while verifyButton is still set; when the view
        // was destroyed first, the field has normally been cleared already and this is skipped.
        if (verifyButton != null) {
            verifyButton.dispose();
        }
        super.onDestroy();
    }
}
