/*
 * Builds the app's server requests through one shared object. Each public method picks an API
 * interface from a RestClient and builds a query with RestHelper.getServiceTaskQuery from a
 * service name, a task name and a boolean flag. It then forwards its own arguments and returns a
 * Retrofit Call that the caller still has to execute or enqueue. getInstance creates the single
 * RestService lazily. That instance owns one RestClient, which refreshRestClient can replace, and
 * every method reads that field when invoked. Some methods add values the caller does not pass: an
 * MD5 signature over social login data, AppsFlyer conversion data and UID, device details, the
 * stored auth or Firebase token, or fixed constants.
 */
package com.bratevan.net.rest;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.mvp.models.CheckAuthTokenModel;
import com.bratevan.net.mvp.models.CountUnreadMessagesModel;
import com.bratevan.net.mvp.models.CouponModel;
import com.bratevan.net.mvp.models.MessageServerModel;
import com.bratevan.net.mvp.models.SimilarMembersModel;
import com.bratevan.net.mvp.models.ads.AdClickedModel;
import com.bratevan.net.mvp.models.ads.AdConfigModel;
import com.bratevan.net.mvp.models.ads.AdViewedModel;
import belrevia.core.utils.rest.models.avatars.AvatarsModel;
import belrevia.core.utils.rest.models.avatars.SetAvatarModel;
import com.bratevan.net.mvp.models.complain.ComplainsModel;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.contacts.ContactsModel;
import com.bratevan.net.mvp.models.counters.CountersModel;
import com.bratevan.net.mvp.models.geo.DistanceModel;
import com.bratevan.net.mvp.models.geo.GeoNameModel;
import com.bratevan.net.mvp.models.geo.GeoRegionModel;
import com.bratevan.net.mvp.models.geo.UpdateCoordinatesModel;
import com.bratevan.net.mvp.models.gifts.GiftsModel;
import com.bratevan.net.mvp.models.gifts.GiftsSendModel;
import com.bratevan.net.mvp.models.gifts.SendGiftModel;
import com.bratevan.net.mvp.models.iab.ConfirmTransactionModel;
import com.bratevan.net.mvp.models.iab.payways.AvailablePaywaysModel;
import com.bratevan.net.mvp.models.likes.LikesModel;
import com.bratevan.net.mvp.models.likes.SetLikeModel;
import com.bratevan.net.mvp.models.member.MembersSearchModel;
import com.bratevan.net.mvp.models.member.VerificationEmailModel;
import com.bratevan.net.mvp.models.memberpolls.MatchMembersModel;
import com.bratevan.net.mvp.models.memberpolls.MemberVotedPollsModel;
import com.bratevan.net.mvp.models.memberpolls.PollModel;
import com.bratevan.net.mvp.models.memberpolls.PollsModel;
import com.bratevan.net.mvp.models.messages.EditMessageModel;
import com.bratevan.net.mvp.models.messages.MessageModel;
import com.bratevan.net.mvp.models.messages.MessagePermissionModel;
import com.bratevan.net.mvp.models.messages.MessagesModel;
import com.bratevan.net.mvp.models.messages.SuggestedMessagesModel;
import com.bratevan.net.mvp.models.myguests.CountNewGuestsModel;
import com.bratevan.net.mvp.models.myguests.GuestsModel;
import com.bratevan.net.mvp.models.payments.MakeBoldModel;
import com.bratevan.net.mvp.models.payments.MakeBounceModel;
import com.bratevan.net.mvp.models.payments.MakeInvisibleModel;
import com.bratevan.net.mvp.models.payments.PricesModel;
import com.bratevan.net.mvp.models.payments.ServicePricesModel;
import com.bratevan.net.mvp.models.payments.TransactionModel;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCodesModel;
import com.bratevan.net.mvp.models.photo.AddPhotoModel;
import com.bratevan.net.mvp.models.photo.DeletePhotoModel;
import com.bratevan.net.mvp.models.photo.GetPhotosModel;
import com.bratevan.net.mvp.models.setting.SettingsModel;
import com.bratevan.net.mvp.models.support.PrepareMsgToSupportModel;
import com.bratevan.net.mvp.models.user.OnlineStatusModel;
import com.bratevan.net.mvp.models.user.UserModel;
import com.bratevan.net.mvp.models.user.automobile.ManufacturerModel;
import com.bratevan.net.utils.ProgressRequestBody;
import com.bratevan.net.utils.helpers.DeviceInfoHelper;
import com.bratevan.net.utils.helpers.RestHelper;
import com.bratevan.net.utils.helpers.TextHelper;

import java.util.Map;

import retrofit2.Call;

public class RestService {

    /**
     * Volatile so that the unlocked null check in getInstance cannot see a partly constructed
     * RestService published by another thread. The field is written only inside the class lock.
     */
    private static volatile RestService instance;
    /**
     * Not final because refreshRestClient swaps it. Every task method reads this field afresh, so
     * a Call built after a refresh uses the new client, while Calls returned earlier keep the
     * client they were made from.
     */
    private RestClient restClient;

    /**
     * Double-checked locking. The first null test skips the lock once the instance exists. The
     * second test, under the class lock, stops two threads that both saw null from each creating a
     * RestService and one overwriting the other.
     */
    public static RestService getInstance() {
        if (instance == null) {
            synchronized (RestService.class) {
                if (instance == null) {
                    instance = new RestService();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain the service. The RestClient built here
     * serves every task method until refreshRestClient replaces it.
     */
    private RestService() {
        restClient = new RestClient();
    }

    /**
     * Creates the singleton first if needed, then stores a fresh RestClient in it. The old client
     * is simply dropped, and nothing here cancels or rebuilds Calls that callers already hold.
     */
    public static void refreshRestClient(){
        getInstance().restClient = new RestClient();
    }

    /**
     * Login with a username or email and a password. The slot that the other overload uses for a
     * Facebook access token is sent as null. Every Member-group call in this class except
     * taskCheckAuthToken builds its query with the flag false, and this one follows that rule.
     */
    public Call<UserModel> taskAuth(String usernameOrEmail, String password, int viewed) {
        return restClient.getMemberApi().taskAuth(
                RestHelper.getServiceTaskQuery("Member", "Auth", false),
                usernameOrEmail, password, null, viewed
        );
    }

    /**
     * Facebook login through the same API method as the credential overload. Username and password
     * go as null and the token fills the third slot, so one endpoint serves both kinds of login
     * and the server tells them apart by which values are present.
     */
    public Call<UserModel> taskAuth(String facebookAccessToken, int viewed) {
        return restClient.getMemberApi().taskAuth(
                RestHelper.getServiceTaskQuery("Member", "Auth", false),
                null, null, facebookAccessToken, viewed
        );
    }

    /**
     * Login by a numeric device identifier, carried as a long and followed by viewed. It uses its
     * own AuthByUDID task and API method rather than the shared Auth one.
     */
    public Call<UserModel> taskAuthByUDID(long udid, int viewed) {
        return restClient.getMemberApi().taskAuthByUDID(
                RestHelper.getServiceTaskQuery("Member", "AuthByUDID", false),
                udid,
                viewed);
    }
    /**
     * Asks whether a social account is already known, sending the id, the token, the email, a
     * signature and the source. The stored AppsFlyer conversion data is read from persistent
     * preferences at every call, so the latest saved value is sent.
     */
    public Call<UserModel> taskExistInSocialNetwork(String solcialId, String socialToken,
                                                    String email, int source){
        // The signature comes from TextHelper.toMd5 over the email, the social id, the social
        // token and a fixed salt, in that order. taskRegister builds its signature from the same
        // inputs in the same order, so both requests carry the same sign for the same account. It
        // is computed here whether or not the parts are empty.
        String sign = TextHelper.toMd5(
                email, solcialId, socialToken, "YOUR_SIGNING_SALT"
        );
        return restClient.getMemberApi().taskExistInSocialNetwork(
                RestHelper.getServiceTaskQuery("Member", "ExistInSocialNetwork", false),
                solcialId,
                socialToken,
                email,
                sign,
                source,
                BrateVanApplication_.getPersistentDataPreferences()
                        .appsFlyerConversionData().get());
    }

    /**
     * Registers an account. countryId, cityId and pid are boxed Integers, so a caller can pass
     * null and it is forwarded as is. Besides the caller's data, the request carries the stored
     * AppsFlyer conversion data and the application's AppsFlyer UID, both read at call time.
     */
    public Call<UserModel> taskRegister(String email, String password, String phone, Integer countryId,
                                        Integer cityId, String cityTitle, String socialId,
                                        String socialToken, int source, Integer pid) {
        String sign;
        // A signature is made only when socialId and socialToken are both non-null and non-empty,
        // and otherwise sign is the empty string. For example, a plain email registration with
        // both values null sends an empty sign, as does a socialId of "42" with an empty token.
        // The null checks come first, so isEmpty is never called on null.
        if(socialId != null && !socialId.isEmpty() && socialToken != null && !socialToken.isEmpty())
            sign = TextHelper.toMd5(
                    email, socialId, socialToken, "YOUR_SIGNING_SALT");
        else
            sign = "";
        // The API order differs from this method's parameters. After the query come email,
        // password, countryId, cityId and cityTitle, then socialId, socialToken and sign, then
        // phone, source, the AppsFlyer data, the AppsFlyer UID and pid. phone moves from third
        // place to after the signature.
        return restClient.getMemberApi().taskRegister(
                RestHelper.getServiceTaskQuery("Member", "Register", false),

                email,
                password,
                countryId,
                cityId,
                cityTitle,

                socialId,
                socialToken,
                sign,
                phone,
                source,
                BrateVanApplication_.getPersistentDataPreferences().appsFlyerConversionData().get(),
                BrateVanApplication_.getInstance().getAppsFlyerUID(),
                pid);
    }

    /**
     * Sends only the email, with the flag false like the other calls in this group.
     */
    public Call<MessageServerModel> taskPasswordRecovery(String email) {
        return restClient.getMemberApi().taskPasswordRecovery(
                RestHelper.getServiceTaskQuery("Member", "PasswordRecovery", false),
                email);
    }

    /**
     * Stores a device hash against a guest id. taskSaveDeviceHash sends the same pair of values to
     * the MemberProfile service with the flag true.
     */
    public Call<MessageServerModel> taskSaveGuestDeviceHash(String guestId, String hash) {
        return restClient.getMemberApi().taskSaveGuestDeviceHash(
                RestHelper.getServiceTaskQuery("Member", "SaveGuestDeviceHash", false),
                guestId,
                hash);
    }

    /**
     * Reports client info for a guest id. DeviceInfoHelper supplies the device name, the device
     * model and the time-zone offset at call time rather than the caller. In the request they sit
     * after appVersion and before systemVersion, and the offset goes last.
     * taskUpdateMobileClientInfo builds the same payload for the MemberProfile service.
     */
    public Call<MessageServerModel> taskSaveGuestMobileClientInfo(String guestId, String appVersion,
                                                                  String systemVersion, String language,
                                                                  String carrier, String firebaseToken) {

        String deviceName = DeviceInfoHelper.getDeviceName();
        String deviceVersion = DeviceInfoHelper.getDeviceModel();
        int timeZoneOffset = DeviceInfoHelper.getTimeZone();
        return restClient.getMemberApi().taskSaveGuestMobileClientInfo(
                RestHelper.getServiceTaskQuery("Member", "SaveGuestMobileClientInfo", false),
                guestId,
                appVersion,
                deviceName,
                deviceVersion,
                systemVersion,
                language,
                carrier,
                firebaseToken,
                timeZoneOffset);
    }

    /**
     * The only call in the Member group whose query flag is true. It takes no arguments and
     * returns a CheckAuthTokenModel.
     */
    public Call<CheckAuthTokenModel> taskCheckAuthToken() {
        return restClient.getMemberApi().taskCheckAuthToken(
                RestHelper.getServiceTaskQuery("Member", "CheckAuthToken", true)
        );
    }

    /**
     * Forwards a free-text description and a response string unchanged, with the flag false.
     */
    public Call<MessageServerModel> taskSaveDebug(String description, String fbResp) {
        return restClient.getMemberApi().taskSaveDebug(
                RestHelper.getServiceTaskQuery("Member", "SaveDebug", false),
                description, fbResp
        );
    }

    /**
     * Member-group version of taskSavePushClick. The two differ only in service name and in the
     * query flag.
     */
    public Call<MessageServerModel> taskSaveGuestPushClick(int pushId) {
        return restClient.getMemberApi().taskSaveGuestPushClick(
                RestHelper.getServiceTaskQuery("Member", "SaveGuestPushClick", false),
                pushId
        );
    }

    /**
     * Unlike the other MemberProfile calls, this one takes the user id and an auth token as
     * explicit arguments in addition to its flag-true query.
     */
    public Call<UserModel> taskGetMyProfile(int userId, String authToken) {
        return restClient.getMemberProfileApi().taskGetMyProfile(
                RestHelper.getServiceTaskQuery("MemberProfile", "GetMyProfile", true),
                userId, authToken);
    }

    /**
     * extParams is a map of string keys to string values, forwarded as given. The reply is a full
     * UserModel rather than a plain server message.
     */
    public Call<UserModel> taskSaveExtParams(int userId, Map<String,String> extParams) {
        return restClient.getMemberProfileApi().taskSaveExtParams(
                RestHelper.getServiceTaskQuery("MemberProfile", "SaveExtParams", true),
                userId, extParams);
    }

    /**
     * Every settings request carries the fixed argument "mobile_app", and callers cannot choose
     * another value.
     */
    public Call<SettingsModel> taskGetMySettings() {
        return restClient.getMemberProfileApi().taskGetMySettings(
                RestHelper.getServiceTaskQuery("MemberProfile", "GetMySettings", true),
                "mobile_app"
        );
    }

    /**
     * The settings go as a string-to-string map, forwarded unchanged. Callers must put the values
     * in string form themselves.
     */
    public Call<MessageServerModel> taskSaveSettings(Map<String,String> settings) {
        return restClient.getMemberProfileApi().taskSaveSettings(
                RestHelper.getServiceTaskQuery("MemberProfile", "SaveSettings", true),
                settings
        );
    }

    public Call<MessageServerModel> taskSaveDeviceHash(String newGuestId, String hash) {
        return restClient.getMemberProfileApi().taskSaveDeviceHash(
                RestHelper.getServiceTaskQuery("MemberProfile", "SaveDeviceHash", true),
                newGuestId,
                hash
        );
    }

    /**
     * Gathers device data the same way as taskSaveGuestMobileClientInfo, but sends it with
     * lastGuestId to the MemberProfile service with the flag true. The time-zone offset is again
     * the last argument.
     */
    public Call<MessageServerModel> taskUpdateMobileClientInfo(String lastGuestId, String appVersion,
                                                               String systemVersion, String language,
                                                               String carrier, String firebaseToken) {
        String deviceName = DeviceInfoHelper.getDeviceName();
        String deviceVersion = DeviceInfoHelper.getDeviceModel();
        int timeZoneOffset = DeviceInfoHelper.getTimeZone();
        return restClient.getMemberProfileApi().taskUpdateMobileClientInfo(
                RestHelper.getServiceTaskQuery("MemberProfile", "UpdateMobileClientInfo", true),
                lastGuestId,
                appVersion,
                deviceName,
                deviceVersion,
                systemVersion,
                language,
                carrier,
                firebaseToken,
                timeZoneOffset
        );
    }

    /**
     * Forwards the bssid and location strings unchanged, in that order.
     */
    public Call<MessageServerModel> taskUpdateMobileBSSID(String bssid, String location) {
        return restClient.getMemberProfileApi().taskUpdateMobileBSSID(
                RestHelper.getServiceTaskQuery("MemberProfile", "UpdateMobileBSSID", true),
                bssid,
                location);
    }

    /**
     * Takes only the email. taskSaveVerificationEmail sends the email again together with a code.
     */
    public Call<VerificationEmailModel> taskSendVerificationEmail(String email) {
        return restClient.getMemberProfileApi().taskSendVerificationEmail(
                RestHelper.getServiceTaskQuery("MemberProfile", "SendVerificationEmail", true),
                email);
    }

    /**
     * Sends email then code, both as strings, without checking them locally.
     */
    public Call<MessageServerModel> taskSaveVerificationEmail(String email, String code) {
        return restClient.getMemberProfileApi().taskSaveVerificationEmail(
                RestHelper.getServiceTaskQuery("MemberProfile", "SaveVerificationEmail", true),
                email,
                code);
    }

    /**
     * The query flag is false here, but the application's auth token is read at call time and
     * passed as its own argument. Whatever value getAuthToken returns, null included, is forwarded
     * as is.
     */
    public Call<CountersModel> taskGetCounters() {
        return restClient.getMemberProfileApi().taskGetCounters(
                RestHelper.getServiceTaskQuery("MemberProfile", "GetCounters", false),
                BrateVanApplication_.getAuthToken());
    }

    /**
     * Takes nothing beyond the query and returns a MakeBounceModel.
     */
    public Call<MakeBounceModel> taskMakeBounce() {
        return restClient.getMemberProfileApi().taskMakeBounce(
                RestHelper.getServiceTaskQuery("MemberProfile", "MakeBounce", true));
    }

    /**
     * days is forwarded with no range check, so zero or negative values reach the server
     * unchanged.
     */
    public Call<MakeBoldModel> taskMakeBold(int days) {
        return restClient.getMemberProfileApi().taskMakeBold(
                RestHelper.getServiceTaskQuery("MemberProfile", "MakeBold", true),
                days);
    }

    /**
     * Same shape as taskMakeBold: a day count passed through unchecked, with its own result type.
     */
    public Call<MakeInvisibleModel> taskMakeInvisible(int days) {
        return restClient.getMemberProfileApi().taskMakeInvisible(
                RestHelper.getServiceTaskQuery("MemberProfile", "MakeInvisible", true),
                days);
    }

    public Call<MessageServerModel> taskLogOut() {
        return restClient.getMemberProfileApi().taskLogOut(
                RestHelper.getServiceTaskQuery("MemberProfile", "LogOut", true));
    }

    /**
     * The new password is sent as given, with no local length or format check.
     */
    public Call<MessageServerModel> taskChangePassword(String password) {
        return restClient.getMemberProfileApi().taskChangePassword(
                RestHelper.getServiceTaskQuery("MemberProfile", "ChangePassword", true),
                password);
    }

    /**
     * The new email is sent as given, with no local format check.
     */
    public Call<MessageServerModel> taskChangeEmail(String email) {
        return restClient.getMemberProfileApi().taskChangeEmail(
                RestHelper.getServiceTaskQuery("MemberProfile", "ChangeEmail", true),
                email);
    }

    /**
     * Takes no arguments. taskMakeProfileOff is the call that carries a reason text.
     */
    public Call<MessageServerModel> taskPrepareProfileOff() {
        return restClient.getMemberProfileApi().taskPrepareProfileOff(
                RestHelper.getServiceTaskQuery("MemberProfile", "PrepareProfileOff", true));
    }

    /**
     * Sends the reason string unchanged.
     */
    public Call<MessageServerModel> taskMakeProfileOff(String reason) {
        return restClient.getMemberProfileApi().taskMakeProfileOff(
                RestHelper.getServiceTaskQuery("MemberProfile", "MakeProfileOff", true),
                reason);
    }

    /**
     * The Firebase token is read from the application at call time and placed before the caller's
     * message.
     */
    public Call<MessageServerModel> taskSendTestPush(String message) {
        return restClient.getMemberProfileApi().taskSendTestPush(
                RestHelper.getServiceTaskQuery("MemberProfile", "SendTestPush", true),
                BrateVanApplication_.getFirebaseToken(),
                message);
    }

    /**
     * MemberProfile version of taskSaveGuestPushClick, sending only the push id with the flag
     * true.
     */
    public Call<MessageServerModel> taskSavePushClick(int pushId) {
        return restClient.getMemberProfileApi().taskSavePushClick(
                RestHelper.getServiceTaskQuery("MemberProfile", "SavePushClick", true),
                pushId);
    }

    /**
     * Forwards the source string unchanged.
     */
    public Call<MessageServerModel> taskSaveDeepClick(String source) {
        return restClient.getMemberProfileApi().taskSaveDeepClick(
                RestHelper.getServiceTaskQuery("MemberProfile", "SaveDeepClick", true),
                source);
    }

    /**
     * Takes nothing beyond the query. The reply is a ManufacturerModel.
     */
    public Call<ManufacturerModel> taskGetCarSelectList() {
        return restClient.getMemberProfileApi().taskGetCarSelectList(
                RestHelper.getServiceTaskQuery("MemberProfile", "GetCarSelectList", true));
    }

    /**
     * Sends car and then carModel as two ints. The server's reply comes back as a UserModel.
     */
    public Call<UserModel> taskSaveCarModel(int car, int carModel) {
        return restClient.getMemberProfileApi().taskSaveCarModel(
                RestHelper.getServiceTaskQuery("MemberProfile", "SaveCarModel", true),
                car,
                carModel);
    }

    /**
     * rate is a boxed Integer, so a caller can send null alongside reviewId and type.
     */
    public Call<MessageServerModel> taskSaveReviewFeedback(int reviewId, String type, Integer rate) {
        return restClient.getMemberProfileApi().taskSaveReviewFeedback(
                RestHelper.getServiceTaskQuery("MemberProfile", "SaveReviewFeedback", true),
                reviewId,
                type,
                rate);
    }

    /**
     * In the MemberPayments group, every call builds its query with the flag true except
     * taskConfirmTransactionAndroidWithoutToken.
     */
    public Call<AvailablePaywaysModel> taskGetAvailablePayways() {
        return restClient.getMemberPaymentsApi().taskGetAvailablePayways(
                RestHelper.getServiceTaskQuery("MemberPayments", "GetAvailablePayways", true));
    }

    /**
     * taskGetAbonementPrices and taskGetBalancePrices take the same provider string and return
     * PricesModel, and they differ only in task name.
     */
    public Call<PricesModel> taskGetAbonementPrices(String provider) {
        return restClient.getMemberPaymentsApi().taskGetAbonementPrices(
                RestHelper.getServiceTaskQuery("MemberPayments", "GetAbonementPrices", true),
                provider);
    }

    public Call<PricesModel> taskGetBalancePrices(String provider) {
        return restClient.getMemberPaymentsApi().taskGetBalancePrices(
                RestHelper.getServiceTaskQuery("MemberPayments", "GetBalancePrices", true),
                provider);
    }

    /**
     * Takes nothing beyond the query and returns a ServicePricesModel, a different type from the
     * two provider-based price lookups above.
     */
    public Call<ServicePricesModel> taskGetServicePrices() {
        return restClient.getMemberPaymentsApi().taskGetServicePrices(
                RestHelper.getServiceTaskQuery("MemberPayments", "GetServicePrices", true));
    }

    /**
     * Sends transactionId and then paymentMethodId, in that order.
     */
    public Call<TransactionModel> taskCreateTransaction(int transactionId, String paymentMethodId) {
        return restClient.getMemberPaymentsApi().taskCreateTransaction(
                RestHelper.getServiceTaskQuery("MemberPayments", "CreateTransaction", true),
                transactionId,
                paymentMethodId);
    }

    /**
     * Forwards the payment driver's transaction id, the data string and the signature string as
     * received. Nothing is checked on the device before sending.
     */
    public Call<ConfirmTransactionModel> taskConfirmTransactionAndroid(String paymentDriverTransactionId,
                                                                       String data, String signature) {
        return restClient.getMemberPaymentsApi().taskConfirmTransactionAndroid(
                RestHelper.getServiceTaskQuery("MemberPayments", "ConfirmTransactionAndroid", true),
                paymentDriverTransactionId,
                data,
                signature);
    }

    /**
     * Uses the same API method and the same ConfirmTransactionAndroid task as
     * taskConfirmTransactionAndroid. The only difference is that getServiceTaskQuery gets the flag
     * false.
     */
    public Call<ConfirmTransactionModel> taskConfirmTransactionAndroidWithoutToken(String paymentDriverTransactionId,
                                                                       String data, String signature) {
        return restClient.getMemberPaymentsApi().taskConfirmTransactionAndroid(
                RestHelper.getServiceTaskQuery("MemberPayments", "ConfirmTransactionAndroid", false),
                paymentDriverTransactionId,
                data,
                signature);
    }

    /**
     * Uploads through a ProgressRequestBody. Unlike the other methods, it passes a fixed path
     * string as the first argument, ahead of the query. taskAddUrlPhoto uses the same path string.
     */
    public Call<AddPhotoModel> taskAddPhoto(ProgressRequestBody body) {

        BrateVanApplication_.isProductionMode();
        return restClient.getMemberPhotosApi().taskAddPhoto(
                "api-upload/get_rest.upload",
                RestHelper.getServiceTaskQuery("MemberPhotos", "AddPhoto", true),
                body
        );
    }

    /**
     * Takes nothing beyond the query and returns the current list as a GetPhotosModel.
     */
    public Call<GetPhotosModel> taskGetPhotos() {
        return restClient.getMemberPhotosApi().taskGetPhotos(
                RestHelper.getServiceTaskQuery("MemberPhotos", "GetPhotos", true));
    }

    /**
     * Sends a single image id.
     */
    public Call<DeletePhotoModel> taskDeletePhoto(int imageId) {
        return restClient.getMemberPhotosApi().taskDeletePhoto(
                RestHelper.getServiceTaskQuery("MemberPhotos", "DeletePhoto", true),
                imageId);
    }

    /**
     * Adds a photo by reference rather than by body. Three URL variants and a provider go in the
     * order normal, small, square, provider, with the same leading path as taskAddPhoto.
     */
    public Call<AddPhotoModel> taskAddUrlPhoto(String normal, String small, String square, String provider) {
        BrateVanApplication_.isProductionMode();
        return restClient.getMemberPhotosApi().taskAddUrlPhoto(
                "api-upload/get_rest.upload",
                RestHelper.getServiceTaskQuery("MemberPhotos", "AddUrlPhoto", true),
                normal,
                small,
                square,
                provider
        );
    }

    /**
     * order is a string-to-string map forwarded unchanged. Its keys and values are whatever the
     * caller built.
     */
    public Call<MessageServerModel> taskUpdateOrder(Map<String, String> order) {
        return restClient.getMemberPhotosApi().taskUpdateOrder(
                RestHelper.getServiceTaskQuery("MemberPhotos", "UpdateOrder", true),
                order);
    }

    /**
     * Takes nothing beyond the query and returns an AvatarsModel.
     */
    public Call<AvatarsModel> taskGetListAvatars() {
        return restClient.getMemberPhotosApi().taskGetListAvatars(
                RestHelper.getServiceTaskQuery("MemberPhotos", "GetListAvatars", true));
    }

    /**
     * Sends badguyId as its only argument and returns a SetAvatarModel.
     */
    public Call<SetAvatarModel> taskSetAvatar(int badguyId) {
        return restClient.getMemberPhotosApi().taskSetAvatar(
                RestHelper.getServiceTaskQuery("MemberPhotos", "SetAvatar", true),
                badguyId);
    }

    /**
     * The bounds and ids are boxed Integers, so a caller can send null for any of them. They go in
     * the declared order, followed by a fixed 1 and then the filters map.
     */
    public Call<MembersSearchModel> taskGetSearchResult(Integer ageFrom,
                                                        Integer ageTo,
                                                        Integer heightFrom,
                                                        Integer heightTo,
                                                        Integer weightFrom,
                                                        Integer weightTo,
                                                        Integer incomeFrom,
                                                        Integer incomeTo,
                                                        Integer educationId,
                                                        Integer maritalStatusId,
                                                        Integer childrenId,
                                                        Map<String, String> filters) {
        return restClient.getSearchApi().taskGetSearchResult(
                RestHelper.getServiceTaskQuery("Search", "GetSearchResult", true),
                ageFrom,
                ageTo,
                heightFrom,
                heightTo,
                weightFrom,
                weightTo,
                incomeFrom,
                incomeTo,
                educationId,
                maritalStatusId,
                childrenId,
                1,
                filters
        );
    }

    /**
     * Same argument list as taskGetSearchResult apart from the task name, including the fixed 1,
     * but the bounds are primitive ints. A caller holding a null Integer would get a
     * NullPointerException when unboxing it, before this method runs.
     */
    public Call<MembersSearchModel> taskGetSearchResultByDistance(int ageFrom,
                                                                  int ageTo,
                                                                  int heightFrom,
                                                                  int heightTo,
                                                                  int weightFrom,
                                                                  int weightTo,
                                                                  int incomeFrom,
                                                                  int incomeTo,
                                                                  int educationId,
                                                                  int maritalStatusId,
                                                                  int childrenId,
                                                                  Map<String, String> filters) {
        return restClient.getSearchApi().taskGetSearchResultByDistance(
                RestHelper.getServiceTaskQuery("Search", "GetSearchResultByDistance", true),
                ageFrom,
                ageTo,
                heightFrom,
                heightTo,
                weightFrom,
                weightTo,
                incomeFrom,
                incomeTo,
                educationId,
                maritalStatusId,
                childrenId,
                1,
                filters
        );
    }

    /**
     * Sends countryId, prefixSearch and cityLimit unchanged. The reply type GeoRegionModel is
     * shared with taskAutocomplete.
     */
    public Call<GeoRegionModel> taskGetGeoRegionsList(int countryId, String prefixSearch, int cityLimit) {
        return restClient.getSearchApi().taskGetGeoRegionsList(
                RestHelper.getServiceTaskQuery("Search", "GetGeoRegionsList", true),
                countryId,
                prefixSearch,
                cityLimit);
    }

    /**
     * countryId is boxed, so null can be forwarded.
     */
    public Call<GeoNameModel> taskGetGeoName(Integer countryId) {
        return restClient.getSearchApi().taskGetGeoName(
                RestHelper.getServiceTaskQuery("Search", "GetGeoName", true),
                countryId);
    }

    /**
     * An empty string is always sent as the final argument after options. password and options are
     * forwarded as received.
     */
    public Call<UserModel> taskGetProfile(Integer id, String password, String options) {
        return restClient.getUserApi().taskGetProfile(
                RestHelper.getServiceTaskQuery("User", "GetProfile", true),
                id,
                password,
                options,
                "");
    }

    /**
     * Returns the list of complaints as a ComplainsModel. taskSendComplain posts a userId together
     * with a reasonId.
     */
    public Call<ComplainsModel> taskGetComplainList() {
        return restClient.getUserApi().taskGetComplainList(
                RestHelper.getServiceTaskQuery("User", "GetComplainList", true));
    }

    public Call<MessageServerModel> taskSendComplain(int userId, int reasonId) {
        return restClient.getUserApi().taskSendComplain(
                RestHelper.getServiceTaskQuery("User", "SendComplain", true),
                userId,
                reasonId);
    }

    /**
     * userId is a long here, while most other member ids in this class are int. status and
     * contactId are strings.
     */
    public Call<ContactStatusModel> taskSwitchContactStatus(long userId, String status,
                                                            String contactId) {
        return restClient.getUserApi().taskSwitchContactStatus(
                RestHelper.getServiceTaskQuery("User", "SwitchContactStatus", true),
                userId,
                status,
                contactId
        );
    }

    /**
     * The query is built with the task name ConfirmLongpoll. from is forwarded unchanged.
     */
    public Call<MessageServerModel> taskConfirmLongPoll(int from) {
        return restClient.getUserApi().taskConfirmLongPoll(
                RestHelper.getServiceTaskQuery("User", "ConfirmLongpoll", true),
                from);
    }

    /**
     * Sends only the text. taskSendMsgToSupport is the fuller form with name, category, priority,
     * subject and message.
     */
    public Call<MessageServerModel> taskSendMessageToSupport(String text) {
        return restClient.getUserApi().taskSendMessageToSupport(
                RestHelper.getServiceTaskQuery("User", "SendMessageToSupport", true),
                text);
    }

    public Call<OnlineStatusModel> taskGetOnlineStatus(int id) {
        return restClient.getUserApi().taskGetOnlineStatus(
                RestHelper.getServiceTaskQuery("User", "GetOnlineStatus", true),
                id);
    }

    /**
     * Builds its query with the task name GetCommonAdConfig, which differs from the method name.
     */
    public Call<AdConfigModel> taskGetAdConfig() {
        return restClient.getUserApi().taskGetAdConfig(
                RestHelper.getServiceTaskQuery("User", "GetCommonAdConfig", true));
    }

    /**
     * Sends adId and then secondBanner. taskApplicationAdClicked has the same arguments but a
     * different task name and result type.
     */
    public Call<AdViewedModel> taskApplicationAdViewed(int adId, int secondBanner) {
        return restClient.getUserApi().taskApplicationAdViewed(
                RestHelper.getServiceTaskQuery("User", "ApplicationAdViewed", true),
                adId,
                secondBanner);
    }

    public Call<AdClickedModel> taskApplicationAdClicked(int adId, int secondBanner) {
        return restClient.getUserApi().taskApplicationAdClicked(
                RestHelper.getServiceTaskQuery("User", "ApplicationAdClicked", true),
                adId,
        secondBanner);
    }

    /**
     * from is the single argument. The result is a count model rather than a message list.
     */
    public Call<CountUnreadMessagesModel> taskGetCountUnreadMessagesByMember(int from) {
        return restClient.getUserApi().taskGetCountUnreadMessagesByMember(
                RestHelper.getServiceTaskQuery("User", "GetCountUnreadMessagesByMember", true),
                from);
    }

    /**
     * Takes no arguments. The reply is a PrepareMsgToSupportModel.
     */
    public Call<PrepareMsgToSupportModel> taskPrepareMsgToSupport() {
        return restClient.getUserApi().taskPrepareMsgToSupport(
                RestHelper.getServiceTaskQuery("User", "PrepareMsgToSupport", true));
    }

    /**
     * category and priority are boxed, so null can be forwarded. The fields go in the declared
     * order, ending with fbRespDet.
     */
    public Call<MessageServerModel> taskSendMsgToSupport(String name, Integer category,
                                                         Integer priority, String subject,
                                                         String message, String fbRespDet) {
        return restClient.getUserApi().taskSendMsgToSupport(
                RestHelper.getServiceTaskQuery("User", "SendMsgToSupport", true),
                name,
                category,
                priority,
                subject,
                message,
                fbRespDet);
    }

    /**
     * Sends badguyId and then type, with the LikeOrNot service name.
     */
    public Call<SetLikeModel> taskSetLike(int badguyId, int type) {
        return restClient.getLikeOrNotApi().taskSetLike(
                RestHelper.getServiceTaskQuery("LikeOrNot", "SetLike", true),
                badguyId,
                type);
    }

    /**
     * Sends only badguyId.
     */
    public Call<MessageServerModel> taskDeleteLike(int badguyId) {
        return restClient.getLikeOrNotApi().taskDeleteLike(
                RestHelper.getServiceTaskQuery("LikeOrNot", "DeleteLike", true),
                badguyId);
    }

    /**
     * Paged request: the direction string, page and totalPerPage are forwarded with no bounds
     * checks, so a zero page size reaches the server as is.
     */
    public Call<LikesModel> taskGetLikesList(String direction, int page, int totalPerPage) {
        return restClient.getLikeOrNotApi().taskGetLikesList(
                RestHelper.getServiceTaskQuery("LikeOrNot", "GetLikesList", true),
                direction,
                page,
                totalPerPage);
    }

    /**
     * ids is taken and sent as a single String.
     */
    public Call<MessageServerModel> taskMarkLikesAsViewed(String ids) {
        return restClient.getLikeOrNotApi().taskMarkLikesAsViewed(
                RestHelper.getServiceTaskQuery("LikeOrNot", "MarkLikesAsViewed", true),
                ids);
    }

    /**
     * Sends the range bounds, age and header in the declared order, then previousProfileIds as a
     * string-to-string map forwarded as given.
     */
    public Call<MembersSearchModel> taskGetVoteProfileRandom(int ageFrom,
                                                             int ageTo,
                                                             int heightFrom,
                                                             int heightTo,
                                                             int weightFrom,
                                                             int weightTo,
                                                             int age,
                                                             String header,
                                                             Map<String, String> previousProfileIds) {
        return restClient.getLikeOrNotApi().taskGetVoteProfileRandom(
                RestHelper.getServiceTaskQuery("LikeOrNot", "GetVoteProfileRandom", true),
                ageFrom,
                ageTo,
                heightFrom,
                heightTo,
                weightFrom,
                weightTo,
                age,
                header,
                previousProfileIds
        );
    }

    /**
     * authIgnore_memberId is a String here, while taskMarkMessagesAsRead takes a parameter of the
     * same name as an int.
     */
    public Call<UserModel> taskGetVoteProfile(String authIgnore_memberId) {
        return restClient.getLikeOrNotApi().taskGetVoteProfile(
                RestHelper.getServiceTaskQuery("LikeOrNot", "GetVoteProfile", true),
                authIgnore_memberId);
    }

    /**
     * Same paging shape as taskGetLikesList: direction, page and guestsPerPage, forwarded
     * unchanged.
     */
    public Call<GuestsModel> taskGetListGuests(String direction, int page, int guestsPerPage) {
        return restClient.getMyGuestsApi().taskGetListGuests(
                RestHelper.getServiceTaskQuery("MyGuests", "GetListGuests", true),
                direction, page, guestsPerPage);
    }

    /**
     * Takes nothing beyond the query. The count comes back as a CountNewGuestsModel.
     */
    public Call<CountNewGuestsModel> taskGetCountNewGuests() {
        return restClient.getMyGuestsApi().taskGetCountNewGuests(
                RestHelper.getServiceTaskQuery("MyGuests", "GetCountNewGuests", true));
    }

    /**
     * Takes nothing beyond the query and sends no ids.
     */
    public Call<MessageServerModel> taskMarkVisitsAsViewed() {
        return restClient.getMyGuestsApi().taskMarkVisitsAsViewed(
                RestHelper.getServiceTaskQuery("MyGuests", "MarkVisitsAsViewed", true));
    }

    /**
     * Sends type, page, perPage and statusId in that order.
     */
    public Call<ContactsModel> taskGetListContacts(String type, int page, int perPage, int statusId) {
        return restClient.getContactApi().taskGetListContacts(
                RestHelper.getServiceTaskQuery("Contacts", "GetListContacts", true),
                type, page, perPage, statusId);
    }

    /**
     * Messages group: each call below names the other member by the int to, or a single message by
     * id.
     */
    public Call<MessagePermissionModel> taskGetPermission(int to) {
        return restClient.getMessagesApi().taskGetPermission(
                RestHelper.getServiceTaskQuery("Messages", "GetPermission", true),
                to
        );
    }

    /**
     * Paged by page and perPage for the conversation with to.
     */
    public Call<MessagesModel> taskGetMessages(int to, int page, int perPage) {
        return restClient.getMessagesApi().taskGetMessages(
                RestHelper.getServiceTaskQuery("Messages", "GetMessages", true),
                to,
                page,
                perPage
        );
    }

    /**
     * Sends the message id and the new text.
     */
    public Call<EditMessageModel> taskEditMessage(int id, String text) {
        return restClient.getMessagesApi().taskEditMessage(
                RestHelper.getServiceTaskQuery("Messages", "EditMessage", true),
                id,
                text
        );
    }

    /**
     * Returns the same EditMessageModel type as taskEditMessage, and sends only the id.
     */
    public Call<EditMessageModel> taskDeleteMessage(int id) {
        return restClient.getMessagesApi().taskDeleteMessage(
                RestHelper.getServiceTaskQuery("Messages", "DeleteMessage", true),
                id
        );
    }

    /**
     * typeSending is forwarded after the text.
     */
    public Call<MessageModel> taskSendMessage(int to, String text, int typeSending) {
        return restClient.getMessagesApi().taskSendMessage(
                RestHelper.getServiceTaskQuery("Messages", "SendMessage", true),
                to,
                text,
                typeSending
        );
    }

    /**
     * Returns a CountersModel rather than a plain server message.
     */
    public Call<CountersModel> taskMarkMessagesAsRead(int authIgnore_memberId) {
        return restClient.getMessagesApi().taskMarkMessagesAsRead(
                RestHelper.getServiceTaskQuery("Messages", "MarkMessagesAsRead", true),
                authIgnore_memberId
        );
    }

    /**
     * Takes nothing beyond the query.
     */
    public Call<MessageServerModel> taskMarkAllMessagesAsRead() {
        return restClient.getMessagesApi().taskMarkAllMessagesAsRead(
                RestHelper.getServiceTaskQuery("Messages", "MarkAllMessagesAsRead", true)
        );
    }

    /**
     * Start and stop are separate tasks with the same single argument. taskStopTypingMessage
     * mirrors this method.
     */
    public Call<MessageServerModel> taskStartTypingMessage(int to) {
        return restClient.getMessagesApi().taskStartTypingMessage(
                RestHelper.getServiceTaskQuery("Messages", "StartTypingMessage", true),
                to
        );
    }

    public Call<MessageServerModel> taskStopTypingMessage(int to) {
        return restClient.getMessagesApi().taskStopTypingMessage(
                RestHelper.getServiceTaskQuery("Messages", "StopTypingMessage", true),
                to
        );
    }

    /**
     * gender is the only argument and is sent as an int.
     */
    public Call<SuggestedMessagesModel> taskGetRandomSuggested(int gender) {
        return restClient.getMessagesApi().taskGetRandomSuggested(
                RestHelper.getServiceTaskQuery("Messages", "GetRandomSuggested", true),
                gender);
    }

    /**
     * Sends one member id to the Geo service.
     */
    public Call<DistanceModel> taskGetDistance(int memberId) {
        return restClient.getGeoApi().taskGetDistance(
                RestHelper.getServiceTaskQuery("Geo", "GetDistance", true),
                memberId);
    }

    /**
     * Coordinates are sent as strings exactly as the caller formatted them. howSmall follows lon.
     */
    public Call<UpdateCoordinatesModel> taskUpdateCoordinates(String lat, String lon, String howSmall) {
        return restClient.getGeoApi().taskUpdateCoordinates(
                RestHelper.getServiceTaskQuery("Geo", "UpdateCoordinates", true),
                lat,
                lon,
                howSmall);
    }

    /**
     * Sends query, country and early in that order. The reply shares GeoRegionModel with
     * taskGetGeoRegionsList.
     */
    public Call<GeoRegionModel> taskAutocomplete(String query, int country, String early) {
        return restClient.getGeoApi().taskAutocomplete(
                RestHelper.getServiceTaskQuery("Geo", "Autocomplete", true),
                query,
                country,
                early
        );
    }

    /**
     * Takes nothing beyond the query and returns a GiftsSendModel.
     */
    public Call<GiftsSendModel> taskGetGiftPrices() {
        return restClient.getGiftsApi().taskGetGiftPrices(
                RestHelper.getServiceTaskQuery("Gifts", "GetGiftPrices", true)
        );
    }

    /**
     * Sends giftId, priceId and toId in that order.
     */
    public Call<SendGiftModel> taskSendGift(int giftId, int priceId, int toId) {
        return restClient.getGiftsApi().taskSendGift(
                RestHelper.getServiceTaskQuery("Gifts", "SendGift", true),
                giftId,
                priceId,
                toId
                );
    }

    /**
     * taskReceivedGifts and taskSentGifts share the page and perPage arguments and the GiftsModel
     * reply, and differ only in task name.
     */
    public Call<GiftsModel> taskReceivedGifts(int page, int perPage) {
        return restClient.getGiftsApi().taskReceivedGifts(
                RestHelper.getServiceTaskQuery("Gifts", "ReceivedGifts", true),
                page,
                perPage
        );
    }

    public Call<GiftsModel> taskSentGifts(int page, int perPage) {
        return restClient.getGiftsApi().taskSentGifts(
                RestHelper.getServiceTaskQuery("Gifts", "SentGifts", true),
                page,
                perPage
        );
    }

    /**
     * Takes nothing beyond the query.
     */
    public Call<MessageServerModel> taskMarkGiftsAsViewed() {
        return restClient.getGiftsApi().taskMarkGiftsAsViewed(
                RestHelper.getServiceTaskQuery("Gifts", "MarkGiftsAsViewed", true)
        );
    }

    /**
     * Forwards the access token string unchanged.
     */
    public Call<MessageServerModel> taskVerifiedNativeFB(String accessToken) {
        return restClient.getSocialNetworksApi().taskVerifiedNativeFB(
                RestHelper.getServiceTaskQuery("SocialNetworks", "VerifiedNativeFB", true),
                accessToken
        );
    }

    /**
     * Takes nothing beyond the query.
     */
    public Call<CountryPhoneCodesModel> taskGetCountryCodes() {
        return restClient.getPhoneVerifyApi().taskGetCountryCodes(
                RestHelper.getServiceTaskQuery("PhoneVerify", "GetCountryCodes", true)
        );
    }

    /**
     * Sends phone and then code. taskCheckCode sends the same two and adds request_id after them.
     */
    public Call<MessageServerModel> taskSendCode(String phone, String code) {
        return restClient.getPhoneVerifyApi().taskSendCode(
               RestHelper.getServiceTaskQuery("PhoneVerify", "SendCode", true),
                phone,
                code
        );
    }

    public Call<MessageServerModel> taskCheckCode(String phone, String code, String request_id) {
        return restClient.getPhoneVerifyApi().taskCheckCode(
                RestHelper.getServiceTaskQuery("PhoneVerify", "CheckCode", true),
                phone,
                code,
                request_id
        );
    }

    /**
     * Sends only the code string.
     */
    public Call<CouponModel> taskCouponActivate(String code) {
        return restClient.getCouponApi().taskCouponActivate(
                RestHelper.getServiceTaskQuery("Coupon", "CouponActivate", true),
                code
        );
    }

    /**
     * userId is boxed, so null can be sent between the int id and page.
     */
    public Call<MemberVotedPollsModel> taskGetMemberVotedPolls(int id, Integer userId, int page) {
        return restClient.getPollsApi().taskGetMemberVotedPolls(
                RestHelper.getServiceTaskQuery("Polls", "GetMemberVotedPolls", true),
                id,
                userId,
                page
        );
    }

    /**
     * Sends a single int id.
     */
    public Call<PollsModel> taskGetPollsList(int id) {
        return restClient.getPollsApi().taskGetPollsList(
                RestHelper.getServiceTaskQuery("Polls", "GetPollsList", true),
                id
        );
    }

    /**
     * Sends id and then badguyId.
     */
    public Call<MatchMembersModel> taskGetPollMatches(int id, int badguyId) {
        return restClient.getPollsApi().taskGetPollMatches(
                RestHelper.getServiceTaskQuery("Polls", "GetPollMatches", true),
                id,
                badguyId
        );
    }

    /**
     * Both ids are boxed Integers, so either can be null.
     */
    public Call<PollModel> taskGetPoll(Integer id, Integer memberId) {
        return restClient.getPollsApi().taskGetPoll(
                RestHelper.getServiceTaskQuery("Polls", "GetPoll", true),
                id,
                memberId
        );
    }

    /**
     * Sends id and then answerId.
     */
    public Call<MessageServerModel> taskSaveAnswer(int id, int answerId) {
        return restClient.getPollsApi().taskSaveAnswer(
                RestHelper.getServiceTaskQuery("Polls", "SaveAnswer", true),
                id,
                answerId
        );
    }

    /**
     * Sends only id.
     */
    public Call<MessageServerModel> taskDeletePollAnswer(int id) {
        return restClient.getPollsApi().taskDeletePollAnswer(
                RestHelper.getServiceTaskQuery("Polls", "DeletePollAnswer", true),
                id
        );
    }

    /**
     * Forwards id and s unchanged, in that order.
     */
    public Call<SimilarMembersModel> taskGetSimilarMembers(int id, int s) {
        return restClient.getSimilarMembersApi().taskGetSimilarMembers(
                RestHelper.getServiceTaskQuery("SimilarMembers", "GetSimilarMembers", true),
                id,
                s);
    }

}
