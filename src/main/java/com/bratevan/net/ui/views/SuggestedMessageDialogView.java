/*
 * A RelativeLayout that holds a TextSwitcher and animates between suggested messages. Each setText
 * slides the old text out to the right and the new text in from the left. Two after-view hooks
 * configure the switcher once the layout is bound: one supplies the TextView factory and the other
 * loads the animations. setText relies on both hooks having run.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_dialog_suggested_message)
public class SuggestedMessageDialogView extends RelativeLayout {

    private static final String LOG_TAG = SuggestedMessageDialogView.class.getSimpleName();

    @ViewById TextSwitcher suggestTextSwitcher;

    public SuggestedMessageDialogView(Context context) {
        super(context);
    }

    public SuggestedMessageDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuggestedMessageDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuggestedMessageDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @AfterViews
    void setFactory () {

        // The switcher builds its child views through this factory, so every child uses the same
        // 30 sp red text, centred horizontally and aligned to the top.
        suggestTextSwitcher.setFactory(() -> {
            // Создаём новый TextView
            TextView myText = new TextView(getContext());
            myText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            myText.setTextSize(30);
            myText.setTextColor(Color.RED);

            return myText;
        });
    }

    @AfterViews
    void loadAnimations () {

        // Uses the platform's built-in slide animations rather than app resources.
        Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right);
        suggestTextSwitcher.setInAnimation(in);
        suggestTextSwitcher.setOutAnimation(out);
    }

    public void setText (String text) {
        // TextSwitcher.setText moves to the next child and plays the in and out animations each
        // time it is called.
        suggestTextSwitcher.setText(text);
    }
}
