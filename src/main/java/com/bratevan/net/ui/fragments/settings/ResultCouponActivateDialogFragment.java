/*
 * Provides a dialog that shows the outcome of a coupon activation from a CouponModel: it sets a
 * message and an illustration, and shows either the success button or the error button. Each
 * button forwards to the presenter. The presenter can in turn close the dialog or restart the main
 * screen through the view callbacks. The coupon and the views are assigned from outside this class
 * before showCouponResult runs.
 */
package com.bratevan.net.ui.fragments.settings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevan.net.impl.presentation.AppActivity;
import com.bratevan.net.mvp.presenters.ResultCouponActivatePresenter;
import com.bratevan.net.mvp.views.ResultCouponActivateView;

import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import com.bratevan.net.mvp.models.CouponModel;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ResultCouponActivateDialogFragment extends MvpAppCompatDialogFragment implements ResultCouponActivateView {

    /**
     * Filled from the "couponModel" argument; when it is null, showCouponResult leaves the views
     * unchanged.
     */
    CouponModel coupon;
    AppCompatButton errorButton;
    AppCompatButton successButton;
    ImageView illustrationImage;
    TextView messageText;

    ResultCouponActivatePresenter presenter;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Sets the width to 95 percent of the screen with wrapped height, for example 1080 px wide
        // gives (int)(1080 * 0.95f) = 1026 px.
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout((int) (ViewHelper.getScreenWidth(getContext()) * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void openMainScreen() {
        Intent mainIntent = new Intent(getActivity(), AppActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing AppActivity in the
        // task, so the user returns to that instance.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }

    void showCouponResult() {
        if (coupon != null) {
            // Only the exact code "success" counts as success; any other code takes the error
            // path.
            boolean isSuccess = coupon.getAlertCode().equals("success");
            messageText.setText(coupon.getAlertMessage());
            // The two visibility calls are complementary, so exactly one close button is visible,
            // and it determines which presenter callback runs.
            successButton.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
            errorButton.setVisibility(!isSuccess ? View.VISIBLE : View.GONE);
            // A success result picks the illustration by coupon type, with separate images for
            // "coins" and "abonement" and a default for other types; every non-success code shares
            // one image. For example, success with "coins" shows the success button and the coins
            // image.
            switch (coupon.getAlertCode()) {
                case "success":
                    switch (coupon.getCouponType()) {
                        case "coins":
                            illustrationImage.setImageResource(2131232059);
                            break;
                        case "abonement":
                            illustrationImage.setImageResource(2131232063);
                            break;
                        default:
                            illustrationImage.setImageResource(2131232060);
                            break;
                    }
                    break;
                default:
                    illustrationImage.setImageResource(2131232061);
                    break;
            }
        }
    }

    void onCloseSuccessClicked() {
        // The success and error buttons report different outcomes, and the presenter decides what
        // follows.
        presenter.onActivationSuccess();
    }

    void onCloseErrorClicked() {
        presenter.onActivationFailure();
    }
}
