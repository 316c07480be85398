// Part of the stand-in for the app's backend (which can't be had): Search/GetSearchResult, the member
// list of the search members screen (and by distance), Search/GetGeoRegionsList and GetGeoName, the
// region picker's list and a region's name, and Geo/UpdateCoordinates, the member's place.
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.MemberJson;
import stubs.backend.TaskRegistry;

/**
 * Search/GetSearchResult: the members of the looked-for gender in the age range (a member with no
 * date of birth passes the range; an age of 0 is no limit on its side) and in the region geo_select (0: anywhere; the region or one inside
 * it, see {@link SearchState#setRegion}), without the searching member and disabled profiles, with photo
 * only when look_photo is 1; page position (from 1) of portion members ({@link #PAGE_SIZE} when not sent);
 * a page with nobody on it answers "no_result".
 */
public final class SearchHandler implements BackendHandler {

    public static final int PAGE_SIZE = 20;

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("Search", "GetSearchResult", this::getSearchResult);
        tasks.on("Search", "GetGeoRegionsList", this::getGeoRegionsList);
        tasks.on("Search", "GetGeoName", this::getGeoName);
        tasks.on("Search", "GetSearchResultByDistance", this::getSearchResultByDistance);
        tasks.on("Geo", "UpdateCoordinates", this::updateCoordinates);
    }

    /** Search/GetGeoName: the title of geo_id as title_selected; an unknown region is an error. */
    private JsonObject getGeoName(BackendRequest r) {
        SearchState.Region region = SearchState.of(state).region(r.number("geo_id", 0));
        if (region == null) {
            return Answers.userError("undefined_region", "No such region.");
        }
        JsonObject answer = Answers.success();
        answer.addProperty("title_selected", region.title);
        return answer;
    }

    /**
     * Geo/UpdateCoordinates: keeps the signed-in member's latitude and longitude when geo_status
     * is "allowed"; "denied" forgets them.
     */
    private JsonObject updateCoordinates(BackendRequest r) {
        Member self = r.token() == null ? null : state.memberByToken(r.token());
        if (self == null) {
            return Answers.notSignedIn();
        }
        if ("allowed".equals(r.text("geo_status"))) {
            try {
                SearchState.of(state).setCoordinates(self.id,
                        Double.parseDouble(r.text("latitude")), Double.parseDouble(r.text("longitude")));
            } catch (NumberFormatException e) {
                return Answers.userError("bad_coordinates", "The coordinates are not numbers.");
            }
        } else {
            SearchState.of(state).setCoordinates(self.id, Double.NaN, Double.NaN);
        }
        return Answers.success();
    }

    /**
     * Search/GetSearchResultByDistance (and GetSearchResult with area_mode 1): the members
     * GetSearchResult would list that are within radius km (0: any distance) of the signed-in
     * member's coordinates, nearest first, each with distance (km) and distance_short; members
     * without coordinates are not listed, nor anyone while the searching member has none.
     */
    private JsonObject getSearchResultByDistance(BackendRequest r) {
        Member self = r.token() == null ? null : state.memberByToken(r.token());
        double[] here = self == null ? null : SearchState.of(state).coordinates(self.id);
        int radius = r.number("radius", 0);
        List<Member> found = new ArrayList<>();
        java.util.Map<Member, Double> distances = new java.util.HashMap<>();
        if (here != null && !Double.isNaN(here[0])) {
            for (Member m : matching(r, self)) {
                double[] there = SearchState.of(state).coordinates(m.id);
                if (there == null || Double.isNaN(there[0])) continue;
                double km = SearchState.distanceKm(here, there);
                if (radius > 0 && km > radius) continue;
                distances.put(m, km);
                found.add(m);
            }
        }
        found.sort(java.util.Comparator.comparingDouble(distances::get));
        int size = pageSize(r);
        int from = (Math.max(1, r.number("position", 1)) - 1) * size;
        JsonArray members = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            JsonObject o = listed(state, found.get(i), self);
            long km = Math.round(distances.get(found.get(i)));
            o.addProperty("distance", km);
            o.addProperty("distance_short", km + " km");
            members.add(o);
        }
        if (members.isEmpty()) {
            return noResult();
        }
        JsonObject answer = Answers.success();
        answer.add("members", members);
        answer.addProperty(Answers.NEXT_PAGE, found.size() > from + size);
        return answer;
    }

    /**
     * Search/GetGeoRegionsList: the regions inside geo_id (0 or absent: the top ones), as
     * regions [{geo_id, title, title_short}]; an unknown geo_id has none inside.
     */
    private JsonObject getGeoRegionsList(BackendRequest r) {
        JsonArray regions = new JsonArray();
        for (SearchState.Region region : SearchState.of(state).inside(r.number("geo_id", 0))) {
            JsonObject o = new JsonObject();
            o.addProperty("geo_id", region.id);
            o.addProperty("title", region.title);
            o.addProperty("title_short", region.titleShort);
            regions.add(o);
        }
        JsonObject answer = Answers.success();
        answer.add("regions", regions);
        return answer;
    }

    private JsonObject getSearchResult(BackendRequest r) {
        if (r.number("area_mode", 0) == 1) {
            // "Nearby" (the G3 search's area mode): by distance within radius.
            return getSearchResultByDistance(r);
        }
        Member self = r.token() == null ? null : state.memberByToken(r.token());
        List<Member> found = matching(r, self);

        int size = pageSize(r);
        int from = (Math.max(1, r.number("position", 1)) - 1) * size;
        JsonArray members = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            members.add(listed(state, found.get(i), self));
        }
        if (members.isEmpty()) {
            return noResult();
        }
        JsonObject answer = Answers.success();
        answer.add("members", members);
        answer.addProperty(Answers.NEXT_PAGE, found.size() > from + size);
        return answer;
    }

    /** A page with nobody on it: "no_result", with the title and text the app shows instead of the list. */
    private static JsonObject noResult() {
        JsonObject answer = Answers.userError("no_result", "Try other search criteria.");
        answer.addProperty(Answers.ALERT_TITLE, "Nobody matches your search");
        return answer;
    }

    /** The members a page holds: portion, {@link #PAGE_SIZE} when it is not sent or not above 0. */
    private static int pageSize(BackendRequest r) {
        int portion = r.number("portion", PAGE_SIZE);
        return portion > 0 ? portion : PAGE_SIZE;
    }

    /** The members of the looked-for gender, age range, region and photo rule, without self and disabled ones. */
    private List<Member> matching(BackendRequest r, Member self) {
        int lookGender = r.number("look_gender", 0);
        // 0 on a side (what the G1 list sends for a member with no saved criteria) is no limit there.
        int ageFrom = r.number("age_from", 18);
        int ageTo = r.number("age_to", 99);
        boolean withPhoto = r.number("look_photo", 0) == 1;
        int geoSelect = r.number("geo_select", 0);

        List<Member> found = new ArrayList<>();
        for (Member m : state.members()) {
            if (m == self || m.off) continue;
            if (lookGender != 0 && m.gender != lookGender) continue;
            Integer age = m.age();
            if (age != null && ((ageFrom > 0 && age < ageFrom) || (ageTo > 0 && age > ageTo))) continue;
            if (withPhoto && m.mainPhoto == null) continue;
            if (geoSelect > 0 && !SearchState.of(state).livesIn(m.id, geoSelect)) continue;
            found.add(m);
        }
        return found;
    }

    /**
     * A member as the list shows another member: no e-mail, the public profile only, the place, and
     * the viewer's relation to the member (favourite, likes both ways, contact type), which the G1
     * profile shows at once from the listed member. The guests and gifts lists (GuestsHandler) list members so too.
     */
    static JsonObject listed(BackendState state, Member m, Member viewer) {
        ProfileState p = ProfileState.of(state);
        JsonObject o = MemberJson.user(m);
        o.remove("email");
        o.remove("dob");
        o.add("location", p.place(m.id).json());
        o.addProperty("favorite_status", viewer != null && p.isFavorite(viewer.id, m.id) ? 1 : 0);
        o.addProperty("like_status", viewer != null && p.likes(viewer.id, m.id) ? "like" : "");
        o.addProperty("received_like_status", viewer != null && p.likes(m.id, viewer.id) ? "like" : "");
        o.addProperty("user_owner_contact", viewer == null ? "" : p.contactType(viewer.id, m.id));
        o.add("gifts_from", new JsonArray());
        return o;
    }
}
