/*
 * Presents one member's profile. It shows a given User and fetches the full record from the REST
 * service when the given one is missing or partial. Once a full profile is shown, it starts the
 * banner, poll, unread-count and similar-members loads. Like, favourite, block and banner actions
 * send requests and report results to the view, and some update the view before the server
 * answers. The presenter registers itself on the default EventBus when built and unregisters in
 * onDestroy; in between, events from other screens and its own posts keep the stored user, block
 * flag and counters in step.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.bratevan.net.business.profile.ProfileInteractor;
import com.bratevan.net.models.entities.advertising.AdWrapper;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.ContactsEvent;
import com.bratevan.net.mvp.events.FavoritesEvent;
import com.bratevan.net.mvp.events.LikeEvent;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.events.ProfileEvent;
import com.bratevan.net.mvp.events.SendGiftEvent;
import com.bratevan.net.mvp.events.SendMessageEvent;
import com.bratevan.net.mvp.events.ServiceUnavailableEvent;
import com.bratevan.net.mvp.models.CountUnreadMessagesModel;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.SimilarMembersModel;
import com.bratevan.net.mvp.models.ads.AdClickedModel;
import com.bratevan.net.mvp.models.ads.AdViewedModel;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.likes.SetLikeModel;
import com.bratevan.net.mvp.models.memberpolls.MemberVotedPollsModel;
import com.bratevan.net.mvp.models.memberpolls.MembersPoll;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.views.ProfileView;
import com.bratevan.net.presentation.common.SchedulersProvider;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

@InjectViewState
public class ProfilePresenter extends ParentMvpPresenter<ProfileView> {

    private static final String LOG_TAG = ProfilePresenter.class.getSimpleName();

    private ProfileInteractor profileInteractor;
    private SchedulersProvider schedulersProvider;
    /**
     * Profile currently shown. It is null until showProfile runs, and the member-specific event
     * handlers skip their work while it is null.
     */
    User user;
    /**
     * Every poll page loaded so far, appended in order. The view only receives each new page, so
     * this list is the full set exposed by getMembersPollList.
     */
    private List<MembersPoll> membersPollList = new ArrayList<>();
    /**
     * Set when a block succeeds or a DEFAULT BlockEvent arrives, and cleared by a successful
     * unblock. blockAndFinish posts only while it is true.
     */
    private boolean block;
    /**
     * Next-page flag from the latest successful poll response.
     */
    private boolean pollsNextPage;
    /**
     * Page number for the next getPolls request. It is advanced when the request is built, so
     * successive calls ask for pages 1, 2, 3 in turn.
     */
    private int pollsPage = 1;
    /**
     * Count requested by getSimilarMembers. Change it through setLimitSimilarMembers before a
     * profile is shown if it should apply to that load.
     */
    private int limitSimilarMembers = 6;

    public ProfilePresenter(ProfileInteractor profileInteractor, SchedulersProvider schedulersProvider) {
        this.profileInteractor = profileInteractor;
        this.schedulersProvider = schedulersProvider;
        // This registration is paired with unregister in onDestroy. Until then EventBus holds this
        // presenter and delivers to every @Subscribe method below.
        EventBus.getDefault().register(this);
    }

    public void showFullLocation() {
        getViewState().onShowFullLocation();
    }

    /**
     * Shows what is already known and fetches the rest. Example: a non-null user with isFull false
     * is shown at once without ads, polls or counts, then a "full" request runs, and its success
     * calls showProfile(…, true) to start them. A full user is shown with extras and no request. A
     * null user goes straight to the request.
     */
    public void getProfile(User user, Integer memberId, String languageCode) {
        if (user != null) {
            showProfile(user, user.isFull());
        }
        if (user == null || !user.isFull()) {
            getProfile(memberId, languageCode, "full");
        }
    }

    /**
     * Stores the user first because getPolls and the event handlers read this.user. The extra
     * loads are only started here, so the view gets onLoadProfile before any of them answer.
     */
    public void showProfile(User user, boolean showAdvertisements) {
        this.user = user;

        Log.e(LOG_TAG, "showProfile " + showAdvertisements);

        if (showAdvertisements) {
            showAdvertising();
            getPolls();
            getCountUnreadMessages(user.getMemberId());
            getSimilarMembers(user.getMemberId());
        }

        getViewState().onLoadProfile(user, false);
    }

    private void showAdvertising() {
        initProfileTopAdvertising();
        initProfileBottomAdvertising();
    }

    /**
     * The top banner is shown only when the interactor's wrapper says it should be; the bottom
     * banner below follows the same rule.
     */
    private void initProfileTopAdvertising() {
        AdWrapper adWrapper = profileInteractor.getProfileBannerTop();
        if (adWrapper.isShow()) {
            getViewState().onShowAdvertisingTop(adWrapper);
        }
    }

    private void initProfileBottomAdvertising() {
        AdWrapper adWrapper = profileInteractor.getProfileBannerBottom();
        if (adWrapper.isShow()) {
            getViewState().onShowAdvertisingBottom(adWrapper);
        }
    }

    /**
     * doOnRequest shows loading and passes whether a profile is already displayed. The alert code
     * is then routed: the three ignore and inactive codes go to their own view callbacks with the
     * server's title and message, success shows the user with extras, and any other code shows the
     * message only for user-level errors.
     */
    public void getProfile(Integer memberId, String languageCode, String loadType) {
        RxUtils.<UserModel>wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetProfile(memberId, languageCode, loadType)))
                .doOnRequest(n -> getViewState().onLoadingProfile(user != null))
                .doOnTerminate(() -> getViewState().onHideProgress())
                .subscribe(userModel -> {

                    switch (userModel.getAlertCode()) {
                        case "user_is_ignoring":
                            getViewState().onUserIsIgnoring(userModel.getAlertTitle(), userModel.getAlertMessage());
                            break;
                        case "you_have_been_ignored":
                            getViewState().onYouHaveBeenIgnored(userModel.getAlertTitle(), userModel.getAlertMessage());
                            break;
                        case "user_is_inactive":
                            getViewState().onUserIsInactive(userModel.getAlertTitle(), userModel.getAlertMessage());
                            break;
                        case "success":
                            showProfile(userModel.getUser(), true);
                            break;
                        default:
                            if (userModel.errorLevelIsUser()) {
                                getViewState().onShowError(userModel.getAlertMessage());
                            }
                            break;
                    }
                }, throwable -> {
                    // A timeout gets its own view callback. Every failure, timeout or not, is
                    // printed and hides the progress.
                    if (throwable instanceof SocketTimeoutException) {
                        getViewState().onTimeout();
                    }

                    throwable.printStackTrace();
                    getViewState().onHideProgress();
                });
    }

    /**
     * Requires user to be set by showProfile. It requests five polls per page, using the current
     * pollsPage.
     */
    public void getPolls() {
        Observable<MemberVotedPollsModel> observable =
                RxUtils.wrapRetrofitCall(restService.taskGetMemberVotedPolls(user.getMemberId(), 5, pollsPage++));

        RxUtils.<MemberVotedPollsModel>wrapAsync(observable)
                .doOnSubscribe(() -> getViewState().onStartLoadPolls())
                .doOnTerminate(() -> getViewState().onStopLoadPolls())
                .subscribe(membersPohllsModel -> {
                    // Only successful responses append to membersPollList and refresh
                    // pollsNextPage.
                    if(membersPohllsModel.getAlertCode().equals("success")) {

                        membersPollList.addAll(membersPohllsModel.getMembersPolls());

                        pollsNextPage = membersPohllsModel.isNextPage();
                        // The view receives just this page, not the accumulated list.
                        getViewState().onLoadPolls(membersPohllsModel.getMembersPolls(), pollsNextPage);
                    }

                }, Throwable::printStackTrace);
    }

    /**
     * Asks for limitSimilarMembers members, which is 6 unless changed, and passes them on only on
     * success. Errors are only printed.
     */
    public void getSimilarMembers(int memberId) {
        Observable<SimilarMembersModel> observable =
                RxUtils.wrapRetrofitCall(restService.taskGetSimilarMembers(memberId, limitSimilarMembers));

        RxUtils.<SimilarMembersModel>wrapAsync(observable)
                .subscribe(similarMembersModel -> {
                    if (similarMembersModel.getAlertCode().equals("success")) {
                        getViewState().onLoadSimilarMembers(similarMembersModel.getSimilarMembers());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Posts GO_TO_POLLS for the main screen before telling this view. handleMainEvent reacts only
     * to UPDATE_ADS_WITHOUT_REQUEST, so this presenter ignores its own post.
     */
    public void gotoPolls() {
        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.GO_TO_POLLS));
        getViewState().onGotoPolls();
    }

    /**
     * Loads the count of unread messages from this member. The SendMessageEvent and ContactsEvent
     * handlers later overwrite the shown count without a request.
     */
    private void getCountUnreadMessages(int memberId) {
        Observable<CountUnreadMessagesModel> observable =
                RxUtils.wrapRetrofitCall(restService.taskGetCountUnreadMessagesByMember(memberId));

        RxUtils.<CountUnreadMessagesModel>wrapAsync(observable)
                .doOnSubscribe(() -> getViewState().onStartLoadPolls())
                .doOnTerminate(() -> getViewState().onStopLoadPolls())
                .subscribe(membersPohllsModel -> {
                    if(membersPohllsModel.getAlertCode().equals("success")) {
                        getViewState().onGetCountUnreadMessages(membersPohllsModel.getUnreadMessages());
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Adds the member to the IGNORE contact type, and on success raises the block flag for
     * blockAndFinish. Non-success codes show the server message. Request errors are dropped
     * without any view change.
     */
    public void blockContact(long memberId) {
        RxUtils.wrapAsync(RxUtils.<ContactStatusModel>wrapRetrofitCall(restService.taskSwitchContactStatus(memberId,
                ContactStatusModel.ActionStatusContact.ADD.toString(),
                ContactStatusModel.TypeStatusContact.IGNORE.toString())))
                .subscribe(messageServerModel -> {
                    switch (messageServerModel.getAlertCode()) {
                        case "success":
                            block = true;
                            getViewState().onBlockContact();
                            break;
                        default:
                            getViewState().onShowError(messageServerModel.getAlertMessage());
                            break;
                    }
                }, throwable -> {});
    }

    /**
     * Broadcasts the block to the member list only after this presenter has recorded a block, and
     * only with a known member id. handleBlockUser here accepts only DEFAULT, so it ignores this
     * MEMBER_LIST event.
     */
    public void blockAndFinish() {
        if (block && user != null && user.getMemberId() != null) {
            EventBus.getDefault().post(new BlockEvent(user.getMemberId(), BlockEvent.RecipientScreen.MEMBER_LIST));

        }
    }

    /**
     * Mirror of blockContact: it removes the IGNORE status and clears the block flag, so a later
     * blockAndFinish posts nothing.
     */
    public void unblockContact(long memberId) {
        RxUtils.wrapAsync(RxUtils.<ContactStatusModel>wrapRetrofitCall(restService.taskSwitchContactStatus(memberId,
                ContactStatusModel.ActionStatusContact.REMOVE.toString(),
                ContactStatusModel.TypeStatusContact.IGNORE.toString())))
                .subscribe(messageServerModel -> {
                    switch (messageServerModel.getAlertCode()) {
                        case "success":
                            block = false;
                            getViewState().onUnblockContact();
                            break;
                        default:
                            getViewState().onShowError(messageServerModel.getAlertMessage());
                            break;
                    }
                }, throwable -> {});
    }

    /**
     * Shows the like at once, before the request answers. On success the posted LikeEvent comes
     * back to handleLikeStatus here, which stores the status in user and calls onLike(true,
     * false). A request error resets the view with onLike(false, false), while a non-success code
     * only shows the server message.
     */
    public void setLike(int memberId) {
        Observable<SetLikeModel> observable =
                RxUtils.wrapRetrofitCall(restService.taskSetLike(memberId, 1));

        getViewState().onLike(true, true);

        RxUtils.wrapAsync(observable)
                .subscribe(model -> {
                    if (model.getAlertCode().equals("success")) {
                        EventBus.getDefault().post(new LikeEvent("like", memberId));
                    } else
                        getViewState().onShowError(model.getAlertMessage());

                }, throwable -> {
                    getViewState().onLike(false, false);
                });
    }

    public void deleteLike(int memberId) {
        RxUtils.wrapAsync(RxUtils.<MessageServerModel>wrapRetrofitCall(restService.taskDeleteLike(memberId)))
                .subscribe(messageServerModel ->
                                messageServerModel.getAlertCode().equals("success")
                        , Throwable::printStackTrace);
    }


    /**
     * The view shows the new state first and is flipped back if the server answers with anything
     * but success or the request fails. Success posts FavoritesEvent, which handleFavoritesStatus
     * here also receives and uses to write FAVORITE or INBOX into the stored user.
     */
    public void setFavorites(User user, boolean favorite) {
        Observable<ContactStatusModel> observable =
                RxUtils.wrapRetrofitCall(restService.taskSwitchContactStatus(user.getMemberId(), ContactStatusModel.getAction(favorite).toString(),
                        ContactStatusModel.TypeStatusContact.FAVORITE.toString()));

        getViewState().onFavorites(favorite);

        RxUtils.wrapAsync(observable)
                .subscribe(model -> {
                    if (model.getAlertCode().equals("success")) {
                        EventBus.getDefault().post(new FavoritesEvent(favorite, user));
                    } else {
                        getViewState().onFavorites(!favorite);
                    }
                }, throwable -> getViewState().onFavorites(!favorite));
    }

    public void chooseGift() {
        getViewState().onChooseGift();
    }

    public void showContextMenu() {
        getViewState().onShowContextMenu();
    }

    /**
     * A non-empty URL wins over a phone number. With neither, no action is shown, but the click is
     * still reported. When the server reports success and asks for a config update, UPDATE_ADS is
     * posted; handleMainEvent ignores that value.
     */
    public void clickOwnBanner(int memberId, int applicationId, String actionUrl, String actionPhone) {
        if (actionUrl != null && !actionUrl.isEmpty()) {
            getViewState().onOwnBannerActionUrl(actionUrl);
        } else if (actionPhone != null && !actionPhone.isEmpty()) {
            getViewState().onOwnBannerActionPhone(actionPhone);
        }

        Observable<AdClickedModel> observable = RxUtils.wrapRetrofitCallHide(restService.taskApplicationAdClicked(memberId, applicationId));

        RxUtils.wrapAsync(observable)
                .subscribe(model -> {
                    if (model.getAlertCode().equals("success") && model.isNeedUpdateConfig()) {
                        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                    }
                }, Throwable::printStackTrace);
    }
    /**
     * Reports a banner view and follows the same config-update rule as clickOwnBanner.
     */
    public void viewedOwnBanner(int memberId, int applicationId) {
        Observable<AdViewedModel> observable = RxUtils.wrapRetrofitCallHide(restService.taskApplicationAdViewed(memberId, applicationId));

        RxUtils.wrapAsync(observable)
                .subscribe(model -> {
                    if (model.getAlertCode().equals("success") && model.isNeedUpdateConfig()) {
                        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Only photo-position updates are handled; other profile event types pass through the switch
     * with no effect.
     */
    @Subscribe
    public void handleProfileEvent(ProfileEvent profileEvent) {
        switch (profileEvent.getEventProfile()) {
            case UPDATE_POSITION_PHOTO:
                getViewState().onPhotoSelected(profileEvent.getPosition());
                break;
        }
    }

    @Subscribe
    public void handleMainEvent(MainActivityEvent mainEvent) {
        if (mainEvent.getEventMain() == MainActivityEvent.EventMain.UPDATE_ADS_WITHOUT_REQUEST) {
            getViewState().onRefreshAds();
        }
    }

    /**
     * Runs on the posting thread because no threadMode is given. It matches the member by id with
     * equals, then records the contact type as the FAVORITE or INBOX string before updating the
     * view.
     */
    @Subscribe
    public void handleFavoritesStatus(FavoritesEvent event) {
        if (user != null && event.getUser().getMemberId().equals(user.getMemberId())) {
            user.setUserOwnerContact((event.isFavorite() ? ContactStatusModel.TypeStatusContact.FAVORITE : ContactStatusModel.TypeStatusContact.INBOX).toString());
            getViewState().onFavorites(event.isFavorite());
        }
    }

    /**
     * Delivered on the main thread. It stores the received status, and any status other than
     * "like" is shown as not liked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLikeStatus(LikeEvent event) {
        if (user != null && (event.getMemberId() == user.getMemberId())) {
            user.setLikeStatus(event.getLikeStatus());

            getViewState().onLike(event.getLikeStatus().equals("like"), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSendGift(SendGiftEvent event) {
        // Events that arrive before showProfile has run are ignored. The same applies to the
        // message handlers below.
        if (user != null && event.getMemberId() == user.getMemberId()) {
            // The profile's gifts are in the G1 gift model, which reads the same fields as the sent one.
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Gson writes the event's gift to JSON and reads it back as Gift, so only fields whose
            // JSON names match carry over and the rest keep their defaults.
            getViewState().onSendGift(gson.fromJson(gson.toJson(event.getGift()), com.bratevan.net.mvp.models.gifts.Gift.class));
        }
    }

    /**
     * Any DEFAULT-recipient event marks the shown profile as blocked. MEMBER_LIST events posted by
     * blockAndFinish are ignored here.
     */
    @Subscribe
    public void handleBlockUser(BlockEvent event) {
        if (event.getRecipientScreen() == BlockEvent.RecipientScreen.DEFAULT) {
            block = true;
            getViewState().onBlockContact();
        }
    }

    /**
     * Shows the unread count carried by the event when the event's last message came from this
     * profile's member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSendMessageEvent(SendMessageEvent event) {
        if (user != null && event.getLastMessage().getSenderId() == user.getMemberId()) {
            getViewState().onGetCountUnreadMessages(event.getNumberUnreadMessages());
        }
    }

    /**
     * This member's messages are treated as read, so the count is set to zero without asking the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readMemberMessages(ContactsEvent event) {
        if (user != null && event.getMemberId() == user.getMemberId()) {
            getViewState().onGetCountUnreadMessages(0);
        }
    }

    @Subscribe
    public void handleServiceUnavailable(ServiceUnavailableEvent event) {
    }

    /**
     * Unregisters before the base teardown so that no event reaches the presenter after it is
     * destroyed; otherwise EventBus would keep holding it.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showBuyAbonementScreen() {
        getViewState().onBuyAbonement();
    }

    /**
     * Returns the live list, so a caller also sees pages added later.
     */
    public List<MembersPoll> getMembersPollList() {
        return membersPollList;
    }

    public void setLimitSimilarMembers(int limitSimilarMembers) {
        this.limitSimilarMembers = limitSimilarMembers;
    }

    /**
     * True when the latest successful poll page said more pages exist; false before any page
     * loads.
     */
    public boolean isPollsNextPage() {
        return pollsNextPage;
    }
}
