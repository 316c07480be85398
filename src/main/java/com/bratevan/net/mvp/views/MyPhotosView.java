/*
 * Declares the calls the photos screen accepts: the photo list, edit mode, picking or capturing an
 * image, per-photo upload progress and errors, loading indicators and logout.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import com.bratevan.net.mvp.models.photo.Photo;

import java.util.List;

/**
 * Sets one-execution as the default strategy for these calls. The state class overrides it with
 * single-state only for loadPhotos and setEditMode.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface MyPhotosView extends ParentMvpView {
    void loadPhotos(List<Photo> photos);

    void addModelToEnd(Photo photo);

    void setEditMode(boolean editMode);

    void alertEditMode();

    void photoDeleted(Photo photo);

    void showErrorUri();

    void chooseImage();

    void captureImage();

    void updateProgress(Photo photo, int progress);

    void uploadPhoto(Photo photo);

    void addPhoto(String photoPath);

    void removeUploadPhoto(Photo photo);

    void showError(Photo photo, String message);

    void showLoading();

    void hideLoading();

    /** The member's session ended. */
    void onLogout();
}
