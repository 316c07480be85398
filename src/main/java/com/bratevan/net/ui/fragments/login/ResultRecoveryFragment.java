/*
 * Screen shown after a recovery attempt. ready() sets the success image when stateOk is true and
 * fills in the title and message texts. goToLogin asks the LoginActivity host to replace the
 * fragment.
 */
package com.bratevan.net.ui.fragments.login;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.ui.activities.LoginActivity;

public class ResultRecoveryFragment
    extends Fragment
{

    boolean
        stateOk;
    String
        title,
        message;
    ImageView
        feedBackImage;
    TextView
        titleMessageText,
        messageText;
    LoginActivity
        activity;

    void ready() {
        activity = (LoginActivity) getActivity();
        // When stateOk is false, the image is left as the layout defines it.
        if (stateOk) {
            feedBackImage.setImageResource(R.mipmap.letter_true);
        }
        titleMessageText.setText(title);
        messageText.setText(message);
    }

    void goToLogin() {
        activity.replaceFragment(null, true);
    }

    /**
     * Returns this so the call can be chained with other setup calls.
     */
    public ResultRecoveryFragment setStateOk(boolean stateOk) {
        this.stateOk = stateOk;
        return this;
    }

    public boolean isStateOk() {
        return stateOk;
    }

}
