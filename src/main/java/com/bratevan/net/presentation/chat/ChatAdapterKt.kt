/*
 * Shows chat messages in a RecyclerView, picking one of four item views from each message's
 * direction and whether it has an image, and supplies date headers through a DateHeaderDecoration
 * built over this adapter. Bound holders are kept in a set until recycled, so upload progress can
 * be pushed straight to on-screen outgoing image views without a rebind. Messages with the same
 * dateCategory share one header, titled from a string resource or plain text. Single rows are
 * refreshed by message id or by object equality.
 */
package com.bratevan.net.presentation.chat

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.kancher.datedividermessage.DateHeaderDecoration
import com.renmetix.kancher.datedividermessage.RecyclerDividerAdapter
import com.bratevan.net.R
import com.bratevan.net.adapters.RecyclerViewAdapterBase
import com.bratevan.net.models.ui.chat.MessageUi
import com.bratevan.net.ui.views.DateDividerMessageItemView
import com.bratevan.net.ui.views.DateDividerMessageItemView_
import com.bratevan.net.ui.views.ViewHolderWrapper

@Suppress("UNCHECKED_CAST")
class ChatAdapterKt : RecyclerViewAdapterBase<MessageUi, View>(), RecyclerDividerAdapter<RecyclerView.ViewHolder> {

    /**
     * Uses this adapter as the source of header ids and header views.
     */
    val headersDecor: DateHeaderDecoration

    /**
     * Holders bound and not yet recycled; updateUploadProgress walks only these.
     */
    private val activeViewHolders = hashSetOf<RecyclerView.ViewHolder>()

    init {
        headersDecor = DateHeaderDecoration(this)
        // Only a full data change clears cached headers; item-range notifications such as
        // notifyItemChanged leave them as they are.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
    }

    /**
     * Any view type other than the four message types falls back to inflating the date divider
     * layout.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            TYPE_MESSAGE_IN -> MessageInItemView_.build(parent.context)
            TYPE_MESSAGE_OUT -> MessageOutItemView_.build(parent.context)
            TYPE_IMAGE_MESSAGE_IN -> ImageMessageInItemView_.build(parent.context)
            TYPE_IMAGE_MESSAGE_OUT -> ImageMessageOutItemView_.build(parent.context)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.view_date_divider_message_item, parent, false)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderWrapper<View?>, position: Int) {
        // A holder bound again stays a single entry because the set ignores duplicates.
        activeViewHolders.add(holder)
        val messageUi = items[position]
        when (getItemViewType(position)) {
            TYPE_MESSAGE_IN -> (holder.view as MessageInItemView).bind(messageUi)
            TYPE_MESSAGE_OUT -> (holder.view as MessageOutItemView).bind(messageUi)
            TYPE_IMAGE_MESSAGE_IN -> (holder.view as ImageMessageInItemView).bind(messageUi)
            TYPE_IMAGE_MESSAGE_OUT -> (holder.view as ImageMessageOutItemView).bind(messageUi)
        }
    }

    /**
     * Incoming with image gives 3, incoming without gives 1, outgoing with image gives 4, outgoing
     * without gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.isIncomingMessage) {
            if (item.isImageExist) {
                TYPE_IMAGE_MESSAGE_IN
            } else {
                TYPE_MESSAGE_IN
            }
        } else if (item.isImageExist) {
            TYPE_IMAGE_MESSAGE_OUT
        } else {
            TYPE_MESSAGE_OUT
        }
    }

    override fun onViewRecycled(holder: ViewHolderWrapper<View?>) {
        activeViewHolders.remove(holder)
        super.onViewRecycled(holder)
    }

    /**
     * Matches on localId, so a message still uploading is found before it has a server id; rows
     * off screen are not updated here and show progress only when bound again.
     */
    fun updateUploadProgress(messageUi: MessageUi) {
        activeViewHolders.forEach {
            if (it.itemView is ImageMessageOutItemView) {
                val view = it.itemView as ImageMessageOutItemView
                Log.e(LOG_TAG, "${view.currentMessageUi.localId} and ${messageUi.localId}")
                if (view.currentMessageUi.localId == messageUi.localId) {
                    view.setUploadProgress()
                }
            }
        }
    }

    /**
     * Consecutive messages returning the same dateCategory fall under one header.
     */
    override fun getHeaderId(position: Int): Long {
        return if (items[position] == null) {
            -1
        } else {
            items[position]?.dateCategory!!
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = DateDividerMessageItemView_.build(parent.context)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemView = viewHolder.itemView as DateDividerMessageItemView
        if (items[position] != null) {
            val messageUi = items[position]
            // Prefers the string resource when one is flagged, otherwise uses the preformatted
            // postDateText.
            val title = if (messageUi?.isPostDateTextResIdExist!!) {
                itemView.resources.getString(messageUi.postDateTextResId)
            } else {
                messageUi.postDateText
            }
            itemView.bind(title)
        }
    }

    fun updateMessageById(messageId: Int) {
        // Scans from the end and stops at the first match, so only the last row carrying that id
        // is refreshed.
        for (i in ((items.size - 1) downTo 0)) {
            if (items[i]?.id == messageId) {
                notifyItemChanged(i)
                return
            }
        }
    }

    fun updateMessageByObject(messageUi: MessageUi) {
        // indexOf relies on MessageUi equality; when no item matches it returns -1 and nothing is
        // notified.
        val index = items.indexOf(messageUi)
        Log.e(LOG_TAG, "updateMessageByObject index $index ${messageUi.outgoingMessageStatus}")
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    companion object {

        /**
         * Values returned by getItemViewType and matched in onCreateItemView and onBindViewHolder.
         */
        private const val TYPE_MESSAGE_IN = 1
        private const val TYPE_MESSAGE_OUT = 2
        private const val TYPE_IMAGE_MESSAGE_IN = 3
        private const val TYPE_IMAGE_MESSAGE_OUT = 4

        private const val LOG_TAG = "ChatAdapterKt"
    }
}
