/*
 * Rewrites each outgoing request into a POST aimed at a backend endpoint chosen by body type and
 * the production flag of BrateVanApplication_, and attaches client metadata fields (api version,
 * timestamp, locale, platform, OS release, build version, device id, and the auth token when
 * non-empty). Form-style bodies get the fields appended to their encoded text. Multipart bodies
 * pass through unchanged and get the fields in the URL query instead. intercept calls
 * getSuitableUrl, then getModifiedRequestBody, on the same original request.
 */
package com.bratevan.net.di.application.retrofit;

import android.os.Build;

import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.utils.helpers.DeviceInfoHelper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import belrevia.core.network.impl.retrofit.InterceptorBase;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ChatUploadImageInterceptor extends InterceptorBase implements Interceptor {

    private static final String LOG_TAG = ChatUploadImageInterceptor.class.getSimpleName();

    /**
     * These constants have no scheme because they replace only the "host/" part of the request
     * URL, so the original scheme stays in front of them.
     */
    private static final String PRODUCTION_MULTIPART_URL = "prod.backend.example/api-upload/get_rest.upload";
    private static final String DEVELOPER_MULTIPART_URL = "dev.backend.example/api-upload/get_rest.upload";

    private static final String PRODUCTION_URL = "prod.backend.example/api/get_rest.php";
    private static final String DEVELOPER_URL = "dev.backend.example/api/get_rest.php";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Both helpers dereference the body and its content type, so the request must carry a body
        // with a content type.
        Request newRequest = request.newBuilder()
                .url(getSuitableUrl(request))
                .post(getModifiedRequestBody(request.body()))
                .build();

        return chain.proceed(newRequest);
    }

    private RequestBody getModifiedRequestBody(RequestBody inputRequestBody) {
        MediaType mediaType = inputRequestBody.contentType();
        String originPostBody = "";
        // This uses contains rather than equals because a multipart content type string also
        // carries a boundary parameter.
        if (!mediaType.toString().contains(MultipartBody.FORM.toString())) {
            FormBody.Builder form = new FormBody.Builder()
                    .addEncoded("apiver", "1.1")
                    .addEncoded("ts", String.valueOf(new Date().getTime()))
                    .addEncoded("apilang", BrateVanApplication_.getLocale())
                    .addEncoded("client_platform", "Android")
                    .addEncoded("client_version", Build.VERSION.RELEASE)
                    .addEncoded("client_build_version", BrateVanApplication_.getInstance().getString(R.string.versionNameOnly))
                    .addEncoded("bundle_id", "il.co.dateland")
                    .addEncoded("client_udid",
                            DeviceInfoHelper.getClientUUID(BrateVanApplication_.getInstance()));
            // The token is only sent when one is present
            if (BrateVanApplication_.getAuthToken() != null && !BrateVanApplication_.getAuthToken().isEmpty()) {
                form.addEncoded("token", BrateVanApplication_.getAuthToken());
            }
            FormBody oldBody = form.build();
            originPostBody = bodyToString(inputRequestBody);

            // The original media type is kept, and "&" is inserted only when the original text is
            // non-empty. Example: "a=1" becomes "a=1&apiver=1.1&ts=…", while an empty body starts
            // directly with "apiver=1.1".
            inputRequestBody = RequestBody.create(mediaType, originPostBody + ((originPostBody.length() > 0) ? "&" : "") + bodyToString(oldBody));
            return inputRequestBody;
        }
        return inputRequestBody;
    }

    /**
     * Writes the body into an in-memory okio Buffer and reads it back as UTF-8. A null body gives
     * an empty string, and an IOException gives a fixed text in place of the body.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private HttpUrl getSuitableUrl(Request request) {
        String urlString = request.url().toString();
        urlString = urlString.replaceFirst(request.url().host() + "/", getBaseUrl(request.body()));
        urlString = insertMainPFields(request.body().contentType(), urlString);
        return HttpUrl.parse(urlString);
    }

    private String getBaseUrl(RequestBody body) {
        if (!body.contentType().toString().contains(MultipartBody.FORM.toString())) {
            return BrateVanApplication_.isProductionMode() ? PRODUCTION_URL : DEVELOPER_URL;
        } else {
            return BrateVanApplication_.isProductionMode()
                    ? PRODUCTION_MULTIPART_URL
                    : DEVELOPER_MULTIPART_URL;
        }
    }

    /**
     * For multipart types only, this adds the metadata pairs one appendUri call at a time, in the
     * same order as the form fields, with the token last. A URISyntaxException prints its stack
     * trace and returns an empty string instead of the URL.
     */
    private String insertMainPFields(MediaType mediaType, String inputUrl) {
        String url = inputUrl;
        if (mediaType.toString().contains(MultipartBody.FORM.toString())) {
            try {

                url = appendUri(url, "apiver=1.1").toString();
                url = appendUri(url, "ts=" + new Date().getTime()).toString();
                url = appendUri(url, "apilang=" + BrateVanApplication_.getLocale()).toString();
                url = appendUri(url, "client_platform=Android").toString();
                url = appendUri(url, "client_version=" + Build.VERSION.RELEASE).toString();
                url = appendUri(url, "client_build_version=" + BrateVanApplication_.getInstance().getString(R.string.versionNameOnly)).toString();
                url = appendUri(url, "bundle_id=il.co.dateland").toString();
                url = appendUri(url, "client_udid=" + DeviceInfoHelper.getClientUUID(BrateVanApplication_.getInstance())).toString();
                if (BrateVanApplication_.getAuthToken() != null && !BrateVanApplication_.getAuthToken().isEmpty()) {
                    url = appendUri(url, "token=" + BrateVanApplication_.getAuthToken()).toString();
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return "";
            }
        }
        return url;
    }

    /**
     * Rebuilds the URI from its parts with one pair joined to the query: "a=1" plus "ts=5" gives
     * "a=1&ts=5", and a missing query gives just "ts=5". The multi-argument constructor
     * percent-encodes characters that are illegal in a query.
     */
    private URI appendUri(String uri, String appendQuery) throws URISyntaxException {
        URI oldUri = new URI(uri);

        String newQuery = oldUri.getQuery();
        if (newQuery == null) {
            newQuery = appendQuery;
        } else {
            newQuery += "&" + appendQuery;
        }

        URI newUri = new URI(oldUri.getScheme(), oldUri.getAuthority(),
                oldUri.getPath(), newQuery, oldUri.getFragment());

        return newUri;
    }
}
