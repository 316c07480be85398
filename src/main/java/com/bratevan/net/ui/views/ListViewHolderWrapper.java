/*
 * Adds a click on the bold-member title to the base view-holder wrapper and forwards it to the
 * listener's onBoldTitleClick.
 */
package com.bratevan.net.ui.views;

import android.view.View;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;

import il.co.dateland.R;

public class ListViewHolderWrapper<V extends View> extends ViewHolderWrapperBase<V> {

    public ListViewHolderWrapper(View itemView, ClickListener listener) {
        super(itemView, listener);

        View memberBoldTitle = itemView.findViewById(R.id.member_is_bold_title_text);
        // Rows whose layout lacks the title, or holders with no listener, get no click handler.
        if (memberBoldTitle != null && listener != null) {
            memberBoldTitle.setOnClickListener(v -> listener.onBoldTitleClick());
        }
    }

    public interface ClickListener extends ViewHolderWrapperBase.ClickListener {
        void onBoldTitleClick();
    }
}
