// Part of the stand-in for the app's backend (which can't be had): the "Member" service (sign-in, register, ...).
package stubs.backend.handlers;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.Map;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.MemberJson;
import stubs.backend.TaskRegistry;

/**
 * Member tasks of rest/api/MemberApi (RestService): sign-in by login/password or secure_auth_hash,
 * return to profile by device, social existence check, register, password recovery, token check and
 * guest device info. Sign-in answers are the app's UserModel: the envelope, "token" and "user".
 */
public final class MemberHandler implements BackendHandler {

    static final int MIN_PASSWORD_LENGTH = 6;
    static final int MIN_AGE = 18;

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("Member", "Auth", this::auth)
                .on("Member", "AuthByUDID", this::authByUdid)
                .on("Member", "ExistInSocialNetwork", this::existInSocialNetwork)
                .on("Member", "Register", this::registerMember)
                .on("Member", "PasswordRecovery", this::passwordRecovery)
                .on("Member", "CheckAuthToken", this::checkAuthToken)
                .on("Member", "SaveGuestDeviceHash", this::saveGuestDeviceInfo)
                .on("Member", "SaveGuestMobileClientInfo", this::saveGuestDeviceInfo)
                .on("Member", "SaveGuestPushClick", this::saveGuestPushClick)
                .on("Member", "SaveDebug", this::saveDebug);
    }

    /** login + password, or secure_auth_hash (from a push, a link or the install referrer). */
    private JsonObject auth(BackendRequest r) {
        if (r.has("secure_auth_hash")) {
            Member m = state.memberByAuthHash(r.field("secure_auth_hash"));
            return m == null ? Answers.systemError("invalid_auth_hash", "The link is no longer valid") : signedIn(m, r);
        }
        Member m = state.memberByEmail(r.text("login"));
        if (m == null || m.password == null || !m.password.equals(r.field("password"))) {
            return Answers.userError("invalid_login_or_password", "Wrong e-mail or password");
        }
        return signedIn(m, r);
    }

    /** Return to profile: member_id is the member who last signed in on this device (client_udid). */
    private JsonObject authByUdid(BackendRequest r) {
        Member m = state.member(r.number("member_id", 0));
        if (m == null || m.udid == null || !m.udid.equals(r.udid())) {
            return Answers.systemError("member_not_on_device", "Please sign in");
        }
        return signedIn(m, r);
    }

    private JsonObject existInSocialNetwork(BackendRequest r) {
        Member m = state.memberBySocial(r.text("social_network_name"), r.text("social_network_id"));
        if (m == null) {
            return Answers.userError("social_network_user_not_found", "No profile is linked to this account");
        }
        JsonObject answer = signedIn(m, r);
        if (Answers.isSuccess(answer)) {
            // The app uploads the social avatar when asked to, i.e. when the member has no photo yet.
            answer.addProperty("grab_photos", m.photos.isEmpty() ? "yes" : "no");
        }
        return answer;
    }

    private JsonObject registerMember(BackendRequest r) {
        String email = r.text("email");
        boolean social = r.has("social_network_name") && r.has("social_network_id");
        boolean directSocial = social && r.number("direct_sn_reg", 0) != 0;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Answers.userError("invalid_email", "Enter a valid e-mail");
        }
        if (state.memberByEmail(email) != null) {
            return Answers.userError("email_already_exist", "A profile with this e-mail already exists");
        }
        String password = r.field("password");
        if (!directSocial && (password == null || password.length() < MIN_PASSWORD_LENGTH)) {
            return Answers.userError("invalid_password", "The password must have at least " + MIN_PASSWORD_LENGTH + " characters");
        }
        String name = r.text("name");
        if (name.isEmpty()) {
            return Answers.userError("invalid_name", "Enter your name");
        }
        int gender = r.number("gender", 0);
        if (gender != Member.MALE && gender != Member.FEMALE) {
            return Answers.userError("invalid_gender", "Choose your gender");
        }
        LocalDate dob;
        try {
            dob = LocalDate.parse(r.text("dob"));
        } catch (DateTimeParseException e) {
            return Answers.userError("invalid_birthday", "Enter your date of birth");
        }
        if (Period.between(dob, LocalDate.now()).getYears() < MIN_AGE) {
            return Answers.userError("invalid_birthday", "You must be at least " + MIN_AGE + " years old");
        }
        Member m = state.addMember(email, password == null || password.isEmpty() ? null : password, name, gender);
        m.dob = dob;
        int lookGender = r.number("look_gender", 0);
        m.lookGender = lookGender == 0 ? null : lookGender;
        if (social) {
            m.socialIds.put(r.text("social_network_name"), r.text("social_network_id"));
        }
        return signedIn(m, r);
    }

    /** login is the e-mail; the server mails the member how to set a new password. */
    private JsonObject passwordRecovery(BackendRequest r) {
        Member m = state.memberByEmail(r.text("login"));
        if (m == null) {
            return Answers.userError("email_notfound", "No profile with this e-mail was found");
        }
        state.sendMail(m.email, "password_recovery", "Password recovery for " + m.name);
        return Answers.success("Instructions were sent to " + m.email);
    }

    /** The app's CheckAuthTokenModel: success with result "auth_token_valid" or "auth_token_invalid". */
    private JsonObject checkAuthToken(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        JsonObject answer = Answers.success();
        answer.addProperty("result", m != null && !m.off ? "auth_token_valid" : "auth_token_invalid");
        return answer;
    }

    /** Device hash (push token), platform and mobile client info of a guest device, kept by client_udid. */
    private JsonObject saveGuestDeviceInfo(BackendRequest r) {
        Map<String, String> device = state.device(r.udid());
        r.fields().forEach((k, v) -> {
            if (!COMMON_FIELDS.contains(k)) {
                device.put(k, v);
            }
        });
        return Answers.success();
    }

    private JsonObject saveGuestPushClick(BackendRequest r) {
        state.device(r.udid()).put("last_push_click", r.text("push_id"));
        return Answers.success();
    }

    private JsonObject saveDebug(BackendRequest r) {
        Map<String, String> device = state.device(r.udid());
        device.put("debug_log", r.text("debug_log"));
        device.put("debug_reason", r.text("reason"));
        return Answers.success();
    }

    /**
     * A sign-in answer: the app's UserModel with a fresh token and the member as GetMyProfile gives
     * it, unless the member turned the profile off.
     */
    private JsonObject signedIn(Member m, BackendRequest r) {
        if (m.off) {
            return Answers.userError(Answers.MEMBER_IS_OFF, "Your profile is turned off. Turn it on again?");
        }
        JsonObject answer = Answers.success();
        answer.addProperty("token", state.signIn(m, r.udid()));
        MyProfileState.of(state).publish(m);
        answer.add("user", MemberJson.user(m));
        return answer;
    }

    private static final java.util.Set<String> COMMON_FIELDS = java.util.Set.of("service", "task", "apiver", "ts",
            "apilang", "client_platform", "client_version", "client_build_version", "client_udid", "bundle_id",
            "token", "test_mode");
}
