/*
 * Creates SettingsCategoryAdapter objects bound to a Context and keeps that context in context_.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SettingsCategoryAdapter_
    extends SettingsCategoryAdapter
{

    private Context context_;

    private SettingsCategoryAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * The constructor is private, so this is the only way to get one, and each call returns a new
     * adapter.
     */
    public static SettingsCategoryAdapter_ getInstance_(Context context) {
        return new SettingsCategoryAdapter_(context);
    }

    /**
     * No fields to inject; rebind only swaps the stored context.
     */
    private void init_() {
    }

    /**
     * The items and click listener set earlier stay; only the context changes.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
