/*
 * Its views are looked up by the generated subclass, which then calls afterCreate, so the row
 * starts with its arrow. On each bindSetting the setting's processing state swaps the arrow for
 * the dots or back.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import org.androidannotations.annotations.EViewGroup;

/**
 * A row that opens something or starts an action: its title with an arrow, or dots while the
 * action it started runs.
 */
@EViewGroup
public class ButtonSettingsView extends SettingsItemView {

    RelativeLayout rootLayout;
    ImageView rightArrowImage;
    DotProgressBar dotProgressBar;

    public ButtonSettingsView(Context context) {
        super(context);
    }

    public ButtonSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void afterCreate() {
        setProcessing(false);
    }

    @Override
    public void bindSetting(BlockSetting setting) {
        super.bindSetting(setting);
        setProcessing(setting.isProcessing());
    }

    /**
     * Only one of the two is visible at a time; GONE makes the hidden one take no space.
     */
    private void setProcessing(boolean processing) {
        dotProgressBar.setVisibility(processing ? View.VISIBLE : View.GONE);
        rightArrowImage.setVisibility(processing ? View.GONE : View.VISIBLE);
    }
}
