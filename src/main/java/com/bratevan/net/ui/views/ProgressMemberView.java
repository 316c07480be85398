package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.androidannotations.annotations.EViewGroup;

/**
 * The loading row at the end of the members grid while the next page loads.
 */
@EViewGroup
public class ProgressMemberView extends FrameLayout {

    public ProgressBar progressBar;

    public ProgressMemberView(Context context) {
        super(context);
    }
}
