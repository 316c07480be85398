package com.bratevan.net.utils.command;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.bratevan.net.R;
import com.bratevan.net.mvp.events.MainActivityEvent;
import com.bratevan.net.mvp.models.iab.ConfirmTransactionModel;
import com.bratevan.net.mvp.models.payments.MakeBoldModel;
import com.bratevan.net.mvp.models.payments.MakeInvisibleModel;
import com.bratevan.net.mvp.models.payments.MakeBounceModel;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.Gender;
import com.bratevan.net.mvp.models.user.Location;
import com.bratevan.net.mvp.models.user.ProfileVerifiedDetails;
import com.bratevan.net.mvp.models.user.Look;
import com.bratevan.net.mvp.models.user.TrialTariff;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.models.user.WelcomeMessage;
import com.bratevan.net.utils.prefs.PersistentDataPreferences_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in member, kept in memory and in preferences as JSON (UserPreferences userJson), the
 * way CountersCommand keeps the counters. Every change that saves also posts a MainActivityEvent
 * UPDATE_USER_WITHOUT_REQUEST, so the screens redraw from what is kept here. With no member (a
 * guest, or after logout) the getters answer as for nobody: member id 0, no subscription, no
 * coins.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UserCommand {

    private static final String LOG_TAG = UserCommand.class.getSimpleName();

    /** The subscription status of a paid member. */
    static final String ABONEMENT_OPEN = "open";

    static final String EXT_PARAM_LOOK_TARGET = "look_target";
    static final String EXT_PARAM_GAY_LOOK_TARGET = "gay_look_target";
    static final String EXT_PARAM_GAY_SEX_ROLE = "gay_sex_role";

    static final String UNITS_METRIC = "metric";
    static final String UNITS_BRITISH = "british";
    static final String UNITS_MIXED = "mixed";

    static final String DEFAULT_SCREEN_SEARCH = "search";

    @Pref
    protected UserPreferences_ userPreferences;

    @Pref
    protected PersistentDataPreferences_ persistentDataPreferences;

    @RootContext
    Context context;

    private User user;

    /**
     * Reads the member kept by an earlier run; nothing kept (or unreadable) leaves no member.
     */
    public void init() {
        String json = userPreferences.userJson().get();
        try {
            user = json.isEmpty() ? null : new Gson().fromJson(json, User.class);
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "init(): stored user unreadable", e);
            user = null;
        }
    }

    // ---- the member as a whole ----

    public synchronized User getUser() {
        return user;
    }

    public synchronized boolean isNonNull() {
        return user != null;
    }

    /**
     * Keeps the member a sign-in, registration or profile answer gave. {@code tag} names the caller
     * in the log.
     */
    public synchronized void setUser(User user, String tag) {
        Log.d(LOG_TAG, "setUser() from " + tag);
        this.user = user;
        saveUser();
    }

    /**
     * As setUser, for answers that carry the whole member after a change of its data.
     */
    public synchronized void saveUser(User user, String methodName, Class<?> caller) {
        setUser(user, caller.getSimpleName() + " " + methodName);
    }

    /**
     * Keeps what a save of the search criteria changed: whom the member looks for and the
     * parameters. The rest of the kept member stays.
     */
    public synchronized void saveMyParams(User changed, String tag, Class<?> caller) {
        Log.d(LOG_TAG, "saveMyParams() from " + caller.getSimpleName() + " " + tag);
        if (changed == null) {
            return;
        }
        if (user == null) {
            setUser(changed, tag);
            return;
        }
        if (changed.getLook() != null) {
            user.setLook(changed.getLook());
        }
        if (changed.getExtParams() != null) {
            user.setExtParams(changed.getExtParams());
        }
        saveUser();
    }

    /**
     * Forgets the member, in memory and in preferences (logout).
     */
    public synchronized void clear() {
        user = null;
        userPreferences.userJson().remove();
    }

    // ---- who the member is ----

    public synchronized int getMemberId() {
        return user != null && user.getMemberId() != null ? user.getMemberId() : 0;
    }

    public synchronized int getUserId() {
        return getMemberId();
    }

    public synchronized boolean equalsMemberId(int memberId) {
        return user != null && getMemberId() == memberId;
    }

    public synchronized String getName() {
        return user != null && user.getName() != null ? user.getName() : "";
    }

    public synchronized int getAge() {
        return user != null && user.getAge() != null ? user.getAge() : 0;
    }

    public synchronized String getEmail() {
        return user != null && user.getEmail() != null ? user.getEmail() : "";
    }

    public synchronized boolean isMale() {
        return user != null && user.isMale();
    }

    public synchronized int getGenderId() {
        return user != null && user.getGender() != null && user.getGender().getId() != null ? user.getGender().getId() : 0;
    }

    public synchronized boolean isProfileVerified() {
        return user != null && user.isProfileVerified();
    }

    /**
     * What of the member is confirmed; all unconfirmed while the server has said nothing.
     */
    public synchronized ProfileVerifiedDetails getVerificationInfo() {
        ProfileVerifiedDetails details = user == null ? null : user.getProfileVerifiedDetails();
        return details != null ? details : new ProfileVerifiedDetails();
    }

    public synchronized int getProfileProgress() {
        return user != null && user.getProfileProgress() != null ? user.getProfileProgress() : 0;
    }

    /**
     * Whether a change of e-mail waits for its confirmation (the confirmation then goes to the new
     * address).
     */
    public synchronized boolean isEmailChange() {
        return user != null && user.getEmailChange() != null && user.getEmailChange() == 1;
    }

    public synchronized WelcomeMessage getWelcomeMessage() {
        return user != null && user.getWelcomeMessage() != null ? user.getWelcomeMessage() : new WelcomeMessage();
    }

    /**
     * Whether the system lets the app show notifications.
     */
    public boolean isNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    // ---- where the member lives ----

    public synchronized String getLocationRegionName() {
        Location location = location();
        return location != null && location.getRegionName() != null ? location.getRegionName() : "";
    }

    public synchronized String getLocationCity() {
        Location location = location();
        return location != null && location.getCity() != null ? location.getCity() : "";
    }

    public synchronized String getLocationCountry() {
        Location location = location();
        return location != null && location.getCountry() != null ? location.getCountry() : "";
    }

    /**
     * The place the profile shows: the city, else the region.
     */
    public synchronized String getLocation() {
        String city = getLocationCity();
        return city.isEmpty() ? getLocationRegionName() : city;
    }

    public synchronized void setLocation(Location location) {
        if (user == null) {
            return;
        }
        user.setLocation(location);
        saveUser();
    }

    private Location location() {
        return user != null ? user.getLocation() : null;
    }

    // ---- whom the member looks for ----

    public synchronized int getLookGenderId() {
        Look look = look();
        return look != null && look.getGender() != null ? look.getGender() : 0;
    }

    public synchronized boolean lookIsMale() {
        return getLookGenderId() == Gender.MALE;
    }

    public synchronized boolean lookIsFemale() {
        return getLookGenderId() == Gender.FEMALE;
    }

    public synchronized boolean isSeekingWoman() {
        return lookIsFemale();
    }

    /**
     * A member who looks for their own gender.
     */
    public synchronized boolean isGay() {
        return getGenderId() != 0 && getGenderId() == getLookGenderId();
    }

    public synchronized int getLookAgeFrom() {
        Look look = look();
        return look != null && look.getAgeFrom() != null ? look.getAgeFrom() : 0;
    }

    public synchronized int getLookAgeTo() {
        Look look = look();
        return look != null && look.getAgeTo() != null ? look.getAgeTo() : 0;
    }

    public synchronized int getLookGeoId() {
        Look look = look();
        return look != null && look.getRegionId() != null ? look.getRegionId() : 0;
    }

    public synchronized String getLookRegionName() {
        Look look = look();
        return look != null && look.getRegionName() != null ? look.getRegionName() : "";
    }

    public synchronized String getLookTarget() {
        Look look = look();
        return look != null && look.getTarget() != null ? look.getTarget() : "";
    }

    public synchronized String getLookGayTarget() {
        Look look = look();
        return look != null && look.getGayTarget() != null ? look.getGayTarget() : "";
    }

    /**
     * The roles chosen in the member's "gay_sex_role" parameter, joined; "" when none.
     */
    public synchronized String getGayPartnerRole() {
        ExtParam role = getGayExtParam(EXT_PARAM_GAY_SEX_ROLE);
        return role != null && role.getPropertyList() != null ? role.selectedValuesToString("") : "";
    }

    public synchronized void setLook(Look look) {
        if (user == null) {
            return;
        }
        user.setLook(look);
        saveUser();
    }

    private Look look() {
        return user != null ? user.getLook() : null;
    }

    // ---- the profile's parameters ----

    /**
     * The member's parameter with the given property id, or null.
     */
    public synchronized ExtParam getExtParam(String propertyId) {
        if (user == null || user.getExtParams() == null || propertyId == null) {
            return null;
        }
        for (ExtParam extParam : user.getExtParams()) {
            if (propertyId.equals(extParam.getPropertyId())) {
                return extParam;
            }
        }
        return null;
    }

    /**
     * The parameter of the gay block: "look_target" is asked as "gay_look_target" there.
     */
    public synchronized ExtParam getGayExtParam(String propertyId) {
        if (EXT_PARAM_LOOK_TARGET.equals(propertyId)) {
            propertyId = EXT_PARAM_GAY_LOOK_TARGET;
        }
        return getExtParam(propertyId);
    }

    /**
     * Whether the server gave the member the gay block's parameters.
     */
    public synchronized boolean isAvailableGayParams() {
        return getExtParam(EXT_PARAM_GAY_LOOK_TARGET) != null || getExtParam(EXT_PARAM_GAY_SEX_ROLE) != null;
    }

    // ---- units and defaults ----

    /**
     * "metric", "british" or "mixed"; metric when the server named none.
     */
    public synchronized String getUnits() {
        return user != null && user.getUnits() != null && !user.getUnits().isEmpty() ? user.getUnits() : UNITS_METRIC;
    }

    public synchronized String getUnitsCode() {
        return getUnits();
    }

    public synchronized String getDistanceUnits() {
        return getUnits();
    }

    /**
     * The system the number pickers start on: "british" for British units, else "metric" (mixed
     * units edit in metric).
     */
    public synchronized String getUnitSystem() {
        return UNITS_BRITISH.equals(getUnits()) ? UNITS_BRITISH : UNITS_METRIC;
    }

    public synchronized int getUnitsResId() {
        switch (getUnits()) {
            case UNITS_BRITISH:
                return R.string.app_units_british;
            case UNITS_MIXED:
                return R.string.app_units_mixed;
            default:
                return R.string.app_units_metric;
        }
    }

    /**
     * The screen the app opens on; "search" when the server named none.
     */
    public synchronized String getAppDefaultScreen() {
        return user != null && user.getAppDefaultScreen() != null && !user.getAppDefaultScreen().isEmpty()
                ? user.getAppDefaultScreen() : DEFAULT_SCREEN_SEARCH;
    }

    public synchronized String getDefaultScreenVariant() {
        return getAppDefaultScreen();
    }

    /**
     * The columns of the search list; two when the server named none.
     */
    public synchronized int getAppDefaultSearchCols() {
        return user != null && user.getAppDefaultSearchCols() > 0 ? user.getAppDefaultSearchCols() : 2;
    }

    public synchronized boolean isAllowImageMessages() {
        return user != null && "yes".equals(user.getMessagesImages());
    }

    // ---- photos ----

    public synchronized Photo getMainPhoto() {
        return user != null ? user.getMainPhoto() : null;
    }

    /**
     * The address of the main photo's 250x250 thumb, else of the photo; "" without one.
     */
    public synchronized String getMainPhotoUrl() {
        Photo photo = getMainPhoto();
        if (photo == null) {
            return "";
        }
        if (photo.getThumb250x250() != null && !photo.getThumb250x250().isEmpty()) {
            return photo.getThumb250x250();
        }
        return photo.getPhoto() != null ? photo.getPhoto() : "";
    }

    public synchronized List<Photo> getPhotos() {
        return user != null && user.getPhotos() != null ? user.getPhotos() : new ArrayList<>();
    }

    public synchronized void setMainPhoto(Photo photo) {
        if (user == null) {
            return;
        }
        user.setMainPhoto(photo);
        saveUser();
    }

    public synchronized void setPhotos(List<Photo> photos) {
        if (user == null) {
            return;
        }
        user.setPhotos(photos);
        user.setTotalPhotos(photos != null ? photos.size() : 0);
        saveUser();
    }

    /**
     * Adds an uploaded photo; the first photo (or one the server made the avatar) becomes the main
     * photo.
     */
    public synchronized void addPhoto(Photo photo) {
        if (user == null || photo == null) {
            return;
        }
        List<Photo> photos = new ArrayList<>(getPhotos());
        photos.add(photo);
        user.setPhotos(photos);
        user.setTotalPhotos(photos.size());
        if (user.getMainPhoto() == null || photo.isAvatar()) {
            user.setMainPhoto(photo);
        }
        saveUser();
    }

    /**
     * Drops a deleted photo. The member of the answer, when given, names the main photo now.
     */
    public synchronized void removePhoto(Photo photo, User changed) {
        if (user == null || photo == null) {
            return;
        }
        List<Photo> photos = new ArrayList<>();
        for (Photo item : getPhotos()) {
            if (item.getPhotoId() != photo.getPhotoId()) {
                photos.add(item);
            }
        }
        user.setPhotos(photos);
        user.setTotalPhotos(photos.size());
        if (changed != null) {
            user.setMainPhoto(changed.getMainPhoto());
        } else if (user.getMainPhoto() != null && user.getMainPhoto().getPhotoId() == photo.getPhotoId()) {
            user.setMainPhoto(photos.isEmpty() ? null : photos.get(0));
        }
        saveUser();
    }

    // ---- subscription and trial (the paywall) ----

    /**
     * Whether the member has no paid subscription; the ads and the paywalls show then.
     */
    public synchronized boolean abonementIsClosed() {
        return user == null || !ABONEMENT_OPEN.equals(user.getAbonementStatus());
    }

    public synchronized boolean getAbonement() {
        return !abonementIsClosed();
    }

    /**
     * Whether the paywall offers the trial subscription first: the server gave the member one.
     */
    public synchronized boolean isAvailableTrialTariff() {
        return user != null && user.getTrialTariff() != null;
    }

    public synchronized TrialTariff getTrialTariffData() {
        return user != null ? user.getTrialTariff() : null;
    }

    public synchronized void setAbonementStatus(String abonementStatus) {
        if (user == null) {
            return;
        }
        user.setAbonementStatus(abonementStatus);
        saveUser();
    }

    public synchronized void setAbonementPaidTill(String abonementPaidTill) {
        if (user == null) {
            return;
        }
        user.setAbonementPaidTill(abonementPaidTill);
        saveUser();
    }

    public synchronized void updateAbonement(String abonementStatus, String abonementPaidTill) {
        if (user == null) {
            return;
        }
        user.setAbonementStatus(abonementStatus);
        user.setAbonementPaidTill(abonementPaidTill);
        saveUser();
    }

    /**
     * Keeps what a confirmed purchase gave: the subscription, or the coins.
     */
    public synchronized void updateTransactionData(ConfirmTransactionModel model) {
        ConfirmTransactionModel.TransactionData data = model.getTransactionData();
        if (user == null || data == null) {
            return;
        }
        user.setBalance(data.getBalance());
        if (data.getAbonementStatus() != null) {
            user.setAbonementStatus(data.getAbonementStatus());
            user.setAbonementPaidTill(data.getAbonementPaidTill());
        }
        saveUser();
    }

    // ---- coins and paid services ----

    public synchronized int getBalance() {
        return user != null && user.getBalance() != null ? user.getBalance() : 0;
    }

    public synchronized int getCoins() {
        return getBalance();
    }

    public synchronized void updateBalance(Integer balance) {
        if (user == null || balance == null) {
            return;
        }
        user.setBalance(balance);
        saveUser();
    }

    public synchronized boolean isBold() {
        return user != null && user.isBold();
    }

    public synchronized boolean isMemberBold() {
        return isBold();
    }

    public synchronized boolean isBoldInPast() {
        return user != null && user.isBoldInPast();
    }

    public synchronized List<Photo> getBoldPhotos() {
        return user != null && user.getBoldPhotos() != null ? user.getBoldPhotos() : new ArrayList<>();
    }

    public synchronized int getMemberBoldHours() {
        return user != null ? user.getBoldForHours() : 0;
    }

    public synchronized String getMemberBoldUntil() {
        return user != null && user.getBoldTitle() != null ? user.getBoldTitle() : "";
    }

    /**
     * Keeps a bought bold service and the coins left.
     */
    public synchronized void makeBold(MakeBoldModel model) {
        if (user == null) {
            return;
        }
        user.setBold(1);
        user.setBoldInPast(true);
        user.setBoldTitle(model.getBoldTitle());
        user.setBoldForHours(model.getBoldForHours());
        user.setBoldTillTimestamp(model.getBoldTillTimestamp());
        if (model.getBalance() != null) {
            user.setBalance(model.getBalance());
        }
        saveUser();
    }

    public synchronized boolean isInvisible() {
        return user != null && user.isInvisible();
    }

    public synchronized boolean isMemberInvisible() {
        return isInvisible();
    }

    /**
     * Keeps a bought incognito service and the coins left.
     */
    public synchronized void makeInvisible(MakeInvisibleModel model) {
        if (user == null) {
            return;
        }
        user.setInvisible(1);
        user.setInvisibleTitle(model.getInvisibleTitle());
        user.setInvisibleForHours(model.getInvisibleForHours());
        user.setInvisibleTillTimestamp(model.getInvisibleTillTimestamp());
        if (model.getBalance() != null) {
            user.setBalance(model.getBalance());
        }
        saveUser();
    }

    public synchronized int getMemberInvisibleHours() {
        return user != null ? user.getInvisibleForHours() : 0;
    }

    public synchronized String getMemberInvisibleUntil() {
        return user != null && user.getInvisibleTitle() != null ? user.getInvisibleTitle() : "";
    }

    public synchronized int getSearchPosition() {
        return user != null && user.getSearchPosition() != null ? user.getSearchPosition() : 0;
    }

    public synchronized String getSearchPositionTime() {
        return user != null && user.getSearchPositionTitle() != null ? user.getSearchPositionTitle() : "";
    }

    /**
     * Keeps the member's place in the search after a bought lift, and the coins left.
     */
    public synchronized void makeBounce(MakeBounceModel model) {
        if (user == null) {
            return;
        }
        user.setSearchPosition(model.getSearchPosition());
        user.setSearchPositionTitle(model.getSearchPositionTitle());
        if (model.getBalance() != null) {
            user.setBalance(model.getBalance());
        }
        saveUser();
    }

    // ---- keeping ----

    private void saveUser() {
        userPreferences.userJson().put(user != null ? new Gson().toJson(user) : "");
        EventBus.getDefault().post(new MainActivityEvent(MainActivityEvent.EventMain.UPDATE_USER_WITHOUT_REQUEST));
    }
}
