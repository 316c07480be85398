/*
 * A non-cancelable dialog where the user writes what they disliked and sends it to support through
 * the presenter. close and sendReview pass user actions to ReviewsDialogPresenter, which answers
 * through the view callbacks. The send button's progress animation starts and reverts, errors and
 * the thank-you appear as short toasts, and both onClose and onSendReviews dismiss the dialog.
 */
package com.bratevan.net.ui.fragments.settings;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.mvp.presenters.ReviewsDialogPresenter;
import com.bratevan.net.mvp.views.ReviewsDialogView;

public class ReviewsDialogFragment extends MvpAppCompatDialogFragment implements ReviewsDialogView {

    @InjectPresenter
    ReviewsDialogPresenter reviewsDialogPresenter;

    TextView titleText;

    AppCompatEditText reviewEditText;

    CircularProgressButton sendReviewButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Asks for the soft keyboard to be shown when the dialog window gets focus, so the
            // review field is ready for typing.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // FLAG_TRANSLUCENT_STATUS exists from KitKat on, so it is cleared only on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Back presses can't dismiss the dialog, so it closes only through the presenter
        // callbacks.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // Stretches the dialog to full width, with height fitted to its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    void ready() {
        titleText.setText(R.string.what_did_not_you_like_dialog_title);
    }

    void close() {
        reviewsDialogPresenter.close();
    }

    void sendReview() {
        // Sends the text exactly as typed, including an empty string.
        reviewsDialogPresenter.sendMessageToSupport(reviewEditText.getText().toString());
    }

    @Override
    public void onShowProgress() {
        sendReviewButton.startAnimation();
    }

    @Override
    public void onHideProgress() {
        // Returns the button from its progress animation to its normal state, undoing
        // onShowProgress.
        sendReviewButton.revertAnimation();
    }

    @Override
    public void onShowError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onClose() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onSendReviews() {
        Toast.makeText(getContext(), R.string.rate_app_review_thank_you, Toast.LENGTH_SHORT).show();
        dismissAllowingStateLoss();
    }
}
