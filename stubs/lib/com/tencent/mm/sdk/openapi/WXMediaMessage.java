// Stand-in for the WeChat Open SDK's WXMediaMessage (only the members this app calls).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

    public WXImageObject mediaObject;
}
