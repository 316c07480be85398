package com.bratevan.net.presentation.settings.about;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.business.settings.about.AboutAppInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AboutAppActivity_MembersInjector implements MembersInjector<AboutAppActivity> {

    public static void injectInteractor(AboutAppActivity instance, AboutAppInteractor interactor) {
        instance.interactor = interactor;
    }

    public static void injectContextHolder(AboutAppActivity instance, ContextHolder contextHolder) {
        instance.contextHolder = contextHolder;
    }

    public static void injectSchedulersProvider(AboutAppActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
