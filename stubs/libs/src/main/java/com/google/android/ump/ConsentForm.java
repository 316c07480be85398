// Stand-in for Google User Messaging Platform (com.google.android.ump): the consent form's dismissal callback.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when the form was dismissed normally or was not needed. */
        void onConsentFormDismissed(FormError error);
    }
}
