package belrevia.core.utils.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import il.co.dateland.R;

/**
 * The app's progress, confirmation and message dialogs. The caller shows them.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * A spinner with the message that neither back nor an outside tap cancels; the caller
     * dismisses it.
     */
    public static ProgressDialog createProgressDialog(Context context, int messageResId) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(messageResId));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }

    /**
     * A question with a negative and a positive button; each tells the callback (which may be
     * null) and closes the dialog.
     */
    public static AlertDialog createConfirmDialog(Context context, String text,
                                                  int negativeButtonResId,
                                                  int positiveButtonResId,
                                                  boolean cancelable,
                                                  CallbackAlertDialog callback) {
        return new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(cancelable)
                .setNegativeButton(negativeButtonResId, (dialog, which) -> {
                    if (callback != null) {
                        callback.onNegativeClick(dialog);
                    }
                })
                .setPositiveButton(positiveButtonResId, (dialog, which) -> {
                    if (callback != null) {
                        callback.onPositiveClick(dialog);
                    }
                })
                .create();
    }

    /**
     * A message with an OK button; OK and a cancel both count as positive for the callback
     * (which may be null).
     */
    public static AlertDialog createMessageDialog(Context context, String title, String text,
                                                  CallbackAlertDialog callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setOnCancelListener(dialog -> {
                    if (callback != null) {
                        callback.onPositiveClick(dialog);
                    }
                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (callback != null) {
                        callback.onPositiveClick(dialog);
                    }
                })
                .create();
    }

    public interface CallbackAlertDialog {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }
}
