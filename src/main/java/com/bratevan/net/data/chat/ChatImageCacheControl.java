package com.bratevan.net.data.chat;

/**
 * Drops a chat image from the image cache, so it is loaded again (after the member allows a
 * contact's images, the blurred thumbnail must not come back from the cache).
 */
public interface ChatImageCacheControl {

    void clearCacheByUrl(String url);
}
