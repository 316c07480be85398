package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.bratevan.net.mvp.models.user.User;

import java.util.List;

/**
 * My guests: the members who visited my profile, page by page, with ads between them.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface MyGuestsView extends ParentMvpView {

    /** Nobody visited: the server's title and message replace the list. */
    @StateStrategyType(SingleStateStrategy.class)
    void onEmptyResult(String title, String message);

    /** A load finished; nextPage says whether the list can load more. */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onSuccessLoad(boolean nextPage);

    /** The guests (User) of a page, to add to the list. */
    void onGetItems(List<Object> objectList);

    /** The list was reset; the view empties it and asks for the first page again. */
    void onClear();

    void onStartProfileActivity(User user);

    /** The server marked my visits as viewed. */
    void onSetGuestAsViewed();

    void onSetFavorite(boolean favorite, User user);

    void onRemove(User user);

    void onRefreshAds();

    void onOwnBannerActionUrl(String url);

    void onOwnBannerActionPhone(String phone);

    /** The ad row's close button: offers the subscription, which takes ads away. */
    void onShowBuyAbonementScreenWithAdItemOnBoard();
}
