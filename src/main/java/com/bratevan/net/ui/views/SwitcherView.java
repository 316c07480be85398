/*
 * A two-sided toggle made of two equal-width TextViews, start first and end second, whose state is
 * the single flag startSelected; show() copies that flag onto both views' selected state, so only
 * one side is selected at a time. A tap goes click listener → userSwitch → toSwitch → show, then
 * the listener. Calls from code go to toSwitch directly and skip the listener.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import il.co.dateland.R;

/**
 * A switch of two sides, start and end, each with its text; the selected side is marked selected.
 * Tapping the other side selects it and tells the listener; selecting from code tells nobody.
 */
public class SwitcherView extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitchStart();

        void onSwitchEnd();
    }

    private final TextView startView;
    private final TextView endView;
    /**
     * Starts true, so the start side is selected until code or a tap changes it; the constructor's
     * show() applies it.
     */
    private boolean startSelected = true;
    private OnSwitchListener onSwitchListener;

    public SwitcherView(Context context) {
        this(context, null);
    }

    public SwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // side() adds each view to this layout as it makes it, so this call order makes start the
        // first child and end the second.
        startView = side(context);
        endView = side(context);
        // attrs is null when the view is built from code, so the texts then come only from
        // setStartText and setEndText.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitcherView);
            startView.setText(a.getString(R.styleable.SwitcherView_switcherStartText));
            endView.setText(a.getString(R.styleable.SwitcherView_switcherEndText));
            a.recycle();
        }
        startView.setOnClickListener(v -> userSwitch(true));
        endView.setOnClickListener(v -> userSwitch(false));
        show();
    }

    private TextView side(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 on each side splits the width equally, whatever the texts'
        // lengths.
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    private void userSwitch(boolean start) {
        // A tap on the side already selected changes nothing and tells the listener nothing.
        if (start == startSelected) {
            return;
        }
        // The state is updated before the listener runs, so a listener that calls isSwitched
        // already sees the new side.
        toSwitch(start);
        if (onSwitchListener != null) {
            if (start) {
                onSwitchListener.onSwitchStart();
            } else {
                onSwitchListener.onSwitchEnd();
            }
        }
    }

    private void show() {
        startView.setSelected(startSelected);
        endView.setSelected(!startSelected);
    }

    /** Selects the start side (true) or the end side (false). */
    public void toSwitch(boolean start) {
        startSelected = start;
        show();
    }

    /**
     * Same as toSwitch: the listener is not told.
     */
    public void setStartSelected(boolean start) {
        toSwitch(start);
    }

    public void setSwitched(boolean start) {
        toSwitch(start);
    }

    /** Whether the start side is selected. */
    public boolean isSwitched() {
        return startSelected;
    }

    public void setStartText(CharSequence text) {
        startView.setText(text);
    }

    public void setEndText(CharSequence text) {
        endView.setText(text);
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }
}
