package com.bratevan.net.utils.helpers;

import android.content.Context;

import org.androidannotations.annotations.EBean;

/**
 * context is not set here. ImageHelper_.create fills it from the context it is given.
 */
@EBean
public class ImageHelper {

    Context context;

    /**
     * Run in the background before the first screen: makes sure the image pipeline that the
     * screens' drawee views load through is set up.
     */
    public static void checkBg(Context context) {
        if (!com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) {
            com.facebook.drawee.backends.pipeline.Fresco.initialize(context.getApplicationContext());
        }
    }

}
