package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratevan.net.mvp.models.setting.BlockSetting;

/**
 * A row of a settings list: its title, and what the row of its kind shows of the setting. The
 * generated subclasses inflate the row's layout and look up its views.
 */
public abstract class SettingsItemView extends FrameLayout {

    TextView titleText;

    public SettingsItemView(Context context) {
        super(context);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Shows the setting: its title here, its value in the subclasses.
     */
    public void bindSetting(BlockSetting setting) {
        setTitle(setting.getTitle(getResources()));
    }
}
