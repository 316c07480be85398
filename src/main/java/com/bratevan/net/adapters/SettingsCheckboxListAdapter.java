package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.ui.views.ViewHolderWrapper;
import com.bratevan.net.ui.views.settings.CheckboxSettingsView;
import com.bratevan.net.ui.views.settings.CheckboxSettingsView_;

import org.androidannotations.annotations.EBean;

/**
 * The choices of a settings block; the chosen one is checked.
 */
@EBean
public class SettingsCheckboxListAdapter extends SettingsListAdapterBase<BlockSetting, CheckboxSettingsView> {

    @Override
    protected CheckboxSettingsView onCreateItemView(ViewGroup parent, int viewType) {
        return CheckboxSettingsView_.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<CheckboxSettingsView> holder, int position) {
        holder.getView().bindSetting(getItem(position));
    }

    /**
     * Checks or unchecks the choice; a checked choice is the only one.
     */
    public void toggleItem(int position) {
        BlockSetting item = getItem(position);
        boolean checked = !item.isChecked();
        if (checked) {
            for (BlockSetting other : getItems()) {
                other.setChecked(false);
            }
        }
        item.setChecked(checked);
        notifyDataSetChanged();
    }

    /**
     * Checks the choice and unchecks the others (a choice that cannot be unchecked, as a language).
     */
    public void selectItem(int position) {
        for (BlockSetting other : getItems()) {
            other.setChecked(false);
        }
        getItem(position).setChecked(true);
        notifyDataSetChanged();
    }
}
