package com.bratevan.net.utils.helpers;

import android.content.Context;

import org.androidannotations.annotations.EBean;

/**
 * context is not set here. ImageHelper_.create fills it from the context it is given.
 */
@EBean
public class ImageHelper {

    Context context;


}
