/*
 * Poll answer parsed by Gson from three keys and passed between screens through
 * Answer$$Parcelable, which sets the package-private fields directly.
 */
package com.bratevan.net.mvp.models.memberpolls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One answer of a poll; checked 1 marks the answer I gave.
 */
@Parcel
public class Answer {

    @Expose
    @SerializedName("answer_id")
    int answerId;

    @Expose
    @SerializedName("answer_title")
    String answerTitle;

    @Expose
    @SerializedName("checked")
    int checked;

    /**
     * Answer$$Parcelable.read calls this constructor and fills the fields afterwards.
     */
    public Answer() {
    }

    public int getAnswerId() {
        return answerId;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    /**
     * Any value but 1, including 0 when the key is missing, counts as unchecked.
     */
    public boolean isChecked() {
        return checked == 1;
    }
}
