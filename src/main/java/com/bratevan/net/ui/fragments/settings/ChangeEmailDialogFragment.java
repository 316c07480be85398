/*
 * Provides a dialog in which the user enters a new email address and submits it to
 * SettingsChangeEmailPresenter, which validates the address and reports back through the view
 * callbacks. A tap on the button sends the field's text to the presenter. The presenter then
 * drives the button's loading animation, shows an inline error under the field, shows a message
 * dialog or closes the dialog. Typing clears the inline error through clearFieldError. The view
 * fields and the presenter are assigned from outside this class before use.
 */
package com.bratevan.net.ui.fragments.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.presenters.SettingsChangeEmailPresenter;
import com.bratevan.net.mvp.views.SettingsChangeEmailView;

import belrevia.core.utils.helpers.DialogHelper;
import com.bratevan.net.ui.views.HeaderDialogView;
import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import il.co.dateland.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ChangeEmailDialogFragment extends MvpAppCompatDialogFragment implements SettingsChangeEmailView {

    /**
     * These view fields are package-private so that they can be assigned when the view is bound
     * and nulled when it is destroyed.
     */
    TextInputEditText emailField;
    TextInputLayout emailLayout;
    CircularProgressButton changeButton;
    HeaderDialogView header;
    /**
     * Injected by the presenter binder through bind, using the instance returned by
     * createPresenter.
     */
    SettingsChangeEmailPresenter presenter;

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Stretches the window to the full width with wrapped height once the dialog window
        // exists; the null checks skip this when there is no dialog or window.
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Clearing translucent status and forcing the keyboard visible make the email field
            // ready for typing as soon as the dialog opens.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    @Override
    public void showLoading() {
        // The button's progress animation doubles as the loading indicator; hideLoading reverts
        // it.
        changeButton.startAnimation();
    }

    @Override
    public void hideLoading() {
        changeButton.revertAnimation();
    }

    @Override
    public void onBlockSettingLoaded(BlockSetting blockSetting) {
    }

    @Override
    public void onBlockSettingUpdated(BlockSetting blockSetting) {
    }

    @Override
    public void onEmailMessage(String message) {
    }

    @Override
    public void showEmailError(String message) {
        // The error has to be enabled as well as set, so that the layout shows the message under
        // the field.
        emailLayout.setErrorEnabled(true);
        emailLayout.setError(message);
    }

    @Override
    public void onEmailCleared() {
    }

    @Override
    public void closeDialog(String displayName) {
        // The name passed in is ignored; dismissAllowingStateLoss avoids the IllegalStateException
        // that dismiss throws once state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void showMessage(String message) {
        DialogHelper.createMessageDialog(getContext(), null, message, null).show();
    }

    void submitEmail() {
        // Passes the raw field text unchanged; validation belongs to the presenter.
        presenter.validateAndSendEmail(emailField.getText().toString());
    }

    void clearFieldError(TextView textView) {
        // Assumes the edited view's grandparent is the TextInputLayout, as with a
        // TextInputEditText nested in it; any other nesting throws ClassCastException.
        TextInputLayout textInputLayout = (TextInputLayout) textView.getParent().getParent();
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError(null);
    }

    SettingsChangeEmailPresenter createPresenter() {
        // Pulls the shared news data source from the application singleton, so the presenter is
        // built with its dependency.
        GlobalNewsDataSource globalNewsDataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        return new SettingsChangeEmailPresenter(globalNewsDataSource);
    }

    void setupHeader() {
        header.setVisibleBackButton(false);
        header.setTitle(R.string.setting_change_email_field_hint);
        // The back button is hidden, so the back callback does nothing and only close dismisses
        // the dialog.
        header.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onClickBack() { }

            @Override
            public void onClickClose() {
                dismissAllowingStateLoss();
            }
        });
    }
}
