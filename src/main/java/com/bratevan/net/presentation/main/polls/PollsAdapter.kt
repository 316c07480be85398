/*
 * Shows a list of PollData in a RecyclerView, one PollItemView per row, and reports taps through
 * the OnPollClick callback given at construction. When a list is passed to submitList, ListAdapter
 * diffs it with DIFF away from the main thread, so only the rows that changed are bound again.
 */
package com.bratevan.net.presentation.main.polls

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import belrevia.core.utils.rest.models.memberpolls.PollData

/**
 * The polls of a list, one PollItemView each; a tap opens the poll through onPollClick.
 */
class PollsAdapter(
    private val onPollClick: OnPollClick,
) : ListAdapter<PollData, PollsAdapter.PollViewHolder>(DIFF) {

    fun interface OnPollClick {
        fun onClick(poll: PollData)
    }

    class PollViewHolder(val view: PollItemView) : RecyclerView.ViewHolder(view)

    /**
     * No layout is inflated. Each row is built in code from the parent's context, so it takes that
     * context's theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollViewHolder =
        PollViewHolder(PollItemView(parent.context))

    override fun onBindViewHolder(holder: PollViewHolder, position: Int) {
        val poll = getItem(position)
        holder.view.bind(poll)
        /**
         * The listener is set again on every bind and captures this bind's item, so a recycled
         * view never reports the poll it showed before.
         */
        holder.view.setOnClickListener { onPollClick.onClick(poll) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PollData>() {
            // Identity is the poll id alone, so two items with the same id count as one row, which
            // is moved or changed rather than removed and added.
            override fun areItemsTheSame(oldItem: PollData, newItem: PollData): Boolean =
                oldItem.pollId == newItem.pollId

            // Only id, title, photo and the vote flag are compared, so a change in any other
            // PollData field does not cause a rebind.
            override fun areContentsTheSame(oldItem: PollData, newItem: PollData): Boolean =
                oldItem.pollId == newItem.pollId && oldItem.pollTitle == newItem.pollTitle &&
                    oldItem.pollPhoto == newItem.pollPhoto && oldItem.isVoted == newItem.isVoted
        }
    }
}
