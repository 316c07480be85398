/*
 * Lists what the likes screen can be told. The interface sets no default strategy, so each method
 * names its own, and that choice decides what a reattached screen sees again.
 */
package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.likes.LikesModel;
import com.bratevan.net.mvp.models.user.User;
import java.util.List;

/**
 * The commands of SympathyView, as its view state forwards them.
 */
public interface SympathyView extends ParentMvpView {

    /**
     * SingleStateStrategy empties the queue before adding this, so after a reattach the
     * subscription prompt is the only command applied.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void onNeedAbonement(LikesModel likesModel);

    /**
     * Only the latest load result stays queued; a new one replaces the earlier.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onSuccessLoad(boolean isNextPage);

    /**
     * The same strategy: the empty result wipes every earlier queued command.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void onEmptyResult(String title, String message);

    /**
     * Not stored: a profile opens only on a screen attached at the time of the call.
     */
    @StateStrategyType(SkipStrategy.class)
    void onViewProfile(User user);

    /**
     * Runs once: it is queued until a screen takes it and then removed, so the same items are not
     * added twice on a reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetItems(List<Object> objectList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowMatchLikes();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onUpdateCounters();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onClear();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onRemove(User user);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onUpdateItem(User user);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onRefreshAds();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOwnBannerActionUrl(String url);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOwnBannerActionPhone(String phone);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowBuyAbonementScreenWithAdItemOnBoard();
}
