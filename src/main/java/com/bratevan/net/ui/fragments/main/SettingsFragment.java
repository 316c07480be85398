/*
 * Settings screen. It lists the setting categories, sends each tapped category to its own screen
 * or action, and shows a geolocation banner while location permission is missing. Views and the
 * category adapter come from the subclass, which calls initViews once the views are found. The
 * presenter is attached through createPresenter by the binder. Categories flow from
 * presenter.loadCategories into showCategories, and taps go to presenter.onCategoryClicked.
 * onCategorySelected maps a category to its destination, and logout is confirmed in a dialog
 * before presenter.logout.
 */
package com.bratevan.net.ui.fragments.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.terrakok.cicerone.Router;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.SettingsCategoryAdapter;
import com.bratevan.net.mvp.presenters.SettingsPresenter;
import com.bratevan.net.mvp.views.SettingsView;
import com.bratevan.net.presentation.main.MainActivityFragmentBase;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.presentation.settings.about.AboutAppActivity_;
import com.bratevan.net.ui.activities.ReturnToProfileActivity_;
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_;
import com.bratevan.net.ui.activities.settings.SettingsChangePasswordActivity_;
import com.bratevan.net.ui.activities.settings.SettingsDefaultActivity_;
import com.bratevan.net.ui.activities.settings.SettingsInnerNotificationsActivity_;
import com.bratevan.net.ui.activities.settings.SettingsPushNotificationsActivity_;
import com.bratevan.net.utils.helpers.PermissionHelper;

import belrevia.core.utils.SchedulersProvider;
import belrevia.core.utils.helpers.DialogHelper;
import belrevia.core.utils.permissions.PermissionsUtilsKt;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.CustomToolbarView;
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import belrevia.core.utils.services.NewGeoLocationService;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.ShowInAppReviewNews;

import il.co.dateland.R;

import java.util.List;

import kotlin.Unit;

import org.androidannotations.annotations.EFragment;

@EFragment
public class SettingsFragment
        extends MainActivityFragmentBase
        implements SettingsView {

    /**
     * These views are filled by the subclass from the layout and nulled when the view is
     * destroyed.
     */
    CustomToolbarView toolbar;

    LinearLayout geolocationLayout;

    RecyclerView recyclerView;

    /**
     * Set once in the subclass's onCreate and kept across view recreation, so its items and click
     * listener survive; setupRecyclerView relies on this.
     */
    SettingsCategoryAdapter categoryAdapter;

    /**
     * Created in initViews; showProgress and hideProgress need it to exist.
     */
    ProgressDialog progressDialog;

    SettingsPresenter presenter;

    /**
     * Called through the presenters binder. It takes the news source and schedulers from the
     * application instance, so the application must be set up first.
     */
    SettingsPresenter createPresenter () {
        GlobalNewsDataSource globalNewsDataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
        SchedulersProvider schedulersProvider = BrateVanApplication.getInstance()
                .getComponentsHolder()
                .getComponent()
                .getSchedulersProvider();
        return new SettingsPresenter(globalNewsDataSource, schedulersProvider);
    }

    /**
     * Runs on every view creation. updateGeolocationVisibility needs geolocationLayout already
     * found, and each recreation makes a new progress dialog.
     */
    void initViews() {
        setupToolbar();
        setupRecyclerView();
        updateGeolocationVisibility();

        progressDialog = DialogHelper.createProgressDialog(getActivity(), R.string.processing);
    }

    @Override
    public void onEmptyStateShown() {

    }

    @Override
    public CustomToolbarView getToolbarView() {
        return toolbar;
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onAppEnabled() {
        // Marks the app as enabled for the whole application, not just this screen.
        BrateVanApplication.setAppEnabled(true);
    }

    @Override
    public void onMessageShown(String message) {

    }

    @Override
    public void onErrorShown(String error) {

    }

    void setupRecyclerView () {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());

        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new StartEndFullDividerItemDecoration(getActivity()));
        recyclerView.setAdapter(categoryAdapter);

        // The adapter outlives the view, so categories load only while it is empty. When the view
        // is recreated, the kept items show without a new request.
        if (categoryAdapter.getItems().size() == 0) {
            presenter.loadCategories();
        }
        // The listener is likewise attached once and reused on later views.
        if (categoryAdapter.getClickListener() == null) {
            categoryAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // The model at the tapped position goes to the presenter rather than being
                    // handled here.
                    presenter.onCategoryClicked(categoryAdapter.getItem(position));
                }

                @Override
                public boolean onItemLongClick(int position, View view) {
                    return false;
                }
            });
        }
    }


    /**
     * The subclass calls this when request code 1 comes back, so the banner reflects a permission
     * granted elsewhere.
     */
    void onReturnFromSettings() {
        updateGeolocationVisibility();
    }

    private void updateGeolocationVisibility() {
        final boolean isEnabled = PermissionHelper.hasLocationPermission(getContext());
        // The banner shows only while permission is missing: true gives GONE, false gives VISIBLE.
        geolocationLayout.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
    }


    @Override
    public void showCategories(List list) {
        categoryAdapter.setItems(list);
    }

    @Override
    public void onRefreshedData() {

    }

    @Override
    public void onRefreshed() {

    }

    @Override
    public void onListUpdated(List list) {

    }

    @Override
    public void onItemSelectionChanged(View view, boolean isSelected) {

    }

    void requestGeolocationPermission() {
        // The first callback gets the permission dialog's answer and the second the return from
        // system settings. Both hide the banner and start the location service once permission is
        // held.
        PermissionsUtilsKt.requestLocationPermission(requireContext(), this::onLocationPermissionGranted, this::onSettingsResult);
    }

    private Unit onLocationPermissionGranted(Boolean isGranted) {
        // A denial leaves the banner and service untouched. The service starts with the
        // application context, which outlives this fragment.
        if (isGranted) {
            updateGeolocationVisibility();
            NewGeoLocationService.Companion.start(requireContext().getApplicationContext());
        }
        return null;
    }

    private Unit onSettingsResult(ActivityResult activityResult) {
        // The settings result carries no grant flag, so the permission is checked again here.
        if (PermissionsUtilsKt.isLocationPermissionGranted(requireContext())) {
            updateGeolocationVisibility();
            NewGeoLocationService.Companion.start(requireContext().getApplicationContext());
        }
        return null;
    }

    /**
     * The session ended: the member's data is cleared (keeping what return-to-profile shows) and
     * the member leaves for return-to-profile, as from SettingsLogoutActivity.
     */
    @Override
    public void onLogOut() {
        BrateVanApplication_.clearData("SettingsFragment onLogOut()", true);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the screens
        // left behind.
        ReturnToProfileActivity_.intent(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
    }

    @Override
    public void onCategorySelected(SettingCategoryModel category) {

        Router router = BrateVanApplication.getInstance().getComponentsHolder().getComponent().getRouter();

        // Each case matches a string resource id, which is what getCategoryId holds for each
        // category.
        switch (category.getCategoryId()) {

            case R.string.setting_category_member_info:
                router.navigateTo(Screens.INSTANCE.memberInfoScreen());
                break;

            case R.string.setting_category_notification:
                // Push notifications, inner notifications, the default screen and email change
                // each receive their category's current settings from
                // presenter.getCategorySettings. Password change gets only the model.
                SettingsPushNotificationsActivity_.intentBuilder(this).withSettingCategoryModel(category).withSetting(presenter.getCategorySettings
                        (category.getCategoryId())).start();
                break;

            case R.string.setting_category_inner_notification:
                SettingsInnerNotificationsActivity_.intentBuilder(this).withSettingCategoryModel(category).withSetting(presenter.getCategorySettings
                        (category.getCategoryId())).start();
                break;

            case R.string.setting_category_email_notification:
            // Email notifications and the message filter share one generic settings screen.
            case R.string.setting_category_message_filter:
                SettingsDefaultActivity_.intentBuilder(this).withCategoryModel(category).withSetting(presenter.getCategorySettings
                        (category.getCategoryId())).start();
                break;

            case R.string.setting_category_password_change:
                SettingsChangePasswordActivity_.intent(this).settingCategoryModel(category).start();
                break;

            case R.string.setting_category_email_change:
                SettingsChangeEmailActivity_.intent(this).settingCategoryModel(category).setting(presenter.getCategorySettings
                        (category.getCategoryId())).start();
                break;

            case R.string.settings_buttons_add_widget:
                router.navigateTo(Screens.INSTANCE.widgetSettingsScreen());
                break;

            case R.string.setting_category_app_info:
                AboutAppActivity_.createIntentBuilder(this).start();
                break;

            case R.string.setting_category_rate_app:
                // The in-app review request is published as a news event only while the activity
                // is not finishing.
                if (!getActivity().isFinishing()) {
                    BrateVanApplication.getInstance().getGlobalNewsDataSource().publish(new ShowInAppReviewNews(null));
                }
                break;

            case R.string.setting_category_exit:
                // The confirmation wording follows getUserCommand().isMale(). Cancel is the
                // negative button and yes the positive one.
                DialogHelper.createConfirmDialog(getContext(), getString( getUserCommand().isMale() ? R.string.settings_logout_confirm_m : R.string.settings_logout_confirm_f),
                        R.string.common_cancel, R.string.yes, false,
                        new DialogHelper.CallbackAlertDialog() {
                            @Override
                            public void onPositiveClick(DialogInterface dialog) {
                                // Only the positive button logs out; cancelling does nothing.
                                presenter.logout();
                            }

                            @Override
                            public void onNegativeClick(DialogInterface dialog) {

                            }
                        }).show();

                break;

            // Any other category id does nothing.
            default:

                break;

        }
    }

}
