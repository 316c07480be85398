package com.renmetix.kancher.datedividermessage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the (measured) header view of a row, and forgets the views it keeps.
 */
public interface HeaderProvider {

    View getHeader(RecyclerView parent, int position);

    void invalidate();
}
