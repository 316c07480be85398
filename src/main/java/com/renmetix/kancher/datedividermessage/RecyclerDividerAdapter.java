package com.renmetix.kancher.datedividermessage;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows fall into groups (a chat's days), each drawn under a header by
 * DateHeaderDecoration. Rows with the same header id share one header; a negative id has none.
 */
public interface RecyclerDividerAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
