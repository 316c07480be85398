package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.facebook.photos.Photo;

import belrevia.core.utils.presentation.common.ParentMvpView;

import java.util.List;

/**
 * Picking photos of the member's social network albums to add to the profile.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface AddSocialNetworkPhotoView extends ParentMvpView {

    void showLoading();

    void hideLoading();

    /** How many photos are chosen; none disables the upload. */
    void setSelectedCount(int count);

    /** The chosen photos went to the profile. */
    void onPhotosChosen(List<Photo> photos);
}
