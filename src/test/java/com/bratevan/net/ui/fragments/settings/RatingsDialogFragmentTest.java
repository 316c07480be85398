/*
 * Publishes a review alert on the app's global news source with a bare Host activity in front,
 * then plays through the rating dialog and the review dialog it leads to, checking what the
 * backend records at each step. The dialogs are found by their fragment tags "ratings" and
 * "reviews". After each click the test awaits both the server request and the next dialog's view,
 * since neither is there at once.
 */
package com.bratevan.net.ui.fragments.settings;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.models.entities.innernotifications.ReviewData;
import com.bratevan.net.ui.activities.settings.SettingsTestBase;

import belrevia.feature.app_events.api.news.ShowInAppReviewNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import il.co.dateland.R;
import stubs.backend.handlers.SupportState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rating dialog the app shows for a server's review alert sends the stars to the stand-in; a low
 * rating leads to the review form, whose message reaches the stand-in's support inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingsDialogFragmentTest extends SettingsTestBase {

    /** A screen of the app the dialog shows over. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so the dialog fragments shown over this host inflate with
            // the app's theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void lowRatingIsSavedAndTheReviewReachesSupport() {
        Host host = closedAfterTest(Robolectric.buildActivity(Host.class)).setup().get();
        // A server's review alert, as the in-app notifications publish it.
        ReviewData alert = new ReviewData();
        // The alert's value 7 is expected back in the saved Feedback, next to the 2 stars set
        // below.
        alert.setValue(7);
        BrateVanApplication.getInstance().getGlobalNewsDataSource().publish(new ShowInAppReviewNews(alert));
        // Both conditions are needed: the fragment is added before its view is created, and
        // requireView would throw in between.
        await(() -> dialog(host, "ratings") != null && dialog(host, "ratings").getView() != null);
        DialogFragment ratings = dialog(host, "ratings");
        assertTrue(!ratings.requireView().findViewById(R.id.positive_button).isEnabled());

        ((RatingBar) ratings.requireView().findViewById(R.id.app_compat_rating_bar)).setRating(2);
        ratings.requireView().findViewById(R.id.positive_button).performClick();
        // With two stars the flow goes on to the reviews dialog; the wait covers both the save
        // request and that dialog's view.
        await(() -> server.lastRequest("MemberProfile", "SaveReviewFeedback") != null && dialog(host, "reviews") != null
                && dialog(host, "reviews").getView() != null);
        List<SupportState.Feedback> feedback = SupportState.of(server.state()).feedback();
        // The feedback list must equal exactly one entry: this member, alert value 7, "done" and 2
        // stars.
        assertEquals(List.of(new SupportState.Feedback(member.id, 7, "done", 2)), feedback);
        // By now the ratings dialog has been removed, leaving only the reviews one.
        assertNull(dialog(host, "ratings"));

        DialogFragment reviews = dialog(host, "reviews");
        ((EditText) reviews.requireView().findViewById(R.id.review_edit_text)).setText("Too few members in my town");
        reviews.requireView().findViewById(R.id.send_review_button).performClick();
        // Sending removes the reviews dialog; once its tag is gone, the message is expected first
        // in the support inbox.
        await(() -> dialog(host, "reviews") == null);
        SupportState.Message message = SupportState.of(server.state()).inbox().get(0);
        assertEquals(member.id, message.fromId());
        assertEquals("Too few members in my town", message.text());
    }

    private static DialogFragment dialog(Host host, String tag) {
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
