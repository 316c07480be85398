package com.bratevan.net.ui.activities.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.mvp.models.user.User;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import stubs.backend.BackendServer;
import stubs.backend.Member;

import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in member on the stand-in backend, and what the settings tests do with the screens.
 */
@Config(application = BrateVanApplication_.class)
public abstract class SettingsTestBase {

    protected BackendServer server;
    protected Member member;
    protected Context context;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signIn() {
        server = BackendServer.start(0);
        context = ApplicationProvider.getApplicationContext();
        // A device has one; the app derives its client id from it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        new NetworkHostDataStore(context).setCurrentHost(server.url());
        RestService.refreshRestClient();
        member = server.state().addMember("anna@example.com", "secret1", "Anna", Member.FEMALE);
        BrateVanApplication.getUserPreferences().authToken().put(server.state().signIn(member, "udid-1"));
    }

    /** The member as sign-in keeps it in the app (UserCommand), for the screens that read it. */
    protected void keepUser() {
        BrateVanApplication.getUserCommand().setUser(new Gson().fromJson("{\"member_id\":" + member.id
                + ",\"name\":\"Anna\",\"gender\":{\"id\":2}}", User.class), "test");
    }

    @After
    public void closeServer() {
        for (ActivityController<?> screen : screens) {
            close(screen.get());
        }
        server.close();
    }

    /** Opens the screen with the category extra, as the settings screens are started. */
    protected <T extends Activity> T open(Class<T> screen, int categoryId) {
        Intent intent = new Intent(context, screen)
                .putExtra("settingCategoryModel", Parcels.wrap(new SettingCategoryModel(categoryId, null)));
        return closedAfterTest(Robolectric.buildActivity(screen, intent)).setup().get();
    }

    /** The screen is closed for good when the test ends, so its presenters do not outlive it. */
    protected <T extends Activity> ActivityController<T> closedAfterTest(ActivityController<T> screen) {
        screens.add(screen);
        return screen;
    }

    /** Closes the screen for good, so its presenters go too (the next screen loads anew). */
    protected void close(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen && !screen.isDestroyed()) {
                screen.finish();
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * Runs the main thread (its clock too, for delayed work) until the condition holds, while the
     * requests run on their threads.
     */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list row whose title is the text, or null. */
    protected static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView titleText = child.findViewById(il.co.dateland.R.id.title_text);
            if (titleText != null && title.contentEquals(titleText.getText())) {
                return child;
            }
        }
        return null;
    }
}
