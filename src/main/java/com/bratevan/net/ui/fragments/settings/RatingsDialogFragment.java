/*
 * A non-cancelable dialog asking the user to rate the app with a star bar. The rate button is
 * enabled only while the rating is above zero. Tapping it has the presenter lead either to a store
 * prompt, for ratings above 3, or to the written review dialog. Both the rate and the later taps
 * record feedback when a positive review alert id was supplied. The presenter answers through the
 * RatingsView callbacks, which show the store alert, open the store listing, or replace this
 * dialog with ReviewsDialogFragment.
 */
package com.bratevan.net.ui.fragments.settings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.mvp.presenters.RatingsPresenter;
import com.bratevan.net.mvp.views.RatingsView;
import com.bratevan.net.utils.helpers.DialogHelper;

public class RatingsDialogFragment extends MvpAppCompatDialogFragment implements RatingsView {

    @InjectPresenter
    RatingsPresenter ratingsPresenter;

    TextView titleText;

    TextView messageText;

    TextView estimateButton;

    RatingBar appCompatRatingBar;

    int reviewAlertId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside taps can't close the dialog, so the user has to pick one of its
        // buttons.
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    void ready() {
        // Title and message come in male and female wordings chosen by the user's gender flag; the
        // title also takes the app name as its format argument.
        boolean isMale = BrateVanApplication_.getUserCommand().isMale();
        titleText.setText(getString(isMale ? R.string.rate_app_title_m : R.string.rate_app_title_f, getString(R.string.app_name)));
        messageText.setText(isMale ? R.string.rate_app_message_m : R.string.rate_app_message_f);
        // Sets the starting state from the bar's current rating, then keeps it in step with every
        // change.
        estimateButton.setEnabled(appCompatRatingBar.getRating() > 0);
        appCompatRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> estimateButton.setEnabled(rating > 0));
    }

    void estimateAction() {
        // Ratings of 4 or 5, or any value above 3 such as 3.5, lead to the store prompt; 3 or
        // less, such as 2, leads to the review question.
        if (appCompatRatingBar.getRating() > 3) {
            ratingsPresenter.showAlertGoToPlayMarket();
        } else {
            ratingsPresenter.showAlertQuestionReview();
        }
        // Recorded as done whichever branch is taken.
        saveReviewFeedback("done");
    }

    void cancel() {
        this.dismissAllowingStateLoss();
        saveReviewFeedback("later");
    }

    private void saveReviewFeedback(String status) {
        // An id of 0, the value when no argument was passed, skips saving.
        if (reviewAlertId > 0) {
            // Only done carries the star count, cast to int so 4.5 becomes 4; later sends null.
            ratingsPresenter.saveReviewFeedback(reviewAlertId, status, status.equals("done") ? (int) appCompatRatingBar.getRating() : null);
        }
    }

    @Override
    public void onShowAlertGoToPlayMarket() {
        String titleDialog = getString(userCommand.isMale() ? R.string.rate_app_please_m : R.string.rate_app_please_f);
        String messageDialog = getString(userCommand.isMale() ? R.string.rating_go_to_google_play_alert_m : R.string.rating_go_to_google_play_alert_f);
        DialogHelper.getAlertDialogOk(getContext(), titleDialog, messageDialog, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogPositive(DialogInterface dialog) {
                // Only the positive choice continues to the store.
                ratingsPresenter.goToPlayMarket();
            }

            @Override
            public void alertDialogNegative(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void onGoToPlayMarket() {
        // The market scheme targets an installed store app. When nothing handles it,
        // ActivityNotFoundException sends the user to the web listing for the same package name.
        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store activity out of the history stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onShowAlertQuestionReview() {
        // Shows the written review dialog in place of this one; no review alert id is passed on.
        ReviewsDialogFragment_.builder().build().show(getFragmentManager(), "reviews");
        dismissAllowingStateLoss();
    }
}
