package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.bratevan.net.mvp.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

/**
 * A setting that is on ("1") or off.
 */
@EViewGroup
public class SwitchSettingsView extends SettingsItemView {

    SwitchCompat switchCompat;

    public SwitchSettingsView(Context context) {
        super(context);
    }

    void afterCreate() {
        // Taps on the row move the switch; the switch itself takes none.
        switchCompat.setClickable(false);
    }

    /**
     * The switch moves at once, and the tap is reported as a tap on the row, whose listener saves
     * the setting.
     */
    void onRootClick(View view) {
        switchCompat.toggle();
        performClick();
    }

    @Override
    public void bindSetting(BlockSetting setting) {
        super.bindSetting(setting);
        switchCompat.setChecked("1".equals(setting.getValue()));
    }
}
