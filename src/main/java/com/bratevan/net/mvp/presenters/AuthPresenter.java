/*
 * Drives the sign-in screen. It registers guest device data with the backend and turns a Facebook,
 * Google, VK or Odnoklassniki login into one JSON profile with shared keys: id, email, first_name,
 * gender as 1 or 2, birthday as yyyy-MM-dd, birthday_client_format, avatar_url, agree_on and
 * social_network_name. Each provider method stores that profile in the data field and the provider
 * tag in socialNetwork, then calls signInSocialNetwork. That method asks the server whether the
 * account exists and routes the view to success, registration, blocked or error states. The
 * presenter registers on the default EventBus when built, unregisters in onDestroy, and two bus
 * events reroute into registration and device-hash saving.
 */
package com.bratevan.net.mvp.presenters;

import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeTokenRequest;
import com.google.api.client.googleapis.auth.oauth2.GoogleClientSecrets;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.people.v1.PeopleService;
import com.google.api.services.people.v1.model.Birthday;
import com.google.api.services.people.v1.model.Gender;
import com.google.gson.Gson;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.events.FirebaseInstanceIdEvent;
import com.bratevan.net.mvp.models.photo.AddPhotoModel;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.models.vk.PhotoItem;
import com.bratevan.net.mvp.models.vk.PhotosModel;
import com.bratevan.net.mvp.views.AuthActivityView;
import com.bratevan.net.utils.eventbus.AuthActivityEvent;
import com.bratevan.net.utils.exceptions.WriteSharedPreferencesException;
import com.bratevan.net.utils.helpers.DateHelper;
import com.bratevan.net.utils.helpers.UserPreferencesHelper;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.api.VKBatchRequest;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.OkRequestMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Results reach the view through getViewState, and restService and persistentDataPreferences are
 * inherited rather than declared here.
 */
public class AuthPresenter extends ParentMvpPresenter<AuthActivityView> {

    private static final String LOG_TAG = AuthPresenter.class.getSimpleName();

    /**
     * Provider tag ("fb", "google", "vk" or "ok") of the latest login. signInSocialNetwork reads
     * it together with data, so both must be set before that call.
     */
    private String socialNetwork;
    /**
     * Profile of the latest login, overwritten by each provider callback. It is later handed to
     * the view for registration, along with the direct_sn_reg flag added there.
     */
    private JSONObject data;

    /**
     * Subscribes at construction so handleAuthEvent and handleFirebaseInstanceIdEvent receive
     * posts; onDestroy must undo this.
     */
    public AuthPresenter() {
        EventBus.getDefault().register(this);
    }

    /**
     * Sends the Firebase token to the server as a guest device hash. On success it records the
     * current app version in lastVersionSaveDeviceHash.
     */
    public void saveGuestDeviceHash() {
        Log.e(LOG_TAG, "saveGuestDeviceHash");

        // With no token nothing is sent; each FirebaseInstanceIdEvent calls back into this method.
        if (BrateVanApplication_.getFirebaseToken() == null) {
            return;
        }
        Observable<?> wrap = RxUtils.wrapRetrofitCallHide(restService
            .taskSaveGuestDeviceHash(BrateVanApplication_.getFirebaseToken(), "firebase"), true);

        // retry(30) resubscribes after each failure, so the request can run up to 31 times before
        // the error is only printed.
        RxUtils.wrapAsync(wrap).retry(30).subscribe(model ->
            persistentDataPreferences.lastVersionSaveDeviceHash().put(BrateVanApplication_.getVersionApp()), Throwable::printStackTrace);
    }

    /**
     * Reports the client environment and ignores the result. retry(3) allows three re-attempts
     * after failures, and limit(3) caps the emitted items at three.
     */
    public void saveGuestMobileClientInfo(String params, String timeZone, String osVersion, String deviceVersion, String osName, String clientVersion) {
        RxUtils.wrapAsync(
                RxUtils.wrapRetrofitCallHide(restService
                    .taskSaveGuestMobileClientInfo(params, timeZone, osVersion, deviceVersion, osName, clientVersion), true))
            .retry(3)
            .limit(3)
            .subscribe(model -> {
            }, Throwable::printStackTrace);
    }

    public void signInAsSocialNetwork() {
        getViewState().onSignInAsSocialNetwork();
    }

    /**
     * Loads the current Facebook user with a Graph "me" request and rewrites the reply in place
     * into the shared profile format. agreeOn is stored as agree_on, 1 or 0.
     */
    public void requestFbData(boolean agreeOn) {
        Bundle parameters = new Bundle();
        getViewState().onShowProgress();
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (object, response) -> {
            if (response.getError() != null) {
                try {
                    getViewState().onHideProgress();
                    Log.e("fb", response.getError().toString());
                    // Reading the HTTP message may touch the network, so the catch absorbs either
                    // the I/O error or the main-thread network exception.
                    response.getConnection().getResponseMessage();
                } catch (IOException | NetworkOnMainThreadException e) {
                    e.printStackTrace();
                }

            } else {
                try {

                    // A silhouette picture is Facebook's default placeholder, so only a real
                    // photo's URL becomes avatar_url.
                    if (!object.getJSONObject("picture").getJSONObject("data").optBoolean("is_silhouette")) {

                        object.putOpt("avatar_url",
                            object.getJSONObject("picture").getJSONObject("data").optString("url"));
                    }

                    // Gender strings become codes, male 1 and female 2. Any other value keeps the
                    // original string.
                    String gender = object.optString("gender");
                    if (gender.equals("male")) {
                        object.put("gender", 1);
                    } else if (gender.equals("female")) {
                        object.put("gender", 2);
                    }
                    object.put("agree_on", agreeOn ? 1 : 0);
                    // DateHelper is given source MM/dd/yyyy and target yyyy-MM-dd. The next put
                    // reads this rewritten value as yyyy-MM-dd, so the order of the two puts
                    // matters.
                    object.put("birthday", DateHelper.stringToStringLocale(object.optString("birthday"),
                        "MM/dd/yyyy", "yyyy-MM-dd",
                        Locale.US));
                    object.put("birthday_client_format", DateHelper.stringToString(object.optString("birthday"),
                        "yyyy-MM-dd", "d MMMM yyyy"));
                    object.put("social_network_name", "fb");
                } catch (JSONException e) {
                    getViewState().onHideProgress();
                    e.printStackTrace();
                }

                // Both fields must be set before signInSocialNetwork, which reads them instead of
                // taking arguments.
                socialNetwork = "fb";
                data = object;
                signInSocialNetwork(false);
            }
        });

        // picture.width(1280) asks for a picture 1280 pixels wide, which the callback reads from
        // picture.data.
        parameters.putString("fields", "id,first_name,email,gender,birthday,picture.width(1280)");
        request.setParameters(parameters);

        request.executeAsync();
    }

    /**
     * Exchanges the account's server auth code for OAuth tokens and reads gender and birthdays
     * through the People API. It merges them with the account's own name, email, id and photo,
     * then hands the result to signInSocialNetwork.
     */
    public void requestGoogleData(GoogleSignInAccount acct, GoogleClientSecrets clientSecrets, boolean agreeOn) {
        String mClientId = clientSecrets.getDetails().getClientId();
        String mClientSecret = clientSecrets.getDetails().getClientSecret();
        HttpTransport transport = new NetHttpTransport();
        JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();

        // The token request is only built here; it executes when the Observable below is
        // subscribed.
        GoogleAuthorizationCodeTokenRequest tokenRequest = new GoogleAuthorizationCodeTokenRequest(
            transport,
            jsonFactory,
            mClientId,
            mClientSecret,
            acct.getServerAuthCode(),
            "urn:ietf:wg:oauth:2.0:oob");

        // defer postpones the blocking execute until subscription, and subscribeOn(io) keeps it
        // and the People request off the main thread. An IOException is turned into an error
        // signal.
        Observable.defer(() -> {
            try {
                return Observable.just(tokenRequest.execute());
            } catch (IOException e) {
                e.printStackTrace();
                return Observable.error(e);
            }
        }).subscribeOn(Schedulers.io())
            .doOnSubscribe(() -> getViewState().onShowProgress())
            .doOnError((Throwable e) -> {
                e.printStackTrace();
                // Only token-exchange failures reach this handler. People request errors arise
                // later in the chain and go straight to the subscriber's printStackTrace.
                getViewState().onHideProgress();
            })
            .map(tokenResponseResult -> new GoogleCredential.Builder().setClientSecrets(mClientId, mClientSecret)
                .setTransport(transport)
                .setJsonFactory(jsonFactory)
                .build().setFromTokenResponse(tokenResponseResult))
            .map(googleCredential -> new PeopleService.Builder(transport, jsonFactory, googleCredential).build())
            .flatMap((PeopleService peopleService) -> {
                try {
                    // Only genders and birthdays are requested, because name, email, id and photo
                    // come from the GoogleSignInAccount.
                    return Observable.just(peopleService.people()
                        .get("people/me")
                        .setPersonFields("genders,birthdays")
                        .execute());
                } catch (IOException e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }
            })
            .observeOn(AndroidSchedulers.mainThread()).subscribe(profile -> {
            JSONObject jsonObject = new JSONObject();
            List<Birthday> birthdays = profile.getBirthdays();

            Integer day = null;
            Integer month = null;
            Integer year = null;
            try {
                if (birthdays != null) {
                    // Each entry overwrites day, month and year, so the last birthday in the list
                    // wins.
                    for (int cIndex = 0; cIndex < birthdays.size(); cIndex++) {
                        Birthday business = birthdays.get(cIndex);
                        day = business.getDate().getDay();
                        month = business.getDate().getMonth();
                        year = business.getDate().getYear();
                    }
                    // If any part is null, for example a birthday without a year, neither birthday
                    // key is written.
                    if (day != null && month != null && year != null) {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar months are zero-based, so People month 3 is set as 2. For
                        // example, 1990/3/25 formats to 1990-03-25 and then, with the same
                        // Locale.US formatter, to 25 March 1990.
                        calendar.set(year, month - 1, day);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        jsonObject.put("birthday", sdf.format(calendar.getTime()));//в формате yyyy-MM-dd
                        sdf.applyPattern("d MMMM yyyy");
                        jsonObject.put("birthday_client_format", sdf.format(calendar.getTime()));//в формате d MMMM yyyy
                    }
                }
                jsonObject.put("first_name", acct.getGivenName());
                if (acct.getPhotoUrl() != null) {
                    jsonObject.putOpt("avatar_url", acct.getPhotoUrl().toString());
                }
                jsonObject.put("email", acct.getEmail());
                jsonObject.put("id", acct.getId());

                // Only the first gender entry counts, matched against the formatted values Male
                // and Female.
                if (profile.getGenders() != null && profile.getGenders().size() > 0) {
                    Gender gender = profile.getGenders().get(0);
                    if (gender.getFormattedValue().equals("Male")) {
                        jsonObject.put("gender", 1);
                    } else if (gender.getFormattedValue().equals("Female")) {
                        jsonObject.put("gender", 2);
                    }
                }
                jsonObject.put("agree_on", agreeOn ? 1 : 0);
                jsonObject.put("social_network_name", "google");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            //смотрим наличие юзера в системе
            socialNetwork = "google";
            data = jsonObject;
            signInSocialNetwork(false);
        }, Throwable::printStackTrace);
    }

    /**
     * Runs profile info and profile-album photos as one VK batch and builds the shared profile
     * from both. Email and id come from the current VK access token.
     */
    public void signInVk(boolean agreeOn) {

        VKRequest infoRequest = new VKRequest("account.getProfileInfo");
        VKRequest photosRequest = new VKRequest("photos.get",
            VKParameters.from("album_id", "profile",
                "rev", "1"));
        VKBatchRequest requests = new VKBatchRequest(infoRequest, photosRequest);
        getViewState().onShowProgress();
        requests.executeWithListener(new VKBatchRequest.VKBatchRequestListener() {
            @Override
            public void onComplete(VKResponse[] responses) {
                super.onComplete(responses);

                // The responses keep the batch's request order: index 0 is profile info and index
                // 1 is photos.
                try {
                    JSONObject data = new JSONObject();
                    int vkGender = responses[0].json.getJSONObject("response").optInt("sex");
                    // The photos reply is parsed with Gson, and the first item (rev is 1) supplies
                    // the avatar.
                    PhotosModel photos = new Gson()
                        .fromJson(responses[1].json.getJSONObject("response").toString(), PhotosModel.class);
                    if (photos.getItems().size() > 0) {
                        PhotoItem photoItem = photos.getItems().get(0);
                        // The avatar falls back from the 1280 size to 807 to 604, taking the first
                        // non-empty URL. If none exists, avatar_url is omitted.
                        if (photoItem.getPhoto1280() != null && !photoItem.getPhoto1280().isEmpty()) {
                            data.put("avatar_url", photoItem.getPhoto1280());
                        } else if (photoItem.getPhoto807() != null && !photoItem.getPhoto807().isEmpty()) {
                            data.put("avatar_url", photoItem.getPhoto807());
                        } else if (photoItem.getPhoto604() != null && !photoItem.getPhoto604().isEmpty()) {
                            data.put("avatar_url", photoItem.getPhoto604());
                        }
                    }
                    data.put("agree_on", agreeOn ? 1 : 0);
                    data.put("first_name", responses[0].json.getJSONObject("response").get("first_name"));

                    // VK sex codes are swapped into the app's codes, so 2 becomes 1 and 1 becomes
                    // 2. Any other value, such as 0, leaves gender unset.
                    if (vkGender == 2) {
                        data.put("gender", 1);
                    } else if (vkGender == 1) {
                        data.put("gender", 2);
                    }
                    // get throws JSONException when bdate is absent, which lands in the catch
                    // below and ends this sign-in.
                    data.put("birthday", DateHelper.stringToString((String.valueOf(responses[0].json.getJSONObject("response")
                            .get("bdate"))),
                        "dd.MM.yyyy", "yyyy-MM-dd"));
                    data.put("birthday_client_format", DateHelper.stringToString(data.optString("birthday"),
                        "yyyy-MM-dd", "d MMMM yyyy"));
                    data.put("email", VKAccessToken.currentToken().email);
                    data.put("id", VKAccessToken.currentToken().userId);
                    data.put("social_network_name", "vk");

                    socialNetwork = "vk";
                    // The qualifier is needed because the local variable data shadows the field.
                    AuthPresenter.this.data = data;
                    //смотрим наличие юзера в системе
                    signInSocialNetwork(false);
                } catch (JSONException e) {
                    // A JSON failure hides progress and abandons the login without calling
                    // signInSocialNetwork.
                    getViewState().onHideProgress();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VKError error) {
                getViewState().onHideProgress();
                super.onError(error);
            }
        });
    }

    /**
     * Requests the current Odnoklassniki user in signed mode and reshapes the returned object in
     * place. It copies uid into id and pic1024x768 into avatar_url.
     */
    public void signInOk(boolean agreeOn) {
        Log.e(LOG_TAG, "signInOk");
        // The anonymous HashMap with an initializer block only builds the one-entry fields
        // parameter.
        Odnoklassniki.getInstance().requestAsync("users.getCurrentUser", new HashMap<String, String>() {{
            put("fields", "name,first_name,gender,birthday,uid,pic1024x768,has_email,email");
        }}, EnumSet.of(OkRequestMode.SIGNED), new OkListener() {

            @Override
            public void onSuccess(JSONObject data) {
                try {
                    data.put("agree_on", agreeOn ? 1 : 0);
                    data.put("id", data.optString("uid"));
                    //1 - male
                    //2 - female
                    String gender = data.optString("gender");

                    if (gender.equals("male")) {
                        data.put("gender", 1);
                    } else if (gender.equals("female")) {
                        data.put("gender", 2);
                    }
                    // Source and target patterns are both yyyy-MM-dd here, with Locale.US.
                    data.put("birthday", DateHelper.stringToStringLocale(data.optString("birthday"),
                        "yyyy-MM-dd", "yyyy-MM-dd", Locale.US));
                    data.put("birthday_client_format", DateHelper.stringToString(data.optString("birthday"),
                        "yyyy-MM-dd", "d MMMM yyyy"));
                    // optString yields an empty string when no picture is returned, and
                    // signInSocialNetwork treats that as no avatar.
                    data.put("avatar_url", data.optString("pic1024x768"));
                    data.put("social_network_name", "ok");

                    socialNetwork = "ok";
                    Log.e(LOG_TAG, data.toString());
                    AuthPresenter.this.data = data;
                    //смотрим наличие юзера в системе
                    signInSocialNetwork(false);

                } catch (JSONException e) {
                    getViewState().onHideProgress();
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                // Only progress is hidden and the error logged; the view gets no message.
                getViewState().onHideProgress();
                Log.e(LOG_TAG, "onError" + error);
            }
        });
    }

    /**
     * Checks the stored profile against the server. For a known account it saves the user to
     * preferences and may import the avatar. The agreeOn argument, not the agree_on key, is what
     * gets sent.
     */
    public void signInSocialNetwork(boolean agreeOn) {
        // Values are read once, before the request. optString gives an empty string for missing
        // keys, and an int gender reads back as "1" or "2".
        String email = data.optString("email");
        String id = data.optString("id");
        String birthday = data.optString("birthday");
        String gender = data.optString("gender");
        String name = data.optString("first_name");
        String avatarUrl = data.optString("avatar_url");

        // doOnSubscribe shows progress when the request starts. doOnError sits before flatMap, so
        // it hides progress only when the existence check itself fails.
        Observable<UserModel> observable = RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(
            restService.taskExistInSocialNetwork(socialNetwork, id, email, agreeOn ? 1 : 0), true))
            .doOnSubscribe(() -> getViewState().onShowProgress())
            .doOnError(throwable -> getViewState().onHideProgress())
            .flatMap(userModel -> {
                if (userModel.getAlertCode().equals("success")) {
                    // When preferences cannot be filled, a WriteSharedPreferencesException results
                    // and reaches only the subscriber's printStackTrace.
                    if (UserPreferencesHelper.fillUserPreferences(userModel)) {
                        // The avatar is imported only when the server answers grab_photos "yes"
                        // and the URL is non-empty. Upload errors are printed and replaced by the
                        // original userModel, so the upload cannot stop sign-in.
                        if (userModel.getGrab_photos().equals("yes")
                            && avatarUrl != null && !avatarUrl.isEmpty()) {
                            return addUrlPhoto(avatarUrl, socialNetwork, id)
                                .doOnError(Throwable::printStackTrace)
                                .map(addPhotoModel -> {
                                    if (addPhotoModel.getAlertCode().equals("success")) {
                                        Photo photo = new Photo(addPhotoModel.getPhotoId(),
                                            addPhotoModel.getPhoto(),
                                            addPhotoModel.getThumb250x250(),
                                            addPhotoModel.getThumb120x180(),
                                            0, 0);
                                        // After a successful upload, the returned photo and its
                                        // two thumbnails are added to the current user through the
                                        // user command.
                                        BrateVanApplication_.getUserCommand().addPhoto(photo);
                                    }
                                    return userModel;
                                })
                                .onErrorReturn(throwable -> userModel);
                        } else {
                            return Observable.just(userModel);
                        }
                    } else {
                        return Observable.error(
                            new WriteSharedPreferencesException("signInSocialNetwork " +
                                "!UserPreferencesHelper.fillUserPreferences(userModel)"));
                    }
                } else {
                    // Non-success codes pass through unchanged so the subscriber can branch on
                    // them.
                    return Observable.just(userModel);
                }
            });

        observable
            .subscribe(userModel -> {
                switch (userModel.getAlertCode()) {
                    case "success":
                        User user =  userModel.getUser();
                        // Progress is not hidden on this path; the view's success callback takes
                        // over.
                        getViewState().onSuccessSignIn(
                            user.getEmail(),
                            user.getMemberId().toString(),
                            user.getName());
                        break;
                    case "social_network_user_not_found":
                        // Direct registration needs email, name, gender and birthday all
                        // non-empty. Otherwise the view gets the partial profile to complete, for
                        // example a VK login whose token has no email.
                        if (email == null || email.isEmpty() || name == null || name.isEmpty() || gender == null || gender.isEmpty() ||
                            birthday == null || birthday.isEmpty()) {
                            getViewState().onHideProgress();
                            getViewState().onFailedSocialNetworkRegistration(data);
                        } else {
                            try {
                                // direct_sn_reg is set to 1 only on this complete-profile path,
                                // before the data goes to the view.
                                data.put("direct_sn_reg", 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            getViewState().onSocialNetworkRegistration(data);
                        }

                        break;
                    case "member_is_off":
                        getViewState().onHideProgress();
                        getViewState().onMemberIsOff(userModel.getAlertMessage());
                        break;
                    default:
                        getViewState().onHideProgress();
                        getViewState().onShowError(userModel.getAlertMessage());
                        break;
                }
            }, Throwable::printStackTrace);
    }

    /**
     * Asks the server to import the photo at photoUrl as an avatar, tagged with the provider and
     * the provider-side id.
     */
    private Observable<AddPhotoModel> addUrlPhoto(String photoUrl, String socialNetwork, String socialNetworkId) {
        return RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(restService
            .taskAddUrlPhoto(photoUrl, "avatar", socialNetwork, socialNetworkId)));
    }

    public void startLogin() {
        getViewState().onStartLoginActivity();
    }

    public void startRegistration() {
        getViewState().onStartRegistrationActivity();
    }

    @Subscribe
    public void handleAuthEvent(AuthActivityEvent event) {
        // Only REGISTRATION is handled, sending the event's data to the completion step; other
        // event types are ignored.
        switch (event.getEvent()) {
            case REGISTRATION:
                getViewState().onFailedSocialNetworkRegistration(event.getData());
                break;
        }
    }

    @Subscribe
    public void handleFirebaseInstanceIdEvent(FirebaseInstanceIdEvent event) {
        Log.e(LOG_TAG, "handleFirebaseInstanceIdEvent");

        // Each FirebaseInstanceIdEvent reruns the save, which now may find a token.
        saveGuestDeviceHash();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the constructor's register call so the bus stops delivering to a destroyed
        // presenter.
        EventBus.getDefault().unregister(this);
    }
}
