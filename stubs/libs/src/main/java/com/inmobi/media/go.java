// Stand-in for the InMobi SDK's internal logger (com.inmobi.media.go, an obfuscated class of the SDK):
// a(level, tag, message) writes to android.util.Log; level 1 is an error, 2 debug, anything else verbose.
package com.inmobi.media;

import android.util.Log;

public final class go {
    private go() {
    }

    public static void a(int level, String tag, String message) {
        Log.println(level == 1 ? Log.ERROR : level == 2 ? Log.DEBUG : Log.VERBOSE, tag, message);
    }
}
