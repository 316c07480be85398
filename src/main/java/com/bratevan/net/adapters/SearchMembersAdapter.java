package com.bratevan.net.adapters;

import android.content.Context;

import com.bratevan.net.ui.views.searchmemberitem.MemberItemView_;
import com.bratevan.net.ui.views.searchmemberitem.SearchMemberItemViewBase;

import org.androidannotations.annotations.EBean;

/**
 * The members grid of square tiles: each tile is as high as a column is wide.
 */
@EBean
public class SearchMembersAdapter extends SearchMembersAdapterBase {

    @Override
    SearchMemberItemViewBase getMemberItemView(Context context) {
        return MemberItemView_.build(context);
    }

    @Override
    void defineHeightView() {
        heightView = context.getResources().getDisplayMetrics().widthPixels / Math.max(1, numColumn);
    }
}
