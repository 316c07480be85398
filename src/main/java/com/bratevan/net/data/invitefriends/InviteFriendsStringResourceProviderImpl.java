/*
 * Builds the texts used to invite friends by filling string resource templates through the context
 * holder. The templates are filled with the app name, the get-app link and, for the share text
 * only, a source string from the caller. The resources are read again on every call, and nothing
 * is cached.
 */
package com.bratevan.net.data.invitefriends;

import com.bratevan.net.ContextHolder;

import il.co.dateland.R;

public class InviteFriendsStringResourceProviderImpl implements InviteFriendsStringResourceProvider {
    private ContextHolder contextHolder;

    public InviteFriendsStringResourceProviderImpl(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    private String getAppName() {
        return contextHolder.getString(R.string.app_name);
    }

    private String getAppUrl() {
        return contextHolder.getString(R.string.url_get_app);
    }

    @Override
    public String getInviteIntentText(String source) {
        // The arguments go in as source, app name, then app URL. The placeholders in
        // invite_intent_extra_text decide where each one appears, so reordering the arguments
        // changes the text.
        return contextHolder.getFormattedString(R.string.invite_intent_extra_text, source, getAppName(), getAppUrl());
    }

    @Override
    public String getMaleInviteDescription() {
        return contextHolder.getFormattedString(R.string.invite_descriptions_main_m, getAppName());
    }

    @Override
    public String getFemaleInviteDescription() {
        return contextHolder.getFormattedString(R.string.invite_descriptions_main_f, getAppName());
    }

    @Override
    public String getInviteSubject() {
        return contextHolder.getFormattedString(R.string.invite_intent_extra_subject, getAppName());
    }

    @Override
    public String getInviteTitle() {
        return contextHolder.getString(R.string.invite_titles_main);
    }
}
