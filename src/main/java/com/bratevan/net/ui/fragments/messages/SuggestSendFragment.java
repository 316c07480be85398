/*
 * Shows a suggested chat message for one recipient and lets the user swap it for another, send it,
 * or start a subscription purchase. Views and arguments are filled in before ready runs. ready
 * builds the message from a ready phrase when one was given, hands it and the recipient id to the
 * presenter, and fills the text views. Button taps go to the presenter, which answers through the
 * SuggestSendView callbacks: progress toggles the two action buttons, a new suggestion replaces
 * the bubble text, and onBuyAbonement opens either a trial tariff screen or the subscription
 * billing screen.
 */
package com.bratevan.net.ui.fragments.messages;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.messages.SuggestedMessage;
import com.bratevan.net.mvp.presenters.SuggestSendPresenter;
import com.bratevan.net.mvp.views.SuggestSendView;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.ui.views.EmojiTextSwitcher;
import com.bratevan.net.ui.views.IconButton;

public class SuggestSendFragment extends MvpAppCompatFragment implements SuggestSendView {

    private static final String LOG_TAG = SuggestSendFragment.class.getSimpleName();

    @InjectPresenter
    SuggestSendPresenter suggestSendPresenter;

    TextView messageText;

    EmojiTextSwitcher bubbleText;

    IconButton updateSuggestButton;

    IconButton sendSuggestButton;

    IconButton buyAbonementButton;

    String message;

    SuggestedMessage suggestedMessage;

    ReadyPhrase readyPhrase;

    int recipientId;

    /**
     * Must run after the view fields and the fragment arguments are set, since it reads both. A
     * readyPhrase takes priority: when present it replaces any suggestedMessage argument with a
     * new message copying the phrase's id and text. The factory and animations are installed
     * before the bubble gets its first text.
     */
    void ready() {
        Log.e(LOG_TAG, "SuggestSendFragment ready");
        setFactory();
        loadAnimations();
        if (readyPhrase != null) {
            suggestedMessage = new SuggestedMessage();
            suggestedMessage.setId(readyPhrase.getId());
            suggestedMessage.setText(readyPhrase.getText());
        }
        suggestSendPresenter.init(suggestedMessage, recipientId);
        messageText.setText(message);
        bubbleText.setText(suggestedMessage.getText());
        // The label depends on whether a trial tariff is available, the same test onBuyAbonement
        // uses to choose its screen.
        buyAbonementButton.setText(userCommand.isAvailableTrialTariff() ?
                R.string.common_buttons_buy_subscription_with_trial_tariff :
                R.string.common_buttons_buy_subscription);
    }

    void updatePhrase() {
        suggestSendPresenter.getRandomSuggested();
    }

    /**
     * Clearing the click listener before sending means later taps on this button do nothing.
     * Nothing in these classes sets the listener again, so each fragment view sends through this
     * button at most once.
     */
    void sendSuggestMessage(IconButton button) {
        button.setOnClickListener(null);
        suggestSendPresenter.sendSuggestedMessage();
    }

    void buyAbonement() {
        suggestSendPresenter.buyAbonement();
    }

    void setFactory() {
        // Each view the switcher asks for is inflated from view_suggest_text with no parent.
        bubbleText.setFactory(() -> LayoutInflater.from(getActivity()).inflate(R.layout.view_suggest_text, null));
    }

    void loadAnimations() {
        // New text slides in from the left while the old text slides out to the right.
        Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right);
        bubbleText.setInAnimation(in);
        bubbleText.setOutAnimation(out);
    }

    @Override
    public void onShowProgress() {
        // Both actions stay disabled while a presenter request runs, and onHideProgress enables
        // them again.
        updateSuggestButton.setEnabled(false);
        sendSuggestButton.setEnabled(false);
    }

    @Override
    public void onHideProgress() {
        updateSuggestButton.setEnabled(true);
        sendSuggestButton.setEnabled(true);
    }

    @Override
    public void onGenerateSuggestedMessage(String text) {
        bubbleText.setText(text);
    }

    @Override
    public void onBuyAbonement() {
        // Nothing starts when the host activity is already finishing.
        if (!getActivity().isFinishing()) {
            if (userCommand.isAvailableTrialTariff()) {
                // A trial tariff design id of 2 picks TrialTariffPopupVariantTwoActivity; any
                // other id, such as 1, picks TrialTariffActivity.
                startActivity(userCommand.getTrialTariffData().getDesignId() != 2 ? new Intent(getContext(), TrialTariffActivity.class) : new Intent(getContext(), TrialTariffPopupVariantTwoActivity.class));
            } else {
                // With no trial available, the billing screen opens in subscription mode.
                InAppBillingActivity_.intent(this).mode(InAppBillingPresenter.Mode.SUBS).start();
            }
        }
    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void onHideError() {

    }
}
