/*
 * Generated AndroidAnnotations subclass of AdsHelper that injects the root context and reroutes
 * banner loads through the UI thread executor. getInstance_ makes a new instance on each call, and
 * rebind swaps the context afterwards.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import org.androidannotations.api.UiThreadExecutor;

public final class AdsHelper_
    extends AdsHelper
{

    private Context context_;

    private AdsHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static AdsHelper_ getInstance_(Context context) {
        return new AdsHelper_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void loadBannerAd(final AdView adView) {
        // Posts the superclass load through UiThreadExecutor with an empty id and zero delay, so
        // it runs on the main thread instead of inline.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                AdsHelper_.super.loadBannerAd(adView);
            }
        }, 0L);
    }

}
