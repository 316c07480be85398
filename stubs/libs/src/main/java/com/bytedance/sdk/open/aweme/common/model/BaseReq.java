// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.aweme.common.model): a request to the TikTok app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    /** The activity (full class name) that receives the answer through onNewIntent. */
    public String callerLocalEntry;
}
