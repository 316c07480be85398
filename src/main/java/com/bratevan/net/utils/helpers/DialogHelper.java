/*
 * Builds progress and alert dialogs without showing them, so the caller decides when to show and
 * dismiss each one. Each builder has a static form that takes a Context and an instance form that
 * uses the context field. DialogHelper_ fills that field on creation and on rebind. Button clicks
 * and cancellation go to a CallbackAlertDialog, and every handler checks for a null callback
 * first.
 */
package com.bratevan.net.utils.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bratevan.net.R;

public class DialogHelper {

    /**
     * Package-visible so that DialogHelper_ can assign it; the instance methods pass it to the
     * dialog builders.
     */
    Context context;

    /**
     *
     * @param resId string resource
     * @return ProgressDialog. You should call ProgressDialog.dismiss();
     */

    public ProgressDialog getProgressDialog(int resId){
        return getProgressDialog(context, resId);
    }

    public static ProgressDialog getProgressDialog(Context context, int resId){
        // The dialog cannot be closed by the back key or an outside touch and shows an
        // indeterminate spinner; the message is read from the string resource when the dialog is
        // built.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(resId));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }

    public AlertDialog getAlertDialog(String text,
                                      int btnNegativeResId,
                                      int btnPositiveResId,
                                      boolean cancelable,
                                      CallbackAlertDialog callback)
    {

        // The negative button reports alertDialogNegative and the positive button reports
        // alertDialogPositive; when cancelable is true, closing with the back key calls neither.
        return new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(cancelable)
                .setNegativeButton(btnNegativeResId, (dialog, id) -> {
                    if (callback != null)
                        callback.alertDialogNegative(dialog);
                })
                .setPositiveButton(btnPositiveResId, (dialog, id) -> {
                    if (callback != null)
                        callback.alertDialogPositive(dialog);
                }).create();
    }

    public static AlertDialog getAlertDialog(Context context, String text,
                                             int btnNegativeResId,
                                             int btnPositiveResId,
                                             boolean cancelable,
                                             CallbackAlertDialog callback)
    {

        // Same button mapping as the instance overload, but with an explicit Context, so it works
        // without a DialogHelper_ instance.
        return new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(cancelable)
                .setNegativeButton(btnNegativeResId, (dialog, id) -> {
                    if (callback != null)
                        callback.alertDialogNegative(dialog);
                })
                .setPositiveButton(btnPositiveResId, (dialog, id) -> {
                    if (callback != null)
                        callback.alertDialogPositive(dialog);
                }).create();
    }

    /**
     *
     * @param callback notified with the dialog when it is cancelled or the OK button is pressed
     * @return AlertDialog. You should call AlertDialog.dismiss();
     */

    public AlertDialog getAlertDialogOk(String title, String text,
                                        CallbackAlertDialog callback)
    {

        // Cancelling and pressing OK both report alertDialogPositive, so this dialog never calls
        // alertDialogNegative; the OK label comes from R.string.ok.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setOnCancelListener(dialog -> {
                    if (callback != null)
                        callback.alertDialogPositive(dialog);
                })
                .setPositiveButton(R.string.ok, ((dialog, which) -> {
                    if (callback != null)
                        callback.alertDialogPositive(dialog);
                })).create();
    }

    public static AlertDialog getAlertDialogOk(Context context, String title, String text,
                                               CallbackAlertDialog callback)
    {

        // Static form of getAlertDialogOk, with cancel and OK both mapped to alertDialogPositive.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setOnCancelListener(dialog -> {
                    if (callback != null)
                        callback.alertDialogPositive(dialog);
                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (callback != null)
                        callback.alertDialogPositive(dialog);
                }).create();
    }


    /**
     * Callback for the AlertDialog
     */

    public interface CallbackAlertDialog {
        /**
         * Only the two-button dialogs call this.
         */
        void alertDialogNegative(DialogInterface dialog);

        void alertDialogPositive(DialogInterface dialog);
    }
}
