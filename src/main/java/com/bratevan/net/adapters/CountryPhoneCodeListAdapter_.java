/*
 * Callers obtain this final subclass only through getInstance_, which builds a new one holding the
 * given context; init_ sets nothing up.
 */
package com.bratevan.net.adapters;

import android.content.Context;

public final class CountryPhoneCodeListAdapter_
    extends CountryPhoneCodeListAdapter
{

    private Context context_;

    private CountryPhoneCodeListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static CountryPhoneCodeListAdapter_ getInstance_(Context context) {
        return new CountryPhoneCodeListAdapter_(context);
    }

    /**
     * Only the stored context changes; init_ runs again but does nothing.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
