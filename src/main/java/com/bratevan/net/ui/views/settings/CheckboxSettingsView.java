package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratevan.net.mvp.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

/**
 * A choice of a list: its title, with a check when it is the chosen one.
 */
@EViewGroup
public class CheckboxSettingsView extends SettingsItemView {

    RelativeLayout rootLayout;
    ImageView checkImage;

    public CheckboxSettingsView(Context context) {
        super(context);
    }

    void afterCreate() {
        checkImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindSetting(BlockSetting setting) {
        super.bindSetting(setting);
        checkImage.setVisibility(setting.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
