/*
 * Adds avatar result, image-source and load-error callbacks to ParentMvpView, and the class-level
 * annotation gives each of them OneExecutionStateStrategy.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import belrevia.core.utils.presentation.common.ParentMvpView;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface AddAvatarView extends ParentMvpView {

    void onSuccess(String avatarUri);

    void actionSelectDialog();

    void actionImageCapture();

    void actionChooseImage();

    void loadAvatar();

    void showLoadAvatarError(String errorMessage);

}
