/*
 * Supplies chat text to the chat code in two ways. Most methods return a raw string resource id
 * for the caller to resolve. The two confirm-image methods resolve their text at once through the
 * context holder.
 */
package com.bratevan.net.data.chat;

import com.bratevan.net.ContextHolder;

import il.co.dateland.R;

public class ChatStringResourcesProviderImpl implements ChatStringResourcesProvider {

    private ContextHolder contextHolder;

    public ChatStringResourcesProviderImpl(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public int getToday() {
        return R.string.today;
    }

    @Override
    public int getYesterday() {
        return R.string.yesterday;
    }

    @Override
    public int getTypingMaleResourceId() {
        return R.string.messages_is_typing_m;
    }

    @Override
    public int getTypingFemaleResourceId() {
        return R.string.messages_is_typing_f;
    }

    @Override
    public int getUploadImageMessageNetworkErrorResourceId() {
        return R.string.chat_image_messages_titles_upload_error_network;
    }

    /**
     * Unlike the getters above, this returns finished text rather than an id. The male and female
     * variants differ only in the resource they read.
     */
    @Override
    public String getConfirmShowImageMessagesMale() {
        return contextHolder.getString(R.string.context_titles_confirm_show_image_messages_m);
    }

    @Override
    public String getConfirmShowImageMessagesFemale() {
        return contextHolder.getString(R.string.context_titles_confirm_show_image_messages_f);
    }
}
