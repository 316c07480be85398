/*
 * Exercises SettingsAboutMemberActivity_ opened through Screens.memberInfoScreen(), with the
 * member kept in UserCommand by keepUser and the list polled until its profile-off row appears.
 * The main test walks the screen's actions in order, dismissing each dialog before tapping the
 * next row, and ends on the auth screen after confirming profile-off. The two dropped-connection
 * tests point NetworkHostDataStore at a local socket that accepts and closes every connection. One
 * does so before the first profile-off request and the other only once the confirmation shows;
 * both check that the progress dialog is hidden again.
 */
package com.bratevan.net.ui.activities.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.activities.AuthActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import il.co.dateland.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About my account, as the hub's route opens it: the id is copied, restoring finds no
 * purchase (billing answers unpaid), coupons open their screen, and a confirmed profile-off turns
 * the profile off on the server and leads to the auth screen. A profile-off request whose
 * connection drops ends the progress.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutMemberActivityTest extends SettingsTestBase {

    @Test
    public void copyIdRestoreCouponsAndProfileOff() {
        keepUser();
        // The intent comes from Screens, so the screen gets the same extras its route gives it.
        Intent intent = Screens.INSTANCE.memberInfoScreen().createIntent(context);
        // Registering the controller lets SettingsTestBase destroy the screen after the test,
        // whatever state it ends in.
        SettingsAboutMemberActivity_ screen = closedAfterTest(
                Robolectric.buildActivity(SettingsAboutMemberActivity_.class, intent)).setup().get();
        ViewGroup list = screen.findViewById(R.id.recycler_view);
        // The rows are filled asynchronously. The test waits for the profile-off row, which it
        // taps last.
        await(() -> row(list, "Turn my profile off") != null);

        TextView id = screen.findViewById(R.id.member_id_text);
        // The text is "Your id: " followed by the member's number. The clipboard gets the bare
        // number, so for id 5 the clip is "5".
        assertEquals("Your id: " + member.id, id.getText().toString());
        id.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(member.id), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, "Restore purchases").performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("There are no purchases to restore", message(ShadowDialog.getLatestDialog()));
        // Dismissing it here keeps this dialog from answering the later waits on the latest
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();

        row(list, "Coupons").performClick();
        // Coupons starts its screen at once, so the started intent is read without waiting.
        assertEquals(CouponActivateActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        row(list, "Turn my profile off").performClick();
        // Profile-off first sends one PrepareProfileOff request and then asks for confirmation.
        // message() can be null when the latest dialog has no message view, hence the null check
        // before startsWith.
        await(() -> server.requests("MemberProfile", "PrepareProfileOff").size() == 1
                && ShadowDialog.getLatestDialog().isShowing() && message(ShadowDialog.getLatestDialog()) != null
                && message(ShadowDialog.getLatestDialog()).startsWith("Turn your profile off?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends the profile-off request; the start of the next screen follows its
        // answer.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The member object is the server's own, so its off flag shows the server turned the
        // profile off.
        assertTrue(member.off);
        Intent auth = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthActivity_.class.getName(), auth.getComponent().getClassName());
        // The default false makes the assert fail when the extra is missing, so the auth screen
        // opens in its logout mode.
        assertTrue(auth.getBooleanExtra(AuthActivity_.LOGOUT_EXTRA, false));
    }

    @Test
    public void aDroppedProfileOffCheckEndsTheProgress() throws IOException {
        keepUser();
        ViewGroup list = openList();
        // Dropping before the tap makes the PrepareProfileOff request itself fail.
        dropConnections();

        row(list, "Turn my profile off").performClick();

        // The tap shows a ProgressDialog at once. The failed request must then hide it rather than
        // leave it up.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        await(() -> !progress.isShowing());
    }

    @Test
    public void aDroppedProfileOffEndsTheProgress() throws IOException {
        keepUser();
        ViewGroup list = openList();
        row(list, "Turn my profile off").performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Dropping only after the confirmation shows lets PrepareProfileOff succeed, so it is the
        // confirmed request that fails.
        dropConnections();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The progress dialog appears only after the positive button, so it is awaited before
        // being captured.
        await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        // The failed request leaves the member's profile on at the server.
        assertFalse(member.off);
    }

    /**
     * Socket that takes the host's place in the dropped-connection tests; null in any test that
     * never calls dropConnections.
     */
    private ServerSocket dropping;

    /** From now on the host takes each connection and drops it before answering. */
    private void dropConnections() throws IOException {
        // Port 0 lets the system choose a free port on the loopback address, with a backlog of 50.
        // getLocalPort below gives the chosen port for the host URL.
        dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            // The loop accepts and at once closes each connection until closeDropping closes the
            // socket. accept then throws, which ends the thread.
            try {
                while (true) {
                    dropping.accept().close();
                }
            } catch (IOException closed) {
                // The test is over.
            }
        });
        // As a daemon, a thread still blocked in accept cannot keep the JVM running.
        thread.setDaemon(true);
        thread.start();
        // From here, the requests the tests await go to the dropping socket as their host.
        new NetworkHostDataStore(context).setCurrentHost("http://127.0.0.1:" + dropping.getLocalPort());
    }

    @After
    public void closeDropping() throws IOException {
        // Tests that never drop connections leave the field null.
        if (dropping != null) {
            dropping.close();
        }
    }

    private ViewGroup openList() {
        Intent intent = Screens.INSTANCE.memberInfoScreen().createIntent(context);
        SettingsAboutMemberActivity_ screen = closedAfterTest(
                Robolectric.buildActivity(SettingsAboutMemberActivity_.class, intent)).setup().get();
        ViewGroup list = screen.findViewById(R.id.recycler_view);
        // Returns only once the profile-off row is there, the row both callers tap next.
        await(() -> row(list, "Turn my profile off") != null);
        return list;
    }

    private static String message(android.app.Dialog dialog) {
        // Reads the dialog's standard message view and returns null when the dialog has none.
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
