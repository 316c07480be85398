/*
 * Renders a list of text chips inside one TextView. renderChips joins the chip texts with the
 * divider in a SpannableStringBuilder. In chip mode it wraps each text in a RoundedBackgroundSpan
 * whose colours depend on the selected flag. If nothing was appended, the default value is shown
 * instead. setSingleHighlight and setSingleText restyle the same view for a single value. Each of
 * these paths adjusts the top margin through setTopMargin, which changes it only for
 * ConstraintLayout params.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.utils.RoundedBackgroundSpan;

import com.bratevan.net.utils.helpers.ViewHelper;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;

public class ChipTextView extends AppCompatTextView {

    private static final String TAG = "ChipTextView";

    /**
     * Chips persist across calls. addChip appends without rendering, while addChips and clearChips
     * re-render straight away.
     */
    private final ArrayList<Chip> chips = new ArrayList<>();

    private String divider = " ";
    private String defaultValue;
    private boolean chipMode = true;

    /**
     * Only setTopMargin assigns this, so it is still null when initView logs it from the
     * constructor.
     */
    ViewGroup.LayoutParams layoutParams;

    public ChipTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static class Chip {

        public Chip(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }

        private String text;
        private boolean selected;

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * 12dp is converted to pixels through ViewHelper.pxFromDp, and the cast to int drops any
     * fraction.
     */
    private int getCornerRadius() {
        return (int) ViewHelper.pxFromDp(getContext(), 12.0f);
    }

    private void initView() {
        Log.e(TAG, "init layoutParams "+(layoutParams!=null));
        setIncludeFontPadding(false);
    }

    private void setTopMargin(int margin){
        this.layoutParams = getLayoutParams();
        Log.e(TAG, "setTopMargin "+(layoutParams != null ? layoutParams.getClass().getSimpleName() : null) );
        // Margins change only for ConstraintLayout params. A view with no params or with other
        // params is left unchanged.
        if(layoutParams!=null && layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams)layoutParams;
            constraintLayoutParams.topMargin = margin;
            // Setting the params again is what requests a new layout with the changed margin.
            setLayoutParams(constraintLayoutParams);
            Log.e(TAG, "setTopMargin OK");
        }
    }

    public void addChip(String name, boolean isSelected) {
        final Chip chip = new Chip(name, isSelected);
        chips.add(chip);
    }

    public void addChips(List<Chip> chipArrayList) {
        chips.addAll(chipArrayList);
        renderChips();
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDivider() {
        return divider;
    }

    /**
     * The whole text is rebuilt on every call. Changes to the divider, mode or default value show
     * up only at the next render.
     */
    public void renderChips() {

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        int microMargin = (int) getResources().getDimension(R.dimen.view_margin_micro_m);
        setTopMargin((int) getResources().getDimension(R.dimen.view_margin_micro_m));
        setPadding(0, microMargin, 0, microMargin);
        int spanStartIndex;
        for (Chip chip : chips) {
            // Example with divider " " and chips A and BC. A spans 0..1. Before BC the length is
            // 1, so the divider is appended and the start moves to 2. BC then spans 2..4, and the
            // divider itself never gets a background.
            spanStartIndex = builder.length();
            if (spanStartIndex > 0) {
                builder.append(divider);
                spanStartIndex += divider.length();
            }
            // A null text appends nothing and gets no span. A following chip then gets a divider
            // only if earlier text exists.
            if (chip.getText() != null) {
                builder.append(chip.getText());
            }

            if (chipMode && chip.getText() != null) {
                // This is set inside the loop, so the 16dp spacing applies only when at least one
                // chip with text is rendered in chip mode.
                setLineSpacing(ViewHelper.pxFromDp(getContext(), 16.0f), 1.0f);
                builder.setSpan(new RoundedBackgroundSpan(getContext(), getCornerRadius(),
                                (int) getResources().getDimension(R.dimen.view_margin_micro_m),
                                (int) getResources().getDimension(R.dimen.view_vertical_margin_small_h),
                                chip.isSelected() ? R.color.profile_chip_on_text_color : R.color.profile_chip_off_text_color,
                                chip.isSelected() ? R.color.profile_chip_on_background_color : R.color.profile_chip_off_background_color),
                        spanStartIndex, spanStartIndex + chip.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // A trailing space follows the last chip. When no chip had text, defaultValue is shown,
        // and it may be null.
        if (builder.length() > 0) {
            builder.append(" ");
            setText(builder);
        } else {
            setText(defaultValue);
        }
    }

    public void clearChips() {
        chips.clear();
        renderChips();
    }

    public void setChipMode(boolean chipMode) {
        this.chipMode = chipMode;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDivider(String divider) {
        this.divider = divider;
    }
    
    /**
     * A null argument means no highlight. Otherwise 1 selects the on colour and activated state,
     * and any other value selects the off colour.
     */
    public void setSingleHighlight(Integer verified) {
        int paddingVertical = (int) getResources().getDimension(R.dimen.view_margin_micro_m);
        if (verified != null) {
            int paddingHorizontal = (int) ViewHelper.pxFromDp(getContext(), 8.0f);
            setTopMargin((int) getResources().getDimension(R.dimen.view_margin_micro_m));
            setBackgroundResource(R.drawable.rounded_border_chip_text_view);
            setTextColor(ContextCompat.getColor(getContext(),
                    verified == 1 ? R.color.profile_chip_on_text_color : R.color.profile_chip_off_text_color));
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            setActivated(verified == 1);
        } else {
            // Removes the bordered background and the top margin, restores the plain text colour
            // and keeps vertical padding only.
            setBackground(null);
            setTopMargin(0);
            setTextColor(ContextCompat.getColor(getContext(), R.color.text_high_contrast));
            setPadding(0, paddingVertical, 0, paddingVertical);
        }
    }

    public void setSingleText(CharSequence text) {
        // Resets the 16dp spacing that chip mode may have set, so a single line of text is not
        // spread apart.
        setLineSpacing(0, 1.0f);
        setTopMargin(0);
        setText(text);
    }
}
