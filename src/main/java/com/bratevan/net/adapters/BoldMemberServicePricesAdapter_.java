/*
 * Subclass created through a factory that keeps the given context. On creation and on rebind it
 * fetches a UserCommand for that context, filling the field the parent reads when binding rows.
 */
package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.utils.command.UserCommand_;

public final class BoldMemberServicePricesAdapter_
    extends BoldMemberServicePricesAdapter
{

    private Context context_;

    private BoldMemberServicePricesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static BoldMemberServicePricesAdapter_ getInstance_(Context context) {
        return new BoldMemberServicePricesAdapter_(context);
    }

    private void init_() {
        userCommand = UserCommand_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
