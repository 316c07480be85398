/*
 * Shows a dialog that displays one ready-made phrase at a time for a chat contact, and lets the
 * user fetch another phrase or send the one on screen. The presenter is built from the injected
 * interactor, the schedulers and contactMemberId. It drives the view through the ReadyPhrasesView
 * callbacks, which switch the text, toggle the next button and close the dialog. Closing reports
 * to the optional OnAction listener first and then dismisses.
 */
package com.bratevan.net.presentation.chat.readyphrases;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.chat.readyphrases.ReadyPhrasesInteractor;
import com.bratevan.net.presentation.common.MvpAppCompatDialogFragment;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.ui.views.EmojiTextSwitcher;
import com.bratevan.net.ui.views.HeaderDialogView;
import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.utils.helpers.ViewHelper;

import javax.inject.Inject;

public class ReadyPhrasesDialogFragment extends MvpAppCompatDialogFragment implements ReadyPhrasesView {

    /**
     * Receives the dialog's outcome: onDismiss when it is closed without a choice, or
     * onDismissWithResult with the chosen phrase.
     */
    public interface OnAction {
        void onDismiss();
        void onDismissWithResult(String phrase);
    }

    @Inject
    ReadyPhrasesInteractor readyPhrasesInteractor;
    @Inject
    SchedulersProvider schedulersProvider;

    @InjectPresenter
    ReadyPhrasesPresenter readyPhrasesPresenter;

    HeaderDialogView headerDialogView;

    EmojiTextSwitcher phraseTextSwitcher;

    IconButton nextPhraseButton;

    private OnAction onAction;

    /**
     * Read from the fragment arguments before super.onCreate runs, so the presenter is built with
     * the caller's value; it stays 0 when the argument is absent.
     */
    int contactMemberId;

    @ProvidePresenter
    ReadyPhrasesPresenter provideReadyPhrasesPresenter() {
        // Injection must run first, because the presenter constructor reads the two injected
        // fields, and they are null until inject fills them.
        BrateVanApplication_.getComponentsManager()
                .getReadyPhrasesComponent()
                .inject(this);

        return new ReadyPhrasesPresenter(readyPhrasesInteractor,
                schedulersProvider,
                contactMemberId);
    }

    @Override
    public void onResume(){
        // Widens the dialog to 90% of the display width, for example 1080 px becomes 972 px, and
        // lets the height fit the content. Each null check skips this when the fragment has no
        // dialog, window or context yet.
        if (getDialog()!=null)
            if (getDialog().getWindow()!=null)
                if (getContext()!=null)
                    getDialog().getWindow().setLayout((int)(ViewHelper.getWidthDisplay(getContext())*0.9F), ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }

    void ready(){
        // Runs once the views are bound, so the switcher has its factory and animations before the
        // presenter's phrases are shown.
        setFactory();
        loadAnimations();

        headerDialogView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onClickClose() {
                readyPhrasesPresenter.dismiss();
            }

            @Override
            public void onClickBack() {

            }
        });
    }

    void sendPhraseButtonAction(){
        readyPhrasesPresenter.dismissWithResult();
    }

    void updatePhraseButtonAction(){
        readyPhrasesPresenter.getRandomPhrase();
    }

    void setFactory() {
        phraseTextSwitcher.setFactory(() -> LayoutInflater.from(getActivity()).inflate(R.layout.view_suggest_text, null));
    }

    void loadAnimations() {
        // With these animations the new phrase slides in from the left and the old one slides out
        // to the right.
        Animation rightInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left);
        Animation rightOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right);

        phraseTextSwitcher.setInAnimation(rightInAnimation);
        phraseTextSwitcher.setOutAnimation(rightOutAnimation);
    }

    @Override
    public void onGetRandomPhrase(String phrase) {
        phraseTextSwitcher.setText(phrase);
    }

    @Override
    public void onDismiss() {
        // The listener is optional, so with none set the dialog still closes.
        // dismissAllowingStateLoss lets the close go through even after instance state has been
        // saved.
        if (onAction != null) onAction.onDismiss();
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismissWithResult(String phrase) {
        if (onAction != null) onAction.onDismissWithResult(phrase);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDeactivateNextPhraseButton() {
        nextPhraseButton.setEnabled(false);
    }

    @Override
    public void onActivateNextPhraseButton() {
        nextPhraseButton.setEnabled(true);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onShowError(String errorText) {

    }

    @Override
    public void onHideError() {

    }

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

}
