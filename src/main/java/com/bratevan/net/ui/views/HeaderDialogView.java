/*
 * Dialog header holding a title and back and close buttons. The title comes from styled attribute
 * 0 or from setTitle, and updateTitleText copies it into titleText. Button clicks are passed to an
 * OnClickButtons listener when one is set. The child views are bound by HeaderDialogView_, which
 * calls ready once they are available.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

public class HeaderDialogView extends RelativeLayout {

    /**
     * Receives the back and close button clicks.
     */
    public interface OnClickButtons {
        void onClickBack();

        void onClickClose();
    }

    @ViewById(R.id.back_button)
    ImageView backButtonImage;

    @ViewById(R.id.title_text)
    TextView titleText;

    /**
     * Holds the title until the views are bound, so ready can apply a title read from attributes.
     */
    private String title;

    private OnClickButtons onClickButtons;

    /**
     * Reads no attributes, so the title stays null until setTitle is called.
     */
    public HeaderDialogView(Context context) {
        super(context);
    }

    public HeaderDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HeaderDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }


    public HeaderDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.HeaderDialogView, defStyle, 0);
            // Null when the attribute is not set in XML.
            title = a.getString(0);
            a.recycle();
        }
    }

    @AfterViews
    void ready() {
        updateTitleText();
    }

    @Click({R.id.back_button})
    void back() {
        // With no listener set, clicks do nothing.
        if (onClickButtons != null) {
            onClickButtons.onClickBack();
        }
    }

    @Click({R.id.close_button})
    void close() {
        if (onClickButtons != null) {
            onClickButtons.onClickClose();
        }
    }

    /**
     * The string is resolved at once; titleText must already be bound, because updateTitleText
     * dereferences it.
     */
    public void setTitle(int titleId) {
        this.title = getContext().getString(titleId);
        updateTitleText();
    }


    public void setTitle(String title) {
        this.title = title;
        updateTitleText();
    }


    private void updateTitleText() {
        titleText.setText(title);
    }

    public void setOnClickButtons(OnClickButtons onClickButtons) {
        this.onClickButtons = onClickButtons;
    }

    public void setVisibleBackButton(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // move.
        backButtonImage.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

}
