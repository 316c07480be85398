// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.tiktok): there is no TikTok app or web login here,
// so a login request is answered at once, to the request's entry activity, as cancelled by the user.
package com.bytedance.sdk.open.tiktok;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;

public class TikTokOpenApiFactory {
    private static final String EXTRA_ERROR_CODE = "_bytedance_params_error_code";
    private static final String EXTRA_AUTH_CODE = "_bytedance_params_authcode";
    private static final int ERR_USER_CANCEL = -2;

    public static TikTokOpenApi create(final Activity activity) {
        return new TikTokOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                if (request.callerLocalEntry == null) return false;
                Intent answer = new Intent().setClassName(activity, request.callerLocalEntry)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra(EXTRA_ERROR_CODE, ERR_USER_CANCEL);
                activity.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERROR_CODE)) {
                    eventHandler.onErrorIntent(intent);
                    return false;
                }
                // Only the error code and auth code are read here, so state and grantedPermissions
                // stay null, unlike the TikTok OpenSDK, whose response gives back the request's
                // state and the granted permissions.
                Authorization.Response response = new Authorization.Response();
                response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, ERR_USER_CANCEL);
                response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
                eventHandler.onResp(response);
                return true;
            }
        };
    }
}
