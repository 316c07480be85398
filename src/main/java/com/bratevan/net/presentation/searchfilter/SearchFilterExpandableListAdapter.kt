/*
 * Two-level list adapter that shows groups of search-filter entries, each with child filter items,
 * through data-binding layouts. The caller fills searchFilterGroupItems, and all counts, lookups
 * and views index into it by position, so edits show only after notifyDataSetChanged. A new row
 * gets a holder stored in its root view's tag. A recycled row gets that holder back from the tag
 * and is rebound.
 */
package com.bratevan.net.presentation.searchfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.bratevan.net.databinding.SearchFilterListDetailsItemViewBinding
import com.bratevan.net.databinding.SearchFilterListGroupItemViewBinding
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi
import com.bratevan.net.models.ui.searchfilter.SearchFilterItemUi

class SearchFilterExpandableListAdapter : BaseExpandableListAdapter() {

    /**
     * Public and mutable. A position outside this list makes each getter below throw
     * IndexOutOfBoundsException.
     */
    val searchFilterGroupItems: MutableList<SearchFilterGroupItemUi> = ArrayList();

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        // A recycled view must carry the GroupViewHolder tag set in getNewGroupViewHolder, or the
        // cast fails.
        val holder: GroupViewHolder = if (convertView == null) getNewGroupViewHolder(parent)
            else convertView.tag as GroupViewHolder
        holder.bind(searchFilterGroupItems[groupPosition])
        return holder.binding.root;
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holder: ItemViewHolder = if (convertView == null) getNewItemViewHolder(parent)
            else convertView.tag as ItemViewHolder

        // Each child must be a SearchFilterItemUi, because any other type fails here with
        // ClassCastException.
        val item = searchFilterGroupItems[groupPosition].items[childPosition] as SearchFilterItemUi
        holder.bind(item)
        return holder.binding.root;
    }

    private fun getNewGroupViewHolder(parent: ViewGroup): GroupViewHolder {
        val holder = GroupViewHolder(
            SearchFilterListGroupItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Storing the holder in the tag is what lets the cast in getGroupView succeed when Android
        // hands the view back for reuse.
        holder.binding.root.tag = holder
        return holder;
    }

    private fun getNewItemViewHolder(parent: ViewGroup): ItemViewHolder {
        val holder = ItemViewHolder(
            SearchFilterListDetailsItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // The same tag pairing backs the ItemViewHolder cast in getChildView.
        holder.binding.root.tag = holder
        return holder;
    }

    override fun getGroupCount(): Int {
        return searchFilterGroupItems.size;
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return searchFilterGroupItems[groupPosition].items.size
    }

    override fun getGroup(groupPosition: Int): Any {
        // Returns the group's title resource id, not the SearchFilterGroupItemUi itself.
        return searchFilterGroupItems[groupPosition].titleResId;
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return searchFilterGroupItems[groupPosition].items[childPosition];
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are plain positions, so child 2 of group 0 and child 2 of group 1 both get id 2.
        // hasStableIds returning false fits this.
        return childPosition.toLong();
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong();
    }

    override fun hasStableIds(): Boolean {
        return false;
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returning true lets taps on a child reach a child click listener.
        return true;
    }

    class ItemViewHolder(val binding: SearchFilterListDetailsItemViewBinding) {
        fun bind(item: SearchFilterItemUi) {
            binding.filterItem = item
            // executePendingBindings applies the new item at once, so a recycled row never briefly
            // shows the previous item's values.
            binding.executePendingBindings()
        }
    }

    class GroupViewHolder(val binding: SearchFilterListGroupItemViewBinding) {
        fun bind(item: SearchFilterGroupItemUi) {
            binding.group = item
            binding.executePendingBindings()
        }
    }
}
