/*
 * A list row that shows a SupportSubject's title in one TextView. The label field is assigned by a
 * subclass after inflation, and bind can only be used after that. bind logs the title and copies
 * it into the label.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratevan.net.mvp.models.support.SupportSubject;

public class SupportSubjectsItemView extends ConstraintLayout {

    TextView textView;

    private static final String LOG_TAG = SupportSubjectsItemView.class.getSimpleName();

    public SupportSubjectsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SupportSubjectsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A row created in code has no XML layout params, so this constructor sets full width and
     * content height; the XML constructors leave params to the inflater.
     */
    public SupportSubjectsItemView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * supportSubject must be non-null, since its title is read for the log before the label is
     * set.
     */
    public void bind(SupportSubject supportSubject) {
        Log.e(LOG_TAG, "bind " + supportSubject.getTitle());
        textView.setText(supportSubject.getTitle());
    }
}
