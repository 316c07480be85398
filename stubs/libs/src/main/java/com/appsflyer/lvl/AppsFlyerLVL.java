// Stand-in for AppsFlyer's optional License Verification Library (com.appsflyer.lvl), which the registry
// does not serve and which the AppsFlyer SDK's event logging links against. There is no Play licensing
// service here, so every check reports a failure, as the SDK's own handling of a missing service expects.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("The licensing service is not available"));
    }
}
