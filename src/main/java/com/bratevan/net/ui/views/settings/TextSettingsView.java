/*
 * Its views are filled in by the generated subclass, which then calls afterCreate to clear the
 * value. bindSetting sets the title through the base class, then the value the setting gives for
 * the current resources.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bratevan.net.mvp.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

/**
 * A row that shows a value beside its title.
 */
@EViewGroup
public class TextSettingsView extends SettingsItemView {

    ConstraintLayout rootLayout;
    TextView valueText;
    Guideline guideline;

    public TextSettingsView(Context context) {
        super(context);
    }

    public TextSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty until bound, so an unbound row shows no value.
     */
    void afterCreate() {
        valueText.setText(null);
    }

    public void setValue(String value) {
        valueText.setText(value);
    }

    @Override
    public void bindSetting(BlockSetting setting) {
        super.bindSetting(setting);
        setValue(setting.getValue(getResources()));
    }
}
