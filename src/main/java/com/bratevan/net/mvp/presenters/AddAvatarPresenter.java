package com.bratevan.net.mvp.presenters;

import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.AddAvatarView;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.ProgressRequestBody;
import belrevia.core.utils.rest.models.my_profile.photo.AddPhotoModel;

import java.io.File;

@InjectViewState
public class AddAvatarPresenter extends ParentMvpPresenter<AddAvatarView>
{
    public AddAvatarPresenter()
    {}

    private void showUploadProgress()
    {
        getViewState().showProgress();

    }

    private void handleUploadResponse(AddPhotoModel response)
    {
        // Only the exact alert code "success" counts as success. Any other code shows the server's
        // alert message instead.
        if(response.getAlertCode().equals("success"))
        {
            getViewState().onSuccess(response.getPhoto());
        }
        else
            getViewState().showAlert(response.getAlertMessage());
    }

    /**
     * The error is dropped once the progress is hidden. The user sees no message.
     */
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

    /**
     * A null path does nothing: no request is made and the view is not called.
     */
    public void uploadAvatar(String avatarPath)
    {
        if (avatarPath != null)
        {
            Uri uri = Uri.parse(avatarPath);
            ProgressRequestBody file = new ProgressRequestBody(new File(uri.getPath()), avatarPath, null);

            RxUtils.applySchedulers(RxUtils.wrapRequest(BrateVanApplication.getAppContext(), restService.addAvatar(file)))
                    // открываем прогресс бар в начале загрузки
                    .q(() -> showUploadProgress())
                    .X(response -> handleUploadResponse(response),
                            throwable -> handleUploadError(throwable));
        }
    }

    public void onUploadCancelled()
    {
        getViewState().hideErrorView();
    }
}
