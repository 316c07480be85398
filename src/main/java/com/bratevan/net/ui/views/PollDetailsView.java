/*
 * Shows poll details: a RecyclerView whose adapter is supplied by setAdapter, a remove-answer
 * button and an additional info text. Clicks on the hide block, the next-poll block and the remove
 * button are wired in PollDetailsView_. They arrive at the three handlers here, each of which
 * calls the one ClickListener only when it is set.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.utils.command.UserCommand;
import com.bratevan.net.utils.recyclerview.EasyLineItemDecoration;

import belrevia.core.utils.presentation.adapters.RecyclerViewAdapterBase;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class PollDetailsView extends RelativeLayout
{

    public PollDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    RecyclerView recycler_view;

    IconButton remove_answer_button;

    TextView additional_info_text;

    /**
     * Set by PollDetailsView_ in its constructor, before setupList reads it.
     */
    UserCommand userCommand;

    private ClickListener clickListener;

    void onHideBlockClick() {
        if (clickListener != null) {
            clickListener.onHide();
        }
    }

    void onNextPollClick() {
        if (clickListener != null) {
            clickListener.onNextPoll();
        }
    }

    void setupList() {
        // Picks the male or female variant of the text from userCommand.isMale().
        additional_info_text.setText(userCommand.isMale() ? R.string.polls_details_additional_info_text_m : R.string.polls_details_additional_info_text_f);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a divider line between rows; setupList runs once per view, so the decoration is not
        // stacked.
        recycler_view.addItemDecoration(new EasyLineItemDecoration(getContext(), R.dimen.view_height_divider_fix_1px, R.color.color_divider_dark));
    }

    void onRemoveAnswerClick() {
        if (clickListener != null) {
            clickListener.onRemoveAnswer();
        }
    }

    public void setAdapter(RecyclerViewAdapterBase recyclerViewAdapterBase) {
        recycler_view.setAdapter(recyclerViewAdapterBase);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setVisibilityRemoveAnswerButton(boolean visible) {
        // GONE frees the button's space instead of leaving a blank.
        remove_answer_button.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface ClickListener
    {

        void onHide();

        void onNextPoll();

        void onRemoveAnswer();
    }

}
