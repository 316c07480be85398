/*
 * Supplies SaveSettingsMapper objects: get() calls newInstance(), which constructs a new mapper
 * each time, while INSTANCE keeps a single shared factory object.
 */
package com.bratevan.net.models.mappers.settings;

import dagger.internal.Factory;

public final class SaveSettingsMapper_Factory implements Factory<SaveSettingsMapper> {
    private static final SaveSettingsMapper_Factory INSTANCE = new SaveSettingsMapper_Factory();

    public static SaveSettingsMapper newInstance() {
        return new SaveSettingsMapper();
    }

    @Override // javax.inject.Provider
    public SaveSettingsMapper get() {
        return newInstance();
    }
}
