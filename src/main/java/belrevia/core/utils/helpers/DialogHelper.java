package belrevia.core.utils.helpers;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's standard dialogs.
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /**
     * A message with OK and Cancel; each button reports to the callback and closes the dialog. A
     * null title leaves the dialog without one.
     */
    public static AlertDialog createAlertDialog(Context context, String title, String message,
                                                CallbackAlertDialog callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onPositiveClick(dialog))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onNegativeClick(dialog));
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    public interface CallbackAlertDialog {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }
}
