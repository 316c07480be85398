/*
 * Shows email-verification status from a ChatStatusModel argument, with the description split
 * across three text views. Button taps go to EmailVerifiedPresenter, except close, which finishes
 * the host activity. The presenter answers through the EmailVerifiedView methods: it enables or
 * disables the send button, reports the send result as a short toast, and asks for the
 * change-email dialog. Progress and error callbacks leave the screen unchanged.
 */
package com.bratevan.net.ui.fragments.messages;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.ChatStatusModel;
import com.bratevan.net.mvp.presenters.EmailVerifiedPresenter;
import com.bratevan.net.mvp.views.EmailVerifiedView;
import com.bratevan.net.ui.fragments.settings.ChangeEmailDialogFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_email_verified)
public class EmailVerifiedFragment extends MvpAppCompatFragment implements EmailVerifiedView {

    private static final int CHANGE_EMAIL_REQUEST_CODE = 0;

    private static final String LOG_TAG = EmailVerifiedFragment.class.getSimpleName();

    @InjectPresenter
    EmailVerifiedPresenter emailVerifiedPresenter;

    @FragmentArg
    ChatStatusModel chatStatusModel;

    @ViewById(R.id.status_logo_image)
    ImageView statusLogoImage;

    @ViewById(R.id.title_text)
    TextView titleText;

    @ViewById(R.id.message_text_part_1)
    TextView messageTextPart1;

    @ViewById(R.id.message_text_part_2)
    TextView messageTextPart2;

    @ViewById(R.id.message_text_part_3)
    TextView messageTextPart3;

    @ViewById(R.id.change_email_button)
    AppCompatButton changeEmailButton;

    @ViewById(R.id.func_button)
    AppCompatButton funcButton;

    @ViewById(R.id.close_button)
    AppCompatButton closeButton;

    /**
     * There is no null check here, so the model argument must be present before the view is
     * created, or a NullPointerException follows. The three description parts come from the same
     * permission model, in order.
     */
    @AfterViews
    void ready() {
        statusLogoImage.setImageResource(chatStatusModel.getStatusLogoDrawableId());
        titleText.setText(chatStatusModel.getTitle());
        messageTextPart1.setText(chatStatusModel.getMessagePermissionModel().getChatStatusDescriptionPart1());
        messageTextPart2.setText(chatStatusModel.getMessagePermissionModel().getChatStatusDescriptionPart2());
        messageTextPart3.setText(chatStatusModel.getMessagePermissionModel().getChatStatusDescriptionPart3());
    }

    @Click(R.id.close_button)
    void close() {
        // This ends the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Click(R.id.func_button)
    void func() {
        // This only asks the presenter, and any feedback arrives later through
        // onChangeEnabledButtonSend and onSendVerificationEmail.
        emailVerifiedPresenter.sendVerificationEmail();
    }

    @Click(R.id.change_email_button)
    void changeEmail() {
        // This delegates to the presenter, and the dialog itself is opened only in onChangeEmail.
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

    @Override
    public void onChangeEnabledButtonSend(boolean enabled) {
        // funcButton is null after onDestroyView, so this callback relies on the view still
        // existing.
        funcButton.setEnabled(enabled);
    }

    @Override
    public void onSendVerificationEmail(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangeEmail() {
        // Skips the dialog while the activity is finishing. Otherwise the dialog is shown in the
        // child fragment manager under the tag "change_email", so it belongs to this fragment.
        if (getActivity().isFinishing())
            return;
        ChangeEmailDialogFragment_.builder().build().show(getChildFragmentManager(), "change_email");
    }
}
