/*
 * Factory subclass of SearchMembersAdapter: getInstance_ returns a new adapter on each call with
 * the given Context copied into its inherited context field, and rebind replaces it.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class SearchMembersAdapter_
    extends SearchMembersAdapter
{

    private Context context_;

    private SearchMembersAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SearchMembersAdapter_ getInstance_(Context context) {
        return new SearchMembersAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
