// Part of the stand-in for the app's backend (which can't be had): a registered member as the server keeps it.
package stubs.backend;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Mutable; change it only through handlers or BackendState, which hold the state's lock. */
public final class Member {

    public static final int MALE = 1;
    public static final int FEMALE = 2;

    /** A stored photo; urls point at the server's /files/ path. */
    public static final class Photo {
        public final int id;
        public final String url;
        public boolean approved = true;

        public Photo(int id, String url) {
            this.id = id;
            this.url = url;
        }
    }

    public final int id;
    public String email;
    public String password;
    public String name;
    public int gender;
    public Integer lookGender;
    public LocalDate dob;
    /** The device (client_udid) the member last signed in from. */
    public String udid;
    /** Sent to the app in pushes and links (secure_auth_hash / a_hash) to sign this member in. */
    public String authHash;
    /** Turned off by the member; sign-in answers member_is_off. */
    public boolean off;
    /** "phone" or "selfie" while the member must confirm that before using the app again; null otherwise. */
    public String quarantine;
    /** Social network name -> the member's id there. */
    public final Map<String, String> socialIds = new LinkedHashMap<>();
    public final List<Photo> photos = new ArrayList<>();
    public Photo mainPhoto;
    /**
     * Fields of the member's own profile that a part keeps (ext_params, look, car, ...): MemberJson.user
     * adds them as they are.
     */
    public final Map<String, com.google.gson.JsonElement> profile = new LinkedHashMap<>();
    /** The member's balance in coins; paid gifts and services spend it. */
    public int coins;
    /** Whether the member has a paid subscription; only a test sets it (billing answers unpaid). */
    public boolean abonement;

    public Member(int id) {
        this.id = id;
    }

    public boolean isMale() {
        return gender == MALE;
    }

    public Integer age() {
        return dob == null ? null : Period.between(dob, LocalDate.now()).getYears();
    }

    @Override
    public String toString() {
        return "Member#" + id + "<" + email + ">";
    }
}
