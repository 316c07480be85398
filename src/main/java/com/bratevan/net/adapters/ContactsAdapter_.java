/*
 * Subclass created through a factory that fills adsCommand, adsHelper, userCommand and context for
 * its context, then calls afterInject. It also delays ad destruction through the UI thread
 * executor.
 */
package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.utils.command.AdsCommand_;
import com.bratevan.net.utils.command.UserCommand_;
import com.bratevan.net.utils.helpers.AdsHelper_;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;

public final class ContactsAdapter_
    extends ContactsAdapter
{

    private Context context_;

    private ContactsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ContactsAdapter_ getInstance_(Context context) {
        return new ContactsAdapter_(context);
    }

    private void init_() {
        adsCommand = AdsCommand_.getInstance_(context_);
        adsHelper = AdsHelper_.getInstance_(context_);
        userCommand = UserCommand_.getInstance_(context_);
        // The inherited context field is set before afterInject, which runs only after every
        // injected field has been filled.
        context = context_;
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    void destroyAllAds(List<Object> lists) {
        // The parent's destroyAllAds runs on the UI thread after a 1000 ms delay rather than right
        // away.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ContactsAdapter_.super.destroyAllAds(lists);
            }
        }, 1000L);

    }

}
