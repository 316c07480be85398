/*
 * Builds a ProfileActivityHelper bound to a Context. The constructor and rebind store the context,
 * then init_ copies it into the inherited context field.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class ProfileActivityHelper_ extends ProfileActivityHelper {

    private Context context_;

    private ProfileActivityHelper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A new helper on every call; each screen keeps its own.
     */
    public static ProfileActivityHelper_ getInstance_(Context context) {
        return new ProfileActivityHelper_(context);
    }

    private void init_() {
        this.context = context_;
    }

    /**
     * Without init_, the inherited field would keep the previous context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
