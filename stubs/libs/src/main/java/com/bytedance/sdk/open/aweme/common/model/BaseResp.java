// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.aweme.common.model): the TikTok app's answer;
// errorCode 0 is success, -2 cancelled by the user.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;
}
