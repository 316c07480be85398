// Part of the stand-in for the app's backend (which can't be had): members in the JSON shape of the app's models.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A member as the app's User model reads it (G1 mvp.models.user.User inside UserModel's "user"; the same
 * object for MemberProfile/GetMyProfile in G2/G3). Names follow the User fields in snake_case, as the
 * app's other models name theirs (member_id, main_photo, total_photos, ...); photos use the
 * mvp.models.photo.Photo names.
 */
public final class MemberJson {

    private MemberJson() {
    }

    /** The signed-in member's own profile. */
    public static JsonObject user(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("member_id", m.id);
        o.addProperty("name", m.name);
        o.addProperty("email", m.email);
        o.add("gender", gender(m.gender));
        if (m.dob != null) {
            o.addProperty("dob", m.dob.toString());
            o.addProperty("age", m.age());
        }
        o.addProperty("online", 1);
        if (m.mainPhoto != null) {
            o.add("main_photo", photo(m.mainPhoto, m));
        }
        JsonArray photos = new JsonArray();
        for (Member.Photo p : m.photos) {
            photos.add(photo(p, m));
        }
        o.add("photos", photos);
        o.addProperty("total_photos", m.photos.size());
        o.addProperty("balance", m.coins);
        o.addProperty("abonement_status", m.abonement ? "open" : "closed");
        if (m.quarantine != null) {
            o.addProperty("quarantine", m.quarantine);
        }
        m.profile.forEach((name, value) -> o.add(name, value.deepCopy()));
        return o;
    }

    /** {id, title} as the app's Gender reads it: 1 male, 2 female. */
    public static JsonObject gender(int id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", id == Member.MALE ? "Male" : id == Member.FEMALE ? "Female" : "");
        return o;
    }

    public static JsonObject photo(Member.Photo p, Member owner) {
        JsonObject o = new JsonObject();
        o.addProperty("photo_id", p.id);
        o.addProperty("photo", p.url);
        o.addProperty("thumb_500x500", p.url);
        o.addProperty("thumb_250x250", p.url);
        o.addProperty("thumb_120x180", p.url);
        o.addProperty("order", owner.photos.indexOf(p));
        o.addProperty("approve", p.approved ? 1 : 0);
        o.addProperty("is_avatar", p == owner.mainPhoto ? 1 : 0);
        return o;
    }
}
