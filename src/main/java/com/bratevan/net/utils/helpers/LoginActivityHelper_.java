/*
 * Creates a LoginActivityHelper bound to a Context; init_ sets viewHelper and context, which init
 * needs, and rebind swaps both without running init again.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class LoginActivityHelper_
    extends LoginActivityHelper
{

    private Context context_;

    private LoginActivityHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static LoginActivityHelper_ getInstance_(Context context) {
        return new LoginActivityHelper_(context);
    }

    private void init_() {
        viewHelper = ViewHelper_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
