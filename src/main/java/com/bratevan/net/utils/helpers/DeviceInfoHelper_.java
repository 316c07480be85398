/*
 * Creates a DeviceInfoHelper subclass instance that holds a Context; each getInstance_ call makes
 * a new instance, and rebind replaces the held context.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class DeviceInfoHelper_
    extends DeviceInfoHelper
{

    private Context context_;

    private DeviceInfoHelper_(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static DeviceInfoHelper_ getInstance_(Context context) {
        return new DeviceInfoHelper_(context);
    }

}
