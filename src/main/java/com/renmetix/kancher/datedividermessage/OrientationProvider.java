package com.renmetix.kancher.datedividermessage;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The orientation and direction of the RecyclerView's layout, which decide where headers go.
 */
public interface OrientationProvider {

    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);
}
