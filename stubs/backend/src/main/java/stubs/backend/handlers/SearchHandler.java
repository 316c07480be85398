// Part of the stand-in for the app's backend (which can't be had): Search/GetSearchResult, the member
// list of the search members screen, and Search/GetGeoRegionsList, the region picker's list.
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
 * date of birth passes the range), without the searching member and disabled profiles, with photo
 * only when look_photo is 1; pages of {@link #PAGE_SIZE} by portion, from 1.
 */
public final class SearchHandler implements BackendHandler {

    public static final int PAGE_SIZE = 20;

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("Search", "GetSearchResult", this::getSearchResult);
        tasks.on("Search", "GetGeoRegionsList", this::getGeoRegionsList);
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
        Member self = r.token() == null ? null : state.memberByToken(r.token());
        int lookGender = r.number("look_gender", 0);
        int ageFrom = r.number("age_from", 18);
        int ageTo = r.number("age_to", 99);
        boolean withPhoto = r.number("look_photo", 0) == 1;
        int page = Math.max(1, r.number("portion", 1));

        List<Member> found = new ArrayList<>();
        for (Member m : state.members()) {
            if (m == self || m.off) continue;
            if (lookGender != 0 && m.gender != lookGender) continue;
            Integer age = m.age();
            if (age != null && (age < ageFrom || age > ageTo)) continue;
            if (withPhoto && m.mainPhoto == null) continue;
            found.add(m);
        }

        int from = (page - 1) * PAGE_SIZE;
        JsonArray members = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + PAGE_SIZE); i++) {
            members.add(listed(found.get(i)));
        }
        JsonObject answer = Answers.success();
        answer.add("members", members);
        answer.addProperty(Answers.NEXT_PAGE, found.size() > from + PAGE_SIZE);
        return answer;
    }

    /** A member as the list shows another member: no e-mail, the public profile only. */
    private static JsonObject listed(Member m) {
        JsonObject o = MemberJson.user(m);
        o.remove("email");
        o.remove("dob");
        return o;
    }
}
