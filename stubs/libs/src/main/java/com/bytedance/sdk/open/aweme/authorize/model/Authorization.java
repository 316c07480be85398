// Stand-in for the TikTok OpenSDK (com.bytedance.sdk.open.aweme.authorize.model): the login request and its
// answer, which carries the auth code on success.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {

    public static class Request extends BaseReq {
        /** Comma-separated permissions asked for, e.g. "user.info.basic". */
        public String scope;
        public String state;
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String state;
        public String grantedPermissions;
    }
}
