/*
 * Shows the confirmation step for making a member bold: the duration and coin price of one
 * BoldCost, the user's coin balance, and one action button. When the balance covers the price, the
 * button makes the member bold; otherwise it opens coin purchase. The fragment shares its
 * presenter with the parent BoldMemberDialogFragment, so callbacks such as onShowConfirm,
 * onRefresh and onBoldProgress reach this view as well as the dialog. The view fields and
 * userCommand must be set before ready runs. setBoldCost then fills the texts, and setupData sets
 * the balance-dependent parts.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.payments.BoldCost;
import com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter;
import com.bratevan.net.mvp.views.BoldMemberDialogView;
import com.bratevan.net.ui.drawables.IabOnBoardMemberIsBoldDrawable;
import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.utils.command.UserCommand;

import java.util.List;
import java.util.Locale;

public class BoldMemberConfirmFragment extends MvpAppCompatFragment implements BoldMemberDialogView {
    private static final String LOG_TAG = BoldMemberConfirmFragment.class.getSimpleName();

    /**
     * Read from the fragment arguments before the views exist; while it is null, setBoldCost and
     * setupData leave the views untouched.
     */
    BoldCost boldCost;

    ConstraintLayout rootView;
    ImageView placeholderImage;
    TextView serviceNameText;
    TextView valuePriceText;
    TextView valueCashText;
    TextView warningText;
    IconButton actionButton;
    DotProgressBar dotProgressBar;

    UserCommand userCommand;

    @InjectPresenter BoldMemberDialogPresenter boldMemberDialogPresenter;

    @ProvidePresenter
    BoldMemberDialogPresenter provideBoldMemberDialogPresenter() {
        // Assumes the parent is a BoldMemberDialogFragment; hosting this page anywhere else makes
        // the cast fail.
        return ((BoldMemberDialogFragment)getParentFragment()).getBoldMemberDialogPresenter();
    }

    void ready() {
        // Logs the root height on every layout change and changes no state.
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Log.e(LOG_TAG, "rootView height " + rootView.getHeight());
        });
        placeholderImage.setImageDrawable(new IabOnBoardMemberIsBoldDrawable(getContext(),
                userCommand.getMainPhotoUrl(), userCommand.isMale()));
        // Applies the cost that was read from the arguments, now that the views are found.
        setBoldCost(boldCost);
    }

    public void setBoldCost(BoldCost boldCost) {
        this.boldCost = boldCost;
        if (boldCost!= null) {
            int days = boldCost.getDurationDays();
            // The day count is both the plural quantity and the format argument, so 7 selects the
            // plural form for 7 and inserts 7 into it.
            String daysStr = getResources().getQuantityString(R.plurals.days, days, days);
            // Users who are already bold get the "continue" wording; everyone else gets the plain
            // duration wording.
            serviceNameText.setText(getResources().getString(userCommand.isBold()
                    ? R.string.bold_member_dialog_continue_duration_value
                    : R.string.bold_member_dialog_duration_value, daysStr));
            // Shows the price in coins as a plain integer in the default locale.
            valuePriceText.setText(String.format(Locale.getDefault(), "%d", boldCost.getCoins()));
            setupData();
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onGetPrices(List<BoldCost> boldCosts) {

    }

    @Override
    public void onGetServicesPriceProgress(boolean inProgress) {

    }

    @Override
    public void onShowConfirm(BoldCost boldCost) {
        setBoldCost(boldCost);
    }

    @Override
    public void onShowInfo() {

    }

    @Override
    public void onShowBuyCoins() {

    }

    @Override
    public void onMakeBold(String newBoldExpired) {

    }

    @Override
    public void onRefresh() {
        // Recomputes only the balance-dependent parts, for example after the user has bought
        // coins.
        setupData();
    }

    @Override
    public void onBoldProgress(boolean inProgress) {
        // Hides the button but keeps its space while a bold request runs, and shows the dot
        // progress bar in its place.
        actionButton.setVisibility(inProgress ? View.INVISIBLE : View.VISIBLE);
        dotProgressBar.setVisibility(!inProgress ? View.GONE : View.VISIBLE);
    }

    void setupData() {
        if (boldCost != null) {
            // The comparison decides the whole button state. With balance 50 and cost 30, the
            // warning is hidden and the bold action is shown; with balance 20, the warning and the
            // top-up action are shown. A balance equal to the cost counts as enough.
            boolean haveMoney = userCommand.getBalance() >= boldCost.getCoins();
            valueCashText.setText(String.format(Locale.getDefault(), "%d", userCommand.getBalance()));
            warningText.setVisibility(haveMoney ? View.GONE : View.VISIBLE);
            actionButton.setText(haveMoney ? R.string.bold_member_dialog_buttons_bold_title : R.string.top_up_balance);
            actionButton.setIcon(haveMoney ? R.mipmap.ic_fire_white_24dp : R.mipmap.ic_wallet_24dp);
            // The listener captures haveMoney as it is now, so a balance change only takes effect
            // once setupData runs again, as onRefresh does.
            actionButton.setOnClickListener(v -> {
                if (haveMoney) {
                    boldMemberDialogPresenter.taskMakeBold(boldCost.getServiceId());
                } else {
                    boldMemberDialogPresenter.showBuyCoins();
                }
            });
        }
    }
}
