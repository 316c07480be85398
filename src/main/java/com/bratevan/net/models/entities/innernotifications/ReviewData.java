/*
 * Holds a single int value, read and written through plain accessors.
 */
package com.bratevan.net.models.entities.innernotifications;

public class ReviewData {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
