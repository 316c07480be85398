/*
 * Rewrites every outgoing OkHttp request before it is sent: intercept picks a new base URL from
 * NetworkHostDataStore and replaces the body with one that carries common client fields. Multipart
 * form-data requests go to the upload URL and receive those fields as extra parts. Other bodies go
 * to the URL for their task field, or to the API URL when there is no body or content type, and
 * receive the fields as appended form pairs. bodyToString lets both the task lookup and the form
 * merge read a body as text.
 */
package belrevia.core.network.impl.retrofit;

import android.os.Build;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class MainInterceptor extends InterceptorBase implements Interceptor {
    private InteropLegacyApplication application;
    private BuildConfigDataSource buildConfigDataSource;
    private NetworkHostDataStore hostDataStore;

    public MainInterceptor(InteropLegacyApplication application, BuildConfigDataSource buildConfigDataSource,
                           NetworkHostDataStore hostDataStore) {
        this.application = application;
        this.buildConfigDataSource = buildConfigDataSource;
        this.hostDataStore = hostDataStore;
    }

    /**
     * Serializes a body into a buffer and reads it back as UTF-8. A null body gives an empty
     * string, and an IOException gives the text did not work, which then flows into the merged
     * body or the task lookup.
     */
    private String bodyToString(final RequestBody request){
        try {
            final Buffer buffer = new Buffer();
            if(request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    // Adds the common client parameters to a multipart or form-encoded body.
    private RequestBody buildRequestBody(RequestBody body) {
        MediaType type = body != null ? body.contentType() : null;
        // Only a content type containing the multipart form-data type takes this branch, so the
        // cast below matches what the body declares.
        if (type != null && type.toString().contains(MultipartBody.FORM.toString())) {
            MultipartBody multipartBody = (MultipartBody) body;
            List<MultipartBody.Part> parts = multipartBody.parts();
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(multipartBody.type())
                    .addFormDataPart("apiver", "1.1")
                    .addFormDataPart("ts", String.valueOf((new Date()).getTime()))
                    .addFormDataPart("apilang", application.getLanguage())
                    .addFormDataPart("client_platform","Android")
                    .addFormDataPart("client_version", Build.VERSION.RELEASE)
                    .addFormDataPart("client_build_version", "1.77")
                    .addFormDataPart("bundle_id", "example.mobile.client")
                    .addFormDataPart("client_udid", application.getUdid());
            // The original parts follow the common fields, and token and test_mode are appended
            // last.
            for (MultipartBody.Part part : parts) {
                builder.addPart(part);
            }
            if (application.getToken() != null && !application.getToken().isEmpty()) {
                builder.addFormDataPart("token", application.getToken());
            }
            if (!buildConfigDataSource.isRelease()) {
                builder.addFormDataPart("test_mode", "android");
            }
            return builder.build();
        }
        // Reached for form bodies, other content types and a null body; addEncoded inserts values
        // as given, without percent-encoding them.
        FormBody.Builder formBuilder = new FormBody.Builder()
                    .addEncoded("apiver", "1.1")
                    .addEncoded("ts", String.valueOf((new Date()).getTime()))
                    .addEncoded("apilang", application.getLanguage())
                    .addEncoded("client_platform","Android")
                    .addEncoded("client_version", Build.VERSION.RELEASE)
                    .addEncoded("client_build_version", "1.77")
                    .addEncoded("bundle_id", "example.mobile.client")
                    .addEncoded("client_udid", application.getUdid());
            if (application.getToken() != null && !application.getToken().isEmpty()) {
                formBuilder.addEncoded("token", application.getToken());
            }
            if (!buildConfigDataSource.isRelease()) {
                formBuilder.addEncoded("test_mode", "android");
            }
            RequestBody form = formBuilder.build();
            String part1 = bodyToString(body);
            String part2 = bodyToString(form);
            // With a null body part1 is empty, so no leading & is added; with part1 task=x the
            // result is task=x&apiver=1.1&ts=… The original content type is kept, even when it is
            // null.
            return RequestBody.create(type, part1  + (part1.length() > 0 ? "&" : "") + part2);
    }

    // Moves the request path onto the host picked by body type and task.
    private HttpUrl buildUrl(Request request) {
        RequestBody body = request.body();
        String url = request.url().toString();
        String host = request.url().host();
        int startIndex = url.indexOf('/', url.indexOf(host) + host.length()) + 1;
        if (body != null && body.contentType() != null) {
            if (body.contentType().toString().contains(MultipartBody.FORM.toString())) {
                return HttpUrl.parse(hostDataStore.getUploadUrl() + url.substring(startIndex));
            } else {
                String task = extractTask(body);
                String apiServer = hostDataStore.getUrlForTask(task) + url.substring(startIndex);
                return HttpUrl.parse(apiServer);
            }
        } else {
            return HttpUrl.parse(hostDataStore.getApiUrl() + url.substring(startIndex));
        }
    }

    private String extractTask(RequestBody body) {
        if (body != null) {
            String task = "";
            // Takes the first task parameter that has a value, splitting on & and then =. A value
            // containing = keeps only the text before it, and a missing task gives an empty
            // string.
            String[] params = bodyToString(body).split("&");
            for (String param : params) {
                String[] split = param.split("=");
                if (split.length > 1 && "task".equals(split[0]) ) {
                    task = split[1];
                    break;
                }
            }
            return task;
        }
        return "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Both the URL and the new body are computed from the original request body, and post()
        // turns the rebuilt request into a POST whatever its original method.
        Request build = request.newBuilder()
                .url(buildUrl(request))
                .post(buildRequestBody(request.body()))
                .build();


        return chain.proceed(build);
    }

}
