/*
 * Hosts the invisibility purchase dialog: a header with back and close buttons above a container.
 * The container first shows InvisibleMemberInfoFragment, and showCostConfirmation swaps in
 * InvisibleMemberConfirmFragment on the back stack. The dialog owns the presenter that both child
 * fragments reuse, creating it in providePresenter after the interactor, news source and
 * schedulers are injected. As a view it handles the navigation-level events: back pops the child
 * stack, a result message shows a snackbar and closes the dialog, and a coin purchase request
 * routes to the coins carousel. The child fragments handle the remaining callbacks.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.business.myprofile.invisiblemember.InvisibleMemberInteractor;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView;
import com.bratevan.net.presentation.main.PaidScreens;
import com.bratevan.net.presentation.main.Screens;

import belrevia.core.utils.SchedulersProvider;
import com.bratevan.net.mvp.models.payments.InvisibleCost;
import belrevia.core.utils.helpers.DialogHelper;
import com.bratevan.net.ui.views.HeaderDialogView;
import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import il.co.dateland.R;

import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class InvisibleMemberDialogFragment extends MvpAppCompatDialogFragment implements InvisibleMemberDialogView {

    InvisibleMemberDialogPresenter presenter;

    HeaderDialogView headerView;

    FrameLayout container;

    /**
     * Set by injection inside providePresenter; these three fields are used only to construct the
     * presenter.
     */
    InvisibleMemberInteractor interactor;

    GlobalNewsDataSource newsDataSource;

    SchedulersProvider schedulersProvider;


    @Override
    public void onPause() {
        // The presenter is told about the pause before the framework's onPause runs.
        presenter.onViewPaused();
        super.onPause();
    }

    @Override
    public void onResume() {
        presenter.onViewResumed();
        // Width is 85% of the screen, for example 918 px on a screen 1080 px wide, and the height
        // wraps the content. Skipped when the dialog or its window is absent.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout((int) (0.85f * ViewHelper.getScreenWidth(getContext())), ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }

    /**
     * Read by both child fragments when Moxy asks them for their presenter.
     */
    public InvisibleMemberDialogPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showProgress(boolean isLoading) {

    }

    @Override
    public void onCostsLoaded(List events) {

    }

    @Override
    public void openCoinsPayment() {
        AppComponent appComponent = BrateVanApplication.getInstance().getComponentsHolder().getComponent();
        // Navigates through the app-wide router to the privilege carousel, opened at its
        // CoinsIncognito item.
        appComponent.getRouter().navigateTo(PaidScreens.privilegeCarouselScreen(Screens.INSTANCE, PrivilegeCarouselItem.CoinsIncognito));
    }

    @Override
    public void navigateBack() {
        // Pops the confirm step back to the info list; the back button is then hidden because the
        // info step is the first one.
        getChildFragmentManager().popBackStack();
        headerView.setVisibleBackButton(false);
    }

    @Override
    public void showResultMessage(String errorText) {
        // Shown on the activity's content view so it stays visible after this dialog is dismissed;
        // 4000 is the duration in milliseconds.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), errorText, 4000);
        snackbar.setAction(R.string.ok, v -> snackbar.dismiss());
        snackbar.show();
        // Closes the dialog even if its state was already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void showCostConfirmation(InvisibleCost cost) {
                // Replaces the container content and adds the change to the back stack, so
                // navigateBack's popBackStack returns to the info list.
                getChildFragmentManager().beginTransaction()
                         .replace(container.getId(), InvisibleMemberConfirmFragment_.builder().withCost(cost).build(), null)
                         .addToBackStack(null)
                         .commitAllowingStateLoss();

        headerView.setVisibleBackButton(true);
    }

    @Override
    public void onServiceDeactivated() {

    }

    @Override
    public void showError(String errorText) {

    }

    @Override
    public void onBalanceUpdated() {

    }

    @Override
    public void showActionProgress(boolean isLoading) {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void onServiceActivated() {

    }

    /**
     * Called once the views are bound. It puts the info list in the container without a back stack
     * entry, sets the title, sends back clicks to the presenter and dismisses on close.
     */
    void setupHeader() {
        getChildFragmentManager().beginTransaction()
                 .replace(container.getId(), InvisibleMemberInfoFragment_.builder().build(), null)
                 .commit();
        headerView.setTitle(R.string.invisible_member_dialog_title);
        headerView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onClickBack() {
                presenter.onBackClick();
            }

            @Override
            public void onClickClose() {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void showMessageDialog(String errorText) {
        DialogHelper.createAlertDialog(getContext(), null, errorText, null).show();
    }

    /**
     * Injection must come first because the constructor reads the three injected fields; each call
     * injects again and returns a new presenter.
     */
    InvisibleMemberDialogPresenter providePresenter() {
        BrateVanApplication.getComponentsManager().getInvisibleMemberComponent().inject(this);

        return new InvisibleMemberDialogPresenter(interactor, newsDataSource, schedulersProvider);
    }
}
