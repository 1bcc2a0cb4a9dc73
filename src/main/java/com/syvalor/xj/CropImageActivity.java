/*
 * Shows a picked photo in a zoomable crop view sized to fit the screen, and on confirm stores the
 * cropped bitmap under ImageKey and returns to the caller. onCreate reads the path, orientation
 * and optional uri from the intent, wires the buttons in setupView, then setImageWithPath sizes
 * the view and loads the bitmap through sameScaleZoom. The gallery button reruns that load with a
 * newly picked image via onActivityResult. Both finishing paths put a cacel extra of 0 or 1 in the
 * result.
 */
package com.syvalor.xj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.AlviNo.util.DailyBitmapUtility;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.ImageKeeper;
import com.AlviNo.util.SysUtil;
import com.AlviNo.util.TBitmapUtility;
import com.AlviNo.view.ui.ProcessDialogFragment;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import wantu.sephiroth.android.library.imagezoom.CropImageViewTouch;

public class CropImageActivity extends FullscreenActivity{
    CropImageViewTouch imageView;
    Button bt_ok,bt_gallery;
    ProcessDialogFragment dlg;
    Uri selectImageUri;
    /**
     * Key under which the cropped PNG is stored in ImageKeeper for whoever started this activity.
     */
    public static final String ImageKey= "CropImage.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        Intent it=getIntent();
        String path=it.getStringExtra("imagePath");
        // 0, no rotation, is used when the extra is absent.
        int orientation=it.getIntExtra("imageOrientation", 0);
        String sUri=it.getStringExtra("imageUri");
        if(sUri!=null){
            // Kept so a successful crop can hand the uri back in the result intent.
            selectImageUri=Uri.parse(sUri);
        }
        // setupView must run first, since setImageWithPath writes to imageView's layout params.
        setupView();
        setImageWithPath(path,orientation);

    }



    /**
     * Request code for the gallery pick started by bt_gallery and matched in onActivityResult.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks fall through and leave the current image in place.
        if (resultCode == RESULT_OK)
        switch(requestCode) {
            case PHOTO_PICKED_WITH_DATA:{
                if(data==null){
                    Toast.makeText(this,"Load photo from gallery failed",Toast.LENGTH_LONG).show();
                    break;
                }

                selectImageUri=data.getData();
                // Resolves the content uri to a file path and reads its rotation, so the new image
                // goes through the same loading path as the one from the intent.
                String imageFilePath = DailyBitmapUtility.getImagePathGalleryFromUri(this, selectImageUri);
                int orientation= TBitmapUtility.getOrientation(this,selectImageUri);
                setImageWithPath(imageFilePath,orientation);
                break;
            }
        }
    }

    /**
     * 设置图片
     * @param path
     * @param orientation
     */
    private void setImageWithPath(String path,int orientation){
        BitmapFactory.Options option= TBitmapUtility.decodeSampledBitmapOptionFromFilename(path);
        //实际原图大小
        int pWidth=option.outWidth;       //w
        int pHeight=option.outHeight;   //h
        // 屏幕大小
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int screen_width = metric.widthPixels;     // 屏幕宽度（像素）
        int screen_height = metric.heightPixels;
        // 实际图片是否旋转
        boolean isWHChange=false;
        // Swaps width and height only for odd multiples of 90 such as 90 or 270; -1 and 0 mean no
        // rotation, and 180 keeps the shape.
        if(orientation!=-1
                &&
                orientation!=0
                &&
                orientation%90==0
                &&
                orientation%180!=0)
        {
            isWHChange=true;
            int w=pWidth;
            pWidth=pHeight;
            pHeight=w;
        }

        float rate1=pWidth/(float)screen_width;
        float rate2=pHeight/((float)screen_height-DensityUtil.dip2px(this, 60));
        // Height is fitted against the screen minus 60dp, and taking the larger ratio keeps the
        // whole image on screen: a 3000x2000 photo on a 1080x1920 screen with 180 px taken off
        // gives rate1 2.78 and rate2 1.15, so rate is 2.78 and the view becomes 1080x720.
        float rate=rate1>rate2?rate1:rate2;
        // 更改view高宽
        int newWidth=(int) (pWidth/rate);
        int newHeight=(int)(pHeight/rate);
        FrameLayout.LayoutParams layout=(FrameLayout.LayoutParams) imageView.getLayoutParams();
        layout.width= newWidth;
        layout.height= newHeight;
        // 显示图片
        int tarWidth=newWidth;
        int tarHeight=newHeight;
        // The view has the rotated shape, but decoding works on the file's stored shape, so the
        // target is swapped back before loading.
        if(isWHChange){
            tarWidth=newHeight;
            tarHeight=newWidth;
        }
        Bitmap bmp= sameScaleZoom(path,orientation,pWidth,pHeight,tarWidth,tarHeight);
        imageView.setImageBitmap(bmp);
    }


    /**
     * 获得 2个比例中的较小一个，以较小为准 进行比例缩放
     * @param srcWidth
     * @param srcHeight
     * @param tarWight
     * @param tarHeight
     * @return
     */
    protected float getFitableScale(float srcWidth,float srcHeight,float tarWight,float tarHeight){
        // Returns the smaller of the two ratios; dividing by it scales a size until one side
        // matches the target and the other is at least as large.
        float rateW=srcWidth/tarWight;
        float reatH=srcHeight/tarHeight;
        return rateW<reatH?rateW:reatH;
    }

    /**
     * 按原始比例缩小获取图片,加载裁剪图片展示
     *
     * @param path
     * @param orientation
     *            方向
     * @param picWidth
     *            源图片宽
     * @param picHeight
     *            源图片高
     * @param tarWidth
     *            显示宽
     * @param tarHeight
     *            显示高度
     * @return
     */
    protected Bitmap sameScaleZoom(String path, int orientation,
                                    int picWidth, int picHeight, int tarWidth,
                                    int tarHeight) {
        // 输出尺寸
        int outWidth = SysUtil.getOutPutWidth();
        // Output size the final crop is rendered at; setupView reads the same values when taking
        // the crop.
        int outHeight = SysUtil.getOutPutHeight();
        
        // The target is rescaled to cover the output only when the source is at least the output
        // size in both dimensions: with a 1080x720 target and a 640x640 output the ratios are 1.69
        // and 1.125, so the target becomes 960x640.
        if(picWidth>=outWidth&&picHeight>=outHeight){
        	// A quarter-turn image is rotated after decoding, so the output dimensions are swapped
        	// to match the unrotated file.
        	if(orientation!=-1&&orientation!=0
        			&&orientation%90==0&&orientation%180!=0){
        		outWidth=SysUtil.getOutPutHeight();
        		outHeight=SysUtil.getOutPutWidth();
        	}
        	float rate= getFitableScale(tarWidth, tarHeight, outWidth, outHeight);
        	tarWidth= (int) (tarWidth/rate);
        	tarHeight=(int) (tarHeight/rate);
        }
        
        // 降低解码图片大小
        if(tarWidth>=outWidth*2||tarHeight>=outHeight*2){
            tarWidth=(int) (tarWidth/1.5f);
            tarHeight= (int) (tarHeight/1.5f);
        }
        
        // 旋转
        Bitmap bmp = TBitmapUtility.decodeSampledBitmapFromFile(path, tarWidth, tarHeight);
        // A rotated image is always redrawn by zoomImg with its orientation; otherwise it is
        // resized only when the decoded size differs from the target. The old bitmap is recycled
        // after each redraw.
        if (bmp != null&&(orientation != -1&&orientation != 0)) {
            Bitmap bmp2 = TBitmapUtility.zoomImg(bmp, tarWidth, tarHeight,false, orientation);
            bmp.recycle();
            bmp = bmp2;
        }
        else
            //缩放
            if(bmp != null&&(bmp.getWidth()!=tarWidth||bmp.getHeight()!=tarHeight)){
              Bitmap   bmp2 = TBitmapUtility.zoomImg(bmp, tarWidth, tarHeight, false,0);
                 bmp.recycle();
                 bmp = bmp2;
            }
            else if(bmp == null){
                HashMap<String,String> map=new HashMap<String,String>();
                File f=new File(path);
                if(!f.exists()){
                    map.put("reason",String.format("file not exist"));
                }
                else
                    map.put("reason",path);
                FlurryAgent.logEvent("CropImageError",map);
            }
        return bmp;
    }


    private void setupView(){
        imageView=(CropImageViewTouch) findViewById(R.id.img);
        bt_ok=(Button)findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showProcessDialog();
                // The crop runs on the main thread 200 ms later, giving the pending dialog
                // transaction a chance to run first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setVisibility(View.INVISIBLE);
                        // The view is hidden before the crop is taken and then cleared, so it no
                        // longer shows the bitmap when the activity finishes.
                        Bitmap bm = imageView.getDispalyImage(SysUtil.getOutPutWidth(),SysUtil.getOutPutHeight());
                        imageView.setImageBitmap(null);
                        try {
                            if(bm!=null){
                                // An IOException from stPutPNG ends with RESULT_CANCELED, the same
                                // as a null crop.
                                ImageKeeper.stPutPNG(ImageKey,bm);
                                if (!bm.isRecycled()) {
                                    bm.recycle();
                                }
                                Intent intent = new Intent();
                                intent.putExtra("cacel", "0");
                                if(selectImageUri!=null)
                                    intent.putExtra("imageUri", selectImageUri.toString());
                                setResult(RESULT_OK, intent);
                                finish();
                                overridePendingTransition(R.anim.fade, R.anim.push_up_out);
                            }
                            else{
                                setResult(RESULT_CANCELED, null);
                                finish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            setResult(RESULT_CANCELED, null);
                            finish();
                        }
                        // dismissAllowingStateLoss is used because the dialog is closed after
                        // finish has already been called.
                        dismissProcessDialog();
                    }
                }, 200);
            }
        });
        bt_gallery=(Button) findViewById(R.id.bt_gallery);
        bt_gallery.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The result arrives in onActivityResult under PHOTO_PICKED_WITH_DATA.
                CropImageActivity.this.startActivityForResult(intent,PHOTO_PICKED_WITH_DATA);
            }
        });
    }
    /**
     * Back cancels with cacel set to 1; every key, back or not, is reported as handled, so other
     * keys do nothing here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            imageView.setImageBitmap(null);
            Intent intent = new Intent();
            intent.putExtra("cacel", "1");
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        return true;
    }
    private void showProcessDialog(){
        // Stored in dlg so the delayed task in setupView can dismiss the same instance.
        dlg=ProcessDialogFragment.getInstance(getResources().getString(R.string.tip_processing));
        dlg.show(getSupportFragmentManager(),"process");
    }
    private void dismissProcessDialog(){
        dlg.dismissAllowingStateLoss();
    }
}
