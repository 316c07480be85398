/*
 * Factory subclass of RoundedSearchMemberAdapter: getInstance_ builds a new adapter on each call
 * and copies the given Context into the inherited context field, and rebind swaps it for another.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class RoundedSearchMemberAdapter_
    extends RoundedSearchMemberAdapter
{

    private Context context_;

    private RoundedSearchMemberAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static RoundedSearchMemberAdapter_ getInstance_(Context context) {
        return new RoundedSearchMemberAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
