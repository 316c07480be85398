/*
 * Screen for entering a phone number after choosing a country. Choosing a country sets the code
 * label, the flag and a length limit on the number field, and clears the field. Every edit counts
 * the digits typed plus the code label's characters to decide whether the next button is enabled.
 * Mode 0 submits a new number and mode 1 updates an existing one, with mode 1 also relabelling the
 * button and hiding the hint. onAttach rejects any host other than PhoneVerifyActivity, which the
 * alert casts rely on.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.bratevan.net.mvp.presenters.phoneverify.EnterPhoneNumberPresenter;
import com.bratevan.net.mvp.views.phoneverify.EnterPhoneNumberView;
import com.bratevan.net.ui.activities.PhoneVerifyActivity;
import com.bratevan.net.utils.PhoneNumberTextWatcher;

import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

import org.androidannotations.annotations.EFragment;

@EFragment
public class PhoneVerifyFragment
        extends MvpAppCompatFragment
        implements EnterPhoneNumberView
{
    private static final String TAG = PhoneVerifyFragment.class.getSimpleName();

    /**
     * Country whose code, name and flag are shown; it must be set before initPhoneInput, which
     * dereferences it.
     */
    CountryPhoneCode country;

    /**
     * Selects the behaviour in configureButtonForMode and submitPhoneOrCode: 0 sends a new number,
     * 1 updates the number, and any other value does nothing in either method.
     */
    int mode;
    String phoneNumber;

    ComposeView flagView;
    TextView countryText;
    TextView phoneCodeText;
    EditText phoneEditText;
    CircularProgressButton nextButton;
    TextView hintText;

    EnterPhoneNumberPresenter presenter;

    /**
     * Needs the views bound, and country, mode and phoneNumber set, before it runs.
     */
    void initPhoneInput() {
        configureButtonForMode();
        phoneEditText.addTextChangedListener(PhoneNumberTextWatcher.create());

        // showCountryPhoneCode clears the field, so the stored number has to be set after it;
        // swapping the order would wipe the prefilled number.
        showCountryPhoneCode(country);
        phoneEditText.setText(PhoneNumberTextWatcher.format(phoneNumber));
    }

    /**
     * Only s is used; start, before and count are ignored.
     */
    void updateButtonState(final CharSequence s, int start, int before, int count) {
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) {
                len++;
            }
        }
        // Counts only digits in the number and adds the full length of the code label. For
        // example, 6 digits plus a 3-character label gives 9, which is not above 10, so the button
        // stays disabled; 8 digits with the same label gives 11 and enables it.
        len = len + phoneCodeText.getText().length();
        boolean numberLengthCorrect = len > 10;
        nextButton.setEnabled(numberLengthCorrect);
        nextButton.setBackgroundResource(numberLengthCorrect ? il.co.dateland.R.color.button_colorPrimary : il.co.dateland.R.color.button_colorPrimary_30);
    }

    void onNextClicked() {
        presenter.onNextAction();
    }

    @Override
    public void showCountryPhoneCode(CountryPhoneCode countryPhoneCode) {
        // The code is wrapped in the str_as_ltr resource before it is placed in the country line
        // with the name, while phoneCodeText receives the raw code.
        String phoneCode = getString(il.co.dateland.R.string.str_as_ltr, countryPhoneCode.getPhoneCode());
        // Clears any number typed for the previous country before the new limit is applied.
        phoneEditText.getText().clear();
        countryText.setText(getString(il.co.dateland.R.string.join_str_space_str_round_brackets, countryPhoneCode.getName(), phoneCode));
        phoneCodeText.setText(countryPhoneCode.getPhoneCode());
        InputFilter[] filterArray = new InputFilter[1];
        // Limits the field to 16 minus the code length. For example, a 4-character code gives 15 -
        // 3 = 12 characters. The limit counts every character in the field, not only digits.
        filterArray[0] = new InputFilter.LengthFilter(15 - (countryPhoneCode.getPhoneCode().length() - 1));
        phoneEditText.setFilters(filterArray);

        FlagImageComposeKt.setFlagImage(flagView, countryPhoneCode.getFlagUrl());
    }

    @Override
    public void onNetworkError() {
        ((PhoneVerifyActivity) getActivity()).showAlert(getString(il.co.dateland.R.string.phone_verify_error_network));
    }

    @Override
    public void showProgress() {
        nextButton.startAnimation();
    }

    @Override
    public void hideProgress() {
        nextButton.revertAnimation();
    }

    @Override
    public void showError(String s) {
        ((PhoneVerifyActivity) getActivity()).showAlert(s);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing here in onAttach keeps the later casts to PhoneVerifyActivity in onNetworkError
        // and showError from failing at an arbitrary point.
        if (context instanceof PhoneVerifyActivity) {
            // Do nothing
        } else {
            throw new RuntimeException("'PhoneVerifyFragment' can only be attached to 'PhoneVerifyActivity'");
        }
    }

    void configureButtonForMode() {
        // Only mode 1 changes anything: it sets the confirm label and hides the hint. Other modes
        // keep the layout's defaults.
        switch (mode) {
            case 1:
                nextButton.setText(il.co.dateland.R.string.enter_phone_number_buttons_confirm);
                hintText.setVisibility(View.GONE);
                break;
            default:
                // Do nothing.
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume()");
        showKeyboard(phoneEditText);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showKeyboard(phoneEditText);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        if (nextButton != null) {
            nextButton.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy()");
        if (nextButton != null) {
            nextButton.dispose();
        }
        super.onDestroy();
    }

    void submitPhoneOrCode() {
        // Sends the raw code label and the field's text as typed, including any formatting
        // characters; a mode other than 0 or 1 sends nothing.
        switch (mode) {
            case 0:
                presenter.sendPhoneNumber(phoneCodeText.getText().toString(), phoneEditText.getEditableText().toString());
                break;
            case 1:
                presenter.updatePhoneNumber(phoneCodeText.getText().toString(), phoneEditText.getEditableText().toString());
                break;
        }
    }
}
