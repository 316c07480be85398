package com.bratevan.net.utils.helpers;

import android.content.Context;

import com.bratevan.net.utils.command.UserCommand_;

public final class ExtParamsHelper_
    extends ExtParamsHelper
{

    private Context context_;

    private ExtParamsHelper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A new helper for each caller, with the app's one UserCommand.
     */
    public static ExtParamsHelper_ getInstance_(Context context) {
        return new ExtParamsHelper_(context);
    }

    private void init_() {
        userCommand = UserCommand_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
