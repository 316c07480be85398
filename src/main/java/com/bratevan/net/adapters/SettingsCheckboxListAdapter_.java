/*
 * Creates SettingsCheckboxListAdapter objects bound to a Context and keeps that context in
 * context_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SettingsCheckboxListAdapter_
    extends SettingsCheckboxListAdapter
{

    private Context context_;

    private SettingsCheckboxListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * The constructor is private, so this is the only way to get one, and each call returns a new
     * adapter.
     */
    public static SettingsCheckboxListAdapter_ getInstance_(Context context) {
        return new SettingsCheckboxListAdapter_(context);
    }

    /**
     * No fields to inject; rebind only swaps the stored context.
     */
    private void init_() {
    }

    /**
     * The items, their checked states and the click listener stay; only the context changes.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
