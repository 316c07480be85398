/*
 * Creates a DialogHelper bound to a Context; init_ copies the stored context into the inherited
 * field that the instance dialog methods read, and rebind repeats this for a new context.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class DialogHelper_
    extends DialogHelper
{

    private Context context_;

    private DialogHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static DialogHelper_ getInstance_(Context context) {
        return new DialogHelper_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
