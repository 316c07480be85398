package com.bratevan.net.presentation.main.common.delegationadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An [AdapterDelegate] from three blocks: the view's factory, the item check, and the binder,
 * which registers with bind/onBind what to do each time an item is bound to the holder.
 */
class DslListAdapterDelegate(
    private val viewHolderCreator: () -> View,
    private val isForViewType: (DisplayableItem) -> Boolean,
    private val viewHolderBinder: DslViewHolder.(DslViewHolder) -> Unit
) : AdapterDelegate {

    override fun isForViewType(item: DisplayableItem): Boolean = isForViewType.invoke(item)

    override fun onCreateViewHolder(parent: ViewGroup): DslViewHolder =
        DslViewHolder(viewHolderCreator()).also { it.viewHolderBinder(it) }

    override fun onBindViewHolder(item: DisplayableItem, holder: DslViewHolder) {
        holder.item = item
        holder.binder?.invoke()
    }
}

/**
 * The holder of a [DslListAdapterDelegate]'s view, with the item bound last.
 */
class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var item: DisplayableItem

    val data: DisplayableItem
        get() = item

    internal var binder: (() -> Unit)? = null

    fun bind(block: () -> Unit) {
        binder = block
    }

    fun onBind(block: () -> Unit) {
        binder = block
    }
}
