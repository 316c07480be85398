/*
 * Read-only access to the display width and height in pixels.
 */
package com.bratevan.net.data.common;

public interface DisplayParametersData {
    int getWidth();
    int getHeight();
}
