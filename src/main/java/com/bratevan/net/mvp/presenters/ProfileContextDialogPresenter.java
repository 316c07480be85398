/*
 * Backs a profile context dialog for one member: simple actions go straight to the view, while
 * complaints, blocking, likes and favorites go through the REST service. Successful changes are
 * broadcast on EventBus as BlockEvent, LikeEvent or FavoritesEvent so other presenters, such as
 * MyGuestsPresenter, can react. The presenter also listens for FavoritesEvent and LikeEvent to
 * keep its own user in step. Those handlers act only after setUser has supplied a user, and
 * EventBus registration lasts from construction until onDestroy.
 */
package com.bratevan.net.mvp.presenters;

import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.FavoritesEvent;
import com.bratevan.net.mvp.events.LikeEvent;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.complain.Complain;
import com.bratevan.net.mvp.models.complain.ComplainsModel;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.likes.SetLikeModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.views.ProfileContextDialogView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ProfileContextDialogPresenter extends ParentMvpPresenter<ProfileContextDialogView> {

    /**
     * Set through setUser; while it is null, both event handlers do nothing.
     */
    private User user;

    public ProfileContextDialogPresenter() {
        EventBus.getDefault().register(this);
    }

    public void showContextMenu() {
    }

    public void sendFriend() {
        getViewState().onSendFriend();
    }

    public void sendGift() {
        getViewState().onSendGift();
    }

    public void showComplaintContextMenu() {
        // The view receives only the complaint titles, in the order the server lists them; other
        // alert codes show the server message, and a request failure produces no view call.
        Observable<ComplainsModel> complainListObservable = RxUtils.wrapRetrofitCall(
                restService.taskGetComplainList()
        );
        RxUtils.wrapAsync(complainListObservable).subscribe(complainsModel -> {
            switch (complainsModel.getAlertCode()) {
                case "success":
                    ArrayList<String> complainTitles = new ArrayList<>();
                    for (Complain complain : complainsModel.getComplainList()) {
                        complainTitles.add(complain.getTitle());
                    }
                    getViewState().onShowComplaintContextMenu(complainTitles);
                    break;
                default:
                    getViewState().onShowError(complainsModel.getAlertMessage());
            }
        }, throwable -> {});
    }

    public void copyMemberId() {
        getViewState().onCopyMemberId();
    }

    /**
     * Only asks the view to confirm; the complaint itself is sent by sendComplain.
     */
    public void confirmComplain(String complainTitle, int complainId) {
        getViewState().onConfirmComplain(complainTitle, complainId);
    }

    public void sendComplain(int memberId, int complainId) {
        Observable<MessageServerModel> sendComplainObservable = RxUtils.wrapRetrofitCall(
                restService.taskSendComplain(memberId, complainId)
        );
        RxUtils.wrapAsync(sendComplainObservable).subscribe(messageServerModel -> {
            switch (messageServerModel.getAlertCode()) {
                case "success":
                    getViewState().onSendComplain();
                    break;
                default:
                    getViewState().onShowError(messageServerModel.getAlertMessage());
            }
        }, throwable -> getViewState().onShowError(throwable.getMessage()));
    }

    public void confirmBlockContact() {
        getViewState().onConfirmBlockContact();
    }

    /**
     * Sends an ADD action with the IGNORE contact type; on success the BlockEvent makes
     * MyGuestsPresenter reset its guest list.
     */
    public void blockContact(int memberId) {
        Observable<ContactStatusModel> blockContactObservable = RxUtils.wrapRetrofitCall(
                restService.taskSwitchContactStatus(memberId,
                        ContactStatusModel.ActionStatusContact.ADD.toString(),
                        ContactStatusModel.TypeStatusContact.IGNORE.toString())
        );
        RxUtils.wrapAsync(blockContactObservable).subscribe(contactStatusModel -> {
            switch (contactStatusModel.getAlertCode()) {
                case "success":
                    getViewState().onBlockContact();
                    EventBus.getDefault().post(new BlockEvent(memberId));
                    break;
                default:
                    getViewState().onShowError(contactStatusModel.getAlertMessage());
            }
        }, throwable -> {});
    }

    public void showMessageFilter() {
        getViewState().onShowMessageFilter();
    }

    public void viewProfile(int memberId) {
        getViewState().onViewProfile(memberId);
    }

    /**
     * The view gets onLike(true) before the request is made, with a like value of 1. A success
     * posts a LikeEvent, which handleLikeStatus here receives when the member matches the held
     * user, and it then calls onLike(false).
     */
    public void setLike(int memberId) {
        Observable<SetLikeModel> setLikeObservable = RxUtils.wrapRetrofitCall(
                restService.taskSetLike(memberId, 1)
        );
        getViewState().onLike(true);
        RxUtils.wrapAsync(setLikeObservable).subscribe(setLikeModel -> {
            switch (setLikeModel.getAlertCode()) {
                case "success":
                    EventBus.getDefault().post(new LikeEvent("like", memberId));
                    break;
                default:
                    getViewState().onShowError(setLikeModel.getAlertMessage());
            }
        }, throwable -> {});
    }

    /**
     * The action string comes from ContactStatusModel.getAction(isFavorite). On success the posted
     * FavoritesEvent reaches handleFavoritesStatus here and in MyGuestsPresenter; on a request
     * failure the view is sent the opposite flag, while a non-success alert code only shows the
     * error message.
     */
    public void setFavorites(User user, boolean isFavorite) {
        Observable<ContactStatusModel> bookmarkContactObservable = RxUtils.wrapRetrofitCall(
                restService.taskSwitchContactStatus(user.getMemberId(),
                        ContactStatusModel.getAction(isFavorite).toString(),
                        ContactStatusModel.TypeStatusContact.FAVORITE.toString())
        );
        RxUtils.wrapAsync(bookmarkContactObservable).subscribe(contactStatusModel -> {
            switch (contactStatusModel.getAlertCode()) {
                case "success":
                    EventBus.getDefault().post(new FavoritesEvent(isFavorite, user));
                    break;
                default:
                    getViewState().onShowError(contactStatusModel.getAlertMessage());
            }
        }, throwable -> {
            getViewState().onFavorites(!isFavorite);
        });
    }

    /**
     * Delivered on the posting thread; ids are compared with equals so boxed values match by
     * value. The user's owner-contact type becomes FAVORITE or INBOX to follow the event.
     */
    @Subscribe
    public void handleFavoritesStatus(FavoritesEvent event) {
        if (user != null) {
            if (event.getUser().getMemberId().equals(user.getMemberId())) {
                user.setUserOwnerContact(event.isFavorite() ? ContactStatusModel.TypeStatusContact.FAVORITE.toString() :
                        ContactStatusModel.TypeStatusContact.INBOX.toString());
                getViewState().onFavorites(event.isFavorite());
            }
        }
    }

    /**
     * Runs on the main thread; the held user's boxed id is unboxed so the two ids compare as int
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLikeStatus(LikeEvent event) {
        if (user != null) {
            if (event.getMemberId() == user.getMemberId().intValue()) {
                user.setLikeStatus(event.getLikeStatus());
                getViewState().onLike(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops event delivery before the parent teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setUser(User user) {
        this.user = user;
    }
}
