package belrevia.core.utils.presentation.common.moxybase;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import il.co.dateland.R;

/**
 * Base of the Moxy activities of the app's screens: the commands every view takes besides its own
 * (an error message, the server's timeout, the end of the member's session), done the same way
 * everywhere unless a screen does its own.
 */
public abstract class MvpActivityBase extends MvpAppCompatActivity {

    /** A command that only says something happened; nothing to show. */
    public void onEmptyEvent() {
    }

    public void showError(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void hideError() {
    }

    /** The server did not answer in time: the member is told, the screen stays. */
    public void onTimeout() {
        showError(getString(R.string.service_temporarily_unavailable));
    }

    /** The member's session ended: the app starts over from its launcher. */
    public void logout() {
        Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (start != null) {
            startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        finish();
    }
}
