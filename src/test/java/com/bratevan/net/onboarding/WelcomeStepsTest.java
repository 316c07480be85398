/*
 * Runs registration and sign-in through the real activities in Robolectric, following the main
 * host's launches step by step. Each next activity is built from the intent the previous one
 * started, and its result is handed back with receiveResult. The new-member case fills the form,
 * puts off the first photo, and picks a region and a look target in the welcome screens. It then
 * checks the server's saved location, region name and selected item. Both cases end by checking
 * that the main host next starts the permissions activity for location.
 * mainHostAfterFirstPhotoPutOff and assertLocationAskedNext hold the steps the two cases share.
 */
package com.bratevan.net.onboarding;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.presentation.innernotifications.InnerNotificationService_;
import com.bratevan.net.presentation.main.welcome.MainWelcomeActivity;
import com.bratevan.net.ui.activities.AddAvatarActivity_;
import com.bratevan.net.ui.activities.GeoRegionActivity_;
import com.bratevan.net.ui.activities.LoginActivity_;
import com.bratevan.net.ui.activities.MainActivity_;
import com.bratevan.net.ui.activities.PermissionsActivity;
import com.bratevan.net.ui.activities.PermissionsActivity_;
import com.bratevan.net.ui.activities.PropertyListActivity_;
import com.bratevan.net.ui.activities.RegistrationActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import il.co.dateland.R;
import stubs.backend.handlers.MyProfileState;
import stubs.backend.handlers.SearchState;

import static com.bratevan.net.ui.activities.RegistrationActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The welcome steps as the main host opens them for a member who has just registered on the
 * registration form: she picks where she lives and whom she looks for; at the end the stand-in holds
 * her answers and the main host goes on to its next step, the location permission screen. A member
 * signing in again goes there without the welcome.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeStepsTest extends OnboardingTestBase {

    @Test
    public void newMemberSavesWhereSheLivesAndWhomSheLooksFor() {
        // Region id 7 is the value later expected in SaveLocation's region_id field.
        SearchState.of(server.state()).addRegion(7, 0, "Jerusalem", "JLM");
        member.dob = LocalDate.of(1990, 5, 1); // Nina, whom the new member's first search shows
        RegistrationActivity_ form = Robolectric.buildActivity(RegistrationActivity_.class,
                RegistrationActivity_.intent(context).get()).setup().get();
        type(form, R.id.email_text, "mira.v@example.org");
        type(form, R.id.password_text, "quartz9");
        type(form, R.id.name_text, "Mira");
        form.findViewById(R.id.gender_text).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        form.findViewById(R.id.dob_text).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1987, 2, 9) is 9 March 1987.
        dob.updateDate(1987, 2, 9);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date field fills after the dialog closes, so the test waits for text before
        // registering.
        await(() -> ((TextView) form.findViewById(R.id.dob_text)).length() > 0);
        form.findViewById(R.id.registration_button).performClick();
        MainActivity_ main = mainHostAfterFirstPhotoPutOff(form);
        // From here the member field refers to the newly registered account, so the checks at the
        // end read her data.
        member = server.state().memberByEmail("mira.v@example.org");
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        MainWelcomeActivity welcome = Robolectric.buildActivity(MainWelcomeActivity.class, opened).setup().get();

        welcome.findViewById(R.id.parameterItem).performClick();
        Intent picker = shadowOf(welcome).getNextStartedActivityForResult().intent;
        GeoRegionActivity_ regions = Robolectric.buildActivity(GeoRegionActivity_.class, picker).setup().get();
        ViewGroup list = regions.findViewById(R.id.geo_region_list);
        // One row is expected, matching the single region added above.
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        await(regions::isFinishing);
        // The picker's result intent is passed back to the welcome by hand; Robolectric does not
        // route it between the two built activities.
        shadowOf(welcome).receiveResult(picker, Activity.RESULT_OK, shadowOf(regions).getResultIntent());
        await(() -> shows(welcome.findViewById(R.id.parameterItem), "Jerusalem"));

        welcome.findViewById(R.id.nextButton).performClick();
        // The look-target page exists only after next is pressed, and its next button stays
        // disabled until a target is chosen.
        await(() -> welcome.findViewById(R.id.lookTargetItem) != null);
        assertTrue(!welcome.findViewById(R.id.nextButton).isEnabled());
        welcome.findViewById(R.id.lookTargetItem).performClick();
        Intent targets = shadowOf(welcome).getNextStartedActivityForResult().intent;
        PropertyListActivity_ purposes = Robolectric.buildActivity(PropertyListActivity_.class, targets).setup().get();
        RecyclerView items = purposes.findViewById(R.id.recycler_view);
        // The RecyclerView creates its rows only once measured and laid out; a 1080x1920 layout
        // gives rows that can be searched by text.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("Dating".contentEquals(((CheckedTextView) items.getChildAt(i)).getText())) {
                items.getChildAt(i).performClick();
            }
        }
        // The home action closes the list and returns the selection as its result.
        shadowOf(purposes).clickMenuItem(android.R.id.home);
        await(purposes::isFinishing);
        shadowOf(welcome).receiveResult(targets, Activity.RESULT_OK, shadowOf(purposes).getResultIntent());
        await(() -> welcome.findViewById(R.id.nextButton).isEnabled());

        welcome.findViewById(R.id.nextButton).performClick();
        // The last page is ready once its message bubble shows text; pressing next there finishes
        // the welcome.
        await(() -> welcome.findViewById(R.id.bubbleMessageText) != null
                && ((TextView) welcome.findViewById(R.id.bubbleMessageText)).length() > 0);
        welcome.findViewById(R.id.nextButton).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        // The welcome's result code is forwarded to the main host, which then moves on to its next
        // step.
        shadowOf(main).receiveResult(opened, shadowOf(welcome).getResultCode(), null);
        assertLocationAskedNext(main);

        // The saved data is read only after the SaveWelcomeMessage request has reached the server.
        await(() -> server.lastRequest("MemberProfile", "SaveWelcomeMessage") != null);
        assertEquals("7", server.lastRequest("MemberProfile", "SaveLocation").field("region_id"));
        assertEquals("Jerusalem", member.profile.get("location").getAsJsonObject().get("city").getAsString());
        MyProfileState data = MyProfileState.of(server.state());
        assertEquals("Jerusalem", data.profile(member).lookRegionName);
        // The look_target selection must be exactly the one item whose name is Dating.
        assertEquals(java.util.List.of(data.itemIdOf("look_target", "Dating")), data.profile(member).selected.get("look_target"));
    }

    @Test
    public void signingInAgainSkipsTheWelcome() {
        // Signs in with the account OnboardingTestBase created, which is not a new registration.
        LoginActivity_ form = Robolectric.buildActivity(LoginActivity_.class, LoginActivity_.intent(context).get()).setup().get();
        type(form, R.id.email_text, "nina@example.com");
        type(form, R.id.password_text, "secret1");
        form.findViewById(R.id.button_sign_in).performClick();
        MainActivity_ main = mainHostAfterFirstPhotoPutOff(form);
        assertLocationAskedNext(main);
    }

    /**
     * The main host as the sign-in or the registration form opens it once the server answers, for
     * the member as the form keeps her; it first asks for a photo, which she puts off.
     */
    private MainActivity_ mainHostAfterFirstPhotoPutOff(Activity form) {
        // The form starts the main host only after the server answers, so its launch is awaited.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent notifications = InnerNotificationService_.intent(context).get();
        // Binding InnerNotificationService returns a plain Binder, so the main host's bindService
        // call succeeds under Robolectric.
        shadowOf((Application) context).setComponentNameAndServiceForBindServiceForIntent(notifications,
                notifications.getComponent(), new Binder());
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        Intent avatar = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddAvatarActivity_.class.getName(), avatar.getComponent().getClassName());
        // RESULT_CANCELED from the avatar screen plays the member putting the photo off.
        shadowOf(main).receiveResult(avatar, Activity.RESULT_CANCELED, null);
        return main;
    }

    private static void assertLocationAskedNext(Activity main) {
        // Takes the next plain start, not a start for result, of the main host.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionsActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(PermissionsActivity.TypePermission.type_geo, next.getSerializableExtra(PermissionsActivity_.TYPE_PERMISSION_EXTRA));
    }

    /** Whether a text view under the view shows the text. */
    private static boolean shows(View view, String text) {
        // Compares a text view's text; searches a group's children depth-first; any other view
        // gives false.
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
