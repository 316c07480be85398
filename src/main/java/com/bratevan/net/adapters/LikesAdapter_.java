/*
 * Subclass created through a factory that fills adsCommand, adsHelper and context for the given
 * context, then calls afterInject; rebind repeats this for a new context.
 */
package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.utils.command.AdsCommand_;
import com.bratevan.net.utils.helpers.AdsHelper_;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;

public final class LikesAdapter_
    extends LikesAdapter
{

    private Context context_;

    private LikesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LikesAdapter_ getInstance_(Context context) {
        return new LikesAdapter_(context);
    }

    private void init_() {
        adsCommand = AdsCommand_.getInstance_(context_);
        adsHelper = AdsHelper_.getInstance_(context_);
        // The context is assigned before afterInject runs.
        context = context_;
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void destroyAllAds(List<Object> lists) {
        // Ad destruction is deferred: the parent's destroyAllAds runs on the UI thread 1000 ms
        // later.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LikesAdapter_.super.destroyAllAds( lists);
            }
        }, 1000L);
    }

}
