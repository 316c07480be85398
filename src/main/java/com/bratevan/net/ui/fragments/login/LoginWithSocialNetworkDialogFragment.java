/*
 * Bottom-anchored dialog with Google, Facebook, VK and OK login buttons. Each click method
 * forwards to an optional OnClickButtons callback and then dismisses the dialog. The window is
 * pinned to the bottom centre, and on every resume it is resized to 95% of the display width with
 * a height that wraps its content.
 */
package com.bratevan.net.ui.fragments.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.utils.helpers.ViewHelper;

public class LoginWithSocialNetworkDialogFragment
    extends MvpAppCompatDialogFragment
{

    private OnClickButtons onClickButtons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Gravity is set on the dialog window before the content view is created. The window null
        // check skips this when the dialog has no window.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM|Gravity.CENTER);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            // For example, a display 1080 pixels wide gives (int)(1080 * 0.95f) = 1026. Setting
            // the size in onResume reapplies it each time the dialog resumes.
            int deviceWidth = (int) (ViewHelper.getWidthDisplay(getContext())*0.95f);
            int deviceHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(deviceWidth, deviceHeight);
        }
        super.onResume();
    }

    void close() {
        dismiss();
    }

    void clickGoogle() {
        // The callback is optional. With none set, the button only closes the dialog; when one is
        // set, it runs before dismiss.
        if (onClickButtons != null) {
            onClickButtons.onClickGoogle();
        }
        dismiss();
    }

    void clickFacebook() {
        if (onClickButtons != null) {
            onClickButtons.onClickFacebook();
        }
        dismiss();
    }

    void clickVk() {
        if (onClickButtons != null) {
            onClickButtons.onClickVK();
        }
        dismiss();
    }

    void clickOk() {
        if (onClickButtons != null) {
            onClickButtons.onClickOK();
        }
        dismiss();
    }

    /**
     * Passing null turns off forwarding, and the buttons then just dismiss.
     */
    public void setOnClickButtons(OnClickButtons onClickButtons) {
        this.onClickButtons = onClickButtons;
    }

    public interface OnClickButtons {

        void onClickGoogle();

        void onClickFacebook();

        void onClickVK();

        void onClickOK();

    }

}
