/*
 * Binds the view_phone_verify_enter_code layout to PhoneVerifyEnterCodeView: one hidden edit text
 * and five digit text views. The first onFinishInflate inflates the layout and notifies the
 * listener registered in the constructor. onViewChanged then looks up the six children and
 * attaches a TextWatcher that forwards each text change of the hidden field to onCodeChanged.
 * Last, it calls updateDigits once.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneVerifyEnterCodeView_ extends PhoneVerifyEnterCodeView implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PhoneVerifyEnterCodeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Typed as EditText here; the same view is looked up again below as a TextView to attach
        // the watcher, which works since EditText extends TextView.
        hiddenEditText = (EditText) hasViews.internalFindViewById(R.id.value_hidden_edit_text);
        digit1Text = (TextView) hasViews.internalFindViewById(R.id.value_1_text);
        digit2Text = (TextView) hasViews.internalFindViewById(R.id.value_2_text);
        digit3Text = (TextView) hasViews.internalFindViewById(R.id.value_3_text);
        digit4Text = (TextView) hasViews.internalFindViewById(R.id.value_4_text);
        digit5Text = (TextView) hasViews.internalFindViewById(R.id.value_5_text);
        View view_value_hidden_edit_text = (TextView) hasViews.internalFindViewById(R.id.value_hidden_edit_text);
        if (view_value_hidden_edit_text != null) {
            ((TextView) view_value_hidden_edit_text).addTextChangedListener(new TextWatcher() {

                // Passes the new text and the changed range straight through: typing one character
                // after "12" gives onCodeChanged "123", start 2, before 0, count 1.
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    PhoneVerifyEnterCodeView_.this.onCodeChanged(charSequence, start, before, count);
                }

                // Only onTextChanged is forwarded; the before and after callbacks are left empty.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // Called once binding is done, with all six fields set and the watcher already attached.
        updateDigits();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_phone_verify_enter_code, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }

}
