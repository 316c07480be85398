/*
 * Sets up the inherited context field inside the constructor, so the Context passed to the static
 * create is already in place when create returns.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class ImageHelper_
        extends ImageHelper {

    private Context appContext_;

    private ImageHelper_(Context context) {
        appContext_ = context;
        initFields();
    }

    public static ImageHelper_ create(final Context context) {
        return new ImageHelper_(context);
    }

    private void initFields() {
        context = appContext_;
    }

}
