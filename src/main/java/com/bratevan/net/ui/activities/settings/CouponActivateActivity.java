/*
 * Screen where the user types a coupon code and sends it. View events go to
 * CouponActivatePresenter, and the presenter drives the screen back through the CouponActivateView
 * methods: the loading animation on the send button, clearing the field and a result dialog.
 * CouponActivateActivity_ fills the view fields and the presenter binder fills presenter before
 * initViews runs.
 */
package com.bratevan.net.ui.activities.settings;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.bratevan.net.mvp.presenters.CouponActivatePresenter;
import com.bratevan.net.mvp.views.CouponActivateView;
import com.bratevan.net.ui.fragments.settings.ResultCouponActivateDialogFragment_;

import belrevia.core.utils.presentation.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.CouponModel;

import il.co.dateland.R;

import org.androidannotations.annotations.EActivity;

@SuppressLint("Registered")
@EActivity
public class CouponActivateActivity extends MvpAppCompatActivity implements CouponActivateView {
    CouponActivatePresenter presenter;

    Toolbar toolbar;
    AppCompatEditText couponEditText;
    CircularProgressButton sendButton;

    @Override
    public void showLoading() {
        sendButton.startAnimation();
    }

    @Override
    public void hideLoading() {
        sendButton.revertAnimation();
    }

    @Override
    public void clearCode() {
        couponEditText.getEditableText().clear();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showResult(CouponModel couponModel) {
        // Shows the result in a dialog fragment built from the returned coupon model, under the
        // tag ResultCouponActivateDialog.
        ResultCouponActivateDialogFragment_.builder().couponModel(couponModel).build().show(getSupportFragmentManager(), "ResultCouponActivateDialog");
    }

    @Override
    public void onActivationSucceeded() {
    }

    void initViews() {
        setupToolbar();
    }

    void onClearClicked() {
        // The clear action goes to the presenter instead of clearing the field here.
        presenter.clearCode();
    }


    void onSendClicked() {
        // Sends the field text as it stands, which onCodeEdited has already upper-cased.
        presenter.activateCoupon(couponEditText.getEditableText().toString());
    }


    // Coupon codes are kept upper-case; the send button is enabled only for codes longer than 3 characters.
    void onCodeEdited(Editable s) {
        // Example: typing ab1c gives a length of 4, so the button is enabled. The text differs
        // from AB1C, so setText rewrites it, and that fires the text watcher again. On that second
        // pass the text is already upper-case, so there is no rewrite and the repeat stops after
        // one step.
        String couponCode = s.toString();
        setButtonEnabled(couponCode.length() > 3);
        if(!couponCode.equals(couponCode.toUpperCase())) {
            couponCode = couponCode.toUpperCase();
            couponEditText.setText(couponCode);
        }

        // Runs on every pass, including after a rewrite, and puts the cursor after the last
        // character.
        couponEditText.setSelection(couponEditText.getText().length());
    }

    void setButtonEnabled(boolean enabled) {
        // Acts only on a real change of state, so repeated calls with the same value leave the
        // button alone. The enabled flag and the background drawable always change together.
        if (!sendButton.isEnabled() && enabled) {
            sendButton.setEnabled(true);
            sendButton.setBackground(ContextCompat.getDrawable(CouponActivateActivity.this, R.drawable.button_rounded_primary));
        } else if (sendButton.isEnabled() && !enabled) {
            sendButton.setEnabled(false);
            sendButton.setBackground(ContextCompat.getDrawable(CouponActivateActivity.this, R.drawable.button_rounded_primary_inactive));
        }
    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_cornflower_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.coupons_title_main_screen);

        // The toolbar's navigation arrow does the same as the back button.
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

}
