/*
 * Dialog that offers to push the user's profile to the top, showing the coin balance against the
 * price and switching its button between buying coins and paying. The presenter comes from the
 * provide method, which first fills the two injected fields. ready runs once the views are bound;
 * it hides the price group until a cost is known and asks the presenter for prices. The presenter
 * answers through the TopMemberView callbacks: onGetPrices fills the price and calls onRefresh,
 * which picks the button's action by comparing balance with cost. Resume and pause switch the
 * presenter's inner notifications off and on.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.material.snackbar.Snackbar;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.myprofile.topmember.TopMemberInteractor;
import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.mvp.presenters.TopMemberPresenter;
import com.bratevan.net.mvp.views.TopMemberView;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.ui.views.HeaderDialogView;
import com.bratevan.net.ui.views.IconButton;

import java.util.Locale;

import javax.inject.Inject;

public class TopMemberDialogFragment extends MvpAppCompatDialogFragment implements TopMemberView {

    /**
     * Null until the component's inject call inside provideTopMemberPresenter; they are not set at
     * construction.
     */
    @Inject TopMemberInteractor topMemberInteractor;
    @Inject SchedulersProvider schedulersProvider;

    /**
     * Assigned by the subclass's view binding just before ready and nulled in onDestroyView, so
     * they are usable only between those points.
     */
    HeaderDialogView headerDialogView;
    ProgressBar progressBar;
    TextView messageTextView;
    TextView labelCashText;
    TextView valueCashText;
    TextView labelPriceText;
    TextView valuePriceText;
    IconButton memberTopButton;

    /**
     * Set by the presenters binder from the result of provideTopMemberPresenter.
     */
    @InjectPresenter TopMemberPresenter topMemberPresenter;

    @ProvidePresenter
    TopMemberPresenter provideTopMemberPresenter() {
        // Injection has to come before the constructor call below, or the presenter would be built
        // with null dependencies.
        BrateVanApplication_.getComponentsManager()
                .getTopMemberComponent()
                .inject(this);
        return new TopMemberPresenter(topMemberInteractor, schedulersProvider);
    }

    // Called by the generated subclass once the views are bound
    void ready() {
        // On a first show no cost is loaded yet, so the balance, price and button stay hidden
        // until onGetPrices. If the presenter already holds a cost, the group shows at once.
        setGroupVisible(topMemberPresenter.getBounceCost() != null);
        headerDialogView.setTitle(R.string.top_member_dialog_title);
        // Only close does something, dismissing the dialog; back is a no-op.
        headerDialogView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onClickClose() {
                dismiss();
            }
            @Override
            public void onClickBack() {
            }
        });
        // The fromHtml overload that takes flags exists from API 24; older versions fall back to
        // the one-argument form. Both paths embed the search position, wrapped by the
        // bold_html_integer string, into the message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            messageTextView.setText(Html.fromHtml(getString(R.string.top_member_dialog_message, getString(R.string.bold_html_integer, userCommand.getSearchPosition())), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            messageTextView.setText(Html.fromHtml(getString(R.string.top_member_dialog_message, getString(R.string.bold_html_integer, userCommand.getSearchPosition()))));
        }

        // The result arrives asynchronously through onGetPrices.
        topMemberPresenter.taskGetServicePrices();
    }

    @Override
    public void onResume() {
        // Inner notifications are suppressed while the dialog is in the foreground and restored in
        // onPause.
        topMemberPresenter.disabledInnerNotification();
        super.onResume();
    }

    @Override
    public void onPause() {
        topMemberPresenter.enabledInnerNotification();
        super.onPause();
    }

    @Override
    public void onShowProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onShowError(String message) {
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onGetPrices() {
        // Reads the cost without a null check, so this must only follow a successful price load.
        // The number is formatted with the default locale.
        valuePriceText.setText(String.format(Locale.getDefault(), "%d", topMemberPresenter.getBounceCost().getCoins()));
        setGroupVisible(true);
        // Now that the cost is known, this updates the balance and picks the button's action.
        onRefresh();
    }

    /**
     * Shows or hides the balance labels, price labels and action button together.
     */
    private void setGroupVisible(boolean visible) {
        labelCashText.setVisibility(visible ? View.VISIBLE : View.GONE);
        valueCashText.setVisibility(visible ? View.VISIBLE : View.GONE);
        labelPriceText.setVisibility(visible ? View.VISIBLE : View.GONE);
        valuePriceText.setVisibility(visible ? View.VISIBLE : View.GONE);
        memberTopButton.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        valueCashText.setText(String.valueOf(userCommand.getBalance()));

        // Example: a balance of 30 against a cost of 50 gives the top-up button. A balance of 50
        // against 50, or no cost at all, gives the pay button.
        if(topMemberPresenter.getBounceCost() != null && userCommand.getBalance() < topMemberPresenter.getBounceCost().getCoins()) {
            memberTopButton.setText(getContext().getString(R.string.top_up_balance));
            memberTopButton.setIcon(R.mipmap.ic_coins_white);
            // Each refresh replaces the previous listener, so only one action is ever bound.
            memberTopButton.setOnClickListener(view -> topMemberPresenter.showBuyCoins());
        } else {
            memberTopButton.setText(getContext().getString(R.string.top_member_dialog_action_title));
            memberTopButton.setIcon(R.mipmap.anket_top);
            memberTopButton.setOnClickListener(view -> {
                // Disabling before the request stops repeated taps from sending several bounce
                // requests. This class never re-enables the button; a successful bounce dismisses
                // the dialog instead.
                memberTopButton.setEnabled(false);
                memberTopButton.setClickable(false);
                topMemberPresenter.taskMakeBounce();
            });
        }
    }

    @Override
    public void onShowBuyCoins() {
        // Skips opening the coin purchase screen when the host activity is already finishing.
        if(!getActivity().isFinishing()) {
            InAppBillingActivity_.intent(this)
                                   .mode(InAppBillingPresenter.Mode.INAPP)
                                   .start();
        }
    }

    @Override
    public void onMakeBounce() {
        // Anchored to the activity's content view so the message outlives this dialog, which is
        // dismissed right after; the duration is 4000 ms.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), R.string.my_profile_make_bounce_message, 4000);

        snackbar.setAction(R.string.ok, view -> snackbar.dismiss());

        snackbar.show();
        dismiss();
    }

    @Override
    public void onProfileAlready1stPlace(String message) {
        // Unlike a successful bounce, this keeps the dialog open and only shows the message.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), message, 4000);

        snackbar.setAction(R.string.ok, view -> snackbar.dismiss());

        snackbar.show();
    }
}
