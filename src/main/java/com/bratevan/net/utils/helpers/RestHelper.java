/*
 * Builds and inspects request parameters for the REST layer: a base query map for a service task,
 * indexed array parameters, and readers that turn an OkHttp request body back into text or a
 * key/value map.
 */
package com.bratevan.net.utils.helpers;

import android.os.Build;

import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import okio.Buffer;

public class RestHelper {

    public static String getLanguage() {
        return BrateVanApplication_.getLocale();
    }

    /**
     * @param serviceName service name
     * @param task service task
     * @param withToken need token flag
     * @return get service task query object
     */
    public static Map<String, String> getServiceTaskQuery(String serviceName, String task, boolean withToken) {
        // Every service call carries the same client metadata. ts is the current time in epoch
        // milliseconds and apilang is the app locale.
        Map<String, String> dataToSend = new HashMap<>();
        dataToSend.put("apiver", "1.1");
        dataToSend.put("ts", String.valueOf(new Date().getTime()));
        dataToSend.put("apilang", getLanguage());
        dataToSend.put("client_platform", "Android");
        dataToSend.put("client_version", Build.VERSION.RELEASE);
        dataToSend.put("client_udid", DeviceInfoHelper.getClientUUID(BrateVanApplication_.getInstance()));
        dataToSend.put("client_build_version", BrateVanApplication_.getInstance().getString(R.string.versionNameOnly));
        dataToSend.put("service", serviceName);
        dataToSend.put("bundle_id", "il.co.dateland");
        dataToSend.put("task", task);
        // The token is added only when the caller asks for it and one exists; otherwise the
        // request goes out unauthenticated with no token key at all.
        if (withToken && BrateVanApplication_.getAuthToken() != null) {
            dataToSend.put("token", BrateVanApplication_.getAuthToken());
        }
        return dataToSend;
    }


    public static Map<String, String> arrayToMapInteger(String arrayName, List<String> array) {
        // A LinkedHashMap keeps index order; for example, "ids" with ["5","7"] gives ids[0]=5 then
        // ids[1]=7.
        Map<String, String> map = new LinkedHashMap<>();

        for (int i = 0; i < array.size(); i++) {
            map.put(arrayName + "[" + i + "]", array.get(i));
        }

        return map;
    }

    public static String bodyToString(final Request request){

        try {
            // The body is written from a rebuilt copy of the request, so the caller's Request
            // object is not the one passed to writeTo.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public static Map<String, Object> bodyToMap(final Request request){
        Map<String, Object> result = new HashMap<>();
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            // Failures to read leave the result as an empty map, so callers cannot tell an
            // unreadable body from one with no fields.
            result = bodyToMap(buffer.readUtf8());
        } catch (final IOException e) {
        }
        return result;
    }

    public static Map<String, Object> bodyToMap(String strParams){
        Map<String, Object> result = new HashMap<>();
        String[] fields = strParams.split("&");
        for (String field : fields) {
            String[] keyVal = field.split("=");
            // Only fields that split into exactly two parts are kept, and values are not
            // URL-decoded. For "a=1&b=&c=x=y" the result is just {a=1}, and a repeated key keeps
            // its last value.
            if (keyVal.length == 2) {
                result.put(keyVal[0], keyVal[1]);
            }
        }
        return result;
    }
}
