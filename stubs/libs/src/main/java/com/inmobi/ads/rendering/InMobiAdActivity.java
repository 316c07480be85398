// Stand-in for the InMobi SDK's full-screen ad activity (com.inmobi.ads.rendering.InMobiAdActivity): there is
// no ad to render here, so it only shows an empty screen that the close handler finishes. Keeps the members
// the tree's decompiled CloseClickListener uses (closeHandler.b(), access$7900).
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    /** Closes the ad screen. */
    public final CloseHandler closeHandler = new CloseHandler(this);

    private boolean closedByUser;

    /** Accessor the decompiled CloseClickListener calls first: the user asked to close the ad. */
    static void access$7900(InMobiAdActivity activity) {
        activity.closedByUser = true;
    }

    public boolean isClosedByUser() {
        return closedByUser;
    }

    public static final class CloseHandler {
        private final Activity activity;

        CloseHandler(Activity activity) {
            this.activity = activity;
        }

        /** Finishes the ad activity. */
        public void b() {
            activity.finish();
        }
    }
}
