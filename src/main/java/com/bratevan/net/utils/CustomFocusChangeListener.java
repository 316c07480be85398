package com.bratevan.net.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Focus listener of the sign-in forms' text fields: when a field loses the focus and no other
 * text field takes it, the soft keyboard is hidden. CustomFocusChangeListener_ sets the context.
 */
public class CustomFocusChangeListener implements View.OnFocusChangeListener {

    Context context;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        // The new focus is known only after this callback, so the check runs on the next frame.
        view.post(() -> {
            View focused = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
            if (!(focused instanceof EditText)) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }
}
