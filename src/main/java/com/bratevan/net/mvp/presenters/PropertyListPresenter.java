/*
 * Presenter for a property editing screen. It loads the car manufacturer list, saves profile
 * parameters and reports progress and errors to its view. Manufacturers are fetched once and
 * cached in a field. After that, showManufacturers and selectManufacturer either use the cache or
 * trigger a load that ends by running the same action. Saves take one of two paths, chosen by
 * property id, and a successful save stores the returned user through the application's user
 * command. The presenter registers on the default EventBus when it is built and must reach
 * onDestroy to unregister.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.events.RefreshScreenEvent;
import com.bratevan.net.mvp.events.UpdateSettingsEvent;
import com.bratevan.net.mvp.views.PropertyListView;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.utils.helpers.ProfileActivityHelper;

import belrevia.core.utils.ConstantManager;
import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.automobile.Manufacturer;
import com.bratevan.net.mvp.models.user.automobile.Model;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.presentation.common.ParentMvpPresenter;
import com.bratevan.net.mvp.models.user.automobile.ManufacturerModel;
import com.bratevan.net.mvp.models.user.UserModel;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.api.news.AboutYourselfChangedNews;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectViewState
public class PropertyListPresenter extends ParentMvpPresenter<PropertyListView> {

    private static final String logTag = "PropertyListPresenter";
    /**
     * Taken from the application singleton when the presenter is built, and used only to publish
     * the about-yourself change news.
     */
    private GlobalNewsDataSource newsDataSource = BrateVanApplication.getInstance().getGlobalNewsDataSource();
    private final RestService apiService = RestService.getInstance();

    /**
     * Null until the first successful load. Once set it is never cleared, so later list requests
     * skip the network.
     */
    private List<Manufacturer> manufacturers;

    public PropertyListPresenter() {
        EventBus.getDefault().register(this);

    }

    /**
     * selectAfterLoad and manufacturerId are carried through to onManufacturersLoaded, so the call
     * that triggered the load still completes. Errors are only printed, and doOnTerminate still
     * hides the loading indicator.
     */
    private void loadManufacturers(boolean selectAfterLoad, Integer manufacturerId) {

        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), apiService.taskGetCarSelectList()))
                .doOnSubscribe(this::showLoadingIndicator)
                .doOnTerminate(this::hideLoadingIndicator)
                .subscribe(foundModel -> onManufacturersLoaded(selectAfterLoad, manufacturerId, foundModel), Throwable::printStackTrace);
    }

    private void showLoadingIndicator() {
        getViewState().showLoading();
    }

    private void hideLoadingIndicator() {
        getViewState().hideLoading();
    }

    private void onManufacturersLoaded(boolean selectAfterLoad, Integer manufacturerId, ManufacturerModel foundModel) {
        // Any code other than "success" shows a message only when the error level is user.
        // Otherwise the screen just stops loading and shows nothing.
        if (foundModel.getAlertCode().equals("success")) {

            String notChosenName = BrateVanApplication.getAppContext().getString(R.string.not_chosen);

            manufacturers = foundModel.getManufacturers();

            // Each manufacturer's model list gets a "not chosen" entry at index 0, so the model
            // picker can show an unselected state. This loop runs before the placeholder
            // manufacturer is inserted below, so that placeholder is not visited here.
            for (Manufacturer manufacturer : manufacturers) {
                manufacturer.getModels().add(0, new Model(notChosenName));
            }

            // add default objects to show not selected state
            foundModel.getManufacturers().add(0, new Manufacturer(notChosenName));

            if (selectAfterLoad) {
                // Finishes a selectManufacturer call that found the cache empty.
                selectManufacturer(manufacturerId);
            } else {
                showManufacturers();
            }

        } else {
            if (foundModel.errorLevelIsUser()) {
                getViewState().showError(foundModel.getAlertMessage());
            }
        }
    }

    public void loadPropertyValues(int propertyId, int userId) {

        // Sends the property id and user id with the save-car request. It uses the save progress
        // indicator rather than the loading one.
        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), apiService.taskSaveCarModel(propertyId, userId)))
                .doOnSubscribe(this::showSaveProgress)
                .doOnTerminate(this::hideSaveProgress)
                .subscribe(this::onCarSaved, Throwable::printStackTrace);
    }

    private void showSaveProgress() {
        getViewState().showProgress();
    }

    private void hideSaveProgress() {
        getViewState().hideProgress();
    }

    private void onCarSaved(UserModel statusModel) {
        String methodName = logTag + " saveCar()";

        if (statusModel.getAlertCode().equals("success")) {

            // The method name string tags the save with this class for the user command. On
            // success the screen closes with a result.
            BrateVanApplication.getUserCommand().saveUser(statusModel.getUser(), methodName, getClass());
            getViewState().finishWithResult();


        } else if (statusModel.errorLevelIsUser()) {
            getViewState().showError(statusModel.getAlertMessage());
        }
    }

    /**
     * Properties listed in CONFIRMED_SAVE_PROPERTIES wait for the server reply before the screen
     * closes. All other properties fire the request in the background and open the save dialog at
     * once, without waiting.
     */
    public void saveProperty(int propertyId, ExtParam model) {
        Map<String, String> params = ProfileActivityHelper.toRequestParams(model);

        if (ConstantManager.CONFIRMED_SAVE_PROPERTIES.contains(model.getPropertyId())) {
            saveParamsWithKey(propertyId, model.getPropertyId(), params);
        } else {
            RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), apiService.taskSaveExtParams(propertyId, params)))
                    .retry(5L)
                    .subscribe(this::onParamsSaved, Throwable::printStackTrace);
            getViewState().openSaveDialog();
        }
    }

    private void onParamsSaved(UserModel statusModel) {
        // Failures here are not shown to the user, since the save dialog was already opened.
        if (statusModel.getAlertCode().equals("success")) {
            String methodName = logTag + " saveMyParams()";
            BrateVanApplication.getUserCommand().saveUser(statusModel.getUser(), methodName, getClass());
        }
    }

    public void saveParamsWithKey(int propertyId, String key, Map<String, String> params) {

        RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getInstance(), apiService.taskSaveExtParams(propertyId, params)))
                .doOnSubscribe(this::showSaveProgressNow)
                .doOnTerminate(this::hideSaveProgressNow)
                .subscribe(statusModel -> onMyParamsSaved(key, statusModel), Throwable::printStackTrace);
    }

    private void showSaveProgressNow() {
        getViewState().showProgress();
    }

    private void hideSaveProgressNow() {
        getViewState().hideProgress();
    }

    private void onMyParamsSaved(String key, UserModel statusModel) {
        String methodName = logTag + " saveMyParams()";
        switch (statusModel.getAlertCode()) {
            case "success":

                // The about-yourself news is published before the user is saved. The gender
                // refresh event is posted after finishWithResult.
                if (key.equals("about_yourself")) {
                    newsDataSource.publish(AboutYourselfChangedNews.INSTANCE);
                }

                BrateVanApplication.getUserCommand().saveUser(statusModel.getUser(), methodName, getClass());
                getViewState().finishWithResult();

                if (key.equals("gender")) EventBus.getDefault().post(new RefreshScreenEvent());
                break;

            // Both this case and the default show the server message. The separate case keeps this
            // error code visible.
            case "error_save_params":
                getViewState().showError(statusModel.getAlertMessage());
                break;


            default:
                getViewState().showError(statusModel.getAlertMessage());
                break;
        }

    }

    public void showItemAt(int position) {
        getViewState().showItem(position);
    }

    public void showManufacturer(Manufacturer manufacturer) {
        getViewState().showModelList(manufacturer);
    }

    public void showManufacturers() {
        if (manufacturers != null)
            getViewState().showManufacturerList(manufacturers);
        else {
            loadManufacturers(false, null);
        }

    }

    /**
     * manufacturerId must not be null when the cache is filled, because intValue() is called on
     * it. If no id matches, nothing is shown.
     */
    public void selectManufacturer(Integer manufacturerId) {
        if (manufacturers != null)
            for (Manufacturer m : manufacturers) {
                if (m.getId() == manufacturerId.intValue()) {
                    getViewState().showModelList(m);
                    break;
                }
            }
        else {
            loadManufacturers(true, manufacturerId);
        }
    }

    /**
     * Delivered on the main thread because it touches the view state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateSettingsEvents(UpdateSettingsEvent event) {
        getViewState().onSettingsUpdated();
    }


    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching a presenter that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showSaveDialog() {
        getViewState().openSaveDialog();
    }

}
