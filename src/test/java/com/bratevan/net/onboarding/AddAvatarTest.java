/*
 * Tests the avatar screen through Robolectric with the signed-in member from OnboardingTestBase.
 * One case copies a bundled PNG into the cache directory and answers the gallery chooser with its
 * file URI. It then waits for the screen to finish and checks that the server holds the same bytes
 * as the member's main photo. The other case presses later and checks that no AddPhoto request was
 * made. The screen is built from the intent the host actually launched, so it gets the extras that
 * start carried.
 */
package com.bratevan.net.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratevan.net.ui.activities.AddAvatarActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import il.co.dateland.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first photo of a new member, as the main host opens the screen (for a result, code
 * 10): the picture the member picks in the gallery is uploaded and the stand-in holds it as the
 * member's main photo (the avatar); the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAvatarTest extends OnboardingTestBase {

    @Test
    public void pickedPictureBecomesTheMembersAvatar() throws IOException {
        byte[] picture = picture();
        // A file URI to this copy is what the chooser result hands back to the screen below.
        File file = new File(context.getCacheDir(), "gallery.png");
        Files.write(file.toPath(), picture);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting through the host records the launch intent, which is then used to build the
        // screen as it would really be opened.
        AddAvatarActivity_.intent(host).startForResult(10);
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        AddAvatarActivity_ screen = Robolectric.buildActivity(AddAvatarActivity_.class, opened).setup().get();

        screen.findViewById(R.id.choose_gallery_button).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        Intent chooser = gallery.intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // The progress bar is checked right after the result, before any waiting, so it must show
        // as soon as the upload begins.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_bar).getVisibility());
        // Finishing is the signal that the upload answered; only after it are the server and the
        // result code read.
        await(screen::isFinishing);

        assertNotNull(member.mainPhoto);
        // The stored file is compared byte for byte with the picked picture.
        assertArrayEquals(picture, server.state().file(member.mainPhoto.id).bytes());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void laterClosesWithoutUploading() {
        AddAvatarActivity_ screen = Robolectric.buildActivity(AddAvatarActivity_.class,
                AddAvatarActivity_.intent(context).get()).setup().get();
        screen.findViewById(R.id.later_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // An empty request log for AddPhoto shows nothing was sent.
        assertTrue(server.requests("MemberPhotos", "AddPhoto").isEmpty());
    }

    /**
     * If the resource is absent, in is null and readAllBytes throws NullPointerException.
     */
    private static byte[] picture() throws IOException {
        try (InputStream in = AddAvatarTest.class.getResourceAsStream("/onboarding/avatar.png")) {
            return in.readAllBytes();
        }
    }
}
