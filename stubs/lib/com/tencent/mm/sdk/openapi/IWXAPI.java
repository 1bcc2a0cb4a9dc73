// Stand-in for the WeChat Open SDK's IWXAPI (only the members this app calls).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
