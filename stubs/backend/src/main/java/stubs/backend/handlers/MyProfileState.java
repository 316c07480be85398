// Part of the stand-in for the app's backend (which can't be had): the member's own profile data of the
// "my profile" part (properties, whom the member looks for, car, photos' order, selfie, confirmations).
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendState;
import stubs.backend.Member;

/**
 * Per member: the chosen items of each list property, the values of the others, whom the member looks
 * for, the car, the selfie and the confirmed social networks. {@link #publish} writes them into the
 * member's own profile as the app's User reads it (ext_params, look, car, profile_verified_details,
 * profile_progress).
 */
public final class MyProfileState {

    /** A property of the dictionary: its id, title, type and, for lists, the items (id, title). */
    public record Property(String id, String title, String type, int maxSelected, Map<Integer, String> items) {
    }

    /** A car make with its models. */
    public record Make(int id, String title, Map<Integer, String> models) {
    }

    /** The member's data of this part. */
    public static final class Profile {
        public final Map<String, List<Integer>> selected = new LinkedHashMap<>();
        public final Map<String, String> values = new LinkedHashMap<>();
        public Integer lookAgeFrom;
        public Integer lookAgeTo;
        public Integer lookRegionId;
        public String lookRegionName;
        public Integer carMakeId;
        public Integer carModelId;
        /** none, moderation, approved or declined. */
        public String selfieStatus = "none";
        public Integer selfieFileId;
        public final List<String> socialNetworks = new ArrayList<>();
    }

    private static final Map<BackendState, MyProfileState> STATES = new WeakHashMap<>();

    public final Map<String, Property> dictionary = new LinkedHashMap<>();
    public final Map<Integer, Make> makes = new LinkedHashMap<>();
    private final Map<Integer, Profile> profiles = new LinkedHashMap<>();

    /** The part's data of a server (made on first use). */
    public static synchronized MyProfileState of(BackendState state) {
        return STATES.computeIfAbsent(state, s -> new MyProfileState());
    }

    private MyProfileState() {
        text("name", "Name", "multiline_text");
        text("about_yourself", "About me", "multiline_text");
        list("gender", "Gender", "single", 1, "Man", "Woman");
        text("dob", "Date of birth", "date");
        text("height", "Height", "number_text");
        text("weight", "Weight", "number_text");
        list("family_status", "Family status", "single", 1, "Single", "Divorced", "Widowed", "Married");
        list("children", "Children", "single", 1, "None", "Live with me", "Live apart");
        list("education", "Education", "single", 1, "Secondary", "College", "Higher", "Degree");
        list("body_form", "Body", "single", 1, "Slim", "Average", "Athletic", "Plump");
        list("eyes", "Eyes", "single", 1, "Brown", "Blue", "Green", "Grey");
        list("hair_color", "Hair", "single", 1, "Dark", "Fair", "Red", "Grey");
        list("language", "Languages", "multiple", 5, "English", "Russian", "Hebrew", "French", "German");
        list("religion", "Religion", "single", 1, "None", "Christian", "Jewish", "Muslim", "Other");
        list("smoking", "Smoking", "single", 1, "No", "Sometimes", "Yes");
        list("drinking", "Alcohol", "single", 1, "No", "Sometimes", "Yes");
        list("interests", "Interests", "multiple", 3, "Travel", "Sport", "Music", "Books", "Cinema", "Cooking");
        list("music_styles", "Music", "multiple", 3, "Pop", "Rock", "Jazz", "Classical");
        list("economic", "Income", "single", 1, "Low", "Middle", "High");
        list("car", "Car", "single", 1, "No car", "Have a car");
        list("look_target", "Purpose", "multiple", 3, "Friendship", "Dating", "Marriage", "Chat");
        make(1, "Toyota", "Corolla", "Camry", "RAV4");
        make(2, "Mazda", "3", "6", "CX-5");
        make(3, "Skoda", "Octavia", "Superb");
    }

    /** The member's data (made on first use). */
    public synchronized Profile profile(Member m) {
        return profiles.computeIfAbsent(m.id, id -> new Profile());
    }

    private void text(String id, String title, String type) {
        dictionary.put(id, new Property(id, title, type, 0, Map.of()));
    }

    private void list(String id, String title, String type, int maxSelected, String... items) {
        Map<Integer, String> map = new LinkedHashMap<>();
        int base = (dictionary.size() + 1) * 100;
        for (int i = 0; i < items.length; i++) {
            map.put(base + i + 1, items[i]);
        }
        dictionary.put(id, new Property(id, title, type, maxSelected, map));
    }

    private void make(int id, String title, String... models) {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (int i = 0; i < models.length; i++) {
            map.put(id * 100 + i + 1, models[i]);
        }
        makes.put(id, new Make(id, title, map));
    }

    /**
     * Writes the member's data into the profile the app reads: ext_params (every property, with all
     * the items of a list and the chosen ones marked), profile_progress, look, car and profile_verified_details.
     */
    public synchronized void publish(Member m) {
        Profile p = profile(m);
        if (m.name != null) {
            p.values.put("name", m.name);
        }
        if (m.dob != null) {
            p.values.put("dob", m.dob.toString());
        }
        p.selected.computeIfAbsent("gender", id -> List.of(itemIdOf("gender", m.gender == Member.MALE ? "Man" : "Woman")));
        JsonArray params = new JsonArray();
        int answered = 0;
        for (Property property : dictionary.values()) {
            JsonObject param = new JsonObject();
            param.addProperty("property_id", property.id());
            param.addProperty("title", property.title());
            param.addProperty("type", property.type());
            param.addProperty("maxselected", property.maxSelected());
            JsonArray items = new JsonArray();
            String value = p.values.get(property.id());
            if (property.items().isEmpty() ? value != null && !value.isEmpty() : !p.selected.getOrDefault(property.id(), List.of()).isEmpty()) {
                answered++;
            }
            if ("date".equals(property.type())) {
                if (value != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", 0);
                    item.addProperty("title", value);
                    item.addProperty("value", value);
                    item.addProperty("selected", 1);
                    items.add(item);
                }
            } else if (property.items().isEmpty()) {
                if (value != null) {
                    param.addProperty("value", value);
                }
            } else {
                List<Integer> chosen = p.selected.getOrDefault(property.id(), List.of());
                property.items().forEach((id, title) -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id);
                    item.addProperty("title", title);
                    item.addProperty("value", String.valueOf(id));
                    item.addProperty("selected", chosen.contains(id) ? 1 : 0);
                    items.add(item);
                });
            }
            param.add("property_list", items);
            params.add(param);
        }
        m.profile.put("ext_params", params);
        // The share of the profile filled in: the dictionary's properties answered, and a main photo.
        m.profile.put("profile_progress", new JsonPrimitive((answered + (m.mainPhoto != null ? 1 : 0)) * 100 / (dictionary.size() + 1)));

        JsonObject look = new JsonObject();
        if (m.lookGender != null) {
            look.addProperty("gender", m.lookGender);
        }
        if (p.lookAgeFrom != null) {
            look.addProperty("age_from", p.lookAgeFrom);
            look.addProperty("age_to", p.lookAgeTo);
        }
        if (p.lookRegionId != null) {
            look.addProperty("region_id", p.lookRegionId);
            look.addProperty("region_name", p.lookRegionName);
        }
        List<Integer> targets = p.selected.getOrDefault("look_target", List.of());
        List<String> targetTitles = new ArrayList<>();
        targets.forEach(id -> targetTitles.add(dictionary.get("look_target").items().get(id)));
        look.addProperty("target", String.join(", ", targetTitles));
        m.profile.put("look", look);

        if (p.carMakeId != null && makes.containsKey(p.carMakeId)) {
            Make make = makes.get(p.carMakeId);
            JsonObject car = new JsonObject();
            car.add("manufacturer", idTitle(make.id(), make.title()));
            if (p.carModelId != null && make.models().containsKey(p.carModelId)) {
                car.add("model", idTitle(p.carModelId, make.models().get(p.carModelId)));
            }
            m.profile.put("car", car);
        } else {
            m.profile.remove("car");
        }

        JsonObject verified = new JsonObject();
        verified.addProperty("photo", "approved".equals(p.selfieStatus) ? 1 : 0);
        verified.addProperty("email", 0);
        verified.addProperty("phone", 0);
        verified.addProperty("social_networks", p.socialNetworks.isEmpty() ? 0 : 1);
        JsonArray networks = new JsonArray();
        p.socialNetworks.forEach(networks::add);
        verified.add("social_networks_verified", networks);
        m.profile.put("profile_verified_details", verified);
    }

    /** The id of a list item by its title; 0 when there is none. */
    public int itemIdOf(String propertyId, String title) {
        for (Map.Entry<Integer, String> item : dictionary.get(propertyId).items().entrySet()) {
            if (item.getValue().equals(title)) {
                return item.getKey();
            }
        }
        return 0;
    }

    /** The titles of the member's chosen items of a list property. */
    public synchronized List<String> chosenTitles(Member m, String propertyId) {
        List<String> titles = new ArrayList<>();
        for (Integer id : profile(m).selected.getOrDefault(propertyId, List.of())) {
            titles.add(dictionary.get(propertyId).items().get(id));
        }
        return titles;
    }

    static JsonObject idTitle(int id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }
}
