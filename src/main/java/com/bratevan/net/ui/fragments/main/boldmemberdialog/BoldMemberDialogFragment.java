/*
 * Hosts the bold member flow in a dialog: a header with back and close buttons above a container.
 * The container first holds BoldMemberInfoFragment and switches to BoldMemberConfirmFragment when
 * the presenter calls onShowConfirm. The dialog builds the BoldMemberDialogPresenter from injected
 * dependencies and exposes it through getBoldMemberDialogPresenter, so the confirm page binds the
 * same instance. Going back pops the child back stack. Buying coins opens the in-app billing
 * screen, and a successful bold purchase shows a snackbar and closes the dialog.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.material.snackbar.Snackbar;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.myprofile.highlightedmember.HighlightedMemberInteractor;
import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.mvp.models.payments.BoldCost;
import com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter;
import com.bratevan.net.mvp.views.BoldMemberDialogView;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.ui.views.HeaderDialogView;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.ViewHelper;

import java.util.List;

import javax.inject.Inject;

public class BoldMemberDialogFragment extends MvpAppCompatDialogFragment implements BoldMemberDialogView {

    HeaderDialogView headerDialogView;
    FrameLayout containerFragment;

    @InjectPresenter BoldMemberDialogPresenter boldMemberDialogPresenter;

    @Inject HighlightedMemberInteractor highlightedMemberInteractor;
    @Inject SchedulersProvider schedulersProvider;


    @ProvidePresenter
    BoldMemberDialogPresenter provideBoldMemberDialogPresenter() {
        // Fills highlightedMemberInteractor and schedulersProvider first, because the constructor
        // below needs both.
        BrateVanApplication_.getComponentsManager()
                .getHighlightedMemberComponent()
                .inject(this);
        return new BoldMemberDialogPresenter(highlightedMemberInteractor, schedulersProvider);
    }

    void ready() {
        // The info page is placed without a back stack entry, so it is the root that popping from
        // the confirm page returns to.
        getChildFragmentManager().beginTransaction()
                .replace(containerFragment.getId(), BoldMemberInfoFragment_.builder()
                        .build(), null)
                .commit();
        headerDialogView.setTitle(R.string.bold_member_dialog_title);
        headerDialogView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onClickBack() {
                // Back is routed through the presenter rather than popping the child stack here.
                boldMemberDialogPresenter.showInfo();
            }

            @Override
            public void onClickClose() {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onResume() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Sets the dialog to 85% of the display width with a height that fits its content; for
            // example, a 1080 px display gives 918 px. This is applied again on every resume.
            getDialog().getWindow().setLayout((int) (ViewHelper.getWidthDisplay(getContext()) * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Inner notifications are turned off while the dialog is in front and turned back on in
        // onPause.
        boldMemberDialogPresenter.disabledInnerNotification();
        super.onResume();
    }

    @Override
    public void onPause() {
        boldMemberDialogPresenter.enabledInnerNotification();
        super.onPause();
    }

    @Override
    public void onGetPrices(List<BoldCost> boldCosts) {

    }

    @Override
    public void onGetServicesPriceProgress(boolean inProgress) {

    }

    @Override
    public void onShowInfo() {
        // Pops the confirm page and hides the back button, because the info page below it is the
        // root.
        getChildFragmentManager().popBackStack();
        headerDialogView.setVisibleBackButton(false);
    }

    @Override
    public void onShowConfirm(BoldCost boldCost) {
        // The confirm page goes onto the back stack so onShowInfo can pop it.
        // commitAllowingStateLoss lets the swap happen even after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(containerFragment.getId(),
                        BoldMemberConfirmFragment_.builder()
                                .boldCost(boldCost)
                                .build(), null)
        .addToBackStack(null)
                .commitAllowingStateLoss();
        headerDialogView.setVisibleBackButton(true);
    }

    @Override
    public void onShowBuyCoins() {
        // Does not start billing when the host activity is finishing.
        if (!getActivity().isFinishing()) {
            InAppBillingActivity_.intent(this)
                    .mode(InAppBillingPresenter.Mode.INAPP)
                    .start();
        }
    }

    @Override
    public void onMakeBold(String newBoldExpired) {
        // The snackbar is attached to the activity's content view, so it stays visible after the
        // dialog closes. It lasts 4000 ms and has an OK action that dismisses it.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), newBoldExpired,
                4000);
        snackbar.setAction(R.string.ok, view -> snackbar.dismiss());
        snackbar.show();
        dismissAllowingStateLoss();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onShowError(String message) {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onBoldProgress(boolean inProgress) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowMessage(String message) {
        // Shows the message in a simple alert with an OK button.
        DialogHelper.getAlertDialogOk(getContext(), null, message, null).show();
    }

    public BoldMemberDialogPresenter getBoldMemberDialogPresenter() {
        // Read by BoldMemberConfirmFragment's @ProvidePresenter so both views share this
        // presenter.
        return boldMemberDialogPresenter;
    }
}
