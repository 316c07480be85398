/*
 * Presents a paged list of members for a search screen. Pages are loaded from the REST service
 * either by a chosen region or by distance from the device. Filter values come from user
 * preferences, with the user's own account values as the fallback, and deep-link data can
 * overwrite some of them first. init runs the first search, later calls to searchMembers load more
 * pages, and clearResult resets paging so the view can start over. The presenter registers on the
 * event bus when it is built and reacts to favorites, block, filter, refresh and
 * connection-recovery events, replaying searches that failed once the connection returns.
 */
package com.bratevan.net.mvp.presenters;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.BlockEvent;
import com.bratevan.net.mvp.events.ChangeFilterEvent;
import com.bratevan.net.mvp.events.FavoritesEvent;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.events.RefreshScreenEvent;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.views.MemberListView;
import com.bratevan.net.utils.ConstantManager;
import com.bratevan.net.utils.helpers.UnitsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberListPresenter extends ParentMvpPresenter<MemberListView> {

    /**
     * Page size sent with each search request. Each search call asks for up to three such pages,
     * so at most 54 members per call.
     */
    private static final   int    PORTION    = 18;
    private static final   String LOG_TAG    = MemberListPresenter.class.getSimpleName();
    /**
     * Search mode: 0 searches by the stored region id, 1 by distance from the device. It starts at
     * 0.
     */
    private                int    type;
    private ReactiveLocationProvider     locationProvider;
    private FilterType                   filterType              = FilterType.ALL;
    private Subscription                 searchSubscribe;
    private Subscription                 sendLocationSubscribe;
    private Subscription                 locationSubscribe;
    private boolean                      init;
    /**
     * Number of the last page requested; 0 means nothing is loaded yet. clearResult resets it, and
     * a failed search steps it back by one.
     */
    private int                          page                    = 0;
    /**
     * Counts profiles opened through showProfile; it is only read through its getter.
     */
    private int                          showMemberCounter       = 0;
    /**
     * Searches queued after a network error. handleMainEvents runs them and removes them when a
     * RECOVERY_CONNECTION event arrives.
     */
    List<OnChangeStateNetwork>           onChangeStateNetworkList  = new ArrayList<>();
    private List<Object>                 objectList              = new ArrayList<>();
    /**
     * Every member received since the last clear, in arrival order. It is emptied by clearResult
     * and justClear and searched by the favorites and block handlers.
     */
    private List<User>                   memberList              = new ArrayList<>();

    public MemberListPresenter() {
        // Registered here and unregistered in onDestroy, so the event handlers work for the whole
        // life of the presenter.
        EventBus.getDefault().register(this);
    }

    public void init(DeepLinkingDataModel deepLinkingDataModel) {
        Log.e(LOG_TAG, "init1");
        // The flag makes init run only once per presenter. Deep-link values are written to
        // preferences before the chip bar and the first search read them.
        if (!init) {
            Log.e(LOG_TAG, "init2");
            init = true;
            confirmDeepLink(deepLinkingDataModel);
            updateChipBar();
            searchMembers(type);
        }
    }

    private void updateChipBar() {
        List<String> texts = getChipTitles();
        getViewState().onUpdateFilterChipBar(texts);
    }

    /**
     * Builds the filter chip texts in a fixed order: sought gender, age range, location for the
     * current mode, then the optional photo, education, no-children and partner-role chips.
     */
    private List<String> getChipTitles() {

        List<String> texts = new ArrayList<>();

        // Искомый пол
        int lookGenderId = userCommand.getLookGenderId();
        // Gender id 1 gives the male text and 2 the female text. Any other id adds an empty
        // string, so the gender slot is always the first entry.
        String male = lookGenderId == 1
                ? getResources().getString(R.string.members_list_chip_bar_titles_look_male)
                : lookGenderId == 2
                ? getResources().getString(R.string.members_list_chip_bar_titles_look_female)
                : "";
        texts.add(male);

        // Интервал возраста
        Integer ageFrom = userPreferences.lookAgeFrom().getOr(userCommand.getLookAgeFrom());
        Integer ageTo   = userPreferences.lookAgeTo().getOr(userCommand.getLookAgeTo());
        texts.add(getResources().getString(R.string.members_list_chip_bar_titles_age_interval, ageFrom + "", ageTo + ""));

        // Местоположение
        switch (type) {
            case 0:
                Integer geoId = userPreferences.lookGeoId().getOr(userCommand.getLookGeoId());
                if (geoId > 0) {
                    String geoLocation      = userPreferences.lookGeoLocation().get();
                    // Falls back to the full location name when no short name is stored.
                    String geoLocationShort = userPreferences.lookGeoLocationShort().getOr(geoLocation);
                    texts.add(geoLocationShort);
                }
                break;

            case 1:
                int distance = userPreferences.lookDistance().get();
                if (distance > 0) {
                    String distanceString = UnitsHelper.getDistance(getResources(), userCommand.getUnitsCode(), distance);
                    texts.add(getResources().getString(R.string.members_list_chip_bar_titles_distance, distanceString));
                }
                break;
        }

        // Только с фото
        Integer withPhoto = persistentDataPreferences.lookWithPhoto().get();
        if (withPhoto > 0) {
            texts.add(getResources().getString(R.string.members_list_chip_bar_titles_with_photo));
        }

        Integer higherEducation = userPreferences.lookEducation().get();
        if (higherEducation > 0) {
            texts.add(getResources().getString(R.string.members_list_chip_bar_titles_with_higher_education));
        }

        Integer withoutChildren = userPreferences.lookNoChildren().get();
        if (withoutChildren > 0) {
            texts.add(getResources().getString(R.string.members_list_chip_bar_titles_without_children));
        }

        if (userCommand.isGay() && userCommand.isAvailableGayParams()) {
            String   partnersRole      = userPreferences.gayPartnersRoleValue().getOr("");
            // Roles are stored as one string joined by comma and space, so "A, B" gives two chips.
            // An empty string still splits into one empty element, which is why isEmpty is
            // checked. Five or more roles add no role chips at all.
            String[] partnersRoleArray = partnersRole.split(", ");
            if (!partnersRole.isEmpty() && partnersRoleArray.length > 0 && partnersRoleArray.length < 5) {
                texts.addAll(Arrays.asList(partnersRoleArray));
            }
        }
        return texts;
    }

    /**
     * Copies deep-link filter values into preferences; a null model changes nothing.
     */
    private void confirmDeepLink(DeepLinkingDataModel deepLinkingDataModel) {
        if (deepLinkingDataModel != null) {
            Integer ageFrom   = deepLinkingDataModel.getAge_from();
            Integer ageTo     = deepLinkingDataModel.getAge_to();
            Integer geoSelect = deepLinkingDataModel.getGeo_select();
            Integer lookPhoto = deepLinkingDataModel.getLook_photo();

            int minAge = getResources().getInteger(R.integer.min_filter_age);
            int maxAge = getResources().getInteger(R.integer.max_filter_age);

            // Ages are kept only when they fall inside the resource bounds, both ends inclusive.
            // Out-of-range or missing values leave the stored preference as it was.
            if (ageFrom != null && ageFrom >= minAge && ageFrom <= maxAge) BrateVanApplication_.getUserPreferences().lookAgeFrom().put(ageFrom);
            if (ageTo != null && ageTo <= maxAge && ageTo >= minAge) BrateVanApplication_.getUserPreferences().lookAgeTo().put(ageTo);
            if (geoSelect != null) replaceGeoName(geoSelect);
            // The photo flag accepts only 0 or 1.
            if (lookPhoto != null && lookPhoto >= 0 && lookPhoto <= 1) BrateVanApplication_.getPersistentDataPreferences().lookWithPhoto().put(lookPhoto);

            // Education and no-children filters are cleared for any non-null deep link, even when
            // it carries none of the other values.
            BrateVanApplication_.getUserPreferences().lookEducation().remove();
            BrateVanApplication_.getUserPreferences().lookNoChildren().remove();
        }
    }

    /**
     * Stores the new region id at once and fetches its display name in the background. The
     * previous id is kept so it can be restored.
     */
    private void replaceGeoName(Integer geoSelect) {
        Integer oldGeoId = BrateVanApplication_.getUserPreferences().lookGeoId().get();
        BrateVanApplication_.getUserPreferences().lookGeoId().put(geoSelect);
        // retry(5) resubscribes up to five more times after an error, which gives six attempts in
        // all.
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetGeoName(geoSelect)))
                .retry(5)
                .subscribe(geoNameModel -> {
                    String alertCode = geoNameModel.getAlertCode();
                    switch (alertCode) {
                        case "success":
                            BrateVanApplication_.getUserPreferences().lookGeoLocation().put(geoNameModel.getTitleSelected());
                            break;

                        // Any alert code other than success puts the previous region id back, so
                        // the id and the stored location name stay paired.
                        default:
                            BrateVanApplication_.getUserPreferences().lookGeoId().put(oldGeoId);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * A changed mode only records the new mode and clears the result, without searching; a call
     * with the unchanged mode performs the search. In distance mode, the first page asks the view
     * to fetch the location when the stored update is more than 15 minutes old; later pages skip
     * that check.
     */
    public void searchMembers(int type) {

        Log.e(LOG_TAG, "searchMembers " + type + " " + this.type);
        if (this.type != type) {
            this.type = type;
            clearResult();
            return;
        }

        switch (type) {
            case 0:
                searchResult();
                break;

            case 1:
                // Example: if the last update was 20 minutes ago, now minus 15 minutes is still
                // later than it, so the view is asked for a fresh location. If it was 10 minutes
                // ago, the search runs directly.
                if (page == 0 && new Date().getTime() - TimeUnit.MINUTES.toMillis(15L) > BrateVanApplication_.getPersistentDataPreferences().lastTimeUpdateLocation().get()) {
                    getViewState().onGetLocation();
                } else {
                    searchResultByDistance();
                }
                break;
        }
    }

    /**
     * Applies a new deep link, forces region mode and clears the result; no search is started
     * here.
     */
    public void setDeepLinkingDataModel(DeepLinkingDataModel dataModel) {
        confirmDeepLink(dataModel);
        type = 0;
        clearResult();
    }

    /**
     * Builds indexed form parameters from the stored partner-role ids. For example, ids 3 and 7
     * become gay_look_target[0] and gay_look_target[1], in the set's iteration order. The map is
     * empty unless the user is gay and ids are stored.
     */
    private Map<String, String> getGayLookTarget() {
        Set<String>         gayLookTarget = userPreferences.gayPartnersRoleIds().get();
        Map<String, String> targetMap     = new HashMap<>();
        if (gayLookTarget != null && !gayLookTarget.isEmpty() && userCommand.isGay()) {
            List<String> values = new ArrayList<>(gayLookTarget);
            for (int i = 0; i < gayLookTarget.size(); i++) {
                targetMap.put("gay_look_target[" + i + "]", values.get(i));
            }
        }
        return targetMap;
    }

    /**
     * Reads the region-mode filters, with the same preference-then-account fallback as the chip
     * bar, and starts a region search.
     */
    private void searchResult() {

        Log.e(LOG_TAG, "searchResult()");

        Integer ageFrom     = userPreferences.lookAgeFrom().getOr(userCommand.getLookAgeFrom());
        Integer ageTo       = userPreferences.lookAgeTo().getOr(userCommand.getLookAgeTo());
        Integer geoId       = userPreferences.lookGeoId().getOr(userCommand.getLookGeoId());
        Integer withPhoto   = persistentDataPreferences.lookWithPhoto().get();
        Integer education   = userPreferences.lookEducation().get();
        Integer noChildren  = userPreferences.lookNoChildren().get();

        searchRequest(ageFrom, ageTo, geoId, withPhoto, education, noChildren);
    }

    /**
     * Loads up to three pages in a row, one request after another. range(++page, 3) first advances
     * page, so from page 0 it asks for pages 1, 2 and 3, and from page 3 for pages 4 to 6.
     * takeUntil ends the chain after the first response that reports no next page. Any running
     * search or location work is cancelled first.
     */
    public void searchRequest(Integer ageFrom,Integer ageTo,Integer geoId, Integer withPhoto, Integer education, Integer noChildren) {

        // Holds the next-page flag of the last response. It is read when the chain ends, to tell
        // the view whether more can be loaded.
        AtomicBoolean nextPage = new AtomicBoolean(false);

        unsubscribeAll();

        // Each request also writes its page number into page, so the next call continues after the
        // last page asked for. Loading is shown and hidden around every single page request.
        searchSubscribe = Observable
                .range(++page, 3)
                .concatMap(pageNumber -> RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskGetSearchResult(PORTION,
                                userCommand.getGenderId(),
                                userCommand.getLookGenderId(),
                                ageFrom,
                                ageTo,
                                geoId,
                                filterType.ordinal(),
                                withPhoto,
                                education,
                                noChildren,
                                page = pageNumber,
                                getGayLookTarget())))
                        .doOnSubscribe(() -> getViewState().onShowLoading())
                        .doOnNext(listMembersModel -> getViewState().onHideLoading()))
                .takeUntil(listMembersModel -> !listMembersModel.isNextPage())
                .doOnSubscribe(() -> getViewState().onStopLoading(true))
                .doOnTerminate(() -> {
                    // Runs on completion and on error alike, so loading is hidden and the view
                    // gets the final next-page flag in both cases.
                    getViewState().onHideLoading();
                    getViewState().onSuccessLoad(nextPage.get());
                })
                .subscribe(listMembersModel -> {
                    nextPage.set(listMembersModel.isNextPage());
                    switch (listMembersModel.getAlertCode()) {
                        case "success":
                            // Members are added to memberList, and the view gets its own copy of
                            // the page.
                            memberList.addAll(listMembersModel.getMembers());
                            getViewState().onGetItems(new ArrayList<>(listMembersModel.getMembers()));
                            break;

                        case "no_result":
                            // An empty first page shows the server's empty-state title and
                            // message. An empty later page only tells the view that paging has run
                            // out.
                            if (page != 1) {
                                getViewState().onNextEmptyResult();
                            } else {
                                getViewState().onEmptyResult(listMembersModel.getAlertTitle(), listMembersModel.getAlertMessage());
                            }
                            break;

                        default:
                            // Any other alert code shows the server's message.
                            getViewState().onShowError(listMembersModel.getAlertMessage());
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    // Steps page back so the failed page is asked for again, and queues this search
                    // to run again when a RECOVERY_CONNECTION event arrives.
                    page--;
                    onChangeStateNetworkList.add(this::searchResult);
                });
        addToListCompositeSubscription(searchSubscribe);
    }

    /**
     * Like distance mode in searchMembers, but it fetches the location itself instead of asking
     * the view. It also checks the 15-minute age of the stored location on every page, not only
     * the first.
     */
    public void searchNearResult() {
        if (new Date().getTime() - TimeUnit.MINUTES.toMillis(15L) > BrateVanApplication_.getPersistentDataPreferences().lastTimeUpdateLocation().get()) {
            getMyLocation();
        } else {
            searchResultByDistance();
        }
    }

    /**
     * Distance-mode counterpart of searchRequest, with the same three-page paging and result
     * handling; the distance preference takes the place of the region id. Here the whole chain is
     * wrapped once, so loading is shown when it starts and hidden when it ends, not per page.
     */
    private void searchResultByDistance() {

        Integer ageFrom     = userPreferences.lookAgeFrom().getOr(userCommand.getLookAgeFrom());
        Integer ageTo       = userPreferences.lookAgeTo().getOr(userCommand.getLookAgeTo());
        Integer withPhoto   = persistentDataPreferences.lookWithPhoto().get();
        Integer education   = userPreferences.lookEducation().get();
        Integer noChildren  = userPreferences.lookNoChildren().get();
        Integer distance    = userPreferences.lookDistance().get();

        AtomicBoolean nextPage = new AtomicBoolean(false);

        unsubscribeAll();

        searchSubscribe = RxUtils.wrapAsync(Observable
                .range(++page, 3)
                .concatMap(pageNumber -> RxUtils.wrapRetrofitCall(restService.taskGetSearchResultByDistance(PORTION,
                        userCommand.getGenderId(),
                        userCommand.getLookGenderId(),
                        ageFrom,
                        ageTo,
                        filterType.ordinal(),
                        withPhoto,
                        education,
                        noChildren,
                        page = pageNumber,
                        distance,
                        getGayLookTarget())))
                .takeUntil(listMembersModel -> !listMembersModel.isNextPage()))
                .doOnSubscribe(() -> {
                    getViewState().onStopLoading(true);
                    getViewState().onShowLoading();
                })
                .doOnTerminate(() -> {
                    getViewState().onSuccessLoad(nextPage.get());
                    getViewState().onHideLoading();
                }).subscribe(listMembersModel -> {
                    nextPage.set(listMembersModel.isNextPage());
                    switch (listMembersModel.getAlertCode()) {
                        case "success":
                            memberList.addAll(listMembersModel.getMembers());
                            getViewState().onGetItems(new ArrayList<>(listMembersModel.getMembers()));
                            break;

                        case "no_result":
                            if (page != 1) {
                                getViewState().onNextEmptyResult();
                            } else {
                                getViewState().onEmptyResult(listMembersModel.getAlertTitle(), listMembersModel.getAlertMessage());
                            }
                            break;

                        default:
                            getViewState().onShowError(listMembersModel.getAlertMessage());
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    // As in searchRequest, the failed page is asked for again, but the queued
                    // action reruns the distance search.
                    page--;
                    onChangeStateNetworkList.add(this::searchResultByDistance);
                });
        addToListCompositeSubscription(searchSubscribe);
    }

    public void showFilter() {
        // The second flag tells the filter screen whether distance mode is active.
        getViewState().onShowFilterSearch(true, type == 1);
    }

    /**
     * Fetches one fresh location and sends it before searching by distance. setLocationProvider
     * must have been called first, because the provider is used without a null check.
     */
    public void getMyLocation() {

        unsubscribeAll();
        Log.e(LOG_TAG, "getMyLocation");
        getViewState().onShowLoading();

        // High accuracy, a single update, expiring after 10 seconds.
        final LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setExpirationDuration(10000L)
                .setNumUpdates(1);

        locationSubscribe = locationProvider
                .checkLocationSettings(
                        new LocationSettingsRequest.Builder()
                                .addLocationRequest(request)
                                .setAlwaysShow(true)
                                .build()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationSettingsResult -> {
                    switch (locationSettingsResult.getStatus().getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            Log.e(LOG_TAG, "location SUCCESS");
                            Log.e(LOG_TAG, "location onSuccessLocationSettings");
                            Log.e(LOG_TAG, "location onShowLoading");
                            // The 10-second timeout emits null instead of failing, so a slow fix
                            // still leads to a search, just without sending coordinates.
                            locationProvider
                                    .getUpdatedLocation(request)
                                    .timeout(10000L, TimeUnit.MILLISECONDS, Observable.just(null), AndroidSchedulers.mainThread())
                                    .first()
                                    .subscribe(location -> {
                                        Log.e(LOG_TAG, "location " + (location != null));
                                        if (location != null) {
                                            sendMyLocation(String.valueOf(ConstantManager.GEO_STATUS.allowed), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                                        } else {
                                            searchResultByDistance();
                                        }
                                    }, e -> {
                                        // Only a real error clears the list and shows the
                                        // geolocation error; no search follows.
                                        Log.e(LOG_TAG, "location exception");
                                        e.printStackTrace();
                                        getViewState().onJustClearResult();
                                        getViewState().onShowError(getResources().getString(R.string.error_geolocation));
                                    });
                            break;

                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // The view receives the status so it can ask the user to change
                            // location settings; no search starts here.
                            getViewState().onStartResolutionForResult(locationSettingsResult.getStatus());
                            break;

                        default:
                            // Any other settings status still searches by distance, without a new
                            // location.
                            searchResultByDistance();
                            break;
                    }
                    Log.e(LOG_TAG, "STATUS " + locationSettingsResult.getStatus().getStatusMessage());
                }, e -> {
                    e.printStackTrace();
                    // A failed settings check also falls back to a distance search.
                    searchResultByDistance();
                });

    }

    /**
     * Clears the members and the view but, unlike clearResult, keeps page and the chip bar.
     */
    public void justClear() {
        Log.e(LOG_TAG, "justClear");
        memberList.clear();
        getViewState().onJustClearResult();
    }

    public void showProfile(User user) {
        showMemberCounter++;
        getViewState().onShowProfile(user);
    }

    /**
     * A non-empty URL wins over a phone number. With neither, no action is shown, but the click is
     * still reported.
     */
    public void clickOwnBanner(int adId, int orderSequence, String actionUrl, String actionPhone) {
        if (actionUrl != null && !actionUrl.isEmpty()) {
            getViewState().onOwnBannerActionUrl(actionUrl);
        } else if (actionPhone != null && !actionPhone.isEmpty()) {
            getViewState().onOwnBannerActionPhone(actionPhone);
        }
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(restService.taskApplicationAdClicked(adId, orderSequence)))
                .subscribe(adClickedModel -> {
                    // An UPDATE_ADS event is posted only when the report succeeded and the server
                    // asks for a config refresh.
                    if (adClickedModel.getAlertCode().equals("success") && adClickedModel.isNeedUpdateConfig()) {
                        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Reports an ad view, with the same config-refresh rule as clickOwnBanner.
     */
    public void viewedOwnBanner(int adId, int orderSequence) {
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(restService.taskApplicationAdViewed(adId, orderSequence)))
                .subscribe(adViewedModel -> {
                    if (adViewedModel.getAlertCode().equals("success") && adViewedModel.isNeedUpdateConfig()) {
                        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_ADS));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Uploads the coordinates, then searches by distance whether the upload succeeded or failed.
     */
    private void sendMyLocation(String status, String latitude, String longitude) {
        Log.e(LOG_TAG, "sendMyLocation");
        sendLocationSubscribe = RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService.taskUpdateCoordinates(status, latitude, longitude)))
                .subscribe(updateCoordinatesModel -> searchResultByDistance(), e -> searchResultByDistance());
    }

    /**
     * Cancels the search, upload and location-settings subscriptions that are still active and
     * drops their references. It is called before each new search or location fetch, so only one
     * chain feeds the list.
     */
    private void unsubscribeAll() {
        if (searchSubscribe != null && !searchSubscribe.isUnsubscribed()) {
            Log.e(LOG_TAG, "unsubscribeAll");
            searchSubscribe.unsubscribe();
            Log.e(LOG_TAG, "searchSubscribe.unsubscribe()");
            searchSubscribe = null;
        }

        if (sendLocationSubscribe != null && !sendLocationSubscribe.isUnsubscribed()) {
            sendLocationSubscribe.unsubscribe();
            Log.e(LOG_TAG, "sendLocationSubscribe.unsubscribe()");
            sendLocationSubscribe = null;
        }

        if (locationSubscribe != null && !locationSubscribe.isUnsubscribed()) {
            locationSubscribe.unsubscribe();
            Log.e(LOG_TAG, "locationSubscribe.unsubscribe()");
            locationSubscribe = null;
        }
    }

    /**
     * Resets page to 0 and empties the list, then rebuilds the chip bar in case the filters
     * changed. The view is told to clear, and the next search starts again from page 1.
     */
    public void clearResult() {
        Log.e(LOG_TAG, "clearResult");
        page = 0;
        memberList.clear();
        updateChipBar();
        getViewState().onClearResult();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainEvents(MainActivityEvent event) {
        switch (event.getEventMain()) {
            case RECOVERY_CONNECTION:
                // Each queued search runs once and is removed, so a later recovery event does not
                // repeat it.
                Iterator<OnChangeStateNetwork> iterator = onChangeStateNetworkList.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onRecoveryNetwork();
                    iterator.remove();
                }
                break;

            case UPDATE_ADS_WITHOUT_REQUEST:
                Log.e(LOG_TAG, "UPDATE_ADS_WITHOUT_REQUEST");
                getViewState().onRefreshAds();
                break;
        }
    }

    /**
     * Sets the changed user's favorite status in memberList and tells the view which item changed.
     * It works on a copy of the list, but the copy holds the same member objects, so the status
     * change reaches memberList too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFavoritesStatus(FavoritesEvent event) {
        List<User> members = new ArrayList<>(memberList);
        RxUtils.wrapAsync(Observable.from(members)
                .takeWhile(member -> {
                    boolean result = true;
                    if (member != null && member.getMemberId().equals(event.getUser().getMemberId())) {
                        member.setFavoriteStatus(event.isFavorite() ? 1 : 0);
                        result = false;
                    }
                    return result;
                })
                .count()
                .map(count -> count == members.size() ? -1 : count))
                .subscribe(position -> {
                    if (position >= 0) {
                        getViewState().onNotifyItemChanged(members.get(position));
                    }
                }, Throwable::printStackTrace);
    }

    public void sendChangeFilterEvent() {
        // Posts with screen MemberList. This presenter's own handleChangeFilter ignores that
        // value, so only changes from other screens clear this list.
        EventBus.getDefault().post(new ChangeFilterEvent(ChangeFilterEvent.Screen.MemberList));
    }

    /**
     * No thread mode is set, so it runs on the posting thread.
     */
    @Subscribe
    public void handleChangeFilter(ChangeFilterEvent event) {
        if (event.getScreen() != ChangeFilterEvent.Screen.MemberList) {
            clearResult();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBlockUser(BlockEvent event) {
        // Only events addressed to the member list are handled. The first member with a matching
        // id is looked up on an io thread and passed to the view on the main thread; if none
        // matches, nothing is emitted.
        if (event.getRecipientScreen() == BlockEvent.RecipientScreen.MEMBER_LIST) {
            Observable
                    .from(new ArrayList<>(memberList))
                    .takeFirst(member -> member != null ? member.getMemberId().intValue() == event.getMemberId() : false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        if (user != null) {
                            getViewState().onBlockUser(user);
                        }
                    }, Crashlytics::logException);
        }
    }

    @Subscribe
    public void handleRefreshScreen(RefreshScreenEvent event) {
        clearResult();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops new events from reaching a presenter that is being torn down;
        // then running work is cancelled and the location provider is released.
        EventBus.getDefault().unregister(this);
        unsubscribeAll();
        locationProvider = null;
        super.onDestroy();
    }

    public void setLocationProvider(ReactiveLocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public int getType() {
        return type;
    }

    public ReactiveLocationProvider getLocationProvider() {
        return locationProvider;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public int getShowMemberCounter() {
        return showMemberCounter;
    }

    public List<Object> getObjectList() {
        return objectList;
    }

    public List<User> getMemberList() {
        return memberList;
    }

    /**
     * Sent to the server by ordinal (ALL 0, ONLINE 1, ACTIVE 2), so reordering the constants
     * changes the requests.
     */
    public enum FilterType {
        ALL,
        ONLINE,
        ACTIVE
    }

    /**
     * Action queued after a failed search and run when the connection recovers.
     */
    public interface OnChangeStateNetwork {
        void onRecoveryNetwork();
    }
}
