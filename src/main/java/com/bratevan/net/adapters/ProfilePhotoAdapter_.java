/*
 * Creates ProfilePhotoAdapter only through getInstance_; the super constructor and init_ both
 * store the same Context, and rebind replaces it for pages built later.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class ProfilePhotoAdapter_
        extends ProfilePhotoAdapter {

    private Context context_;

    private ProfilePhotoAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static ProfilePhotoAdapter_ getInstance_(Context context) {
        return new ProfilePhotoAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
