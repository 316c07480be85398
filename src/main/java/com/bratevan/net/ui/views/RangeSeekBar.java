/*
 * Wraps a Material RangeSlider, inflated from view_range_seek_bar, together with a text that
 * mirrors the selection. The constructor reads the bounds (18 and 90 when the XML gives none) and
 * the thumb count. It then selects the whole range, or puts the single thumb at the maximum. Every
 * slider change, whether from a drag or from a setter, refreshes the text through showValues, but
 * only drags reach the listener. The setters clamp values into the bounds and keep the two thumbs
 * in order before handing them to the slider.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import java.util.Arrays;
import java.util.List;

import il.co.dateland.R;

/**
 * A range between two whole numbers (an age from..to) chosen on a slider, with the range shown as
 * text. With one thumb it chooses a single number, read as the selected maximum.
 */
public class RangeSeekBar extends LinearLayout {

    /** The text a number is shown as. */
    public interface Formatter {
        String format(int value);
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, int minValue, int maxValue);
    }

    private final RangeSlider slider;
    private final TextView valueText;
    /**
     * Fixed at construction; it decides whether the slider holds one value or two.
     */
    private final boolean singleThumb;
    /**
     * Used only in single-thumb mode; the two-thumb text is built from a string resource instead.
     */
    private Formatter formatter = String::valueOf;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_range_seek_bar, this, true);
        slider = findViewById(R.id.range_seek_bar_slider);
        valueText = findViewById(R.id.range_seek_bar_value);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        int min;
        int max;
        try {
            min = a.getInt(R.styleable.RangeSeekBar_rangeMin, 18);
            max = a.getInt(R.styleable.RangeSeekBar_rangeMax, 90);
            singleThumb = a.getBoolean(R.styleable.RangeSeekBar_singleThumb, false);
        } finally {
            a.recycle();
        }
        slider.setValueFrom(min);
        slider.setValueTo(max);
        slider.setStepSize(1f);
        // The starting selection is the full range, for example 18 and 90, or a single thumb at
        // 90.
        slider.setValues(singleThumb ? Arrays.asList((float) max) : Arrays.asList((float) min, (float) max));
        slider.addOnChangeListener((s, value, fromUser) -> {
            showValues();
            // The fromUser check keeps the setSelected setters from calling the listener back.
            if (fromUser && listener != null) {
                listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
            }
        });
        showValues();
    }

    public Integer getSelectedMinValue() {
        List<Float> values = slider.getValues();
        // With one thumb, the minimum reported is the slider's lower bound. For example, a thumb
        // at 40 with bounds 18..90 reads as 18..40.
        return Math.round(singleThumb ? slider.getValueFrom() : values.get(0));
    }

    public Integer getSelectedMaxValue() {
        List<Float> values = slider.getValues();
        // The last value is the maximum whether the slider holds one value or two.
        return Math.round(values.get(values.size() - 1));
    }

    /** A minimum above the selected maximum takes the maximum along, so setting min then max gives that range. */
    public void setSelectedMinValue(int value) {
        if (!singleThumb) {
            // For example, a selection of 25..30 and setSelectedMinValue(35) gives 35..35. In
            // single-thumb mode the call does nothing.
            setValues(value, Math.max(value, getSelectedMaxValue()));
        }
    }

    public void setSelectedMaxValue(int value) {
        if (singleThumb) {
            slider.setValues(Arrays.asList((float) clamp(value)));
        } else {
            // A maximum below the current minimum swaps the ends in setValues. For example, 40..60
            // and setSelectedMaxValue(30) gives 30..40.
            setValues(getSelectedMinValue(), value);
        }
    }

    private void setValues(int min, int max) {
        // Ordering and clamping both ends keeps the list passed to the slider sorted and inside
        // its bounds.
        int from = clamp(Math.min(min, max));
        int to = clamp(Math.max(min, max));
        slider.setValues(Arrays.asList((float) from, (float) to));
    }

    private int clamp(int value) {
        // With bounds 18..90, a value of 10 becomes 18 and 120 becomes 90.
        return Math.max((int) slider.getValueFrom(), Math.min((int) slider.getValueTo(), value));
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        showValues();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private void showValues() {
        // The two-thumb text passes the minimum and maximum as arguments to
        // my_profile_look_age_range; the formatter is not used there.
        valueText.setText(singleThumb ? formatter.format(getSelectedMaxValue())
                : getContext().getString(R.string.my_profile_look_age_range, getSelectedMinValue(), getSelectedMaxValue()));
    }
}
