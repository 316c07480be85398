/*
 * Dagger members injector for InvisibleMemberDialogFragment. It holds one interactor, one news
 * data source and one schedulers provider and writes them into the fragment's package-visible
 * fields. injectMembers applies all three, and the static methods each set a single field. The
 * dialog's providePresenter reads these three fields right after calling its component's inject.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InvisibleMemberDialogFragment_MembersInjector
    implements MembersInjector<InvisibleMemberDialogFragment> {
    /**
     * Fixed at construction, so every fragment this injector instance handles receives the same
     * three objects.
     */
    private final InvisibleMemberInteractor interactor;
    private final GlobalNewsDataSource newsDataSource;
    private final SchedulersProvider schedulersProvider;

    public InvisibleMemberDialogFragment_MembersInjector(InvisibleMemberInteractor interactor,
            GlobalNewsDataSource newsDataSource, SchedulersProvider schedulersProvider) {
        this.interactor = interactor;
        this.newsDataSource = newsDataSource;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public void injectMembers(InvisibleMemberDialogFragment instance) {
        // Writes the three fields one after another; the order carries no dependency between them.
        injectInteractor(instance, interactor);
        injectNewsDataSource(instance, newsDataSource);
        injectSchedulersProvider(instance, schedulersProvider);
    }

    public static void injectNewsDataSource(InvisibleMemberDialogFragment instance, GlobalNewsDataSource newsDataSource) {
        instance.newsDataSource = newsDataSource;
    }

    public static void injectInteractor(InvisibleMemberDialogFragment instance, InvisibleMemberInteractor interactor) {
        instance.interactor = interactor;
    }

    public static void injectSchedulersProvider(InvisibleMemberDialogFragment instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

}
