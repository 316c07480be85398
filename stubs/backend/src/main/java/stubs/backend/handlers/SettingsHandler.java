// Part of the stand-in for the app's backend (which can't be had): the member's settings, e-mail,
// password, profile off and log out (MemberProfile service).
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * MemberProfile tasks of G1 RestService (rest/api/MemberProfileApi):
 * GetMySettings answers "settings", a list of blocks {block_id, title, settings[{key, title, type,
 * value, checked, rank}]} (read by G1 mvp.models.setting.Setting / BlockSetting and by G3
 * GetMySettingsResultNetwork);
 * SaveSettings stores name=value pairs: a switch row by its name ("0"/"1"), a choice block
 * (type "checkbox" rows) by its block id with the chosen row's name; the units and start screen
 * go into the member's profile too. ChangeEmail, ChangePassword,
 * PrepareProfileOff ("are_you_sure"), MakeProfileOff (the member is off and signed out), LogOut.
 */
public final class SettingsHandler implements BackendHandler {

    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A row of the catalog: a switch with its default, a choice row, a button or a text row. */
    record Row(String name, String title, String type, String value) {
    }

    /** A block of the catalog; a block of "checkbox" rows is a choice stored under the block id. */
    record Block(String id, String title, List<Row> rows) {
        boolean isChoice() {
            return rows.stream().allMatch(row -> row.type().equals("checkbox"));
        }
    }

    /** The settings every member has, in the order the app shows them. */
    static final List<Block> CATALOG = List.of(
            new Block("push_notification_settings", "Push notifications", List.of(
                    new Row("push_new_message", "New messages", "switch", "1"),
                    new Row("push_new_like", "New likes", "switch", "1"),
                    new Row("push_new_guest", "New guests", "switch", "1"))),
            new Block("lp_notification_settings", "Notifications in the app", List.of(
                    new Row("lp_new_message", "New messages", "switch", "1"),
                    new Row("lp_new_like", "New likes", "switch", "1"))),
            new Block("email_notification_settings", "E-mail notifications", List.of(
                    new Row("email_new_message", "New messages", "switch", "1"),
                    new Row("email_news", "News of the service", "switch", "0"))),
            new Block("profile_look_filter", "Who can write to me", List.of(
                    new Row("filter_with_photo", "Only members with a photo", "switch", "0"),
                    new Row("filter_my_age", "Only members of the age I look for", "switch", "0"))),
            new Block("email_settings", "E-mail", List.of(
                    new Row("email", "E-mail", "text", null),
                    new Row("change_email_url", "Change e-mail", "url", ""),
                    new Row("verify_email", "Confirm e-mail", "button", ""))),
            new Block("units", "Units", List.of(
                    new Row("metric", "Kilometres and kilograms", "checkbox", "metric"),
                    new Row("british", "Miles and pounds", "checkbox", "british"))),
            new Block("app_default_screen", "Start screen", List.of(
                    new Row("search", "Search", "checkbox", "search"),
                    new Row("like_or_not", "Game of sympathy", "checkbox", "like_or_not"))));

    /** Choices the member's profile carries too (GetMyProfile's "units", "app_default_screen"). */
    static final List<String> PROFILE_CHOICES = List.of("units", "app_default_screen");

    private BackendState state;
    /** Saved values by member id: row name (switches) or block id (choices) -> value. */
    private final Map<Integer, Map<String, String>> saved = new LinkedHashMap<>();

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("MemberProfile", "GetMySettings", this::getMySettings)
                .on("MemberProfile", "SaveSettings", this::saveSettings)
                .on("MemberProfile", "ChangeEmail", this::changeEmail)
                .on("MemberProfile", "ChangePassword", this::changePassword)
                .on("MemberProfile", "PrepareProfileOff", this::prepareProfileOff)
                .on("MemberProfile", "MakeProfileOff", this::makeProfileOff)
                .on("MemberProfile", "LogOut", this::logOut);
    }

    /** The member's current value of a switch row or choice block. */
    private String value(Member m, String key, String fallback) {
        return saved.getOrDefault(m.id, Map.of()).getOrDefault(key, fallback);
    }

    private JsonObject getMySettings(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        JsonArray blocks = new JsonArray();
        for (Block block : CATALOG) {
            String chosen = block.isChoice() ? value(m, block.id(), block.rows().get(0).name()) : null;
            JsonArray rows = new JsonArray();
            int order = 1;
            for (Row row : block.rows()) {
                JsonObject o = new JsonObject();
                o.addProperty("key", row.name());
                o.addProperty("title", row.title());
                o.addProperty("type", row.type());
                o.addProperty("value", row.name().equals("email") ? m.email : value(m, row.name(), row.value()));
                o.addProperty("checked", row.name().equals(chosen));
                o.addProperty("rank", order++);
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("block_id", block.id());
            o.addProperty("title", block.title());
            o.add("settings", rows);
            blocks.add(o);
        }
        JsonObject answer = Answers.success();
        answer.add("settings", blocks);
        return answer;
    }

    private JsonObject saveSettings(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        Map<String, String> values = saved.computeIfAbsent(m.id, id -> new LinkedHashMap<>());
        int stored = 0;
        for (Block block : CATALOG) {
            for (Row row : block.rows()) {
                String key = block.isChoice() ? block.id() : row.name();
                String value = r.field(key);
                boolean valid = block.isChoice() ? row.name().equals(value)
                        : row.type().equals("switch") && ("0".equals(value) || "1".equals(value));
                if (valid) {
                    values.put(key, value);
                    stored++;
                    if (PROFILE_CHOICES.contains(key)) {
                        m.profile.put(key, new JsonPrimitive(value));
                    }
                }
            }
        }
        return stored > 0 ? Answers.success() : Answers.userError("invalid_settings", "These settings can't be saved");
    }

    private JsonObject changeEmail(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        String email = r.text("email");
        if (!EMAIL.matcher(email).matches()) {
            return Answers.userError("invalid_email", "The e-mail address is not valid");
        }
        Member owner = state.memberByEmail(email);
        if (owner != null && owner != m) {
            return Answers.userError("email_already_exist", "This e-mail address is already taken");
        }
        m.email = email;
        state.sendMail(email, "email_changed", "Your e-mail address is now " + email);
        return Answers.success("Your e-mail address is now " + email);
    }

    private JsonObject changePassword(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        String password = r.field("password");
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return Answers.userError("invalid_password",
                    "The password must have at least " + MIN_PASSWORD_LENGTH + " characters");
        }
        m.password = password;
        return Answers.success("Your password has been changed");
    }

    private JsonObject prepareProfileOff(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        return Answers.userError("are_you_sure",
                "Turn your profile off? Nobody will see it until you sign in again.");
    }

    private JsonObject makeProfileOff(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        m.off = true;
        state.signOut(r.token());
        return Answers.success();
    }

    private JsonObject logOut(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        state.signOut(r.token());
        return Answers.success();
    }
}
