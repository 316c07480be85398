package com.bratevan.net.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.bratevan.net.rest.RestService;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import stubs.backend.BackendServer;

/**
 * The stand-in backend for the auth tests, and waiting for the screens' background calls.
 */
public final class AuthTestSupport {

    private AuthTestSupport() {
    }

    /**
     * A stand-in server that the app's G1 network calls reach, on a device with its ANDROID_ID
     * (Robolectric has none; the client id of every call derives from it).
     */
    public static BackendServer startServer() throws Exception {
        BackendServer server = BackendServer.start(0);
        Context context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        new NetworkHostDataStore(context).setCurrentHost(server.url());
        RestService.refreshRestClient();
        return server;
    }

    /** Runs the main looper until the condition holds (the calls run on Rx's io threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static String startedClass(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
