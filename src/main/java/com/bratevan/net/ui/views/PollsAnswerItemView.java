package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belrevia.core.utils.rest.models.memberpolls.Answer;

import org.androidannotations.annotations.EViewGroup;

/**
 * One answer of a poll; a check marks the answer I gave. Its views are bound by
 * PollsAnswerItemView_ after inflation, so instances come from PollsAnswerItemView_.create.
 */
@EViewGroup
public class PollsAnswerItemView extends LinearLayout {

    TextView answerTitleText;

    ImageView checkImage;

    public PollsAnswerItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(Answer answer) {
        answerTitleText.setText(answer.getAnswerTitle());
        checkImage.setVisibility(answer.isChecked() ? VISIBLE : INVISIBLE);
    }
}
