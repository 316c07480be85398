/*
 * Shows the email-verification restriction from a ChatEmailVerificationRestrictionUi model as a
 * title and three message parts, and passes user actions to EmailVerifiedPresenter. As an
 * EmailVerifiedView, it also receives calls that enable the send button, show a toast message or
 * open the change-email dialog.
 */
package com.bratevan.net.presentation.chat.chatrestrictions;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.models.ui.chat.ChatEmailVerificationRestrictionUi;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.presenters.EmailVerifiedPresenter;
import com.bratevan.net.mvp.views.EmailVerifiedView;
import com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment_;

public class EmailVerifiedFragment extends MvpAppCompatFragment implements EmailVerifiedView {

    ChatEmailVerificationRestrictionUi emailVerificationUi;

    /**
     * Filled by EmailVerifiedFragment$$PresentersBinder, which creates a new
     * EmailVerifiedPresenter and assigns it here.
     */
    @InjectPresenter
    EmailVerifiedPresenter emailVerifiedPresenter;

    ImageView statusLogoImage;

    TextView titleText;

    TextView messageTextPart1;

    TextView messageTextPart2;

    TextView messageTextPart3;

    AppCompatButton funcButton;

    /**
     * Needs emailVerificationUi and all view fields to be set before it runs.
     */
    void ready() {
        statusLogoImage.setImageResource(emailVerificationUi.getStatusLogoDrawableResId());
        titleText.setText(emailVerificationUi.getMainTitleResId());
        messageTextPart1.setText(emailVerificationUi.getTopMessageText());
        messageTextPart2.setText(emailVerificationUi.getMiddleMessageText());
        messageTextPart3.setText(emailVerificationUi.getBottomMessageText());
    }

    /**
     * This handler and changeEmail below only delegate to the presenter; results come back through
     * the view callbacks further down.
     */
    void action() {
        emailVerifiedPresenter.sendVerificationEmail();
    }

    void changeEmail() {
        emailVerifiedPresenter.changeEmail();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowError(String error) {

    }

    @Override
    public void onHideError() {

    }

    /**
     * Enables or disables funcButton as the caller directs.
     */
    @Override
    public void onChangeEnabledButtonSend(boolean isEnabled) {
        funcButton.setEnabled(isEnabled);
    }

    @Override
    public void onSendVerificationEmail(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangeEmail() {
        // Skips the dialog while the activity is finishing; otherwise the dialog is added to the
        // child fragment manager under the tag change_email.
        if(!getActivity().isFinishing()) {
            ChangeEmailDialogFragment_.builder().build().show(getChildFragmentManager(), "change_email");
        }
    }
}
