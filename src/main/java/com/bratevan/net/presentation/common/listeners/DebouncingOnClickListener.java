/*
 * Click listener that drops repeat clicks on the same view within 300 ms. It keeps a timestamp for
 * each view in a weak map, so the map does not keep views from being collected. Subclasses receive
 * the clicks that pass through onDebouncedClick.
 */
package com.bratevan.net.presentation.common.listeners;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private final long minimumIntervalMillis = 300;
    private Map<View, Long> lastClickMap;

    public DebouncingOnClickListener() {
        lastClickMap = new WeakHashMap<>();
    }

    @Override public void onClick(View v) {
        Long previousClickTimestamp = lastClickMap.get(v);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The timestamp is stored before the check, so even a dropped click restarts the window:
        // clicks at 0, 200 and 400 ms fire only the first.
        lastClickMap.put(v, currentTimestamp);

        if(previousClickTimestamp == null || Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis)
            onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
