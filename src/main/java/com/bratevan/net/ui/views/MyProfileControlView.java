/*
 * Shows the user's account panel with five sections: subscription, search position, coin balance,
 * bold-member status and invisible-member status. Each section has a title, a back panel tinted
 * active or inactive, and a button. bind fills all five sections by calling their setters, and
 * each setter can also be called on its own to refresh one section. A subclass assigns the view
 * references after inflation and also sets userCommand, so no setter may run before then.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.helpers.TextHelper;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class MyProfileControlView extends ConstraintLayout {

    View subscriptionBack;
    View searchPositionBack;
    View balanceBack;
    View memberBoldBack;
    View memberInvisibleBack;
    TextView abonementTitle;
    TextView searchPositionTitle;
    TextView balanceTitle;
    TextView memberBoldTitle;
    TextView memberInvisibleTitle;
    AppCompatButton buyAbonementButton;
    AppCompatButton searchPositionButton;
    AppCompatButton balanceButton;
    AppCompatButton memberBoldButton;
    AppCompatButton memberInvisibleButton;
    /**
     * Source of the remaining hours and end time for the bold and invisible states; it must be set
     * before setMemberBold or setMemberInvisible runs.
     */
    UserCommand userCommand;

    public MyProfileControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is the divider colour, with view_margin_min padding at top and bottom.
        int margin = getResources().getDimensionPixelSize(R.dimen.view_margin_min);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_divider));
        setPadding(0, margin, 0, margin);
    }

    public void bind(boolean isAbonement, int coins, int searchPos, String posName, boolean memberIsBold, boolean memberIsInvisible) {
        setAbonement(isAbonement);
        setCoins(coins);
        setSearchPosition(searchPos, posName);
        setMemberBold(memberIsBold);
        setMemberInvisible(memberIsInvisible);
    }

    public void setSearchPosition(int position, String name) {
        // A position of 0 hides the button. Only position 1 tints the back panel active, so a
        // position of 2 or more shows the button over the inactive colour.
        searchPositionButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // name is inserted into the HTML string resource and rendered through TextHelper.fromHtml.
        searchPositionTitle.setText(TextHelper.fromHtml(getResources().getString(R.string.my_profile_search_position, name)));
        searchPositionBack.setBackgroundColor(ContextCompat.getColor(getContext(), position == 1 ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }

    public void setAbonement(boolean isAbonement) {
        // An active subscription hides the buy button and switches the title and back colour to
        // their active forms.
        buyAbonementButton.setVisibility(isAbonement ? View.GONE : View.VISIBLE);
        abonementTitle.setText(TextHelper.fromHtml(getResources().getString(isAbonement ? R.string.my_profile_abonement_is_on : R.string.my_profile_abonement_is_off)));
        subscriptionBack.setBackgroundColor(ContextCompat.getColor(getContext(), isAbonement ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }

    public void setCoins(int count) {
        // The count is first formatted by bold_html_integer, then placed in the coins plural
        // chosen by count, then in the wallet title. For example, 1 and 5 pick different plural
        // forms where the language has them.
        balanceTitle.setText(TextHelper.fromHtml(getResources().getString(R.string.my_profile_wallet_status_title, getResources().getQuantityString(R.plurals.coins, count, getResources().getString(R.string.bold_html_integer, count)))));
        // Any positive balance tints the panel active; 0 or a negative balance stays inactive.
        balanceBack.setBackgroundColor(ContextCompat.getColor(getContext(), count > 0 ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }

    public void setMemberBold(boolean isMemberBold) {
        memberBoldButton.setText(isMemberBold ? R.string.my_profile_control_view_button_extend_bold_member : R.string.my_profile_control_view_button_bold_member);
        String titleString;
        if (isMemberBold) {
            int countHours = userCommand.getMemberBoldHours();
            // More than 24 hours shows the end time from getMemberBoldUntil. For example, 30 shows
            // the end time, while 24 or fewer show a plural hour count such as 5 hours.
            if (countHours > 24)
                titleString = getResources().getString(R.string.my_profile_member_is_bold_until, userCommand.getMemberBoldUntil());
            else
                titleString = getResources().getString(R.string.my_profile_member_is_bold_hours_status_title, getResources().getQuantityString(R.plurals.hours, countHours, getResources().getString(R.string.bold_html_integer, countHours)));
        } else
            titleString = getResources().getString(R.string.my_profile_member_is_bold_off);
        // The active and inactive states use different text sizes, given in pixels from the
        // dimension resources.
        memberBoldTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(isMemberBold ? R.dimen.text_size_middle : R.dimen.text_size_middle_alt));
        memberBoldTitle.setText(TextHelper.fromHtml(titleString));
        memberBoldBack.setBackgroundColor(ContextCompat.getColor(getContext(), isMemberBold ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }

    public void setMemberInvisible(boolean isMemberInvisible) {
        memberInvisibleButton.setText(isMemberInvisible ? R.string.my_profile_control_view_button_extend_bold_member : R.string.my_profile_control_view_button_invisible_member);
        String titleString;
        if (isMemberInvisible) {
            int countHours = userCommand.getMemberInvisibleHours();
            // Uses the same 24-hour cutoff as the bold section, with the invisible hours and end
            // time from userCommand.
            if (countHours > 24)
                titleString = getResources().getString(R.string.my_profile_member_is_invisible_until, userCommand.getMemberInvisibleUntil());
            else
                titleString = getResources().getString(R.string.my_profile_member_is_invisible_hours_status_title, getResources().getQuantityString(R.plurals.hours, countHours, getResources().getString(R.string.bold_html_integer, countHours)));
        } else
            titleString = getResources().getString(R.string.my_profile_member_is_invisible_off);
        memberInvisibleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(isMemberInvisible ? R.dimen.text_size_middle : R.dimen.text_size_middle_alt));
        memberInvisibleTitle.setText(TextHelper.fromHtml(titleString));
        // The panel is tinted active only while invisibility is on.
        memberInvisibleBack.setBackgroundColor(ContextCompat.getColor(getContext(), isMemberInvisible ? R.color.my_profile_control_back_color_active : R.color.my_profile_control_back_color));
    }
}
