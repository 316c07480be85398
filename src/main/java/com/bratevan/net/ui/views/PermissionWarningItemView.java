package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * One warning of the permissions screen: what the app is missing, why it needs it, and an allow
 * button. The title and description come from XML (warningTitle, warningDescription) or from the
 * screen.
 */
@EViewGroup
public class PermissionWarningItemView extends LinearLayout {

    /**
     * The allow button was tapped.
     */
    public interface OnClickAllowButton {
        void onClick();
    }

    // Views are bound by the generated subclass.
    TextView titleTextView;

    TextView descriptionTextView;

    AppCompatButton allowButton;

    @StringRes
    private int titleRes;

    @StringRes
    private int descriptionRes;

    private OnClickAllowButton onClickAllowButton;

    public PermissionWarningItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PermissionWarningItemView);
        try {
            titleRes = a.getResourceId(R.styleable.PermissionWarningItemView_warningTitle, 0);
            descriptionRes = a.getResourceId(R.styleable.PermissionWarningItemView_warningDescription, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Runs once the views are bound: shows the texts given so far.
     */
    void setupViews() {
        showTexts();
    }

    void onAllowClick() {
        if (onClickAllowButton != null) {
            onClickAllowButton.onClick();
        }
    }

    public void setOnClickAllowButton(OnClickAllowButton onClickAllowButton) {
        this.onClickAllowButton = onClickAllowButton;
    }

    public void setDescription(@StringRes int descriptionRes) {
        this.descriptionRes = descriptionRes;
        showTexts();
    }

    public void setTitle(@StringRes int titleRes, @StringRes int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        showTexts();
    }

    /**
     * A text of id 0 leaves its view as it is; before the views are bound nothing is shown yet.
     */
    private void showTexts() {
        if (titleTextView != null && titleRes != 0) {
            titleTextView.setText(titleRes);
        }
        if (descriptionTextView != null && descriptionRes != 0) {
            descriptionTextView.setText(descriptionRes);
        }
    }
}
