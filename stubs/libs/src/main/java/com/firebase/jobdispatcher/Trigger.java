// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): when a job becomes due.
package com.firebase.jobdispatcher;

public final class Trigger {
    private Trigger() {
    }

    /** Due between windowStart and windowEnd seconds after scheduling (and after each run, if recurring). */
    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window: " + windowStart + ".." + windowEnd);
        }
        return new JobTrigger(windowStart, windowEnd);
    }

    public static final class JobTrigger {
        final int windowStart;
        final int windowEnd;

        JobTrigger(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }
    }
}
