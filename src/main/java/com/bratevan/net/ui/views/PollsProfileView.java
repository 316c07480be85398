package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratevan.net.mvp.models.memberpolls.MembersPoll;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import org.androidannotations.annotations.EViewGroup;

import java.util.ArrayList;
import java.util.List;

import il.co.dateland.R;

/**
 * The polls block of a member's profile: the questions the member answered with the answers, a
 * "load more" text while more are there, and the button to the polls screen.
 */
@EViewGroup
public class PollsProfileView extends LinearLayout {

    /** More polls can be loaded. */
    public static final int STATE_MORE = 0;
    /** A portion is loading. */
    public static final int STATE_LOADING = 1;
    /** Every poll is shown. */
    public static final int STATE_ALL = 2;

    TextView titleText;
    ExpandableHeightListView listView;
    TextView loadMoreTextView;
    DotProgressBar progressBar;

    private OnActions onActions;
    private ArrayAdapter<String> adapter;

    public PollsProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    void setupViews() {
        titleText.setText(R.string.profile_polls_block_title);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        setState(STATE_ALL);
    }

    void onLoadMoreClick() {
        if (onActions != null) {
            onActions.onClickMoreItems();
        }
    }

    void onPollsButtonClick() {
        if (onActions != null) {
            onActions.onClickGotoPolls();
        }
    }

    public void setOnActions(OnActions onActions) {
        this.onActions = onActions;
    }

    /**
     * STATE_MORE shows "load more", STATE_LOADING the progress, STATE_ALL neither.
     */
    public void setState(int state) {
        loadMoreTextView.setVisibility(state == STATE_MORE ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows these polls, a question above its answer each, instead of the ones before.
     */
    public void setItems(List<MembersPoll> polls) {
        adapter.clear();
        for (MembersPoll poll : polls) {
            adapter.add(poll.getPollTitle() + "\n" + poll.getAnswerTitle());
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnActions {
        void onClickMoreItems();

        void onClickGotoPolls();
    }
}
