package com.bratevan.net.presentation.main.common.delegationadapter

import android.view.ViewGroup

/**
 * Makes and binds the views of one kind of [DisplayableItem].
 */
interface AdapterDelegate {

    fun isForViewType(item: DisplayableItem): Boolean

    fun onCreateViewHolder(parent: ViewGroup): DslViewHolder

    fun onBindViewHolder(item: DisplayableItem, holder: DslViewHolder)
}
