/*
 * A button that shows text between optional start and end icons, with an optional counter. The
 * constructors read styled attributes into fields, and init applies them to the children once
 * those are bound. init is called by IconButton_ after inflation. The setters change the children
 * directly, so they must not be called before the views are bound.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;

/**
 * Кнопка с иконкой и опциональным счетчиком
 */
public class IconButton extends ConstraintLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String LOG_TAG = IconButton.class.getSimpleName();

    @ViewById(R.id.text_view)
    TextView textView;

    @ViewById(R.id.start_image_view)
    ImageView startImageView;

    @ViewById(R.id.end_image_view)
    ImageView endImageView;

    @ViewById(R.id.end_text_view)
    TextView endTextView;

    private String fontFamily;
    private int textResId;
    private int startIcon;
    private int endIcon;
    private boolean allCaps = true;
    /**
     * Holds a color resource id; it stays black only when the view is built without attributes.
     */
    private int textColor = R.color.black;
    /**
     * Holds a size already converted to pixels by getDimension, not a resource id.
     */
    private float textSizeResId;
    private int textGravity = Gravity.CENTER;

    /**
     * This constructor skips initAttrs, so the layout params are not replaced; the text size is
     * set to the default.
     */
    public IconButton(Context context) {
        super(context);
        textSizeResId = getContext().getResources().getDimension(R.dimen.text_size_middle);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr);
    }

    void initAttrs(AttributeSet attrs, Integer defStyle) {
        // Every path through the attribute-reading constructors replaces the layout params with
        // wrap_content on both axes.
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.IconButton, defStyle, 0);

            // Attributes are read by their position in the IconButton styleable.
            fontFamily = a.getString(7);
            textResId = a.getResourceId(3, 0);
            startIcon = a.getResourceId(5, 0);
            endIcon = a.getResourceId(6, 0);
            allCaps = a.getBoolean(4, true);
            // When attributes exist but no color is given, amber_200 is used rather than the black
            // field default.
            textColor = a.getResourceId(1, R.color.amber_200);
            textSizeResId = a.getDimension(0, getContext().getResources().getDimension(R.dimen.text_size_middle));
            textGravity = a.getInt(2, Gravity.CENTER);

            a.recycle();
        } else {
            textSizeResId = getContext().getResources().getDimension(R.dimen.text_size_middle);
        }
    }

    /**
     * Runs after the child views are bound, since every line below uses them.
     */
    @AfterViews
    void init() {
        setStartIcon(startIcon);
        setEndIcon(endIcon);

        // A textResId of 0 means no text was given, so the text from the layout is kept.
        if (textResId > 0) {
            textView.setText(textResId);
        }
        textView.setAllCaps(allCaps);
        textView.setTextColor(ContextCompat.getColor(getContext(), textColor));
        // Pixel units are used because textSizeResId was already converted by getDimension.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeResId);
        Log.e(LOG_TAG, "textGravity " + textGravity);
        // Only START and END change a bias: START sets the start image's bias to 0 and END sets
        // the end image's bias to 1. Any other value, including the default CENTER, keeps the
        // inflated layout.
        if (textGravity == Gravity.START) {
            Log.e(LOG_TAG, "textGravity == Gravity.START");
            ((LayoutParams) startImageView.getLayoutParams()).horizontalBias = 0;
        } else if (textGravity == Gravity.END) {
            ((LayoutParams) endImageView.getLayoutParams()).horizontalBias = 1;
        }

        // Only a non-empty family name replaces the typeface from the layout.
        if (fontFamily != null && !fontFamily.isEmpty()) {
            textView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
        }
    }

    /**
     * A null drawable hides the start image with GONE, so it takes no space.
     */
    public void setIcon(Drawable icon) {
        if (icon != null) {
            startImageView.setVisibility(View.VISIBLE);
            startImageView.setImageDrawable(icon);
        } else {
            startImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setStartIcon.
     */
    public void setIcon(int iconRes) {
        setStartIcon(iconRes);
    }

    public void setStartIcon(int iconRes) {
        // Resource id 0 hides the icon; any other id shows it.
        if (iconRes != 0) {
            startImageView.setVisibility(VISIBLE);
            startImageView.setImageResource(iconRes);
        } else {
            startImageView.setVisibility(GONE);
        }
    }

    public void setEndIcon(int iconRes) {
        if (iconRes != 0) {
            endImageView.setVisibility(VISIBLE);
            endImageView.setImageResource(iconRes);
        } else {
            endImageView.setVisibility(GONE);
        }
    }

    public void setText(int textId) {
        textView.setText(textId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Счетчик, отображается при небходимости
     *
     * @param count значение счетчика
     */
    public void setCounter(int count) {
        // Zero or negative counts hide the counter, and counts are capped at 99: 150 is shown as
        // 99 through the inc_integer format.
        if (count > 0) {
            if (count > 99) {
                count = 99;
            }
            endTextView.setText(getContext().getString(R.string.inc_integer, count));
            endTextView.setVisibility(View.VISIBLE);
        } else {
            endTextView.setVisibility(View.GONE);
        }
    }
}
