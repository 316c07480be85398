/*
 * Responds to a click by running a step on the given ad activity, then calling its close handler
 * and catching any exception that call throws.
 */
package com.inmobi.ads.rendering;

import android.view.View;

import com.inmobi.media.go;

final class CloseClickListener implements View.OnClickListener {
    final InMobiAdActivity activity;

    CloseClickListener(InMobiAdActivity inMobiAdActivity) {
        this.activity = inMobiAdActivity;
    }

    public final void onClick(View view) {
        InMobiAdActivity.access$7900(this.activity);
        // The catch keeps a failing close handler from throwing out of the click callback.
        try {
            this.activity.closeHandler.b();
        } catch (Exception e) {
            go.a(2, "InMobi", "SDK encountered unexpected error in processing close request");
        }
    }
}
