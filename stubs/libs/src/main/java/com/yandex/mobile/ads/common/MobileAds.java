// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.common): initialization completes at once;
// there is no ad network here, so no ad ever loads.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
