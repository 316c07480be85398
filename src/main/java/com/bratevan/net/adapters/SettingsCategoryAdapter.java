/*
 * Each SettingCategoryModel becomes a ButtonSettingsView row titled by the string resource that
 * the model's category id names. The items, the clicks and the refresh on every setItems come from
 * SettingsListAdapterBase; this class only builds and titles the rows.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.ui.views.ViewHolderWrapper;
import com.bratevan.net.ui.views.settings.ButtonSettingsView;
import com.bratevan.net.ui.views.settings.ButtonSettingsView_;

import org.androidannotations.annotations.EBean;

/**
 * The rows of the settings hub, each titled by its category's string.
 */
@EBean
public class SettingsCategoryAdapter extends SettingsListAdapterBase<SettingCategoryModel, ButtonSettingsView> {

    @Override
    protected ButtonSettingsView onCreateItemView(ViewGroup parent, int viewType) {
        // Every row has the same view, so viewType plays no part in the choice.
        return ButtonSettingsView_.create(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<ButtonSettingsView> holder, int position) {
        ButtonSettingsView view = holder.getView();
        // getCategoryId is passed to getString as a resource id, so it must name a string
        // resource, or getString throws Resources.NotFoundException.
        view.setTitle(view.getContext().getString(getItem(position).getCategoryId()));
    }
}
