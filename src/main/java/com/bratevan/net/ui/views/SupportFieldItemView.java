/*
 * A form row built from an icon, a text label, an editable field and an end arrow, configured from
 * XML attributes. initAttrs copies the styleable values into fields during construction. ready
 * applies them once a subclass has assigned the child views: it picks edit mode (edit text shown,
 * label and arrow hidden) or display mode (the reverse), then passes the stored text through
 * setText. setText and setPlaceholderText keep the label and the edit text in step. A non-empty
 * value is shown in black; otherwise the placeholder is shown in gray, wrapped in the
 * required-field format when requiredField is set.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;

public class SupportFieldItemView extends ConstraintLayout {

    /**
     * These stay null until a subclass assigns them, and most methods below dereference them, so
     * those methods must not run before that.
     */
    ImageView iconImageView;
    TextView textView;
    AppCompatEditText editTextView;
    ImageView endArrowImage;

    private static final String LOG_TAG = SupportFieldItemView.class.getSimpleName();

    private int iconResId;
    /**
     * Default used when no attributes are given; initAttrs falls back to the same dimension when
     * the attribute is absent.
     */
    private int textSizeResId = R.dimen.text_size_middle_alt;
    private String placeholderText;
    /**
     * Last value passed to setText; in display mode getText returns this field rather than the
     * label, so a shown placeholder is never returned as text.
     */
    private String text;
    private int textDirection;
    private int textAlignment;
    private boolean requiredField;
    private boolean editField;
    private String fontFamily;

    public SupportFieldItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr);
    }

    public SupportFieldItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public SupportFieldItemView(@NonNull Context context) {
        super(context);
        initAttrs(null, 0);
    }

    void initAttrs(@Nullable AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.SupportFieldItemView, defStyle, 0);

            // The indices are positions in R.styleable.SupportFieldItemView and must match the
            // attribute order declared in that styleable.
            fontFamily = a.getString(2);
            placeholderText = a.getString(7);
            text = a.getString(1);
            textSizeResId = a.getResourceId(0, R.dimen.text_size_middle_alt);
            textDirection = a.getInt(3, 0);
            textAlignment = a.getInt(4, 0);
            // A result of 0 means no icon; ready then leaves the layout's own image in place.
            iconResId = a.getResourceId(6, 0);
            requiredField = a.getBoolean(8, false);
            editField = a.getBoolean(5, false);

            // Recycled only after every value has been copied out, since the TypedArray must not
            // be read afterwards.
            a.recycle();
        }
    }

    // Called by the generated subclass once the child views are bound
    void ready() {

        // getDimension already returns pixels, so the unit is PX to avoid scaling twice; for
        // example, a 16sp dimension at density 2 with font scale 1 gives 32px.
        editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(textSizeResId));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(textSizeResId));
        textView.setTextDirection(textDirection);
        textView.setTextAlignment(textAlignment);

        // Only one of the edit text and the label is visible at a time, and the arrow is shown
        // only with the label.
        if (editField) {
            editTextView.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
            endArrowImage.setVisibility(GONE);
        } else {
            editTextView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            endArrowImage.setVisibility(VISIBLE);
        }

        if (iconResId > 0)
            iconImageView.setImageResource(iconResId);

        // A null or empty family keeps the typeface from the layout.
        if (fontFamily != null && !fontFamily.isEmpty()) {
            textView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
            editTextView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        }



        // Applied last, on fully configured views; when no text attribute was set, text is null
        // and the placeholder path runs.
        setText(text);

    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        editTextView.addTextChangedListener(textWatcher);
    }

    public String getText() {
        if (editField)
            return editTextView.getText().toString();
        else
            return text;
    }

    /**
     * Null or empty text clears the edit text and shows the placeholder on the label, while the
     * stored text keeps that null or empty value.
     */
    public void setText(String text) {
        Log.e(LOG_TAG, "setText " + text);
        this.text = text;
        if (text != null && !text.isEmpty()) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
            editTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
            textView.setText(text);
            editTextView.setText(text);
        } else {
            // Clearing the edit text lets its hint show.
            editTextView.setText("");
            setPlaceholderText(placeholderText);
        }
    }

    public void setText(int stringResId) {
        setText(getContext().getString(stringResId));
    }


    /**
     * Colors both views gray and sets the label text and the edit-text hint. The argument is not
     * stored in the placeholderText field, so a later empty setText shows the attribute
     * placeholder again.
     */
    public void setPlaceholderText(String placeholderText) {
        Log.e(LOG_TAG, "setPlaceholderText " + placeholderText);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray_medium));
        editTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray_medium));
        if (requiredField) {
            // The placeholder is passed as the format argument of text_as_required_field.
            textView.setText(getContext().getString(R.string.text_as_required_field,placeholderText));
            editTextView.setHint(getContext().getString(R.string.text_as_required_field,placeholderText));
        } else {
            textView.setText(placeholderText);
            editTextView.setHint(placeholderText);
        }
        Log.e(LOG_TAG, "setPlaceholderText1 " + textView.getText().toString());

    }

    public void setPlaceholderText(int stringResId) {
        setPlaceholderText(getContext().getString(stringResId));
    }

    public TextView getTextView() { return textView; }
}
