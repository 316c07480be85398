package com.bratevan.net.presentation.myprofile.avatars

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.mvp.models.photo.Photo

/**
 * Lists a user's photos for choosing an avatar and reports taps through OnClickItem.
 */
class ChangeAvatarAdapter(
    private val onClickItem: OnClickItem
) : ListAdapter<Photo, ChangeAvatarAdapter.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onClickItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(AvatarListItemView(parent.context))

    private class DiffCallback : DiffUtil.ItemCallback<Photo>() {
        override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean =
            oldItem.photoId == newItem.photoId

        // Contents count as the same only when the photos are equal, so a change in the
        // selected flag or thumbUrl under the same id rebinds the item.
        override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean =
            oldItem == newItem
    }

    interface OnClickItem {
        fun onItemClick(item: Photo)
    }

    class ViewHolder(
        private val binding: AvatarListItemView
    ) : RecyclerView.ViewHolder(binding) {

        fun bind(item: Photo, onClickItem: OnClickItem) {
            binding.bind(item, onClickItem)
        }
    }
}
