/*
 * Removes a chat image, found by its URL string, from both Fresco's memory cache and its disk
 * cache, so the next load fetches it again.
 */
package com.bratevan.net.data.chat;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

public class ChatImageCacheControlImpl implements ChatImageCacheControl {
    private final ImagePipeline imagePipeline = Fresco.getImagePipeline();

    @Override
    public void clearCacheByUrl(String url) {
        Uri uri = Uri.parse(url);
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);
    }
}
