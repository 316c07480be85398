/*
 * Resolves the about-app texts and URLs from string resources through the context holder, with one
 * lookup per call. The units text comes from a resource id that the user command picks.
 */
package com.bratevan.net.data.settings.about;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.utils.command.UserCommand;

import il.co.dateland.R;

public class AboutAppStringResourcesProviderFactory implements AboutAppStringResourcesProvider {

    private ContextHolder contextHolder;
    private UserCommand userCommand;

    public AboutAppStringResourcesProviderFactory(ContextHolder contextHolder, UserCommand userCommand) {
        this.contextHolder = contextHolder;
        this.userCommand = userCommand;
    }

    @Override
    public String getAppVersion() {
        // The version shown is a fixed literal inserted into the setting_version_app template. It
        // is not read from the installed package.
        return contextHolder.getFormattedString(R.string.setting_version_app, "1.93");
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return contextHolder.getString(R.string.url_privacy_policy);
    }

    @Override
    public String getAgreementUrl() {
        return contextHolder.getString(R.string.url_agreement);
    }

    @Override
    public String getSearchScreenTitle() {
        return contextHolder.getString(R.string.setting_app_default_screen_list_variant_search);
    }

    @Override
    public String getTestimonialsUrl() {
        return contextHolder.getString(R.string.url_testimonials);
    }

    @Override
    public String getGameOfSympathyTitle() {
        return contextHolder.getString(R.string.setting_app_default_screen_list_variant_game_of_sympathy);
    }

    @Override
    public String getUnits() {
        // The user command picks the resource id at call time, so the text follows whatever units
        // it reports.
        return contextHolder.getString(userCommand.getUnitsResId());
    }
}
