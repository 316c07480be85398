package com.bratevan.net.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.utils.helpers.DeviceInfoHelper;

/**
 * Registered by the main screen for connectivity changes: when the signed-in member's device joins
 * a Wi-Fi access point it has not reported yet, tells the server its BSSID
 * (MemberProfile/UpdateMobileBSSID).
 */
public class WifiReceiver extends BroadcastReceiver {

    private String reportedBssid;

    @Override
    public void onReceive(Context context, Intent intent) {
        String token = BrateVanApplication.getAuthToken();
        if (token == null || token.isEmpty()) {
            return;
        }
        String bssid = DeviceInfoHelper.getCurrentBssid(context);
        if (bssid == null || bssid.equals(reportedBssid)) {
            return;
        }
        reportedBssid = bssid;
        RxUtils.wrapAsync(RxUtils.wrapRetrofitCallHide(RestService.getInstance().taskUpdateMobileBSSID(DeviceInfoHelper.getDeviceId(context), bssid)))
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }
}
