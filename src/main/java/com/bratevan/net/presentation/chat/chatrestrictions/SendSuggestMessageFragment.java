/*
 * Fragment that shows a ready phrase in a speech bubble, lets the user request another random
 * phrase and offers a subscription purchase. Its subclass fills the arguments and views and then
 * calls ready(). Button clicks go to SuggestedMessagePresenter, and the presenter answers through
 * the SuggestedMessageView callbacks here, which update the bubble, toggle the buttons or open a
 * purchase screen.
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.models.entities.chat.readyphrases.ReadyPhrase;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.ui.fragments.messages.SuggestSendFragment;
import com.bratevan.net.ui.views.EmojiTextSwitcher;
import com.bratevan.net.ui.views.IconButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Фрагмент для отображения текста по готовой фразе
 * и перехода в биллинг
 */
@EFragment
public class SendSuggestMessageFragment extends MvpAppCompatFragment implements SuggestedMessageView {

    private final static String LOG_TAG = SuggestSendFragment.class.getSimpleName();

    @FragmentArg
    /*package*/ String message;

    @FragmentArg
    /*package*/ int recipientId;

    /**
     * Must be supplied, because ready() reads its text directly even though the presenter's init
     * accepts null.
     */
    @FragmentArg
    /*package*/ ReadyPhrase readyPhrase;

    @ViewById(R.id.message_text)
    /*package*/ TextView messageText;

    @ViewById(R.id.bubble_out_view)
    /*package*/ EmojiTextSwitcher bubbleText;

    @ViewById(R.id.update_phrase_button)
    /*package*/ IconButton updateSuggestButton;

    @ViewById(R.id.send_phrase_button)
    /*package*/ IconButton sendSuggestButton;

    @ViewById(R.id.buy_abonement_button)
    /*package*/ IconButton buyAbonementButton;

    @InjectPresenter
    /*package*/ SuggestedMessagePresenter suggestedMessagePresenter;


    @AfterViews
    /*package*/ void ready(){
        // The factory supplies the views the switcher displays text in, so it is installed before
        // any setText on bubbleText.
        setFactory();
        loadAnimations();
        // init runs before any click can happen, so a refresh request already has the service, the
        // recipient id and the initial phrase.
        suggestedMessagePresenter.init(readyPhrase, recipientId);
        messageText.setText(message);
        bubbleText.setText(readyPhrase.getText());
        // When a trial tariff is available the trial-offer subscription label is used; otherwise
        // the plain subscription label is used.
        int rText = userCommand.isAvailableTrialTariff()
                ? R.string.common_buttons_buy_subscription_with_trial_tariff
                : R.string.common_buttons_buy_subscription;
        buyAbonementButton.setText(rText);
    }

    @Click(R.id.update_phrase_button)
    /*package*/ void updatePhrase() {
        suggestedMessagePresenter.getRandomSuggested();
    }

    @Click(R.id.buy_abonement_button)
    /*package*/ void buyAbonement() {
        suggestedMessagePresenter.buyAbonement();
    }

    /*package*/ void setFactory(){
        bubbleText.setFactory(() -> LayoutInflater.from(getActivity())
                .inflate(R.layout.view_suggest_text, null));
    }

    /*package*/ void loadAnimations(){
        // Each new phrase slides in from the left while the old one slides out to the right.
        Animation in = AnimationUtils.loadAnimation(getContext(),android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(getContext(),android.R.anim.slide_out_right);
        bubbleText.setInAnimation(in);
        bubbleText.setOutAnimation(out);
    }

    @Override
    public void onGenerateSuggestedMessage(String text) {
        bubbleText.setText(text);
    }

    @Override
    public void onBuyAbonement() {
        // Nothing is opened while the host activity is finishing.
        if(!getActivity().isFinishing()) {
            if (userCommand.isAvailableTrialTariff()) {
                // Design id 2 opens the variant-two popup, and any other id opens the default
                // trial tariff screen.
                Intent in = userCommand.getTrialTariffData().getDesignId() != 2 ? new Intent(getContext(), TrialTariffActivity.class)
                        : new Intent(getContext(), TrialTariffPopupVariantTwoActivity.class);
                startActivity(in);
            } else {
                // Without an available trial, the in-app billing screen opens in subscription
                // mode.
                InAppBillingActivity_.intent(this).mode(InAppBillingPresenter.Mode.SUBS).start();
            }
        }
    }

    @Override
    public void onShowProgress() {
        // Refresh and send are both disabled while a random phrase loads. The presenter calls
        // onHideProgress on both success and failure, which re-enables them.
        updateSuggestButton.setEnabled(false);
        sendSuggestButton.setEnabled(false);
    }

    @Override
    public void onHideProgress() {
        updateSuggestButton.setEnabled(true);
        sendSuggestButton.setEnabled(true);
    }

    @Override
    public void onShowError(String msg) {
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onLogout() {
    }

    @Click(R.id.send_phrase_button)
    /*package*/ void sendSuggestMessage(IconButton sendButton) {
    }
}
