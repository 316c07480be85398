/*
 * Recycler adapter that makes one answer view per holder and binds it to the answer at that
 * position in the base class's items list.
 */
package com.bratevan.net.adapters;

import android.view.ViewGroup;

import com.bratevan.net.ui.views.PollsAnswerItemView;
import com.bratevan.net.ui.views.PollsAnswerItemView_;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapper;
import belrevia.core.utils.rest.models.memberpolls.Answer;

import org.androidannotations.annotations.EBean;

/**
 * The answers of a poll, one row each.
 */
@EBean
public class PollAnswersAdapter extends RecyclerViewAdapterBase<Answer, PollsAnswerItemView> {

    @Override
    protected PollsAnswerItemView onCreateItemView(ViewGroup parent, int viewType) {
        // This row view comes from the generated create factory, with the parent's context.
        return PollsAnswerItemView_.create(parent.getContext());
    }

    /**
     * Cast is needed because the holder returns a plain View.
     */
    @Override
    public void onBindViewHolder(ViewHolderWrapper holder, int position) {
        ((PollsAnswerItemView) holder.getView()).bind(items.get(position));
    }
}
