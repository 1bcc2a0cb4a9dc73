/*
 * Wraps one WeChat API handle made at construction. Both share targets go through a single send
 * path that differs only in the scene value.
 */
package com.syvalor.xj.Assistant;

import android.app.Activity;
import android.graphics.Bitmap;

import com.AlviNo.util.SysUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

/**
 * Sends the composed image to a WeChat chat or to Moments, with the app id the activity
 * registered. It owns the bitmap it is given and recycles it once the message holds its bytes.
 */
public class WeChatShareAssistant {

    /**
     * Created once per assistant and reused for every send.
     */
    private IWXAPI api;

    public WeChatShareAssistant(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, SysUtil.WE_CHAT_APP_ID, false);
    }

    public void sendWeChatSession(Bitmap bmp) {
        send(bmp, SendMessageToWX.Req.WXSceneSession);
    }

    public void sendWeChatTimeLine(Bitmap bmp) {
        send(bmp, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void send(Bitmap bmp, int scene) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bmp);
        // Recycling comes only after WXImageObject has been built from the bitmap; moving it
        // earlier would hand the image object a recycled bitmap.
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
