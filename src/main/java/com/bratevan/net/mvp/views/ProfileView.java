/*
 * Declares the calls made on the profile screen's view and ties each to a state strategy through
 * StateStrategyType. ProfileView$$State copies these choices: it pairs annotated methods with the
 * strategy named here and unannotated ones with AddToEndStrategy.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.models.entities.advertising.AdWrapper;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.memberpolls.MembersPoll;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

public interface ProfileView extends ParentMvpView {

    /**
     * Progress show and hide are redeclared only to give them OneExecutionStateStrategy, so they
     * wait in the queue while no view is attached and are dropped once a view has run them.
     */
    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowProgress();

    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onHideProgress();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLoadingProfile(boolean userAlreadyExists);

    /**
     * The one method with AddToEndSingleStrategy, so only the latest profile is kept for views
     * that attach later.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onLoadProfile(User user, boolean update);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onStartLoadPolls();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onStopLoadPolls();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLoadPolls(List<MembersPoll> membersPolls, boolean next);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLoadSimilarMembers(List<User> similarMembers);

    /**
     * Unannotated methods such as this one are recorded with AddToEndStrategy and replayed to
     * every view that attaches later.
     */
    void onUserIsIgnoring(String title, String message);

    void onBlockContact();

    void onUnblockContact();

    void onYouHaveBeenIgnored(String title, String message);

    void onPhotoSelected(int position);

    void onShowContextMenu();

    void onShowFullLocation();

    void onUserIsInactive(String title, String message);

    void onLike(boolean likeStatus, boolean handle);

    void onFavorites(boolean favoriteStatus);

    void onChooseGift();

    /**
     * One-shot, although onChooseGift just above is kept in history.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSendGift(Gift gift);

    /**
     * Unannotated, so onFinish is also replayed to any view that attaches after it was called.
     */
    void onFinish();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onRefreshAds();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetCountUnreadMessages(int count);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGotoPolls();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowAdvertisingTop(AdWrapper ad);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowAdvertisingBottom(AdWrapper ad);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOwnBannerActionUrl(String url);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOwnBannerActionPhone(String phone);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onBuyAbonement();
}
