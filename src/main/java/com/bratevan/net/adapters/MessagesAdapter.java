/*
 * Drives a chat message list, showing each Message as an incoming or outgoing bubble depending on
 * whether its sender matches the current member. A null entry at index 0 serves as a loading row.
 * A DateHeaderDecoration uses the RecyclerDividerAdapter methods to get a header id per position
 * and to build header views, so messages with the same section value share one date divider. The
 * constructor registers an observer that clears the decoration's cached headers on every full
 * onChanged notification.
 */
package com.bratevan.net.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.kancher.datedividermessage.DateHeaderDecoration;
import com.renmetix.kancher.datedividermessage.RecyclerDividerAdapter;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.models.messages.Message;
import com.bratevan.net.ui.views.DateDividerMessageItemView;
import com.bratevan.net.ui.views.DateDividerMessageItemView_;
import com.bratevan.net.ui.views.ProgressMemberView;
import com.bratevan.net.ui.views.ProgressMemberView_;
import com.bratevan.net.ui.views.ViewHolderWrapper;
import com.bratevan.net.ui.views.messages.BubbleInView;
import com.bratevan.net.ui.views.messages.BubbleInView_;
import com.bratevan.net.ui.views.messages.BubbleOutView;
import com.bratevan.net.ui.views.messages.BubbleOutView_;

public class MessagesAdapter extends RecyclerViewAdapterBase<Message, View>
        implements RecyclerDividerAdapter<RecyclerView.ViewHolder> {

    /**
     * View type constants; getItemViewType returns only these three values.
     */
    private static final int TYPE_MESSAGE_PROGRESS = 0;
    private static final int TYPE_MESSAGE_IN = 1;
    private static final int TYPE_MESSAGE_OUT = 2;
    private DateHeaderDecoration headersDecor;
    private static final String LOG_TAG = MessagesAdapter.class.getSimpleName();
    /**
     * Index of the null loading row, or -1 when there is none; only addProgress and removeProgress
     * change it.
     */
    private int positionProgress = -1;

    MessagesAdapter() {
        headersDecor = new DateHeaderDecoration(this);
        // Without this, headers cached by the decoration would keep showing old dates after a full
        // data set change.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    public void addProgress() {
        // The -1 check stops a second null row from being inserted when this is called twice.
        if (positionProgress == -1) {
            add(0, null);
            positionProgress = 0;
        }
    }

    public void removeProgress() {
        if (positionProgress == 0) {
            removeItem(positionProgress);
            positionProgress = -1;
        }
    }


    public int getPositionProgress() {
        return positionProgress;
    }

    /**
     * Walks back from the last index, setting viewed to 1 until it meets a null row or an already
     * viewed message, then redraws only the rows after that stop. Example: with five items where
     * index 2 is viewed, indexes 4 and 3 are marked, and the notified range starts at 3 with a
     * count of 5 - 3 = 2.
     */
    public void markMessagesAsRead() {
        for (int i = getItemCount() - 1; i >= 0; i--) {
            Message message = items.get(i);
            if (message == null || message.getViewed() == 1) {
                notifyItemRangeChanged(i + 1, (getItemCount()) - (i + 1));
                break;
            }
            message.setViewed(1);
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MESSAGE_IN:
                return BubbleInView_.build(parent.getContext());
            case TYPE_MESSAGE_OUT:
                return BubbleOutView_.build(parent.getContext());
            case TYPE_MESSAGE_PROGRESS:
                return ProgressMemberView_.build(parent.getContext());
        }
        // Any view type other than the three constants gets the date divider layout, inflated
        // without attaching it to the parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_date_divider_message_item, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolderWrapper<View> holder, int position) {
        Message message = items.get(position);
        View view = holder.getView();
        switch (getItemViewType(position)) {
            case TYPE_MESSAGE_IN:
                ((BubbleInView) view).bind(message);
                break;
            case TYPE_MESSAGE_OUT:
                ((BubbleOutView) view).bind(message);
                break;
            case TYPE_MESSAGE_PROGRESS:
                ((ProgressMemberView) view).progressBar.setIndeterminate(true);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null item is the loading row; otherwise the sender id is compared with the current
        // member's id.
        if(items.get(position) == null){
            return TYPE_MESSAGE_PROGRESS;
        } else if(!BrateVanApplication_.getUserCommand().equalsMemberId(items.get(position).getSenderId())){
            return TYPE_MESSAGE_IN;
        } else {
            return TYPE_MESSAGE_OUT;
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The loading row gets -1 so that it never joins a message's date section.
        if(items.get(position) == null){
            return -1;
        }
        return items.get(position).getSection();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        DateDividerMessageItemView view = DateDividerMessageItemView_.build(parent.getContext());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateDividerMessageItemView view = (DateDividerMessageItemView) holder.itemView;
        // The loading row has no date, so its header is left unbound.
        if(items.get(position) != null)
            view.bind(items.get(position).getEasyDate());
    }

    public DateHeaderDecoration getHeadersDecor() {
        return headersDecor;
    }

}
