/*
 * Shows a name followed by an age, and after layout trims the name with an ellipsis so it fits.
 * The formatted name and age plus any start and end compound drawables must fit the view width.
 * setEllipsizedText sets the untrimmed text at once. A one-shot layout listener then measures and
 * posts the shortened text.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import il.co.dateland.R;

import org.androidannotations.annotations.EView;

@EView
public class CustomEllipsizeTextView extends AppCompatTextView {

    public CustomEllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEllipsizedText(final String text, final int age) {
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            private void applyText(final String formattedText) {
                setText(formattedText);
            }

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself first, so the later setText, which may lay the view
                // out again, does not rerun the trimming.
                removeOnLayoutChangeListener(this);

                String format = getContext().getString(R.string.join_string_integer_comma, text, age);

                String formattedText = text;

                Drawable[] drawables = getCompoundDrawablesRelative();

                int drawablesWidth = 0;

                // Index 0 is the start drawable and index 2 the end drawable. Each present
                // drawable adds its intrinsic width plus the compound drawable padding.
                if (drawables[0] != null) {
                    drawablesWidth += (drawables[0].getIntrinsicWidth() + getCompoundDrawablePadding());
                }

                if (drawables[2] != null) {
                    drawablesWidth += (drawables[2].getIntrinsicWidth() + getCompoundDrawablePadding());
                }

                float textWidth = getPaint().measureText(format);

                // Shorten the text one character at a time until text, age and drawables fit.
                while (textWidth + drawablesWidth > getWidth() && formattedText.length() >= 1) {
                    // Example: a five-character name that is too wide is tried with four
                    // characters plus the ellipsis, then three, and the loop stops at the first
                    // length that fits. If none fits, it ends with just the ellipsis and the age.
                    formattedText = formattedText.substring(0, formattedText.length() - 1);
                    format = getContext().getString(R.string.join_string_integer_comma, formattedText.concat("…"), age);
                    textWidth = getPaint().measureText(format);
                }

                String finalFormat = format;
                // The result is posted instead of set inside the layout callback, so it is applied
                // after this layout pass.
                post(() -> applyText(finalFormat));
            }
        });

        // This shows the full text straight away. The listener registered above replaces it after
        // the next layout.
        setText(getContext().getString(R.string.join_string_integer_comma, text, age));

    }

}
