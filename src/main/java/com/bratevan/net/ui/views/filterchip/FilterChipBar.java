/*
 * Shows a row of Material chips, one per title string, inside a ChipGroup that a subclass binds
 * after inflation. setChips replaces the titles and redraws. chipTitles is the only source for
 * what gets drawn, so ready and a state restore just redraw from it. Every chip click goes to one
 * optional OnChipAction, which receives no argument saying which chip was tapped.
 */
package com.bratevan.net.ui.views.filterchip;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bratevan.net.R;

import java.util.ArrayList;
import java.util.List;

public class FilterChipBar extends FrameLayout {
    /**
     * Null until a subclass binds it; calling setChips before then throws NullPointerException at
     * removeAllViews.
     */
    ChipGroup chipGroup;
    List<String> chipTitles = new ArrayList<>();
    OnChipAction onChipAction;

    public interface OnChipAction {
        void onClick();
    }

    public FilterChipBar(Context context) {
        super(context);
    }

    public FilterChipBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterChipBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterChipBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    void ready() {
        showChips();
    }

    /**
     * Clears before adding because showChips only appends: setChips with A and B, then with C,
     * leaves just the chip C.
     */
    public void setChips(List<String> titles) {
        clearCurrentChips();
        setCurrentChips(titles);
        showChips();
    }

    private void clearCurrentChips() {
        chipTitles.clear();
        chipGroup.removeAllViews();
    }

    private void setCurrentChips(List<String> titles) {
        // Copies the elements, so later edits to the caller's list don't change what is drawn; a
        // null list throws NullPointerException.
        chipTitles.addAll(titles);
    }

    private void showChips() {
        for (String title : chipTitles) {
            Chip chip = createChips(title);
            chipGroup.addView(chip);
        }
    }

    private Chip createChips(String title) {
        Chip chip = (Chip) inflate(getContext(), R.layout.view_search_filter_chip, null);
        chip.setText(title);
        // The handler is read at click time, so one set after the chips exist still applies; with
        // none set, clicks do nothing.
        chip.setOnClickListener(view -> {
            if (onChipAction != null) {
                onChipAction.onClick();
            }
        });
        return chip;
    }

    public void setOnChipAction(OnChipAction onChipAction) {
        this.onChipAction = onChipAction;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
        showChips();
    }
}
