/*
 * Builds the developer settings list and handles its clicks, with one special action that revokes
 * Facebook permissions and logs out. The list is built when the presenter is created and rebuilt
 * after the revoke succeeds, so the Facebook row drops out once no access token remains.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.SettingsDeveloperView;

import com.bratevan.net.mvp.models.setting.BlockSetting;

import il.co.dateland.R;

import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class SettingsDeveloperPresenter extends ParentMvpPresenter<SettingsDeveloperView> {

    public SettingsDeveloperPresenter() {
        loadSettings();

    }

    /**
     * defer makes executeAndWait run on the io thread at subscription, not when the chain is
     * built. A graph error becomes an IOException, which skips the reload and is only printed. On
     * success the user is logged out and a single 1 is emitted.
     */
    private void clearFacebookData(long settingId) {
        final GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions", null, HttpMethod.DELETE);

        Observable.defer(() -> Observable.just(request.executeAndWait()))
                .flatMap(response -> {
                    if (response.getError() != null) {
                        return Observable.error(new IOException(response.getError().getErrorMessage()));
                    } else {
                        LoginManager.getInstance().logOut();
                    }

                    return Observable.just(1);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> onFacebookDataCleared(settingId))
                .doOnTerminate(() -> onFacebookDataClearFailed(settingId))
                .subscribe(this::onSettingsReloaded, Throwable::printStackTrace);
    }

    private void onFacebookDataCleared(long settingId) {
        getViewState().onStartProcessing(settingId);
    }

    private void onFacebookDataClearFailed(long settingId) {
        getViewState().onStopProcessing(settingId);
    }

    private void onSettingsReloaded(Integer status) {
        loadSettings();
        getViewState().showPermissionsRemoved();
    }

    /**
     * Only "clear_facebook_data" is handled here; every other setting is passed back to the view.
     */
    public void onSettingClicked(BlockSetting setting, long id) {
        if (setting.getName().equals("clear_facebook_data")) {
            clearFacebookData(id);
        } else {
            getViewState().onSettingClicked(setting);
        }
    }

    public void loadSettings() {
        // Ids 1 to 3 are always present, and id 4 is added only while a Facebook access token
        // exists. The ad debug switch value is "1" or "0", taken from the stored preference.
        ArrayList<BlockSetting> settings = new ArrayList<BlockSetting>() {{
            add(new BlockSetting(R.string.setting_category_developer_rest_request_history, "rest_request_history", "button", 0, 1));
            add(new BlockSetting(R.string.setting_category_developer_rest_lp_request_history, "rest_lp_request_history", "button", 0, 2));
            add(new BlockSetting(R.string.setting_category_developer_ad_debug_mode, "applovin_debug_mode" , "switch", BrateVanApplication.getPersistentDataPreferences().applovinDebugMode().get() ? "1" : "0", 3));

            if (AccessToken.getCurrentAccessToken() != null)
                add(new BlockSetting(R.string.setting_category_developer_clear_facebook_auth, "clear_facebook_data", "button", null, 4));
        }};
        getViewState().showDeveloperItems(settings);
    }
}
