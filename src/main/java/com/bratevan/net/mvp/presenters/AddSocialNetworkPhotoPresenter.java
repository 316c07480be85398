package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.models.facebook.photos.Photo;
import com.bratevan.net.mvp.views.AddSocialNetworkPhotoView;
import com.bratevan.net.rest.RestService;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.presentation.common.ParentMvpPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The photos the member chose in the social network's albums, and their upload to the profile
 * by address (MemberPhotos/AddUrlPhoto, one call a photo).
 */
@InjectViewState
public class AddSocialNetworkPhotoPresenter extends ParentMvpPresenter<AddSocialNetworkPhotoView> {

    private final RestService apiService = RestService.getInstance();

    private final List<Photo> selectedPhotos = new ArrayList<>();

    private String facebookAccessToken;

    public List<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    /**
     * A chosen photo is unchosen, any other is chosen.
     */
    public void togglePhoto(Photo photo) {
        boolean removed = false;
        for (int i = 0; i < selectedPhotos.size(); i++) {
            if (selectedPhotos.get(i).getId().equals(photo.getId())) {
                selectedPhotos.remove(i);
                removed = true;
                break;
            }
        }
        if (!removed) {
            selectedPhotos.add(photo);
        }
        getViewState().setSelectedCount(selectedPhotos.size());
    }

    /**
     * Each photo is sent by its address; the screen closes once all answers are in, and a refused
     * photo shows the server's message.
     */
    public void uploadSelectedPhotos() {
        List<Photo> photos = new ArrayList<>(selectedPhotos);
        Observable.from(photos)
                .concatMap(photo -> RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getAppContext(),
                        apiService.taskAddUrlPhoto(photo.getUrl(), photo.getUrl(), photo.getUrl(), photo.getSocialNetworkName()))))
                .doOnSubscribe(() -> getViewState().showLoading())
                .doOnTerminate(() -> getViewState().hideLoading())
                .toList()
                .subscribe(answers -> {
                    for (com.bratevan.net.mvp.models.photo.AddPhotoModel answer : answers) {
                        if (!"success".equals(answer.getAlertCode())) {
                            getViewState().showError(answer.getAlertMessage());
                            return;
                        }
                    }
                    getViewState().onPhotosChosen(photos);
                }, throwable -> getViewState().showError(throwable.getMessage()));
    }
}
