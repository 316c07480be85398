/*
 * Chains the long poll's network objects from storage up. AppDatabase gives the request DAO, and
 * the DAO backs the logging store. The logging store and the user preferences feed the
 * OkHttpClient's interceptor. That client, with a plain Gson and the current host, builds the
 * Retrofit that creates LongPollingApiService. No method is scoped, so each new service brings its
 * own client, Retrofit and logging store.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.google.gson.Gson;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.innernotification.ConfirmLongPollingApiService;
import com.bratevan.net.data.innernotification.LongPollingApiService;
import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStore;
import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStoreImpl;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequestsDao;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl;
import belrevia.core.network.api.CoreNetworkApi;
import belrevia.core.utils.domain.HostProvider;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The long poll's own network stack: a client that waits longer than the server holds a poll,
 * sends the member's token and device with every poll, and logs each poll for the developer
 * screen (LongpollLoggingActivity). The confirmation goes through the app-wide Retrofit.
 */
@Module
public class LongPollingRetrofitModule {

    /** Seconds; the server answers a poll with no events after at most half of this. */
    private static final int TIMEOUT = 60;

    @Provides
    LongPollingApiService provideLongPollingApiService(Retrofit retrofit) {
        return retrofit.create(LongPollingApiService.class);
    }

    /**
     * Confirmations use the app-wide Retrofit, so they skip this module's interceptor, timeouts
     * and logging.
     */
    @Provides
    ConfirmLongPollingApiService provideConfirmLongPollingApiService(CoreNetworkApi coreNetworkApi) {
        return coreNetworkApi.getRetrofit().create(ConfirmLongPollingApiService.class);
    }

    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson, HostProvider hostProvider) {
        // The host is read once, when this Retrofit is built, and gets a trailing slash because
        // Retrofit rejects a base URL whose path does not end in one.
        return new Retrofit.Builder()
                .baseUrl(hostProvider.getCurrentHost() + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    OkHttpClient provideOkHttpClient(LpRestLoggingDataStore lpRestLoggingDataStore,
                                     UserAppPreferencesDataSource userAppPreferencesDataSource) {
        // Both connect and read waits are TIMEOUT, so OkHttp gives up on a poll only after 60
        // seconds of silence.
        return new OkHttpClient.Builder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The member's fields are appended after the original form body: an original
                    // body of a=1 is sent as a=1&token=…&client_udid=…&apilang=…, and with no body
                    // it starts with &token=.
                    String body = bodyToString(request.body())
                            + "&token=" + encode(userAppPreferencesDataSource.getAuthToken())
                            + "&client_udid=" + encode(BrateVanApplication.getInstance().getUdid())
                            + "&apilang=" + encode(BrateVanApplication.getLocale());
                    // Every request through this client is rebuilt as a form-encoded POST carrying
                    // the extended body, whatever method and body it had before.
                    Request withMember = request.newBuilder()
                            .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), body))
                            .build();
                    Response response = chain.proceed(withMember);
                    // The logged body is the sent one with the encoded token value replaced by
                    // ***. The response body is read through peekBody, which copies it so the
                    // caller still receives the full, unconsumed body.
                    lpRestLoggingDataStore.insertLpRequestLog(new LpRestRequests(
                            request.url().toString(),
                            body.replace("token=" + encode(userAppPreferencesDataSource.getAuthToken()), "token=***"),
                            response.code() + " " + response.headers(),
                            response.peekBody(Long.MAX_VALUE).string()))
                            .subscribe(() -> {
                            }, throwable -> {
                            });
                    return response;
                })
                .build();
    }

    @Provides
    LpRestLoggingDataStore provideLpRestLoggingDataStore(LpRestRequestsDao lpRestRequestsDao) {
        return new LpRestLoggingDataStoreImpl(lpRestRequestsDao);
    }

    @Provides
    LpRestRequestsDao provideLpRestRequestsDao(AppDatabase appDatabase) {
        return appDatabase.lpRestRequestsDao();
    }

    @Provides
    UserAppPreferencesDataSource provideUserAppPreferencesDataSource() {
        return new UserAppPreferencesDataSourceImpl(BrateVanApplication.getInstance());
    }

    /**
     * Null becomes the empty string, since URLEncoder.encode throws on null; values are
     * form-encoded as UTF-8, so a b&c becomes a+b%26c.
     */
    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    /**
     * A null body, as on a plain GET, yields an empty string.
     */
    private static String bodyToString(RequestBody body) throws IOException {
        if (body == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
