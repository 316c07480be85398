/*
 * Screen that lets the last signed-in member return to their profile or switch to the
 * authentication screen. Its subclass fills the view and preference fields and then calls ready(),
 * which shows the stored name and photo. Button clicks call login or gotoAuth, which hand off to
 * the presenter, and the presenter answers through the view callbacks below, which show progress,
 * ask for confirmation, or start MainActivity_ or AuthActivity_.
 */
package com.bratevan.net.ui.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.presenters.ReturnToProfilePresenter;
import com.bratevan.net.mvp.views.ReturnToProfileView;
import com.bratevan.net.ui.views.AvatarSwitcherView;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;

public class ReturnToProfileActivity extends MvpAppCompatActivity implements ReturnToProfileView {

    AvatarSwitcherView avatarWithStatusView;
    ProgressDialog mProgressDialog;
    TextView nameTextView;
    PersistentDataPreferences_ persistentDataPreferences;

    @InjectPresenter
    ReturnToProfilePresenter returnToProfilePresenter;

    void ready() {

        String photoUrl = persistentDataPreferences.lastLoginMainPhotoUrl().get();
        // The progress dialog is created here, so onShowProgress and onHideProgress must not run
        // before ready().
        mProgressDialog = DialogHelper.getProgressDialog(this, R.string.processing);
        nameTextView.setText(persistentDataPreferences.lastLoginName().get());
        avatarWithStatusView.setAsvFavorite(false);
        avatarWithStatusView.setAsvOnline(false);
        avatarWithStatusView.init(photoUrl, persistentDataPreferences.lastLoginIsMale().get());

    }

    void login() {
        // Uses the stored member id with false; the confirmation path in onMemberIsOff repeats the
        // call with true.
        returnToProfilePresenter.login(persistentDataPreferences.lastLoginMemberId().get(),false);
    }

    void gotoAuth() {
        returnToProfilePresenter.gotoAuth();
    }

    @Override
    public void onShowProgress() {
        mProgressDialog.show();
    }

    @Override
    public void onHideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onLogin() {
        // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity_ becomes its only
        // activity and Back cannot return here.
        MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).login(true).start();
    }

    @Override
    public void onMemberIsOff(String message, final long memberId) {
        DialogHelper.getAlertDialog(this,message,R.string.no, R.string.yes, false, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogPositive(DialogInterface dialog) {
                // Retries the same member id with the flag set to true.
                returnToProfilePresenter.login(memberId,true);
            }

            @Override
            public void alertDialogNegative(DialogInterface dialog) {
                returnToProfilePresenter.gotoAuth();
            }
        }).show();
    }

    @Override
    public void onGotoAuth(String message) {

        // A null or empty message goes straight to AuthActivity_ in a cleared task with
        // logout(true); any other text is shown first, and only its positive answer passes control
        // back to the presenter.
        if (message== null || message.isEmpty()) {
            AuthActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).logout(true).start();
        } else {
            DialogHelper.getAlertDialogOk(this, null, message, new DialogHelper.CallbackAlertDialog() {
                @Override
                public void alertDialogPositive(DialogInterface dialog) {
                    returnToProfilePresenter.gotoAuth();
                }

                @Override
                public void alertDialogNegative(DialogInterface dialog) {

                }
            }).show();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity;
        // the null test covers a destroy that happens before ready() ran.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }


        super.onDestroy();
    }


}
