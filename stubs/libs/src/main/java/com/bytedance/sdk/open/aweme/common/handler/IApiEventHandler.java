// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.aweme.common.handler): receives what
// TikTokOpenApi.handleIntent reads from the entry activity's intent.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
