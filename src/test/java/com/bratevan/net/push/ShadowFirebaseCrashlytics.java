package com.bratevan.net.push;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Crash reporting as a device with the app's Firebase project answers it: there the project's
 * config starts Firebase before the app; under Robolectric there is none, so the app's
 * breadcrumb logs go nowhere.
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    @Implementation
    protected static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseCrashlytics.class,
                    ReflectionHelpers.ClassParameter.from(
                            com.google.firebase.crashlytics.internal.common.CrashlyticsCore.class, null));
        }
        return instance;
    }

    @Implementation
    protected void log(String message) {
    }
}
