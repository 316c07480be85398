/*
 * Gson fills the fields from one answer's JSON, and the getters only read them back, with
 * isChecked turning the server's int flag into a boolean.
 */
package belrevia.core.utils.rest.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of a poll; checked 1 marks the answer I gave.
 */
public class Answer {

    @Expose
    @SerializedName("answer_id")
    private int answerId;

    @Expose
    @SerializedName("answer_title")
    private String answerTitle;

    @Expose
    @SerializedName("checked")
    private int checked;

    public int getAnswerId() {
        return answerId;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    /**
     * Only exactly 1 is true; 0, a missing key or any other number gives false.
     */
    public boolean isChecked() {
        return checked == 1;
    }
}
