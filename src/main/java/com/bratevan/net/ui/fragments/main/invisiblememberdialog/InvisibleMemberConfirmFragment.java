/*
 * Shows the confirmation step for buying one invisibility package: the service name with its
 * duration, the price in coins, the user's current coin balance and one action button. Whether the
 * balance covers the price decides the button. With enough coins it buys the service through the
 * shared presenter; otherwise it asks the presenter to start a top-up and shows a warning. The
 * cost comes either from the fragment arguments, read before setupListeners runs, or later from
 * showCostConfirmation. Both paths go through showCost, which stores the cost so that updateData
 * can refresh the balance part.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView;
import com.bratevan.net.utils.command.UserCommand;

import com.bratevan.net.mvp.models.payments.InvisibleCost;
import belrevia.core.utils.helpers.TextHelper;
import com.bratevan.net.ui.views.IconButton;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;

import il.co.dateland.R;

import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.EFragment;

@EFragment
public class InvisibleMemberConfirmFragment extends MvpAppCompatFragment implements InvisibleMemberDialogView {
    private static final String LOG_TAG = "InvisibleMemberConfirmFragment";

    /**
     * Package being confirmed. The subclass fills it from the arguments and every showCost call
     * replaces it; while it is null nothing is rendered.
     */
    InvisibleCost cost;

    /**
     * Bound by the Moxy binder to the parent dialog's presenter, not to a presenter of its own.
     */
    InvisibleMemberDialogPresenter presenter;

    ConstraintLayout rootView;

    TextView serviceNameText;

    TextView valuePriceText;

    TextView valueCashText;

    TextView warningText;

    IconButton actionButton;

    DotProgressBar dotProgressBar;

    /**
     * Source of the invisibility state and the coin balance; the subclass sets it in
     * initFromBundle before any view work.
     */
    UserCommand userCommand;

    /**
     * Assumes this fragment is hosted as a child of InvisibleMemberDialogFragment; the cast fails
     * for any other parent.
     */
    InvisibleMemberDialogPresenter getParentPresenter() {
        return ((InvisibleMemberDialogFragment) getParentFragment()).getPresenter();
    }

    /**
     * Runs after the views are bound. The layout listener only logs the root height on each layout
     * pass, and then the cost already read from the arguments is rendered.
     */
    void setupListeners() {
        rootView.addOnLayoutChangeListener(
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                logRootViewHeight(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        showCost(cost);
    }

    private void logRootViewHeight(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.e(LOG_TAG, "rootView height " + rootView.getHeight());
    }

    @Override
    public void showProgress(boolean isLoading) {

    }

    @Override
    public void onCostsLoaded(List events) {

    }

    @Override
    public void openCoinsPayment() {

    }

    @Override
    public void navigateBack() {

    }

    @Override
    public void updateData() {
        // Only the balance-dependent parts are refreshed; the service text and price stay as last
        // rendered.
        updateActionButton();
    }

    @Override
    public void showResultMessage(String errorText) {

    }

    @Override
    public void showCostConfirmation(InvisibleCost cost) {
        showCost(cost);
    }

    @Override
    public void showError(String errorText) {

    }

    @Override
    public void onServiceDeactivated() {

    }

    @Override
    public void showMessageDialog(String errorText) {

    }

    @Override
    public void onBalanceUpdated() {

    }

    @Override
    public void showActionProgress(boolean isLoading) {
        // INVISIBLE keeps the button's space so the layout does not jump while the dots show; the
        // dots use GONE when hidden.
        actionButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        dotProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onServiceActivated() {

    }

    public void showCost(InvisibleCost cost) {
        this.cost = cost;

        if (cost == null) {
            return;
        }

        // The plural form of the days string is chosen by the duration count, which also fills its
        // placeholder.
        String durationText = getResources().getQuantityString(R.plurals.days, cost.getDurationDays(), cost.getDurationDays());
        // Users who are already invisible see the continue variant of the duration text.
        String serviceText = userCommand.isInvisible() ? getResources().getString(R.string.invisible_member_dialog_continue_duration_value, durationText) :
            getResources().getString(R.string.invisible_member_dialog_duration_value, durationText);
        serviceNameText.setText(serviceText);

        // Formats the integer with the device's default locale, so the digits follow that locale.
        valuePriceText.setText(String.format(Locale.getDefault(), "%d", cost.getCoins()));

        updateActionButton();
    }

    void updateActionButton() {
        if (cost == null) {
            return;
        }

        // An equal balance counts as enough: a balance of 50 against a price of 50 gives the buy
        // state, while 49 gives the top-up state with the warning shown.
        boolean enoughCoins = userCommand.getCoins() >= cost.getCoins();

        valueCashText.setText(String.format(Locale.getDefault(), "%d", userCommand.getCoins()));

        warningText.setVisibility(enoughCoins ? View.GONE : View.VISIBLE);

        actionButton.setText(
            enoughCoins ? R.string.invisible_member_dialog_buttons_bold_title : R.string.top_up_balance
        );
        // drawable resource ids for the buy and top-up states
        actionButton.setIcon(
            enoughCoins ? R.mipmap.ic_fire_white_24dp : R.mipmap.ic_wallet_24dp
        );
        // The listener captures enoughCoins at this moment, so it must be replaced whenever the
        // balance or the cost changes; each call here does that.
        actionButton.setOnClickListener(view -> onActionClick(enoughCoins, view));
    }

    private void onActionClick(boolean enoughCoins, View view) {
        if (enoughCoins) {
            // Only the service id is passed; the presenter carries out the purchase.
            presenter.buyService(cost.getServiceId());
        } else {
            presenter.onTopUpBalanceClick();
        }
    }
}
