/*
 * Shows support subjects as a list in which every row, whatever its view type, gets a newly built
 * SupportSubjectsItemView bound to the SupportSubject at its position. Both creating a row view
 * and binding it write an error-level log entry tagged with the class name.
 */
package com.bratevan.net.adapters;

import android.util.Log;
import android.view.ViewGroup;

import com.bratevan.net.mvp.models.support.SupportSubject;
import com.bratevan.net.ui.views.SupportSubjectsItemView;
import com.bratevan.net.ui.views.SupportSubjectsItemView_;
import com.bratevan.net.ui.views.ViewHolderWrapper;

public class SupportSubjectsAdapter extends RecyclerViewAdapterBase<SupportSubject, SupportSubjectsItemView> {
    private static final String LOG_TAG = SupportSubjectsAdapter.class.getSimpleName();

    @Override
    protected SupportSubjectsItemView onCreateItemView(ViewGroup parent, int viewType) {
        Log.e(LOG_TAG, "SupportSubjectsItemView");
        return SupportSubjectsItemView_.build(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<SupportSubjectsItemView> holder, int position) {
        Log.e(LOG_TAG, "onBindViewHolder");
        SupportSubject supportSubject = items.get(position);
        SupportSubjectsItemView supportSubjectsItemView = holder.getView();
        supportSubjectsItemView.bind(supportSubject);
    }
}
