package belrevia.core.utils.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend answer: alert_code is "success" when the task was done; otherwise
 * alert_message says why, and error_level "user" marks a message meant for the user.
 */
public class MessageServerModel {
    public static final String CODE_SUCCESS = "success";
    public static final String ERROR_LEVEL_USER = "user";

    @Expose
    @SerializedName("alert_code")
    public String alertCode;

    @Expose
    @SerializedName("alert_title")
    public String alertTitle;

    @Expose
    @SerializedName("alert_message")
    public String alertMessage;

    @Expose
    @SerializedName("error_level")
    public String errorLevel;

    @Expose
    @SerializedName("next_page")
    public boolean nextPage;

    public String getAlertCode() {
        return alertCode;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getErrorLevel() {
        return errorLevel;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(alertCode);
    }

    /**
     * The failure's message is meant for the user, not a system fault.
     */
    public boolean errorLevelIsUser() {
        return ERROR_LEVEL_USER.equals(errorLevel);
    }
}
