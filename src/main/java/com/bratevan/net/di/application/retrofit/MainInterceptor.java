/*
 * Replaces each outgoing request with a POST to a fixed backend endpoint and adds client metadata
 * fields to its body. The new URL ignores the original one and depends only on whether the body is
 * multipart/form-data and on the production flag. Form-style bodies get the fields appended as
 * encoded text, while multipart bodies are rebuilt with the fields as extra form-data parts.
 * intercept calls getSuitableUrl, then getModifiedRequestBody, on the original body.
 */
package com.bratevan.net.di.application.retrofit;

import android.os.Build;

import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.utils.helpers.DeviceInfoHelper;

import java.io.IOException;
import java.util.Date;
import java.util.List;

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

public class MainInterceptor extends InterceptorBase implements Interceptor {

    private static final String LOG_TAG = MainInterceptor.class.getSimpleName();

    private static final String PRODUCTION_MULTIPART_URL = "https://prod.backend.example/api-upload/get_rest.upload ";
    private static final String DEVELOPER_MULTIPART_URL = "https://dev.backend.example/api-upload/get_rest.upload";

    private static final String PRODUCTION_URL = "https://prod.backend.example/api/get_rest.php";
    private static final String DEVELOPER_URL = "https://dev.backend.example/api/get_rest.php";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // getSuitableUrl tolerates a null body, but getModifiedRequestBody dereferences the body
        // and its content type, so a request without a typed body fails here.
        Request newRequest = request.newBuilder()
                .url(getSuitableUrl(request.body()))
                .post(getModifiedRequestBody(request.body()))
                .build();

        return chain.proceed(newRequest);
    }

    /**
     * A null body or any non-multipart content type selects the plain API endpoint. A
     * multipart/form-data type, matched with contains because it also carries a boundary
     * parameter, selects the upload endpoint.
     */
    private HttpUrl getSuitableUrl(RequestBody body) {
        HttpUrl url;
        if (body == null || !body.contentType().toString().contains(MultipartBody.FORM.toString())) {
            url = HttpUrl.parse(BrateVanApplication_.isProductionMode() ? PRODUCTION_URL : DEVELOPER_URL);
        } else {
            url = HttpUrl.parse(BrateVanApplication_.isProductionMode()
                    ? PRODUCTION_MULTIPART_URL : DEVELOPER_MULTIPART_URL);
        }
        return url;
    }

    private RequestBody getModifiedRequestBody(RequestBody inputRequestBody) {
        RequestBody result = inputRequestBody;
        MediaType mediaType = inputRequestBody.contentType();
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
            String originPostBody = bodyToString(inputRequestBody);
            // Joins the original encoded text and the metadata text with "&" only when the
            // original is non-empty, and keeps the original media type. Example: "a=1" becomes
            // "a=1&apiver=1.1&ts=…&client_udid=…".
            result = RequestBody.create(mediaType, originPostBody + ((originPostBody.length() > 0) ? "&" : "") + bodyToString(oldBody));
        } else { // If we already have 'multipart'
            // Any body whose content type contains multipart/form-data must be a MultipartBody
            // instance, or this cast throws ClassCastException.
            MultipartBody multipart = ((MultipartBody) inputRequestBody);
            List<MultipartBody.Part> parts = multipart.parts();
            // The new builder keeps the original multipart type but gets its own boundary. Part
            // order becomes the metadata fields first, then the original parts in their order,
            // then the token when present.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(multipart.type())
                    .addFormDataPart("apiver", "1.1")
                    .addFormDataPart("ts", String.valueOf(new Date().getTime()))
                    .addFormDataPart("apilang", BrateVanApplication_.getLocale())
                    .addFormDataPart("client_platform", "Android")
                    .addFormDataPart("client_version", Build.VERSION.RELEASE)
                    .addFormDataPart("client_build_version", BrateVanApplication_.getInstance().getString(R.string.versionNameOnly))
                    .addFormDataPart("bundle_id", "il.co.dateland")
                    .addFormDataPart("client_udid", DeviceInfoHelper.getClientUUID(BrateVanApplication_.getInstance()));
            for (MultipartBody.Part part : parts) {
                builder.addPart(part);
            }
            // The token is only sent when one is present
            if (BrateVanApplication_.getAuthToken() != null && !BrateVanApplication_.getAuthToken().isEmpty()) {
                builder.addFormDataPart("token", BrateVanApplication_.getAuthToken());
            }
            result = builder.build();
        }
        return result;
    }

    /**
     * Serialises a body through an in-memory okio Buffer read as UTF-8. A null body yields an
     * empty string, and an IOException yields a fixed text in place of the content.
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
}
