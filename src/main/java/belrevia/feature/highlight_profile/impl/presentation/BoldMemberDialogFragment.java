/*
 * Hosts the bold-member flow as a dialog whose body is a frame container that takes child
 * fragments. onCreateView finds the header and the container, onViewCreated puts
 * BoldMemberInfoFragment into the container, and showConfirm and hideConfirm bring a confirm
 * screen in and out while switching the header's back button. createBoldMemberPresenter first has
 * the application inject the dependency fields and then hands them to BoldMemberDialogPresenter.
 * The child info fragment reuses that same instance through getBoldMemberPresenter. onResume and
 * onPause are forwarded to the presenter, and showMessage and closeScreen end the dialog.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.presentation.common.HeaderDialogView;
import belrevia.core.utils.presentation.common.MvpAppCompatDialogFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.rest.RestService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.highlight_profile.R;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogView;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberRouter;
import belrevia.feature.highlight_profile.impl.domain.HighlightedMemberInteractor;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import java.util.List;

public class BoldMemberDialogFragment extends MvpAppCompatDialogFragment implements BoldMemberDialogView {

    /**
     * The members injector fills interactor, profileDataSource, router, newsDataSource and
     * schedulersProvider. restService is not among them and is assigned in
     * createBoldMemberPresenter.
     */
    HighlightedMemberInteractor interactor;
    MyProfileDataSource profileDataSource;
    BoldMemberRouter router;
    GlobalNewsDataSource newsDataSource;
    SchedulersProvider schedulersProvider;
    RestService restService;
    /**
     * The presenter binder's a(target, presenter) sets this field. It is read by onPause,
     * onResume, the header's first button and getBoldMemberPresenter.
     */
    BoldMemberDialogPresenter presenter;

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showPrices(List<BoldCost> prices) {

    }

    @Override
    public void refreshPrices() {

    }

    @Override
    public void showConfirm(BoldCost cost) {
        // Puts a confirm screen for the chosen cost into the same container that holds the info
        // screen, and hideConfirm is its counterpart.
        getChildFragmentManager().s()
                .t(container.getId(), BoldMemberConfirmFragment.newInstance(cost), null)
                .h(null)
                .k();
        // The back button shows only while the confirm screen is up, and hideConfirm hides it
        // again.
        headerView.setVisibleBackButton(true);
    }

    @Override
    public void showProgress(boolean enable) {

    }

    @Override
    public void onPaymentCompleted() {

    }

    public BoldMemberDialogPresenter getBoldMemberPresenter() {
        return presenter;
    }

    /**
     * Injection must come first because the constructor below reads the injected fields.
     * requireContext throws IllegalStateException if the fragment is not attached yet.
     */
    BoldMemberDialogPresenter createBoldMemberPresenter() {
        ((InteropLegacyApplication) requireContext().getApplicationContext()).injectBoldMemberDialog(this);
        restService = RestService.getInstance(requireContext());
        BoldMemberDialogPresenter boldMemberDialogPresenter = new BoldMemberDialogPresenter(getContext().getApplicationContext(), interactor,
                profileDataSource, newsDataSource, schedulersProvider,restService);
        return boldMemberDialogPresenter;
    }

    @Override
    public void closeScreen() {
        router.close();
    }

    HeaderDialogView headerView;
    FrameLayout container;


    /**
     * Runs from onViewCreated, so onCreateView has already set container and headerView. It shows
     * the info screen, sets the title and wires both header buttons.
     */
    void showInfoFragment() {
        getChildFragmentManager()
                .s()
                .t(container.getId(), new BoldMemberInfoFragment(), null)
                .j();

        headerView.setTitle(R.string.bold_member_dialog_title);

        headerView.setOnClickButtons(new HeaderDialogView.OnClickButtons() {
            @Override
            public void onButtonOneClick() {
                // Button one goes through the presenter, while button two closes the dialog
                // directly without consulting it.
                presenter.onBackClick();
            }

            @Override
            public void onButtonTwoClick() {
                // The state-loss variant does not throw when the fragment's state has already been
                // saved, which a plain dismiss would.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void hideConfirm() {
        getChildFragmentManager().i1();
        headerView.setVisibleBackButton(false);
    }

    @Override
    public void showError(String message) {
        // Unlike showMessage, this opens a separate message dialog and leaves this dialog open.
        DialogHelper.createMessageDialog(getContext(), null, message, null).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bold_member, container, false);
        headerView = view.findViewById(R.id.header_dialog_view);
        this.container = view.findViewById(R.id.bold_member_container);
        return view;
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Sets the width to 85% of the screen: a 1080-pixel screen gives (int)(1080 * 0.85f) =
        // 918. The height wraps the content. The checks skip this when there is no dialog or
        // window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) (ViewHelper.getScreenWidth(getContext()) * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showInfoFragment();
    }

    @Override
    public void showMessage(String message) {
        // The snackbar attaches to the activity's content view, so it stays visible after the
        // dialog is dismissed below. 4000 is its duration in milliseconds.
        Snackbar snackbar =
                Snackbar.make(getActivity().findViewById(android.R.id.content), message, 4000);
        snackbar.setAction(R.string.bold_member_ok, (view -> snackbar.z()));
        snackbar.Y();
        dismissAllowingStateLoss();
    }
}
