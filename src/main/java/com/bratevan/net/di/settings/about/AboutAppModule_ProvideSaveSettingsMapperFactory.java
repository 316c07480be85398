/*
 * Supplies SaveSettingsMapper objects by calling AboutAppModule.provideSaveSettingsMapper through
 * a null check. Both get() and the static provideSaveSettingsMapper route into
 * provideSaveSettingsMapperNonNull, so every path applies the same check. create() is only a
 * static form of the constructor.
 */
package com.bratevan.net.di.settings.about;

import com.bratevan.net.models.mappers.settings.SaveSettingsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutAppModule_ProvideSaveSettingsMapperFactory implements Factory<SaveSettingsMapper> {
    private final AboutAppModule module;

    public AboutAppModule_ProvideSaveSettingsMapperFactory(AboutAppModule aboutAppModule) {
        this.module = aboutAppModule;
    }

    public static AboutAppModule_ProvideSaveSettingsMapperFactory create(AboutAppModule aboutAppModule) {
        return new AboutAppModule_ProvideSaveSettingsMapperFactory(aboutAppModule);
    }

    public static SaveSettingsMapper provideSaveSettingsMapper(AboutAppModule aboutAppModule) {
        return provideSaveSettingsMapperNonNull(aboutAppModule);
    }

    public static SaveSettingsMapper provideSaveSettingsMapperNonNull(AboutAppModule aboutAppModule) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null, so a caller never receives null from here.
        return (SaveSettingsMapper) Preconditions.checkNotNull(aboutAppModule.provideSaveSettingsMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SaveSettingsMapper get() {
        return provideSaveSettingsMapper(this.module);
    }
}
