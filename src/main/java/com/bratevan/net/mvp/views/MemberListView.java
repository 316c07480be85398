/*
 * Declares the calls a presenter makes on a member list screen, and sets through StateStrategyType
 * how each call is kept for views that attach later. The interface-level OneExecutionStateStrategy
 * covers every method without an annotation of its own, so those calls are delivered once and then
 * dropped; MemberListView$$State applies these choices.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.google.android.gms.common.api.Status;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface MemberListView extends ParentMvpView {

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onGetItems(List<Object> objectList);

    /**
     * Only the latest call is kept and replayed, so a newly attached view receives the last
     * nextPage value.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void onSuccessLoad(boolean nextPage);

    /**
     * Each of these two clears every queued command, leaving the empty state as the only one
     * replayed.
     */
    @StateStrategyType(value = SingleStateStrategy.class)
    void onEmptyResult(String title, String message);

    @StateStrategyType(value = SingleStateStrategy.class)
    void onNextEmptyResult();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onGetLocation();

    void onShowLoading();

    void onHideLoading();

    void onClearResult();

    void onJustClearResult();

    void onNotifyItemChanged(User user);

    void onSuccessLocationSettings();

    void onStartResolutionForResult(Status status);

    void onStopLoading(boolean stop);

    void onBlockUser(User user);

    void onShowProfile(User user);

    void onRefreshAds();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onOwnBannerActionUrl(String url);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onOwnBannerActionPhone(String phone);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onShowFilterSearch(boolean variantMode, boolean distanceMode);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onUpdateFilterChipBar(List<String> chipTitles);
}
