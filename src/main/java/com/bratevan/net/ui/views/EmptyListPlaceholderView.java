/*
 * Shows an empty-list panel with an icon, a title and a message. The placeholder type is read from
 * XML attributes at construction. It is applied once EmptyListPlaceholderView_ has bound the child
 * views, choosing the icon and text colours. setTitle and setMessage make the panel visible and
 * hide whichever text is null or empty. Title, message and visibility are saved in a Bundle
 * wrapped around the superclass state and read back on restore.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bratevan.net.BrateVanApplication;

import il.co.dateland.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class EmptyListPlaceholderView extends ConstraintLayout {

    /**
     * Kept in source only, this annotation marks the int values meant for setType. It lists no
     * allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PlaceholderType {
    }

    // Views are bound by the generated subclass.
    ImageView icon;

    TextView titleText;

    TextView messageText;

    /**
     * Stays 0 when the attribute is absent.
     */
    private @PlaceholderType
    int placeholderType = 0;


    public EmptyListPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    private void applyDefaultColors(){
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_high_contrast));
        messageText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium_contrast));
    }

    private void applyExtraMediumColors(){
        titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_high_contrast));
        messageText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_extra_medium_contrast));
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {

        // The styleable comes from the com.bratevan.net R class, and index 0 is read as the type.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.bratevan.net.R.styleable.EmptyListPlaceholderView, defStyle, 0);

        try {
            if (typedArray.hasValue(0)) {
                placeholderType = typedArray.getInt(0, 0);

            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading throws.
            typedArray.recycle();
        }
    }


    /**
     * The subclass calls this after binding the views, because setType writes to the icon and both
     * texts.
     */
    void applyType() {
        setType(placeholderType);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked, and any other state goes straight to the superclass. An
        // exception is logged to Crashlytics, and the superclass still receives whatever state was
        // reached.
        try {
            if(state instanceof  Bundle) {
                Bundle bundle = (Bundle) state;
                setVisibility(bundle.getInt("visibility", VISIBLE));
                titleText.setText(bundle.getString("title"));
                messageText.setText(bundle.getString("message"));
                state = bundle.getParcelable("superState");
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log("EmptyListPlaceholderView case 1");
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // If saving throws, an empty Bundle is returned, so nothing is restored for this view
        // later.
        Bundle bundle = null;
        try {
            bundle = new Bundle();
            Parcelable superState = super.onSaveInstanceState();
            bundle.putParcelable("superState", superState);
            bundle.putInt("visibility", getVisibility());
            bundle.putString("title", titleText.getText().toString());
            bundle.putString("message", messageText.getText().toString());
        } catch(Exception e) {
            BrateVanApplication.getInstance().logMessage("EmptyListPlaceholderView " + e.getMessage());
            bundle = new Bundle();
        }
        return bundle;
    }

    public void setMessage(String message) {
        messageText.setText(message);
        // Null or empty hides only the message. The panel itself is made visible either way.
        messageText.setVisibility(message != null && !message.isEmpty() ? View.VISIBLE : View.GONE);
        setVisibility(VISIBLE);

    }

    /**
     * The title and the message at once (the lists' empty results).
     */
    public void fill(String title, String message) {
        setTitle(title);
        setMessage(message);
    }

    public void setTitle(String title) {
        titleText.setText(title);
        titleText.setVisibility(title != null && !title.isEmpty() ? View.VISIBLE : View.GONE);
        setVisibility(VISIBLE);

    }


    /**
     * Colours are reset to the defaults first, so only types 5 and 6 use the extra-medium message
     * colour. A type outside 0 to 7 keeps the current icon.
     */
    public void setType(@PlaceholderType int type) {

        applyDefaultColors();

        switch (type) {
            case 0:
                icon.setImageResource(2131232076);
                break;

            case 1:
                icon.setImageResource(2131232072);
                break;

            case 2:
                icon.setImageResource(2131232074);
                break;

            case 3:
                icon.setImageResource(2131232073);
                break;

            case 4:
                icon.setImageResource(2131232071);
                break;

            case 5:
                applyExtraMediumColors();
                icon.setImageResource(2131232070);
                break;

            case 6:
                applyExtraMediumColors();
                icon.setImageResource(2131232069);
                break;
            case 7:
                icon.setImageResource(2131232075);
                break;

        }
    }

}
