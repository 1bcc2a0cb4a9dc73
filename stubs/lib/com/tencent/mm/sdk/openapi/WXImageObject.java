// Stand-in for the WeChat Open SDK's WXImageObject (only the members this app calls).
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject {

    public byte[] imageData;

    public WXImageObject(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        imageData = baos.toByteArray();
    }
}
