/*
 * Builds one price row for a timed member service, showing a duration label and its coin cost.
 * init sets vertical padding and copies the layout direction from the current configuration. The
 * two bind overloads do the same work for BoldCost and InvisibleCost: they format the day count in
 * bold, pluralise it, place it in a start or continue template, and render the result as HTML.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.payments.BoldCost;
import com.bratevan.net.mvp.models.payments.InvisibleCost;
import com.bratevan.net.utils.helpers.TextHelper;

public class BoldMemberServicePriceItemView extends ConstraintLayout {
    private static final String LOG_TAG = BoldMemberServicePriceItemView.class.getSimpleName();

    /**
     * Null until the subclass inflates the layout and assigns them by id.
     */
    TextView serviceNameText;
    TextView coinsValueText;

    public BoldMemberServicePriceItemView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // The same pixel offset is used for top and bottom padding; the start and end padding are
        // zero.
        int padding = getResources().getDimensionPixelOffset(R.dimen.view_margin_small_m);

        setPaddingRelative(0, padding, 0, padding);

        Configuration config = getResources().getConfiguration();
        // Follows the configuration's direction so RTL locales lay the row out right-to-left.
        setLayoutDirection(config.getLayoutDirection());
    }

    public void bind(BoldCost boldCost, boolean isContinue) {
        // The day count both picks the plural form and is formatted into the bold HTML fragment,
        // so 3 days selects the plural for 3.
        int value = boldCost.getDurationDays();

        String bold_value = getResources().getString(R.string.bold_html_integer, value);
        String boldDaysString = getResources().getQuantityString(R.plurals.days, value, bold_value);
        // isContinue chooses the extend-service template over the first-purchase one.
        String durationString = getResources().getString(isContinue ? R.string.bold_member_dialog_continue_duration_value
                : R.string.bold_member_dialog_duration_value, boldDaysString);
        serviceNameText.setText(TextHelper.toHtml(durationString));
        coinsValueText.setText(String.valueOf(boldCost.getCoins()));
    }

    public void bind(InvisibleCost invisibleCost, boolean isContinue) {
        // Same steps as the BoldCost overload, but with the invisible-member templates.
        int value = invisibleCost.getDurationDays();

        String bold_value = getResources().getString(R.string.bold_html_integer, value);
        String boldDaysString = getResources().getQuantityString(R.plurals.days, value, bold_value);
        String durationString = getResources().getString(isContinue ? R.string.invisible_member_dialog_continue_duration_value
            : R.string.invisible_member_dialog_duration_value, boldDaysString);
        serviceNameText.setText(TextHelper.toHtml(durationString));
        coinsValueText.setText(String.valueOf(invisibleCost.getCoins()));
    }
}
