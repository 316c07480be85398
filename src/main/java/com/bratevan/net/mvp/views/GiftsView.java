package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

/**
 * My gifts: the received or the sent ones, page by page.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface GiftsView extends ParentMvpView {

    /** No gifts: the server's title and message replace the list. */
    @StateStrategyType(SingleStateStrategy.class)
    void onEmptyResult(String title, String message);

    /** A load finished; nextPage says whether the list can load more. */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onSuccessLoad(boolean nextPage);

    void onGetItems(List<Gift> giftList);

    void onClear();

    void onStartProfileActivity(User user);

    /** The count of new received gifts changed. */
    void onUpdateCounter();

    void onRemove(int memberId);

    /** The list should be loaded again from its first page. */
    void onRefresh();
}
