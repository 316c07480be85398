package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.ui.views.searchmemberitem.MemberItemRoundedView_;
import com.bratevan.net.ui.views.searchmemberitem.SearchMemberItemViewBase;

import org.androidannotations.annotations.EBean;

/**
 * The members grid of rounded cards (two columns); a card sizes itself, so the height passed on
 * is the column's width.
 */
@EBean
public class RoundedSearchMemberAdapter extends SearchMembersAdapterBase {

    @Override
    SearchMemberItemViewBase getMemberItemView(Context context) {
        return MemberItemRoundedView_.build(context);
    }

    @Override
    void defineHeightView() {
        heightView = context.getResources().getDisplayMetrics().widthPixels / Math.max(1, numColumn);
    }
}
