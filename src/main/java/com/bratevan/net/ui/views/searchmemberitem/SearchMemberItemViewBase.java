/*
 * Common ConstraintLayout base, so callers can hold either member item view and fill it through
 * one four-argument bind.
 */
package com.bratevan.net.ui.views.searchmemberitem;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratevan.net.mvp.models.user.User;

public abstract class SearchMemberItemViewBase extends ConstraintLayout {
    public SearchMemberItemViewBase(Context context) {
        super(context);
    }

    public SearchMemberItemViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchMemberItemViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses read the arguments differently: MemberItemView uses the third as row height,
     * while MemberItemRoundedView passes only user and isFromVisitor on.
     */
    public abstract void bind(User user, int total, int pos, int isFromVisitor);
}
