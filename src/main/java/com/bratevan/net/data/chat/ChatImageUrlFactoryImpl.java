/*
 * Builds authenticated download URLs on the upload host for chat images (a blurred 250 thumbnail,
 * a 250 thumbnail and the full size) and for voice clips. Each public method starts from the host
 * URL with fixed service, task and size parameters. It then appends the same nine parameters in
 * the same order through appendQuery: API version, day-start timestamp, id, platform, OS release,
 * build version, bundle id, device id and auth token. appendQuery reparses the previous result on
 * each call, and any URISyntaxException makes the method return an empty string instead of a URL.
 */
package com.bratevan.net.data.chat;

import android.os.Build;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import com.bratevan.net.utils.helpers.DeviceInfoHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;

public class ChatImageUrlFactoryImpl implements ChatImageUrlFactory {

    private final NetworkHostDataStore hostDataStore;

    public ChatImageUrlFactoryImpl(NetworkHostDataStore hostDataStore) {
        this.hostDataStore = hostDataStore;
    }

    /**
     * Read on every URL build, so a change to the application's API version shows up in the next
     * URL.
     */
    private String getApiVersion() {
        return BrateVanApplication.getApiVersion();
    }

    /**
     * The base comes from NetworkHostDataStore on each call, so a host switch takes effect on the
     * next URL.
     */
    private String getBaseUrl() {
        return hostDataStore.getUploadUrl();
    }

    // Start of the current day in milliseconds
    private long getDayStartTimestamp(){
        // Calendar.getInstance uses the default time zone, so this is local midnight. At 15:30 it
        // yields today's 00:00:00.000 in epoch milliseconds, so ts, and with it the whole URL for
        // an id, stays the same until the next local midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime().getTime();
    }

    @Override
    public String getChatImageUrlThumbBlur(int id) {
        URI url = null;
        // The fixed service, task, thumb_size and blur parameters sit in the raw string, and
        // appendQuery adds the rest after them.
        String params = getBaseUrl() + "?service=MessagesImages&task=GetChatImage&thumb_size=250&blur=1";

        // The first call parses the raw base string, so a character illegal in a URI there throws.
        // Later calls parse url.toString(), whose query the URI constructor has already quoted.
        try {
            url = appendQuery(params, "apiver=" + getApiVersion());
            url = appendQuery(url.toString(), "ts=" + getDayStartTimestamp());
            url = appendQuery(url.toString(), "id=" + id);
            url = appendQuery(url.toString(), "client_platform=Android");
            url = appendQuery(url.toString(), "client_version=" + Build.VERSION.RELEASE);
            url = appendQuery(url.toString(), "client_build_version=1.77");
            url = appendQuery(url.toString(), "bundle_id=com.example.messenger");
            url = appendQuery(url.toString(), "client_udid=" + DeviceInfoHelper.getDeviceId(BrateVanApplication_.getInstance()));
            url = appendQuery(url.toString(), "token=" + BrateVanApplication.getAuthToken());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return url.toString();
    }

    @Override
    public String getChatImageUrlThumb(int id) {
        URI url = null;
        // Same as the blurred variant except that blur=1 is absent.
        String params = getBaseUrl() + "?service=MessagesImages&task=GetChatImage&thumb_size=250";

        try {
            url = appendQuery(params, "apiver=" + getApiVersion());
            url = appendQuery(url.toString(), "ts=" + getDayStartTimestamp());
            url = appendQuery(url.toString(), "id=" + id);
            url = appendQuery(url.toString(), "client_platform=Android");
            url = appendQuery(url.toString(), "client_version=" + Build.VERSION.RELEASE);
            url = appendQuery(url.toString(), "client_build_version=1.77");
            url = appendQuery(url.toString(), "bundle_id=com.example.messenger");
            url = appendQuery(url.toString(), "client_udid=" + DeviceInfoHelper.getDeviceId(BrateVanApplication_.getInstance()));
            url = appendQuery(url.toString(), "token=" + BrateVanApplication.getAuthToken());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return url.toString();
    }

    @Override
    public String getChatImageUrlFull(int id) {
        URI url = null;
        // Differs from the thumbnails only in thumb_size=full; the appended parameters and their
        // order match.
        String params = getBaseUrl() + "?service=MessagesImages&task=GetChatImage&thumb_size=full";

        try {
            url = appendQuery(params, "apiver=" + getApiVersion());
            url = appendQuery(url.toString(), "ts=" + getDayStartTimestamp());
            url = appendQuery(url.toString(), "id=" + id);
            url = appendQuery(url.toString(), "client_platform=Android");
            url = appendQuery(url.toString(), "client_version=" + Build.VERSION.RELEASE);
            url = appendQuery(url.toString(), "client_build_version=1.77");
            url = appendQuery(url.toString(), "bundle_id=com.example.messenger");
            url = appendQuery(url.toString(), "client_udid=" + DeviceInfoHelper.getDeviceId(BrateVanApplication_.getInstance()));
            url = appendQuery(url.toString(), "token=" + BrateVanApplication.getAuthToken());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return url.toString();
    }

    @Override
    public String getChatVoiceUrl(int id) {
        URI url = null;
        // Voice uses the MessagesVoices service and no size parameter, but the same appended
        // parameters.
        String params = getBaseUrl() + "?service=MessagesVoices&task=GetChatVoice";

        try {
            url = appendQuery(params, "apiver=" + getApiVersion());
            url = appendQuery(url.toString(), "ts=" + getDayStartTimestamp());
            url = appendQuery(url.toString(), "id=" + id);
            url = appendQuery(url.toString(), "client_platform=Android");
            url = appendQuery(url.toString(), "client_version=" + Build.VERSION.RELEASE);
            url = appendQuery(url.toString(), "client_build_version=1.77");
            url = appendQuery(url.toString(), "bundle_id=com.example.messenger");
            url = appendQuery(url.toString(), "client_udid=" + DeviceInfoHelper.getDeviceId(BrateVanApplication_.getInstance()));
            url = appendQuery(url.toString(), "token=" + BrateVanApplication.getAuthToken());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return url.toString();
    }


    // Appends a parameter to the existing query of the URL
    public URI appendQuery(String url, String args) throws URISyntaxException{
        // getQuery returns the decoded query and the five-argument URI constructor re-quotes
        // illegal characters, so repeated appends keep earlier escapes stable. Characters legal in
        // a query, such as & or =, inside args are left as they are.
        URI oldUri = new URI(url);
        String newQuery = oldUri.getQuery();
        // With no existing query the parameter becomes the whole query, with no leading &.
        if (newQuery == null) {
            newQuery = args;
        } else {
            newQuery += "&" + args;
        }

        return new URI(oldUri.getScheme(), oldUri.getAuthority(), oldUri.getPath(), newQuery, oldUri.getFragment());
    }
}
