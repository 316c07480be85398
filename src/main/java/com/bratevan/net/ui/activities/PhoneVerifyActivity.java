/*
 * Runs a phone verification as a series of fragment steps in R.id.container: loading the country
 * list, number entry, an optional country picker, and SMS code entry. The steps reach the activity
 * only through PhoneVerifyEvent on EventBus, and onPhoneVerifyEvent turns each event into a
 * fragment transaction or, on VERIFIED, into the result. The country list is fetched once on a
 * background thread and kept in countryCodes, which both the number entry and the picker read. If
 * the list arrives after the fragment state is saved, phoneEntryPending holds the number entry
 * back until onStart.
 */
package com.bratevan.net.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bratevan.net.mvp.events.PhoneVerifyEvent;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCodesModel;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.ui.fragments.phoneverify.CountryPhoneCodeListFragment_;
import com.bratevan.net.ui.fragments.phoneverify.EnterVerifyCodeFragment_;
import com.bratevan.net.ui.fragments.phoneverify.PhoneVerifyFragment_;

import il.co.dateland.R;

import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Verifies a phone number by an SMS code: the number (with its country, from the server's list),
 * then the code the server sent to it. Mode 0 verifies a new number, mode 1 the member's changed
 * one. On success the screen closes with RESULT_OK and the number in "phone_code" and
 * "phone_number".
 */
@EActivity
public class PhoneVerifyActivity extends AppCompatActivity {

    /**
     * Result extras carrying the country code and the number from the VERIFIED event.
     */
    public static final String PHONE_CODE_EXTRA = "phone_code";
    public static final String PHONE_NUMBER_EXTRA = "phone_number";

    /** The mode the PhoneVerifyFragment gets (0 a new number, 1 a changed one). */
    int screenType;
    /**
     * Country list. When it is already non-empty at initScreen, no fetch is made. The number entry
     * is shown only after it holds at least one entry, which selectedCountry relies on.
     */
    ArrayList<CountryPhoneCode> countryCodes;
    /**
     * Number prefilled in the number entry step; may be null.
     */
    String phoneNumber;

    ConstraintLayout rootLayout;
    Toolbar toolbar;
    ContentFrameLayout contentFrame;
    ProgressBar progressBar;
    /**
     * Alert over the current step; every showStep hides it again.
     */
    TextView alertView;
    /**
     * Text for a failed country list load, shown in place of any step; hidden again when a load
     * starts.
     */
    TextView statusView;

    /**
     * The running country list request, disposed in onDestroy so that its callbacks stop once the
     * screen is gone.
     */
    private Disposable loading;
    /**
     * Set when the list arrives after the state is saved, when commit() would throw; onStart then
     * shows the number entry.
     */
    private boolean phoneEntryPending;

    /**
     * Sets up the toolbar, then either shows the number entry at once from a known country list or
     * starts fetching the list.
     */
    void initScreen() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.phone_verify_title);
        // A screen the system recreated keeps the step it showed.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        if (countryCodes != null && !countryCodes.isEmpty()) {
            showPhoneEntry(selectedCountry());
        } else {
            loadCountryCodes();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so step events posted while the screen is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
        // This runs after super.onStart(), when fragment transactions may be committed again.
        if (phoneEntryPending) {
            phoneEntryPending = false;
            showPhoneEntry(selectedCountry());
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /** Back a step; from the number entry, the screen closes. */
    void goBack() {
        FragmentManager fragments = getSupportFragmentManager();
        // The number entry is committed without a back stack entry, so an empty stack means the
        // first step is showing. Example: on code entry the stack holds one entry, and popping
        // returns to the number entry.
        if (fragments.getBackStackEntryCount() > 0) {
            fragments.popBackStack();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneVerifyEvent(PhoneVerifyEvent event) {
        switch (event.step) {
            case CHOOSE_COUNTRY:
                showStep(CountryPhoneCodeListFragment_.builder().withPhoneCodes(countryCodes).build(), true);
                break;
            case COUNTRY_CHOSEN:
                // Undoes the picker transaction at once, which brings back the number entry. A
                // fresh number entry for the chosen country then replaces it without a new back
                // stack entry.
                getSupportFragmentManager().popBackStackImmediate();
                showPhoneEntry(event.country);
                break;
            case CODE_SENT:
                showStep(EnterVerifyCodeFragment_.builder()
                        .withCountryCode(event.countryCode)
                        .withPhoneNumber(event.phoneNumber)
                        .build(), true);
                break;
            case VERIFIED:
                // Both extras are taken from the event, not from this activity's fields.
                setResult(RESULT_OK, new Intent()
                        .putExtra(PHONE_CODE_EXTRA, event.countryCode)
                        .putExtra(PHONE_NUMBER_EXTRA, event.phoneNumber));
                finish();
                break;
        }
    }

    /** The country the server marks as the member's, else the first. */
    private CountryPhoneCode selectedCountry() {
        // The first entry marked as selected wins. Example: for [A, B(selected), C(selected)] it
        // returns B, and with none marked it returns A. The list must not be empty.
        for (CountryPhoneCode code : countryCodes) {
            if (code.isSelected()) {
                return code;
            }
        }
        return countryCodes.get(0);
    }

    /**
     * Committed without a back stack entry, so this is the base step from which back calls
     * finish().
     */
    private void showPhoneEntry(CountryPhoneCode country) {
        showStep(PhoneVerifyFragment_.builder()
                .setMode(screenType)
                .setPhoneNumber(phoneNumber)
                .setSelectedCountry(country)
                .build(), false);
    }

    private void showStep(Fragment fragment, boolean addToBackStack) {
        // Each step change clears the previous step's alert.
        alertView.setVisibility(View.GONE);
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    /** PhoneVerify/GetCountryCodes; its failure is shown in place of the steps. */
    private void loadCountryCodes() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        // A blocking Retrofit call on an io thread. fromCallable turns a null body into an error,
        // so that case also ends in the network error text. doFinally hides the progress on
        // success, on error and on dispose.
        loading = Single.fromCallable(() -> RestService.getInstance().taskGetCountryCodes().execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> progressBar.setVisibility(View.GONE))
                .subscribe(this::onCountryCodes, throwable -> showStatus(getString(R.string.phone_verify_error_network)));
    }

    private void onCountryCodes(CountryPhoneCodesModel model) {
        // A success with an empty list is treated as a failure, because selectedCountry needs at
        // least one entry; the server's alert text is shown instead.
        if (model.isSuccess() && !model.getCountryPhoneCodes().isEmpty()) {
            // Copied into an ArrayList, the type the picker builder is given.
            countryCodes = new ArrayList<>(model.getCountryPhoneCodes());
            if (getSupportFragmentManager().isStateSaved()) {
                phoneEntryPending = true;
            } else {
                showPhoneEntry(selectedCountry());
            }
        } else {
            showStatus(model.getAlertMessage());
        }
    }

    /**
     * A message over the current step (the server's answer to a number or a code, a lost
     * connection); the next step hides it.
     */
    public void showAlert(String message) {
        alertView.setText(message);
        alertView.setVisibility(View.VISIBLE);
    }

    private void showStatus(String message) {
        statusView.setText(message);
        statusView.setVisibility(View.VISIBLE);
    }
}
