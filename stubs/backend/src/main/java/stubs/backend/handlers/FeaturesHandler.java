// Part of the stand-in for the app's backend (which can't be had): the tasks of the app's headless
// feature modules (belrevia.feature.*): app config, device and push reports, counters, popups, ads
// config, search params.
package stubs.backend.handlers;

import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * AppConfig/GetAppConfig; MemberProfile/SaveDeviceHash, UpdateMobileClientInfo, SavePushClick,
 * SaveDeepClick, SaveVerificationEmail, GetCounters; Popups/GetPopup, PopupDelivered;
 * User/GetCommonAdConfig; Search/SaveSearchParams (into MyProfileState). Member tasks need the member's token.
 */
public final class FeaturesHandler implements BackendHandler {

    /** What this part keeps per backend state: counters and pending popups by member id. */
    public static final class FeaturesState {
        /** The app version the configuration is issued for. */
        public String appVersion = "1.93";
        /** Seconds the app waits before asking for popups again. */
        public int popupRefreshTimeout = 180;
        public final Map<Integer, Map<String, Integer>> counters = new LinkedHashMap<>();
        public final Map<Integer, Deque<JsonObject>> popups = new LinkedHashMap<>();

        /** A counter of the member (new_messages_total, new_visits, new_likes, new_likes_match, new_gifts). */
        public void setCounter(Member m, String name, int value) {
            counters.computeIfAbsent(m.id, k -> new LinkedHashMap<>()).put(name, value);
        }

        /** Popup ids the member's app reported shown (PopupDelivered), by member id. */
        public final Map<Integer, List<Integer>> delivered = new LinkedHashMap<>();

        /** Queues a popup for the member; GetPopup hands it out once. */
        public void addPopup(Member m, int id, int designId, String type) {
            addPopup(m, id, designId, type, null);
        }

        /** As addPopup, with what the popup shows (title, text, image_url, video_url, photos, reviews, live_count, finish_ts). */
        public void addPopup(Member m, int id, int designId, String type, JsonObject extra) {
            JsonObject popup = new JsonObject();
            popup.addProperty("id", id);
            popup.addProperty("design_id", designId);
            popup.addProperty("type", type);
            popup.addProperty("modal", 0);
            if (extra != null) {
                popup.add("extra", extra);
            }
            popups.computeIfAbsent(m.id, k -> new ArrayDeque<>()).add(popup);
        }
    }

    private static final Map<BackendState, FeaturesState> STATES = new WeakHashMap<>();

    public static synchronized FeaturesState of(BackendState state) {
        return STATES.computeIfAbsent(state, k -> new FeaturesState());
    }

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("AppConfig", "GetAppConfig", this::getAppConfig)
                .on("MemberProfile", "SaveDeviceHash", this::saveDeviceInfo)
                .on("MemberProfile", "UpdateMobileClientInfo", this::saveDeviceInfo)
                .on("MemberProfile", "SavePushClick", this::saveDeviceInfo)
                .on("MemberProfile", "SaveDeepClick", this::saveDeviceInfo)
                .on("MemberProfile", "SaveVerificationEmail", this::saveVerificationEmail)
                .on("MemberProfile", "GetCounters", this::getCounters)
                .on("Popups", "GetPopup", this::getPopup)
                .on("Popups", "PopupDelivered", this::popupDelivered)
                .on("User", "GetCommonAdConfig", this::getCommonAdConfig)
                .on("Search", "SaveSearchParams", this::saveSearchParams);
    }

    private JsonObject getAppConfig(BackendRequest r) {
        JsonObject answer = Answers.success();
        answer.addProperty("app_version", of(state).appVersion);
        return answer;
    }

    /** Keeps the sent fields with the member's device, under the device's client_udid. */
    private JsonObject saveDeviceInfo(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        Map<String, String> device = state.device(r.udid());
        device.put("member_id", String.valueOf(m.id));
        r.fields().forEach((k, v) -> {
            if (!k.equals("service") && !k.equals("task") && !k.equals("token")) {
                device.put(k, v);
            }
        });
        return Answers.success();
    }

    /** The hash of a confirmation mail link confirms the member's email. */
    private JsonObject saveVerificationEmail(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        if (!r.has("hash")) {
            return Answers.userError("invalid_hash", "The confirmation link is not valid");
        }
        state.device(r.udid()).put("email_confirmed", r.text("a_m"));
        return Answers.success();
    }

    private JsonObject getCounters(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        JsonObject counters = new JsonObject();
        for (String name : new String[] {"new_messages_total", "new_visits", "new_likes", "new_likes_match", "new_gifts"}) {
            counters.addProperty(name, of(state).counters.getOrDefault(m.id, Map.of()).getOrDefault(name, 0));
        }
        JsonObject answer = Answers.success();
        answer.add("counters", counters);
        return answer;
    }

    private JsonObject getPopup(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        answer.addProperty("refresh_timeout", of(state).popupRefreshTimeout);
        Deque<JsonObject> queue = of(state).popups.get(m.id);
        if (queue != null && !queue.isEmpty()) {
            answer.add("popup", queue.poll());
        }
        return answer;
    }

    private JsonObject popupDelivered(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        if (!r.has("popup_id")) {
            return Answers.systemError("invalid_popup", "popup_id is required");
        }
        of(state).delivered.computeIfAbsent(m.id, k -> new ArrayList<>()).add(r.number("popup_id", 0));
        return Answers.success();
    }

    /** Guests and members alike get only the config's lifetime: no ad group is enabled. */
    private JsonObject getCommonAdConfig(BackendRequest r) {
        JsonObject answer = Answers.success();
        answer.addProperty("ttl", 1800);
        return answer;
    }

    /**
     * The criteria become whom the member looks for in the profile part's state (gender, ages, region,
     * purposes), which GetMyProfile's "look" shows.
     */
    private JsonObject saveSearchParams(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        MyProfileState data = MyProfileState.of(state);
        MyProfileState.Profile p = data.profile(m);
        int gender = r.number("look_gender", 0);
        m.lookGender = gender == 0 ? null : gender;
        p.lookAgeFrom = r.number("age_from", 18);
        p.lookAgeTo = r.number("age_to", 99);
        SearchState.Region region = SearchState.of(state).region(r.number("geo_select", 0));
        p.lookRegionId = region == null ? null : region.id;
        p.lookRegionName = region == null ? null : region.title;
        List<Integer> targets = new ArrayList<>();
        r.fields().forEach((k, v) -> {
            if (k.startsWith("look_target[")) {
                targets.add(Integer.valueOf(v));
            }
        });
        targets.retainAll(data.dictionary.get("look_target").items().keySet());
        p.selected.put("look_target", targets);
        return Answers.success();
    }
}
