// Part of the stand-in for the app's backend (which can't be had): the tasks of a new member's
// onboarding (where they live, whom they look for, their greeting to new contacts) and the gay block's
// properties, which the profile's SaveExtParams saves.
package stubs.backend.handlers;

import com.google.gson.JsonObject;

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
 * MemberProfile/SaveLocation (region_id: the member's own region, one of the region picker's), SaveLook (age_from, age_to and an
 * optional region_id: whom the member looks for), GetWelcomeMessageVariant (a greeting to offer, each
 * call the next one), SaveWelcomeMessage (text, is_active: the greeting sent to new contacts). The
 * member's location and active greeting go into their profile (location, welcome_message); the look
 * into the profile part's state, which publishes it. The gay block's properties (gay_sex_role,
 * gay_look_target, gay_hiv_status) join the profile part's dictionary, so SaveExtParams saves them.
 */
public final class OnboardingHandler implements BackendHandler {

    /** The greetings offered, in turn. */
    static final List<String> GREETINGS = List.of(
            "Hi! Nice to meet you here. How is your day going?",
            "Hello! Your profile caught my eye. What do you like to do on weekends?",
            "Hey! I'm new here. Tell me something about yourself?");

    /** What this part keeps per member: the greeting and how many greetings were offered. */
    public static final class Greeting {
        public String text;
        public boolean active;
        int offered;
    }

    private static final Map<BackendState, Map<Integer, Greeting>> GREETINGS_BY_STATE = new WeakHashMap<>();

    private BackendState state;

    /** The member's greeting in this state (made on first use). */
    public static synchronized Greeting greeting(BackendState state, Member m) {
        return GREETINGS_BY_STATE.computeIfAbsent(state, s -> new LinkedHashMap<>())
                .computeIfAbsent(m.id, id -> new Greeting());
    }

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        Map<String, MyProfileState.Property> dictionary = MyProfileState.of(state).dictionary;
        dictionary.put("gay_sex_role", new MyProfileState.Property("gay_sex_role", "My role", "single", 1,
                items(9100, "Active", "Passive", "Versatile")));
        dictionary.put("gay_look_target", new MyProfileState.Property("gay_look_target", "I look for", "multiple", 3,
                items(9200, "Friendship", "Relationship", "Chat", "Meeting")));
        dictionary.put("gay_hiv_status", new MyProfileState.Property("gay_hiv_status", "HIV status", "single", 1,
                items(9300, "Negative", "Positive", "Don't know")));
        tasks.on("MemberProfile", "SaveLocation", this::saveLocation);
        tasks.on("MemberProfile", "SaveLook", this::saveLook);
        tasks.on("MemberProfile", "GetWelcomeMessageVariant", this::getWelcomeMessageVariant);
        tasks.on("MemberProfile", "SaveWelcomeMessage", this::saveWelcomeMessage);
    }

    private static Map<Integer, String> items(int base, String... titles) {
        Map<Integer, String> items = new LinkedHashMap<>();
        for (int i = 0; i < titles.length; i++) {
            items.put(base + i + 1, titles[i]);
        }
        return items;
    }

    /** The title of a region of the tree the region picker shows (Search/GetGeoRegionsList), or null. */
    private String region(int id) {
        SearchState.Region region = SearchState.of(state).region(id);
        return region == null ? null : region.title;
    }

    /** The title of the top region (the country) the region lies in. */
    private String top(int id) {
        List<SearchState.Region> path = SearchState.of(state).path(id);
        return path.get(path.size() - 1).title;
    }

    private JsonObject saveLocation(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        String region = region(r.number("region_id", 0));
        if (region == null) {
            return Answers.userError("invalid_region", "Choose your city from the list");
        }
        JsonObject location = new JsonObject();
        location.addProperty("region_id", r.number("region_id", 0));
        location.addProperty("region_name", region);
        location.addProperty("city", region);
        location.addProperty("country", top(r.number("region_id", 0)));
        m.profile.put("location", location);
        return Answers.success();
    }

    /** 18 <= age_from <= age_to <= 99; a region, when sent, must be known. */
    private JsonObject saveLook(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        int from = r.number("age_from", -1);
        int to = r.number("age_to", -1);
        if (from < 18 || to > 99 || from > to) {
            return Answers.userError("invalid_age", "Choose ages from 18 to 99");
        }
        Integer regionId = r.has("region_id") ? r.number("region_id", 0) : null;
        if (regionId != null && region(regionId) == null) {
            return Answers.userError("invalid_region", "Choose a city from the list");
        }
        MyProfileState.Profile p = MyProfileState.of(state).profile(m);
        p.lookAgeFrom = from;
        p.lookAgeTo = to;
        p.lookRegionId = regionId;
        p.lookRegionName = regionId == null ? null : region(regionId);
        return Answers.success();
    }

    private JsonObject getWelcomeMessageVariant(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        Greeting greeting = greeting(state, m);
        JsonObject message = new JsonObject();
        message.addProperty("text", GREETINGS.get(greeting.offered++ % GREETINGS.size()));
        JsonObject answer = Answers.success();
        answer.add("welcome_message", message);
        return answer;
    }

    private JsonObject saveWelcomeMessage(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        if (r.text("text").isEmpty()) {
            return Answers.userError("empty_text", "The greeting is empty");
        }
        Greeting greeting = greeting(state, m);
        greeting.text = r.text("text");
        greeting.active = r.number("is_active", 0) == 1;
        if (greeting.active) {
            JsonObject message = new JsonObject();
            message.addProperty("text", greeting.text);
            m.profile.put("welcome_message", message);
        } else {
            m.profile.remove("welcome_message");
        }
        return Answers.success();
    }
}
