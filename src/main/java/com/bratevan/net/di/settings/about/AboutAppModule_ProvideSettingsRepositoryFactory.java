/*
 * Builds a SettingsRepository from AboutAppModule, drawing a SettingsApiService and a
 * SaveSettingsMapper from two providers. get() passes the stored module and providers to the
 * static provideSettingsRepository. That method resolves each provider once per call and hands the
 * values to provideSettingsRepositoryNonNull for the null-checked module call. No result is cached
 * here, so each get() asks the module again.
 */
package com.bratevan.net.di.settings.about;

import com.bratevan.net.data.settings.SettingsApiService;
import com.bratevan.net.models.mappers.settings.SaveSettingsMapper;
import com.bratevan.net.repositories.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutAppModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
    private final AboutAppModule module;
    private final Provider<SaveSettingsMapper> saveSettingsMapperProvider;
    private final Provider<SettingsApiService> settingsApiServiceProvider;

    /**
     * The api-service provider comes before the mapper provider in the parameter list; swapping
     * them at a call site fails to compile because the provider types differ.
     */
    public AboutAppModule_ProvideSettingsRepositoryFactory(AboutAppModule aboutAppModule, Provider<SettingsApiService> provider, Provider<SaveSettingsMapper> provider2) {
        this.module = aboutAppModule;
        this.settingsApiServiceProvider = provider;
        this.saveSettingsMapperProvider = provider2;
    }

    public static AboutAppModule_ProvideSettingsRepositoryFactory create(AboutAppModule aboutAppModule, Provider<SettingsApiService> provider, Provider<SaveSettingsMapper> provider2) {
        return new AboutAppModule_ProvideSettingsRepositoryFactory(aboutAppModule, provider, provider2);
    }

    public static SettingsRepository provideSettingsRepository(AboutAppModule aboutAppModule, Provider<SettingsApiService> provider, Provider<SaveSettingsMapper> provider2) {
        return provideSettingsRepositoryNonNull(aboutAppModule, provider.get(), provider2.get());
    }

    public static SettingsRepository provideSettingsRepositoryNonNull(AboutAppModule aboutAppModule, SettingsApiService settingsApiService, SaveSettingsMapper saveSettingsMapper) {
        // A null repository from the module raises a NullPointerException with this message
        // instead of being returned.
        return (SettingsRepository) Preconditions.checkNotNull(aboutAppModule.provideSettingsRepository(settingsApiService, saveSettingsMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SettingsRepository get() {
        return provideSettingsRepository(this.module, this.settingsApiServiceProvider, this.saveSettingsMapperProvider);
    }
}
