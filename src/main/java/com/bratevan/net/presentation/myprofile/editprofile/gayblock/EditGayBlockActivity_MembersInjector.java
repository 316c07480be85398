package com.bratevan.net.presentation.myprofile.editprofile.gayblock;

import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor;

import belrevia.core.utils.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditGayBlockActivity_MembersInjector implements MembersInjector<EditGayBlockActivity> {

    public static void injectParametersInteractor(EditGayBlockActivity instance, EditGayBlockParametersInteractor parametersInteractor) {
        instance.parametersInteractor = parametersInteractor;
    }

    public static void injectSchedulersProvider(EditGayBlockActivity instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
