/*
 * Adds processing, error-dialog, avatar and data-change callbacks to ParentMvpView, each given
 * OneExecutionStateStrategy by the class-level annotation.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import belrevia.core.utils.presentation.common.ParentMvpView;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface ChangeAvatarView extends ParentMvpView {

    void setAvatar();

    void showErrorDialog(String errorMessage);

    void showProcessing();

    void hideProcessing();

    void notifyDataSetChanged();

}
