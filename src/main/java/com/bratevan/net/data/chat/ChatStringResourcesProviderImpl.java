package com.bratevan.net.data.chat;

import com.bratevan.net.ContextHolder;

import il.co.dateland.R;

/**
 * Returns resource ids rather than text, so the caller resolves them against its own context and
 * locale.
 */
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
}
