// Stand-in for the WeChat Open SDK's WXAPIFactory: requests go to the WeChat app as an intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {

            @Override
            public boolean registerApp(String id) {
                // The id is ignored, as is checkSignature, and nothing is registered, unlike the
                // SDK, which registers the app ID with WeChat.
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                if (!isWXAppInstalled()) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.tencent.mm");
                intent.setType("image/jpeg");
                intent.putExtra("appId", appId);
                intent.putExtra("scene", req.scene);
                intent.putExtra("imageData", req.message.mediaObject.imageData);
                context.startActivity(intent);
                return true;
            }

            private boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }
        };
    }
}
