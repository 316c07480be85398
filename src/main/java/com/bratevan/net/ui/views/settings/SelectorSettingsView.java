/*
 * Settings row holding a two-position switcher whose sides carry a start value and an end value.
 * Setting either value also writes its label, and selectValue moves the switcher to the side whose
 * value matches. bindSetting does nothing here, so callers fill the row through the setters.
 */
package com.bratevan.net.ui.views.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.bratevan.net.ui.views.SwitcherView;

import belrevia.core.utils.rest.models.setting.BlockSetting;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class SelectorSettingsView extends SettingsItemView {
    SwitcherView switcher;

    private String startValue;
    private String endValue;

    public SelectorSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindSetting(BlockSetting setting) {

    }

    public void selectValue(String value) {
        // A value that matches neither side leaves the switcher as it is, and a null value throws
        // here.
        if(value.equals(startValue)){
            switcher.setStartSelected(true);
        }else if (value.equals(endValue)){
            switcher.setStartSelected(false);
        }
    }

    public String getEndValue() {
        return endValue;
    }

    public String getStartValue() {
        return startValue;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
        // switcher must already be bound, so call the setters only after inflation.
        switcher.setEndText(endValue);
    }

    public void setOnSwitchListener(SwitcherView.OnSwitchListener onSwitchListener) {
        switcher.setOnSwitchListener(onSwitchListener);
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
        switcher.setStartText(startValue);

    }
}
