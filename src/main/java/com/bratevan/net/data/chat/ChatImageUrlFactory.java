/*
 * Declares URL builders for chat image variants and voice messages, keyed by id.
 */
package com.bratevan.net.data.chat;

public interface ChatImageUrlFactory {
    String getChatImageUrlThumbBlur(int i);

    String getChatImageUrlThumb(int i);

    String getChatImageUrlFull(int i);

    String getChatVoiceUrl(int id);
}
