/*
 * Builds one OkHttp client and one Retrofit instance, and in the constructor creates a proxy for
 * each API interface, which the getters hand out unchanged. Every request first passes an
 * interceptor that moves it onto the host currently named in the host setting. It then passes a
 * logging interceptor whose callback, outside production mode, stores a record of the request in
 * the app database, and last a network-level header logger. Responses are parsed by Gson, and each
 * request times out after 30 seconds of connecting, writing or reading.
 */
package com.bratevan.net.rest;

import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.settings.developer.restlogging.JustRestRequests;
import com.bratevan.net.rest.api.ContactApi;
import com.bratevan.net.rest.api.CouponApi;
import com.bratevan.net.rest.api.GeoApi;
import com.bratevan.net.rest.api.GiftsApi;
import com.bratevan.net.rest.api.LikeOrNotApi;
import com.bratevan.net.rest.api.MemberApi;
import com.bratevan.net.rest.api.MemberPaymentsApi;
import com.bratevan.net.rest.api.MemberPhotosApi;
import com.bratevan.net.rest.api.MemberProfileApi;
import com.bratevan.net.rest.api.MessagesApi;
import com.bratevan.net.rest.api.MyGuestsApi;
import com.bratevan.net.rest.api.PhoneVerifyApi;
import com.bratevan.net.rest.api.PollsApi;
import com.bratevan.net.rest.api.SearchApi;
import com.bratevan.net.rest.api.SimilarMembersApi;
import com.bratevan.net.rest.api.SocialNetworksApi;
import com.bratevan.net.rest.api.UserApi;
import com.bratevan.net.rest.interceptors.PublicHttpLoggingInterceptor;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.mock.MockRetrofit;
import retrofit2.mock.NetworkBehavior;

public class RestClient {

    private static final String LOG_TAG = RestClient.class.getSimpleName();
    /**
     * Each API field is set once in the constructor and never reassigned, so every getter call
     * returns the same proxy for the life of this client.
     */
    private MemberApi memberApi;
    private MemberPaymentsApi memberPaymentsApi;
    private MemberPhotosApi memberPhotosApi;
    private MemberProfileApi memberProfileApi;
    private SearchApi searchApi;
    private UserApi userApi;
    private LikeOrNotApi likeOrNotApi;
    private MyGuestsApi myGuestsApi;
    private ContactApi contactApi;
    private MessagesApi messagesApi;
    private GeoApi geoApi;
    private GiftsApi giftsApi;
    private SocialNetworksApi socialNetworksApi;
    private PhoneVerifyApi phoneVerifyApi;
    private CouponApi couponApi;
    private PollsApi pollsApi;
    private SimilarMembersApi similarMembersApi;

  public RestClient() {

    // HEADERS logs the request and response lines with their headers but no bodies. As a network
    // interceptor it sees the request as sent, after the host rewrite and any headers OkHttp adds.
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

    // Application interceptors run in the order they are added, so the host rewrite happens before
    // the request logger sees the request.
    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(onCurrentHost(chain.request().url()))
                    .build()))
            // The developer settings' request log (RequestLoggingActivity), kept outside production mode only.
            .addInterceptor(new PublicHttpLoggingInterceptor((title, service, task, date, code, message, tookMs, requestText, responseText, body) -> {
                // The mode is checked on each logged request, not once when the client is built.
                if (!BrateVanApplication_.isProductionMode()) {
                    insertJustRestRequest(title, service, task, date, 0, null, 0, requestText, responseText, body);
                }
            }))
            .addNetworkInterceptor(httpLoggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS);

    // The base URL is the host setting as it is now; every request is sent to the host the
    // setting names when it is made (onCurrentHost), so a change of the setting takes effect at
    // once. The API paths start with "/", so Retrofit resolves them against the host root and
    // drops any path in the base URL.
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(new NetworkHostDataStore(BrateVanApplication_.getInstance()).getCurrentHost())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpBuilder.build())
            .build();


        NetworkBehavior networkBehavior = NetworkBehavior.create();
        networkBehavior.setFailurePercent(100);

        new MockRetrofit.Builder(retrofit)
            .networkBehavior(networkBehavior)
            .build();


    // The proxies are created here once and all share the client, converter and call adapter
    // configured above.
    memberApi = retrofit.create(MemberApi.class);
    memberPaymentsApi = retrofit.create(MemberPaymentsApi.class);
    memberPhotosApi = retrofit.create(MemberPhotosApi.class);
    memberProfileApi = retrofit.create(MemberProfileApi.class);
    searchApi = retrofit.create(SearchApi.class);
    userApi = retrofit.create(UserApi.class);
    likeOrNotApi = retrofit.create(LikeOrNotApi.class);
    myGuestsApi = retrofit.create(MyGuestsApi.class);
    contactApi = retrofit.create(ContactApi.class);
    messagesApi = retrofit.create(MessagesApi.class);
    geoApi = retrofit.create(GeoApi.class);
    giftsApi = retrofit.create(GiftsApi.class);
    socialNetworksApi = retrofit.create(SocialNetworksApi.class);
    phoneVerifyApi = retrofit.create(PhoneVerifyApi.class);
    couponApi = retrofit.create(CouponApi.class);
    pollsApi = retrofit.create(PollsApi.class);
    similarMembersApi = retrofit.create(SimilarMembersApi.class);
  }

    /**
     * The request's address on the host of the host setting: its scheme, host and port; the path
     * and the query stay.
     */
    private static HttpUrl onCurrentHost(HttpUrl url) {
        // The host store is read again on every request so that the current setting is used.
        // HttpUrl.get throws IllegalArgumentException from inside the interceptor if the stored
        // host is not a well-formed http or https URL.
        HttpUrl host = HttpUrl.get(new NetworkHostDataStore(BrateVanApplication_.getInstance()).getCurrentHost());
        // Only scheme, host and port change. For example, a request for host A on port 443 with
        // path /api/get_rest.php and a query, with the setting naming http on host B port 8080,
        // goes out over http to host B port 8080 with the same path and query.
        return url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
    }

    /**
     * Writes one row to the request log table; the record is built from this method's first three
     * and last three arguments, in that order.
     */
    private static void insertJustRestRequest(String query, String partQueryInfo, String add, Date date, int daysBetweenTime, String typeName, long lastId, String member_id, String request,
            String responseBody) {

        AppDatabase appDatabase = AppDatabase.Companion.getInstance(BrateVanApplication_.getInstance());
        JustRestRequests restRequest = new JustRestRequests(query, partQueryInfo, add, member_id, request, responseBody);

        // The insert runs when subscribed here, and the subscription is not kept. A failed insert
        // only prints its stack trace and does not affect the network request.
        appDatabase.justRestRequestsDao().insert(restRequest).subscribe(() -> { }, Throwable::printStackTrace);
    }

    public SocialNetworksApi getSocialNetworksApi() {
        return socialNetworksApi;
    }

    public com.bratevan.net.rest.api.MemberPaymentsApi getMemberPaymentsApi() {
        return memberPaymentsApi;
    }

    public SimilarMembersApi getSimilarMembersApi() {
        return similarMembersApi;
    }

    public MemberProfileApi getMemberProfileApi() {
        return memberProfileApi;
    }

    public MemberPhotosApi getMemberPhotosApi() {
        return memberPhotosApi;
    }

    public PhoneVerifyApi getPhoneVerifyApi() {
        return phoneVerifyApi;
    }

    public LikeOrNotApi getLikeOrNotApi() {
        return likeOrNotApi;
    }

    public MessagesApi getMessagesApi() {
        return messagesApi;
    }

    public MyGuestsApi getMyGuestsApi() {
        return myGuestsApi;
    }

    public ContactApi getContactApi() {
        return contactApi;
    }

    public MemberApi getMemberApi() {
        return memberApi;
    }

    public SearchApi getSearchApi() {
        return searchApi;
    }

    public CouponApi getCouponApi() {
        return couponApi;
    }

    public PollsApi getPollsApi() {
        return pollsApi;
    }

    public GiftsApi getGiftsApi() {
        return giftsApi;
    }

    public UserApi getUserApi() {
        return userApi;
    }

    public GeoApi getGeoApi() {
        return geoApi;
    }
}
