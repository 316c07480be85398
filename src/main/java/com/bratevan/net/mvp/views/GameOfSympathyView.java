package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.models.entities.advertising.AdWrapper;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

/**
 * Methods without their own annotation use OneExecutionStateStrategy. Each runs once on an
 * attached view and is then dropped, or waits until a view attaches.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface GameOfSympathyView extends ParentMvpView {

    /**
     * On get vote profile random.
     *
     * @param users the users
     */
    void onGetVoteProfileRandom(List<User> users);

    /**
     * On get vote profile.
     *
     * @param user the user
     */
    @StateStrategyType(tag = "MEMBER", value = AddToEndStrategy.class)
    void onGetVoteProfile(User user);

    /**
     * On next member.
     *
     * @param nextUser             the next user
     * @param askVotingForLikeAlso the ask voting for like also
     * @param increasePosition     the increase position
     */
    @StateStrategyType(tag = "MEMBER", value = AddToEndSingleStrategy.class)
    void onNextMember(User nextUser, boolean askVotingForLikeAlso, boolean increasePosition);

    /**
     * On empty result.
     *
     * @param header      the header
     * @param description the description
     */
    @StateStrategyType(tag = "MEMBER", value = AddToEndSingleStrategy.class)
    void onEmptyResult(String header, String description);

    /**
     * On first load.
     */
    void onFirstLoad();

    /**
     * On photo selected.
     *
     * @param id the id
     */
    void onPhotoSelected(int id);

    /**
     * On refresh ads.
     */
    void onRefreshAds();

    /**
     * Show advertising.
     *
     * @param adsWrapper the ads wrapper
     */
    @StateStrategyType(tag = "ADS", value = AddToEndSingleStrategy.class)
    void showAdvertising(AdWrapper adsWrapper);

    /**
     * On hide advertising.
     */
    @StateStrategyType(tag = "ADS", value = AddToEndSingleStrategy.class)
    void onHideAdvertising();

    /**
     * Update ads debug information.
     *
     * @param debugInformation the debug information
     */
    void updateAdsDebugInformation(final String debugInformation);
}
