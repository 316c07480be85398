/*
 * A ViewSwitcher of EmojiTextView children that either sets text on the hidden child and switches
 * to it, or edits the shown child in place.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.vanniktech.emoji.EmojiTextView;

public class EmojiTextSwitcher extends ViewSwitcher {
    public EmojiTextSwitcher(Context context) {
        super(context);
    }

    public EmojiTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads and XML inflation all go through this one, so the
        // check covers every way a child is added.
        if (!(child instanceof EmojiTextView)) {
            throw new IllegalArgumentException("EmojiTextSwitcher children must be instances of EmojiTextView");
        }
        super.addView(child, index, params);
    }

    /**
     * Writing to the hidden view before showNext() switches to the new text with any in and out
     * animations set on the switcher.
     */
    public void setText(CharSequence text) {
        ((EmojiTextView) getNextView()).setText(text);
        showNext();
    }

    public void setCurrentText(CharSequence text){
        ((EmojiTextView) getCurrentView()).setText(text);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return EmojiTextSwitcher.class.getName();
    }
}
