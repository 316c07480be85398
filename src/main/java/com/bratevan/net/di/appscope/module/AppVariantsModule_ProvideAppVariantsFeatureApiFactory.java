/*
 * Supplies an AppVariantsFeatureApi from AppVariantsModule's provideAppVariantsFeatureApi. That
 * method takes no arguments, so this factory holds only the module and no providers. Each get
 * calls the module again and throws a NullPointerException if it returns null.
 */
package com.bratevan.net.di.appscope.module;

import belrevia.core.app_variants.api.AppVariantsFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVariantsModule_ProvideAppVariantsFeatureApiFactory implements Factory<AppVariantsFeatureApi> {
    private final AppVariantsModule module;

    public AppVariantsModule_ProvideAppVariantsFeatureApiFactory(AppVariantsModule module) {
        this.module = module;
    }

    @Override
    public AppVariantsFeatureApi get() {
        return provideAppVariantsFeatureApi(module);
    }

    public static AppVariantsModule_ProvideAppVariantsFeatureApiFactory create(AppVariantsModule module) {
        return new AppVariantsModule_ProvideAppVariantsFeatureApiFactory(module);
    }

    /**
     * Same as get, with the module passed in; there are no providers to resolve.
     */
    public static AppVariantsFeatureApi provideInstance(AppVariantsModule instance) {
        return provideAppVariantsFeatureApi(instance);
    }

    public static AppVariantsFeatureApi provideAppVariantsFeatureApi(AppVariantsModule instance) {
        return Preconditions.checkNotNull(instance.provideAppVariantsFeatureApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
