/*
 * Creates MyGuestsAdapter only through getInstance_. Its init_ injects adsCommand, adsHelper and
 * context from the given Context and then calls afterInject. rebind repeats all of these steps
 * with a new Context.
 */
package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.utils.command.AdsCommand_;
import com.bratevan.net.utils.helpers.AdsHelper_;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;

public final class MyGuestsAdapter_
        extends MyGuestsAdapter {

    private Context context_;

    private MyGuestsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static MyGuestsAdapter_ getInstance_(Context context) {
        return new MyGuestsAdapter_(context);
    }

    private void init_() {
        adsCommand = AdsCommand_.getInstance_(context_);
        adsHelper = AdsHelper_.getInstance_(context_);
        context = context_;
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Runs the inherited ad cleanup on the UI thread one second after the call, so the list is
     * read when that task runs, not when this method is called.
     */
    @Override
    void destroyAllAds(final List<Object> objectList) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MyGuestsAdapter_.super.destroyAllAds(objectList);
            }
        }, 1000L);
    }

}
