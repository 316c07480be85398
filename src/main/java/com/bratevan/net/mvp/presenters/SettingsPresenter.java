package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.setting.BlockSetting;
import com.bratevan.net.mvp.models.setting.Setting;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.mvp.models.setting.SettingsModel;
import com.bratevan.net.mvp.views.SettingsView;
import com.bratevan.net.mvp.events.UpdateSettingsEvent;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.LogoutEvent;
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews;

import il.co.dateland.R;

import io.reactivex.Single;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The member's settings (MemberProfile/GetMySettings), shared under the tag "SettingsFragment" by
 * the settings hub and the screens of one category. Each block of settings belongs to a category,
 * named by its string resource; the hub lists the member info row, the categories of the blocks the
 * server sends, and the rows of the app's own. A tapped switch is saved with its new value, a
 * choice with the chosen row's name under the block id (MemberProfile/SaveSettings).
 */
@InjectViewState
public class SettingsPresenter extends ParentMvpPresenter<SettingsView> {

    /** The category of each block id. */
    private static final Map<String, Integer> BLOCK_CATEGORIES = new LinkedHashMap<>();

    static {
        BLOCK_CATEGORIES.put("push_notification_settings", R.string.setting_category_notification);
        BLOCK_CATEGORIES.put("lp_notification_settings", R.string.setting_category_inner_notification);
        BLOCK_CATEGORIES.put("email_notification_settings", R.string.setting_category_email_notification);
        BLOCK_CATEGORIES.put("profile_look_filter", R.string.setting_category_message_filter);
        BLOCK_CATEGORIES.put("email_settings", R.string.setting_category_email_change);
        BLOCK_CATEGORIES.put("units", R.string.setting_button_units);
        BLOCK_CATEGORIES.put("app_default_screen", R.string.setting_button_app_default_screen);
    }

    /** The block categories the hub opens itself; the others are opened from the about app screen. */
    private static final List<Integer> HUB_BLOCK_CATEGORIES = List.of(
            R.string.setting_category_notification, R.string.setting_category_inner_notification,
            R.string.setting_category_email_notification, R.string.setting_category_message_filter,
            R.string.setting_category_email_change);

    private final GlobalNewsDataSource newsDataSource;
    private final SchedulersProvider schedulersProvider;

    private List<Setting> settings = Collections.emptyList();
    private Disposable loading;
    private Subscription retrying;

    public SettingsPresenter(GlobalNewsDataSource newsDataSource, SchedulersProvider schedulersProvider) {
        this.newsDataSource = newsDataSource;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * With the application's news bus and schedulers.
     */
    public SettingsPresenter() {
        this(BrateVanApplication.getInstance().getGlobalNewsDataSource(),
                BrateVanApplication.getInstance().getComponentsHolder().getComponent().getSchedulersProvider());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The e-mail can change on another screen (the change e-mail dialog) or device.
        unsubscribeOnDestroy(newsDataSource.observeNews()
                .filter(news -> news instanceof NeedUpdateMyProfileDataNews)
                .observeOn(schedulersProvider.ui())
                .subscribe(news -> refreshSettings(), Throwable::printStackTrace));
        if (loading == null) {
            loadCategories();
        }
    }

    // ---- loading ----

    /**
     * Loads the settings again (unless a load is running) and shows them with the hub's rows.
     */
    public void loadCategories() {
        if (loading != null && !loading.isDisposed()) {
            return;
        }
        loading = request(restService.taskGetMySettings())
                .subscribe(this::onSettingsLoaded, this::onRequestFailed);
        unsubscribeOnDestroy(loading);
    }

    public void getMySettings() {
        loadCategories();
    }

    public void refreshSettings() {
        loadCategories();
    }

    private void onSettingsLoaded(SettingsModel model) {
        if (!model.isSuccess()) {
            onServerError(model, this::loadCategories);
            return;
        }
        settings = model.getSettings();
        getViewState().showCategories(categories());
        getViewState().showSettings(settings);
    }

    /**
     * The hub's rows: member info, the categories of the blocks the server sent, then the app's own.
     */
    private List<SettingCategoryModel> categories() {
        List<SettingCategoryModel> categories = new ArrayList<>();
        categories.add(new SettingCategoryModel(R.string.setting_category_member_info, null));
        for (Setting setting : settings) {
            Integer categoryId = BLOCK_CATEGORIES.get(setting.getBlockId());
            if (categoryId != null && HUB_BLOCK_CATEGORIES.contains(categoryId)) {
                categories.add(new SettingCategoryModel(categoryId, null));
            }
        }
        categories.add(new SettingCategoryModel(R.string.setting_category_password_change, null));
        categories.add(new SettingCategoryModel(R.string.setting_category_app_info, null));
        categories.add(new SettingCategoryModel(R.string.setting_category_rate_app, null));
        categories.add(new SettingCategoryModel(R.string.setting_category_exit, null));
        return categories;
    }

    // ---- the blocks ----

    /**
     * The block of the category, or null when the server sent none.
     */
    public Setting getSetting(int categoryId) {
        for (Setting setting : settings) {
            Integer blockCategory = BLOCK_CATEGORIES.get(setting.getBlockId());
            if (blockCategory != null && blockCategory == categoryId) {
                return setting;
            }
        }
        return null;
    }

    public Setting getCategorySettings(int categoryId) {
        return getSetting(categoryId);
    }

    public Setting getSettingByCategory(int categoryId) {
        return getSetting(categoryId);
    }

    public Setting getBlockSettingsById(int categoryId) {
        return getSetting(categoryId);
    }

    public void onCategoryClicked(SettingCategoryModel category) {
        getViewState().onCategorySelected(category);
    }

    // ---- saving ----

    /**
     * The member tapped the row with this value: a switch is saved turned the other way. Other
     * rows (buttons, texts) are not settings and save nothing.
     */
    public void onSettingClicked(String name, String value) {
        BlockSetting row = findRow(name);
        if (row == null || !"switch".equals(row.getType())) {
            return;
        }
        String newValue = "1".equals(value) ? "0" : "1";
        save(Collections.singletonMap(name, newValue), () -> row.setValue(newValue));
    }

    public void updateSetting(String name, String value) {
        onSettingClicked(name, value);
    }

    public void saveSetting(String name, String value) {
        onSettingClicked(name, value);
    }

    /**
     * The member chose the row of a choice block: saved as the block's value.
     */
    public void selectSetting(String blockId, String value) {
        for (Setting setting : settings) {
            if (setting.getBlockId().equals(blockId)) {
                save(Collections.singletonMap(blockId, value), () -> {
                    for (BlockSetting row : setting.getBlockSettings()) {
                        row.setChecked(row.getName().equals(value));
                    }
                    reloadProfile();
                });
                return;
            }
        }
    }

    /**
     * Saves the values; once the server took them, applies the change to the loaded settings.
     * Either way the settings are shown again, so a switch the member moved shows what is stored.
     * The request is not cancelled with the presenter: a screen may close right after a choice.
     */
    private void save(Map<String, String> values, Runnable onSaved) {
        getViewState().onShowProgress();
        request(restService.taskSaveSettings(new LinkedHashMap<>(values)))
                .doFinally(() -> {
                    getViewState().onHideProgress();
                    getViewState().showSettings(settings);
                })
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        onSaved.run();
                    } else {
                        onServerError(model, () -> save(values, onSaved));
                    }
                }, this::onRequestFailed);
    }

    /**
     * The member's profile carries the choices (the units, the start screen): it is kept anew from
     * the server, then the settings screens show them (UpdateSettingsEvent).
     */
    private void reloadProfile() {
        UserCommand userCommand = BrateVanApplication.getUserCommand();
        request(restService.taskGetMyProfile(userCommand.getMemberId(), null))
                .subscribe(model -> {
                    if (model.isSuccess() && model.getUser() != null) {
                        userCommand.saveUser(model.getUser(), "reloadProfile()", getClass());
                    }
                    EventBus.getDefault().post(new UpdateSettingsEvent());
                }, Throwable::printStackTrace);
    }

    private BlockSetting findRow(String name) {
        for (Setting setting : settings) {
            BlockSetting row = setting.findBlockSetting(name);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    // ---- log out ----

    /**
     * Ends the session on the server, then here: the features hear of it and the view leaves (as
     * SettingsLogoutActivity does), also when the request failed, since the member asked to go.
     */
    public void logout() {
        getViewState().onShowProgress();
        request(restService.taskLogOut())
                .doFinally(() -> getViewState().onHideProgress())
                .subscribe(model -> onLoggedOut(), throwable -> onLoggedOut());
    }

    private void onLoggedOut() {
        newsDataSource.publish(LogoutEvent.INSTANCE);
        getViewState().onLogOut();
    }

    // ---- helpers ----

    /**
     * The call on the IO scheduler, answered on the main thread; an HTTP error fails it.
     */
    private <T> Single<T> request(Call<T> call) {
        return Single.fromCallable(() -> {
            Response<T> response = call.execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        }).subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui());
    }

    /**
     * Only errors meant for the member are shown; an answer about the whole service opens its
     * screen as the old host's calls do (RxUtils), and going back to the app from the service-down
     * screen runs the call again.
     */
    private void onServerError(MessageServerModel model, Runnable retry) {
        if (model.errorLevelIsUser()) {
            getViewState().onShowError(model.getAlertMessage());
        } else if (RxUtils.openServiceScreen(model.getAlertCode())) {
            if (retrying != null) {
                retrying.unsubscribe();
            }
            retrying = RxUtils.getRetrySubject().take(1).subscribe(none -> retry.run());
            addToListCompositeSubscription(retrying);
        }
    }

    private void onRequestFailed(Throwable throwable) {
        throwable.printStackTrace();
        getViewState().onShowError(getResources().getString(R.string.service_temporarily_error_network));
    }
}
