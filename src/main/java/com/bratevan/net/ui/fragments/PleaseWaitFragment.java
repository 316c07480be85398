package com.bratevan.net.ui.fragments;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * "Please wait" over a screen while its first data loads (the layout is inflated by
 * PleaseWaitFragment_). Back cancels it, and the screen decides what cancelling means.
 */
public class PleaseWaitFragment extends DialogFragment {

    private DialogInterface.OnCancelListener onCancelListener;

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }
}
