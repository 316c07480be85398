// Part of the stand-in for the app's backend (which can't be had): the JSON envelope every answer has.
package stubs.backend;

import com.google.gson.JsonObject;

/**
 * Every answer is HTTP 200 with a JSON object carrying the fields of the app's base response classes
 * (MessageServerModel / NetworkBase / StatusResponseNetwork: alertCode, alertTitle, alertMessage,
 * errorLevel, nextPage), plus the payload fields of the task's own model. Success is alert_code
 * "success"; a failure is any other code, with error_level "user" (the app shows the message) or
 * "system". A non-200 status would send the app's G1 calls to its "service unavailable" screen.
 */
public final class Answers {

    public static final String ALERT_CODE = "alert_code";
    public static final String ALERT_TITLE = "alert_title";
    public static final String ALERT_MESSAGE = "alert_message";
    public static final String ERROR_LEVEL = "error_level";
    public static final String NEXT_PAGE = "next_page";

    public static final String SUCCESS = "success";
    public static final String LEVEL_USER = "user";
    public static final String LEVEL_SYSTEM = "system";

    /** Codes the app's code branches on (RxUtils, Splash/SignIn/SignUp/Recovery presenters). */
    public static final String UNDEFINED_MEMBER = "undefined_member";
    public static final String MEMBER_IS_OFF = "member_is_off";
    public static final String UNKNOWN_TASK = "unknown_task";

    private Answers() {
    }

    public static JsonObject success() {
        return envelope(SUCCESS, "", "", "");
    }

    public static JsonObject success(String message) {
        return envelope(SUCCESS, "", message, "");
    }

    /** A failure the app shows to the user (errorLevelIsUser()). */
    public static JsonObject userError(String code, String message) {
        return envelope(code, "", message, LEVEL_USER);
    }

    public static JsonObject systemError(String code, String message) {
        return envelope(code, "", message, LEVEL_SYSTEM);
    }

    /** The answer to a task that needs a signed-in member when the token is missing or unknown. */
    public static JsonObject notSignedIn() {
        return systemError(UNDEFINED_MEMBER, "Authorization required");
    }

    public static JsonObject unknownTask(String service, String task) {
        return systemError(UNKNOWN_TASK, "Unknown service/task: " + service + "/" + task);
    }

    public static boolean isSuccess(JsonObject answer) {
        return answer.has(ALERT_CODE) && SUCCESS.equals(answer.get(ALERT_CODE).getAsString());
    }

    private static JsonObject envelope(String code, String title, String message, String level) {
        JsonObject o = new JsonObject();
        o.addProperty(ALERT_CODE, code);
        o.addProperty(ALERT_TITLE, title);
        o.addProperty(ALERT_MESSAGE, message);
        o.addProperty(ERROR_LEVEL, level);
        o.addProperty(NEXT_PAGE, false);
        return o;
    }
}
