package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;

/**
 * The code entry: a hidden field takes the digits and five cells show them one each. The fill
 * listener hears when all five are there, and when one of them is taken away again.
 */
@EViewGroup
public class PhoneVerifyEnterCodeView extends LinearLayout {

    public static final int CODE_LENGTH = 5;

    public interface OnFillListener {
        void onFilled();

        void onUnfilled();
    }

    EditText hiddenEditText;
    TextView digit1Text;
    TextView digit2Text;
    TextView digit3Text;
    TextView digit4Text;
    TextView digit5Text;

    private OnFillListener onFillListener;
    private boolean filled;

    public PhoneVerifyEnterCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Starts empty; a tap on a cell brings the keyboard to the hidden field. */
    public void setupInput() {
        hiddenEditText.setText("");
        setOnClickListener(v -> hiddenEditText.requestFocus());
        updateDigits();
    }

    public void setOnFillListener(OnFillListener onFillListener) {
        this.onFillListener = onFillListener;
    }

    public EditText getValueHiddenText() {
        return hiddenEditText;
    }

    /** The digits typed so far. */
    public String getValue() {
        return hiddenEditText == null ? "" : hiddenEditText.getText().toString();
    }

    void onCodeChanged(CharSequence text, int start, int before, int count) {
        updateDigits();
        boolean nowFilled = text.length() >= CODE_LENGTH;
        if (nowFilled != filled) {
            filled = nowFilled;
            if (onFillListener != null) {
                if (filled) {
                    onFillListener.onFilled();
                } else {
                    onFillListener.onUnfilled();
                }
            }
        }
    }

    void updateDigits() {
        String value = getValue();
        TextView[] cells = {digit1Text, digit2Text, digit3Text, digit4Text, digit5Text};
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null) {
                cells[i].setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
            }
        }
    }
}
