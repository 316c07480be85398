/*
 * Each getInstance_ call builds a fresh adapter and fills its userCommand from UserCommand_ for
 * the given context. rebind swaps the context and fetches userCommand again, so rows keep reading
 * from it.
 */
package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.utils.command.UserCommand_;

public final class InvisibleMemberServicePricesAdapter_
    extends InvisibleMemberServicePricesAdapter
{

    private Context context_;

    private InvisibleMemberServicePricesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static InvisibleMemberServicePricesAdapter_ getInstance_(Context context) {
        return new InvisibleMemberServicePricesAdapter_(context);
    }

    private void init_() {
        userCommand = UserCommand_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
