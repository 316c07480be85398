/*
 * Fills a sample member card from userCommand: an avatar without favorite or online marks, the
 * name with age, and the region name.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratevan.net.R;
import com.bratevan.net.utils.command.UserCommand;

public class ExampleBoldMemberView extends LinearLayout {
    AvatarSwitcherView avatarSwitcherView;

    TextView nameTextView;

    TextView locationTextView;

    UserCommand userCommand;

    public ExampleBoldMemberView(Context context) {
        super(context);
    }

    public ExampleBoldMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExampleBoldMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExampleBoldMemberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called once the children are found. It reads userCommand, which the subclass sets in its
     * constructor.
     */
    void ready() {
        avatarSwitcherView.setAsvFavorite(false);
        avatarSwitcherView.setAsvOnline(false);
        avatarSwitcherView.selfPreview();

        // Uses the same join_string_integer_comma format as the contact list name.
        nameTextView.setText(getContext().getString(R.string.join_string_integer_comma,
                userCommand.getName(), userCommand.getAge()));

        locationTextView.setText(userCommand.getLocationRegionName());
    }
}
