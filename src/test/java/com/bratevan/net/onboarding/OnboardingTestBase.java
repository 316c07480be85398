/*
 * Gives each onboarding test a fresh backend and a signed-in member. signIn starts the server,
 * points the app's network host at it, rebuilds the REST client, adds a member and stores her
 * token in user preferences. closeServer stops the server after each test. await lets the app's
 * background requests finish while the test thread drives the main looper.
 */
package com.bratevan.net.onboarding;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.rest.RestService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import stubs.backend.BackendServer;
import stubs.backend.Member;

import static org.robolectric.Shadows.shadowOf;

/**
 * A new member signed in on the stand-in backend, as the onboarding screens meet them.
 */
@Config(application = BrateVanApplication_.class)
public abstract class OnboardingTestBase {

    protected BackendServer server;
    protected Member member;
    protected Context context;

    @Before
    public void signIn() {
        server = BackendServer.start(0);
        context = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        new NetworkHostDataStore(context).setCurrentHost(server.url());
        // Rebuilt after the host is stored so that the client uses the server's URL.
        RestService.refreshRestClient();
        member = server.state().addMember("nina@example.com", "secret1", "Nina", Member.FEMALE);
        String token = server.state().signIn(member, "udid-1");
        // With the token in preferences, the app's requests are made as this member.
        BrateVanApplication.getUserPreferences().authToken().put(token);
    }

    @After
    public void closeServer() {
        server.close();
    }

    /**
     * Runs the main thread (its clock too) until the condition holds, while requests run on their
     * threads.
     */
    protected static void await(BooleanSupplier condition) {
        // A wall-clock deadline of 5 s; with at least 10 ms of sleep per round this allows at most
        // about 500 rounds.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances virtual time by 10 ms so delayed main-thread work runs, not only work that
            // is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep gives request threads time to answer; an interruption is turned
                // into a test failure.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
