/*
 * Drives the add-avatar screen: user actions become view commands, and uploadAvatar sends a local
 * image to the server through RestService. The upload shows progress on subscribe, then either
 * hands the returned photo to the view or shows the server's alert message. A failed request only
 * hides progress. All output goes through getViewState(), so the presenter holds no screen state
 * beyond the RestService instance.
 */
package com.bratevan.net.mvp.presenters;

import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.models.photo.AddPhotoModel;
import com.bratevan.net.mvp.views.AddAvatarView;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.utils.ProgressRequestBody;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.presentation.common.ParentMvpPresenter;

import java.io.File;

@InjectViewState
public class AddAvatarPresenter extends ParentMvpPresenter<AddAvatarView>
{
    private final RestService restService = RestService.getInstance();

    public AddAvatarPresenter()
    {}

    private void showUploadProgress()
    {
        getViewState().showProgress();

    }

    /**
     * Any alert code other than "success" is shown to the user as the alert message, with no check
     * of the error level.
     */
    private void handleUploadResponse(AddPhotoModel response)
    {
        if(response.getAlertCode().equals("success"))
        {
            getViewState().onSuccess(response.getPhoto());
        }
        else
            getViewState().showError(response.getAlertMessage());
    }

    private void handleUploadError(Throwable throwable)
    {
        getViewState().hideProgress();
    }

    public void onRetryUpload()
    {
        getViewState().loadAvatar();
    }

    public void onChooseGallery()
    {
        getViewState().actionChooseImage();
    }

    public void onChooseCamera()
    {
        getViewState().actionImageCapture();
    }

    public void onDeleteAvatar()
    {
        getViewState().actionSelectDialog();
    }

    public void uploadAvatar(String avatarPath)
    {
        // A null path returns without any feedback; otherwise the path is parsed as a URI, and its
        // path part becomes the uploaded file.
        if (avatarPath != null)
        {
            Uri uri = Uri.parse(avatarPath);
            ProgressRequestBody file = new ProgressRequestBody(new File(uri.getPath()), avatarPath, null);

            RxUtils.applySchedulers(RxUtils.prepareRequest(BrateVanApplication.getAppContext(), restService.taskAddPhoto(file)))
                    // открываем прогресс бар в начале загрузки
                    .doOnSubscribe(() -> showUploadProgress())
                    .subscribe(response -> handleUploadResponse(response),
                            throwable -> handleUploadError(throwable));
        }
    }

    public void onUploadCancelled()
    {
        getViewState().hideError();
    }
}
