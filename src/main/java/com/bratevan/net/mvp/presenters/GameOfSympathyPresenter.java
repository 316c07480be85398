/*
 * Drives a profile voting feed. The constructor registers on the EventBus, starts loading an ad
 * and requests a first batch of random profiles, filtered by stored search settings or the
 * account's own. Fetched profiles queue in memberList, whose head is the member on screen.
 * nextMember moves the head into prevMember, shows the next member, caches its full profile in
 * userList, shows the ad at counted positions and fetches more when fewer than four remain. The
 * prev flag allows one step back and is cleared by every nextMember; filter and refresh events
 * reset the feed, and onDestroy destroys every ad it used.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.crashlytics.android.Crashlytics;
import com.bratevan.net.R;
import com.bratevan.net.business.gameofsympathy.GameOfSympathyInteractorKt;
import com.bratevan.net.models.entities.advertising.AdWrapper;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.ChangeFilterEvent;
import com.bratevan.net.mvp.events.LikeEvent;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.events.ProfileEvent;
import com.bratevan.net.mvp.events.RefreshScreenEvent;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.views.GameOfSympathyView;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.utils.helpers.TextHelper;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

@InjectViewState
public class GameOfSympathyPresenter extends ParentMvpPresenter<GameOfSympathyView> {

    private static final String LOG_TAG = GameOfSympathyPresenter.class.getSimpleName();

    /**
     * Queue of fetched profiles with the shown member at index 0; every id in it is sent with each
     * new fetch as the memberIds list.
     */
    private List<User> memberList = new ArrayList<>();

    /**
     * The member left behind by the last forward step, the only one prevMember() can return to.
     */
    private User prevMember = null;
    private User currentMember = null;

    /**
     * Full profiles by member id, filled by getVoteProfile; nextMember drops the outgoing
     * prevMember's entry, so the cache does not grow with every member shown.
     */
    private Map<Integer, User> userList = new LinkedHashMap<>();
    private int pointerList = 0;
    /**
     * Forward steps since construction; reset() does not clear it, and nextMember uses it to place
     * ads.
     */
    private int viewCounter = 0;

    private AdWrapper adWrapper;
    /**
     * Ads replaced by readyAdvertising, kept here so onDestroy can destroy them all.
     */
    private List<AdWrapper> adWrappersArchive = new ArrayList<>();

    /**
     * True while the previous member is shown: setLike then targets prevMember, and the next
     * nextMember shows the queue head again without removing it.
     */
    private boolean prev;
    /**
     * Set by a "no_result" answer; it stops further fetches from nextMember until reset() clears
     * it.
     */
    private boolean empty;
    private boolean test = true;
    private String emptyMessage;
    private Subscription subscription;
    private GameOfSympathyInteractorKt gameOfSympathyInteractorKt;
    private SchedulersProvider schedulersProvider;
    private String id;
    /**
     * Set when the user runs past the last queued member while a fetch is still open, so that
     * fetch's success shows the next member.
     */
    private volatile boolean forwarding;

    public GameOfSympathyPresenter(GameOfSympathyInteractorKt gameOfSympathyInteractorKt,
                                   SchedulersProvider schedulersProvider) {
        this.gameOfSympathyInteractorKt = gameOfSympathyInteractorKt;
        this.schedulersProvider = schedulersProvider;

        Crashlytics.log(Log.DEBUG, LOG_TAG, "Constructor");
        // ProfileEvents whose id differs from this random id are ignored in handleProfileEvent.
        this.id = TextHelper.generateRandomString(5, LOG_TAG);

        // Registration comes first so events posted during loading are received; the fetch is a
        // first load and shows the head member once it arrives.
        EventBus.getDefault().register(this);
        readyAdvertising();
        getVoteProfileRandom(true);
    }

    public void getVoteProfileRandom(final boolean isFirst) {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "Получаем список анкет, запрос первый? " + isFirst);

        // Stored search preferences win; getOr falls back to the account's values when none is
        // stored.
        int lookAgeFrom = userPreferences.lookAgeFrom().getOr(userCommand.getLookAgeFrom());
        int lookAgeTo = userPreferences.lookAgeTo().getOr(userCommand.getLookAgeTo());
        int lookGeoId = userPreferences.lookGeoId().getOr(userCommand.getLookGeoId());
        int lookEducation = userPreferences.lookEducation().get();
        int lookNoChildren = userPreferences.lookNoChildren().get();

        // For queued members 12 and 34 this builds "12,34"; with an empty queue an empty string is
        // sent.
        String memberIds = "";
        if (memberList.size() > 0) {
            for (int i = 0; i < memberList.size(); i++) {
                memberIds += (memberIds.isEmpty() ? "" : ",") + memberList.get(i).getMemberId();
            }
        }

        // Kept so nextMember can tell from isUnsubscribed whether a fetch is still running.
        subscription = RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(
                restService.taskGetVoteProfileRandom(
                        lookGeoId, userCommand.getGenderId(), userCommand.getLookGenderId(),
                        lookAgeFrom, lookAgeTo, lookEducation, lookNoChildren, memberIds, getGayLookTarget())))
                .doOnRequest(aLong -> {
                    if (isFirst) {
                        getViewState().onFirstLoad();
                    }
                })
                .doOnTerminate(() -> getViewState().onHideProgress())
                .retry(5)
                .subscribe(model -> {
                            switch (model.getAlertCode()) {
                                case "success":
                                    // New profiles are appended behind those already queued.
                                    memberList.addAll(model.getMembers());

                                    getViewState().onGetVoteProfileRandom(model.getMembers());
                                    // A first load shows the queue head; later batches only show
                                    // one when nextMember asked for it by setting forwarding.
                                    if (isFirst) {
                                        nextMember(true);
                                    } else {
                                        if (forwarding) {
                                            forwarding = false;
                                            nextMember(true);
                                        }
                                    }
                                    break;
                                // The server has no more members: empty blocks further fetches,
                                // and emptyMessage is kept so nextMember can show it when the
                                // queue runs out; only a first load shows the empty screen at
                                // once.
                                case "no_result":
                                    empty = true;
                                    emptyMessage = model.getAlertMessage();
                                    if (isFirst) {
                                        getViewState().onEmptyResult(getResources()
                                                .getString(R.string.game_of_sympathy_fragment_no_members_title_first), emptyMessage);
                                    }
                                    break;
                            }
                        }, throwable -> {
                            // Only a first load reports a timeout to the view; every error is
                            // logged to Crashlytics.
                            if (throwable instanceof SocketTimeoutException && isFirst) {
                                getViewState().onTimeout();
                            }
                            Crashlytics.logException(throwable);
                            throwable.printStackTrace();
                        }
                );
    }

    /**
     * Builds indexed request fields from the stored partner role ids, only for gay users with at
     * least one stored id, otherwise an empty map; two ids give keys gay_look_target[0] and
     * gay_look_target[1] in the set's iteration order.
     */
    private Map<String, String> getGayLookTarget(){
        Set<String> gayPartnersRoleIds = userPreferences.gayPartnersRoleIds().get();

        Map<String, String> gayLookTargets = new HashMap<>();

        if(gayPartnersRoleIds != null && !gayPartnersRoleIds.isEmpty() && userCommand.isGay()){
            List<String> gayPartnersRoleIdsList = new ArrayList<>(gayPartnersRoleIds);

            for (int i = 0; i < gayPartnersRoleIds.size(); i++) {
                gayLookTargets.put("gay_look_target[" + i + "]", gayPartnersRoleIdsList.get(i));
            }
        }

        return gayLookTargets;
    }

    /**
     * Empties the queue, the no-result flag and the previous member, then loads as a first
     * request; viewCounter and the profile cache are kept.
     */
    public void reset() {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "reset()");
        this.memberList.clear();
        this.empty = false;
        this.prevMember = null;
        getVoteProfileRandom(true);
    }

    public void getVoteProfile(final int memberId) {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "getVoteProfile(" + memberId + ")");
        // A cached profile is shown at once with no request; otherwise a "success" answer is
        // cached and shown, and other codes or errors change nothing.
        if (userList.get(memberId) != null) {
            getViewState().onGetVoteProfile(userList.get(memberId));
            return;
        }
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetVoteProfile(String.valueOf(memberId))))
                .subscribe(model -> {
                            switch (model.getAlertCode()) {
                                case "success":
                                    userList.put(memberId, model.getUser());
                                    getViewState().onGetVoteProfile(model.getUser());
                                    break;
                                default:
                                    break;
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                        }

                );
    }

    public void setLike(final boolean liked) {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "setLike(" + liked + ")");
        // Acts on prevMember while prev is set and on the queue head otherwise, and does nothing
        // if that member is missing; 1 is sent for a like and 0 for a dislike.
        if ((prev && prevMember != null) || (!prev && !memberList.isEmpty())) {
            final User user = prev ? prevMember : memberList.get(0);
            RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskSetLike(
                    user.getMemberId(), liked ? 1 : 0)))
                    .subscribe(model -> {
                                switch (model.getAlertCode()) {
                                    case "success":
                                        break;
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            }
                    );
        }
    }

    /**
     * Needs a non-null prevMember, whose id is read below. The queue is left as it is, so the next
     * nextMember returns to its head.
     */
    public void prevMember() {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "prevMember()");
        this.prev = true;
        this.currentMember = this.prevMember;
        getViewState().onNextMember(prevMember, false, prev);
        getVoteProfile(prevMember.getMemberId());
    }

    private void readyAdvertising() {
        // Archiving the current ad first detaches its status listener, so only the new ad updates
        // the debug information.
        moveShowedAdvertisingToArchive();
        adWrapper = gameOfSympathyInteractorKt.getAdvertising();
        adWrapper.setOnChangeStatus(status -> getViewState().updateAdsDebugInformation(status));
        adWrapper.adLoad();
    }

    private void moveShowedAdvertisingToArchive() {
        if (adWrapper != null) {
            adWrapper.setOnChangeStatus(null);
            adWrappersArchive.add(adWrapper);
        }
    }

    private void destroyShowedAdvertising() {
        for (AdWrapper item : adWrappersArchive) {
            item.destroy();
        }
    }

    public void nextMember(final boolean isFirstShow) {
        Crashlytics.log(Log.DEBUG, LOG_TAG, "nextMember Показываем анкету, первый показ? " + isFirstShow);
        // A normal forward step, neither a first show nor a return from prevMember(): the head
        // moves into prevMember and the old prevMember's cached profile is dropped; this needs a
        // non-empty queue.
        if (!(isFirstShow || prev)) {
            Crashlytics.log(Log.DEBUG, LOG_TAG, "nextMember Не первый и не с предыдущего ");
            if (this.prevMember != null) {
                userList.remove(this.prevMember.getMemberId());
            }
            this.prevMember = memberList.remove(0);
        }
        if (memberList.size() > 0) {
            this.currentMember = memberList.get(0);
            if (!(isFirstShow || prev)) {
                Log.e(LOG_TAG, "viewCounter++");
                this.viewCounter++;
            }
            // Ads are counted only on forward steps and shown only once loaded.
            if (adWrapper != null && adWrapper.isShow()) {
                final int offset = adWrapper.getOffset();
                final int positionAd = adWrapper.getPositionAd();

                if (!prev) {
                    // With offset 3 and positionAd 5 the ad shows at counts 3, 8, 13 and so on.
                    if (viewCounter > 0 && (viewCounter == offset
                            || (viewCounter > offset && (viewCounter - offset) % positionAd == 0))) {
                        getViewState().showAdvertising(adWrapper);
                    }
                }
            }
            // The second argument tells the view whether there is a member to go back to.
            getViewState().onNextMember(currentMember, this.prevMember != null, prev);
            getVoteProfile(this.currentMember.getMemberId());
        }

        // A null subscription fails this test and so counts as a running fetch, which sets
        // forwarding below.
        if (memberList.size() == 0 && !empty && (subscription != null && subscription.isUnsubscribed())) {
            this.getVoteProfileRandom(true);
        } else if (memberList.size() == 0 && !empty) {
            // request still running: show the next member once it delivers
            forwarding = true;
        } else if (memberList.size() == 0 && empty) {
            // дальше некуда
            getViewState().onEmptyResult(getResources()
                    .getString(R.string.game_of_sympathy_fragment_no_members_title), emptyMessage);
        } else if (memberList.size() < 4 && !empty) {
            // With one to three members left, the next batch is requested before the queue runs
            // dry.
            getVoteProfileRandom(false);
        }
        // Cleared so the next call is a normal forward step again.
        prev = false;
    }

    public void hideAdvertising() {
        // A fresh ad starts loading as soon as the shown one is hidden, ready for the next slot.
        readyAdvertising();
        getViewState().onHideAdvertising();
    }

    public void sendChangeFilterEvent() {
        EventBus.getDefault().post(new ChangeFilterEvent(ChangeFilterEvent.Screen.GameOfSympathy));
    }

    @Subscribe
    public void handleProfileEvent(ProfileEvent event) {
        Log.e(LOG_TAG, "handleProfileEvent");
        if (!event.getId().equals(id))
            return;
        switch (event.getEventProfile()) {
            case UPDATE_POSITION_PHOTO:
                getViewState().onPhotoSelected(event.getPosition());
                break;
        }
    }

    @Subscribe
    public void handleChangeFilter(ChangeFilterEvent event) {
        // Filter changes from other screens reset this feed; the event this screen posts itself in
        // sendChangeFilterEvent does not.
        if (event.getScreen() != ChangeFilterEvent.Screen.GameOfSympathy) {
            reset();
        }
    }

    @Subscribe
    public void handleRefreshScreen(RefreshScreenEvent event) {
        reset();
    }

    @Subscribe
    public void handleMainEvent(MainActivityEvent event) {
        if (event.getEventMain() == MainActivityEvent.EventMain.UPDATE_ADS_WITHOUT_REQUEST) {
            getViewState().onRefreshAds();
        }
    }

    @Subscribe
    public void handleBlockUser(BlockEvent event) {
    }

    @Subscribe
    public void handleLikeEvent(LikeEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // The current ad is archived first so the loop below destroys it with all earlier ones.
        moveShowedAdvertisingToArchive();
        destroyShowedAdvertising();
    }

    /**
     * Returns the live queue, not a copy.
     */
    public List<User> getMemberList() {
        return memberList;
    }

    public User getPrevMember() {
        return prevMember;
    }

    public User getCurrentMember() {
        return currentMember;
    }

    public Map<Integer, User> getUserList() {
        return userList;
    }

    public int getPointerList() {
        return pointerList;
    }

    public int getViewCounter() {
        return viewCounter;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isPrev() {
        return prev;
    }

    public String getId() {
        return id;
    }
}
