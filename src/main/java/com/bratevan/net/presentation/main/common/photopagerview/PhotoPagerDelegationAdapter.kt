package com.bratevan.net.presentation.main.common.photopagerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.presentation.main.common.delegationadapter.AdapterDelegate
import com.bratevan.net.presentation.main.common.delegationadapter.DisplayableItem
import com.bratevan.net.presentation.main.common.delegationadapter.DslViewHolder

/**
 * The pages of a photo pager: each item is shown by the first delegate that takes it.
 */
class PhotoPagerDelegationAdapter(
    private val delegates: List<AdapterDelegate>
) : RecyclerView.Adapter<DslViewHolder>() {

    var items: List<DisplayableItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        delegates.indexOfFirst { it.isForViewType(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        delegates[holder.itemViewType].onBindViewHolder(items[position], holder)
    }

    /**
     * A photo page: the preview shows until the photo at url has loaded.
     */
    data class ItemData(val previewUrl: String?, val url: String) : DisplayableItem
}
