/*
 * Sorts each BlockSetting by its type string into one of three view types and builds the matching
 * settings view. RecyclerView reuses a row only for a setting of the same view type, so a switch
 * row never receives a text setting. Each view fills itself through bindSetting.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.ui.views.ViewHolderWrapper;
import com.bratevan.net.ui.views.settings.ButtonSettingsView_;
import com.bratevan.net.ui.views.settings.SettingsItemView;
import com.bratevan.net.ui.views.settings.SwitchSettingsView_;
import com.bratevan.net.ui.views.settings.TextSettingsView_;

import org.androidannotations.annotations.EBean;

/**
 * The rows of a settings block, each shown by the view of its type: a switch, a text with its
 * value, or a button (buttons and links).
 */
@EBean
public class SettingsDefaultAdapter extends SettingsListAdapterBase<BlockSetting, SettingsItemView> {

    private static final int TYPE_BUTTON = 0;
    private static final int TYPE_SWITCH = 1;
    private static final int TYPE_TEXT = 2;

    /**
     * Any type other than "switch" or "text", null included, falls through to TYPE_BUTTON, so a
     * "link" setting, for example, shows as a button.
     */
    @Override
    public int getItemViewType(int position) {
        String type = getItem(position).getType();
        if ("switch".equals(type)) {
            return TYPE_SWITCH;
        } else if ("text".equals(type)) {
            return TYPE_TEXT;
        }
        return TYPE_BUTTON;
    }

    @Override
    protected SettingsItemView onCreateItemView(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned, so both switches must keep the same
        // constants. Anything unmatched builds a button view.
        switch (viewType) {
            case TYPE_SWITCH:
                return SwitchSettingsView_.create(parent.getContext());
            case TYPE_TEXT:
                return TextSettingsView_.create(parent.getContext());
            default:
                return ButtonSettingsView_.create(parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<SettingsItemView> holder, int position) {
        // The holder's view is typed as SettingsItemView, so binding needs no switch on the row's
        // kind.
        holder.getView().bindSetting(getItem(position));
    }
}
