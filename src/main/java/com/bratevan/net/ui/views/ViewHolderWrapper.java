/*
 * Adds nothing to ViewHolderWrapperBase and only passes the view and click listener through.
 */
package com.bratevan.net.ui.views;

import android.view.View;

public class ViewHolderWrapper<V extends View> extends ViewHolderWrapperBase<V> {

    public ViewHolderWrapper(V view, ClickListener listener) {
        super(view, listener);
    }
}
