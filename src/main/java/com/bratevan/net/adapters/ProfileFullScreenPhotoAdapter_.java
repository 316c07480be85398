/*
 * Creates ProfileFullScreenPhotoAdapter only through getInstance_, copying the given Context into
 * the inherited context field in init_; rebind repeats that copy, so pages built afterwards use
 * the new Context.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class ProfileFullScreenPhotoAdapter_
    extends ProfileFullScreenPhotoAdapter
{

    private Context context_;

    private ProfileFullScreenPhotoAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ProfileFullScreenPhotoAdapter_ getInstance_(Context context) {
        return new ProfileFullScreenPhotoAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
