/*
 * NetworkBase envelope carrying one Counters object, the model shared by answers that return
 * counters.
 */
package com.bratevan.net.models.network.neweventscounter;

import com.bratevan.net.models.network.NetworkBase;
import com.google.gson.annotations.SerializedName;

/**
 * An answer carrying the member's "counters".
 */
public class NewEventsCounterNetwork extends NetworkBase {

    @SerializedName("counters")
    private Counters counters;

    /**
     * Null when the key is absent.
     */
    public Counters getCounters() {
        return counters;
    }
}
