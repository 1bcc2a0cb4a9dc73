/*
 * Base frame for decorative overlays on a photo. It scales its whole child layout from a 320 dp
 * design width to the real size, wires text and image views to an edit listener, and holds the
 * photo's place, weather, time and nearby places for subclasses to show. Scaling runs once,
 * through setWithAndHeight or through onLayout on the first changed square layout, and isResize
 * stops the other path from scaling again. A click on a set-up text view records it in
 * clickableView and calls the edit listener; the host then sends the chosen value to
 * setUserEditText, which writes it into that view. Bitmaps loaded by setBigResImageToImageView are
 * kept so that unbindDrawables can recycle them, and temperature views open a unit dialog whose
 * choice comes back through userSelectTempleStyle.
 */
package com.AlviNo.view.material;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.custome.TempleSettingDialog;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;
import com.ixlevia.model.TResInfo;
import com.ixlevia.weatherImage.TWeatherResInfo;
import com.syvalor.xj.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public abstract class MaterialParentView  extends FrameLayout implements DailyTextView.TextEventListener , TempleSettingDialog.TempleStyleSelect{
	public static  enum E_Click_Item_Type {
		NORMAL ,
		STRINGS,
		POIS,
		IMAGE_TEXT
	}
	
	public static  enum E_Image_Click_Item_Type {
		Food,
		Mood,
		Weather
	}
	


	
	/**
	 * Candidate strings for this frame's text; subclasses replace or refill it and may hand it out
	 * as STRINGS data.
	 */
	List<String> textList = new ArrayList<String>();

	

	/**
	 * onEditClick receives the view and the flags given to setupNormalTextViewWithClickable;
	 * onImageClick receives the image type and a resource-set id string.
	 */
	public interface EditEventListener {
		public void onEditClick(MaterialParentView materialParentView, TextView editView , boolean isWithEdit , boolean isWithString , int defaultPosition  );
		public void onImageClick(MaterialParentView materialParentView, ImageView imageView , E_Image_Click_Item_Type clickType , String resString  , int position );
	}
	
	public MaterialParentView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	
	Activity activity ;
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	EditEventListener editEventListener;
	public void setEidtEventListener(EditEventListener editEventListener) {
		this.editEventListener = editEventListener;
	}
	
	DailyTextView.TextEventListener textEventListener;
	public void setTextEventListener( DailyTextView.TextEventListener textEventListener ) {
		this.textEventListener = textEventListener;
	}
	
	
	
	
	/**
	 * Each text view whose click was handled is stored as both key and value, and setUserEditText
	 * only writes into views found here, so a value for a view never clicked is dropped.
	 */
	HashMap<TextView ,TextView> clickableView = new HashMap<TextView ,TextView>();

	int withWeatherTextNum = 0;
	int withDateTextNum = 0;

	/**
	 * String data sets the text and then asks getDateSourceTextIndex. If that gives an index other
	 * than -1, the click is set up again with isWithString true and that index as default, so the
	 * next open preselects it. A FotoPoiItem writes its name; any other data type is ignored.
	 */
	public void setUserEditText(TextView edit , boolean withEdit , Object data) {
			TextView t = clickableView.get(edit);
			
			if(t != null) {
				if(data instanceof String) {
					t.setText(String.valueOf(data));
					
					int idx = getDateSourceTextIndex(edit , String.valueOf(data));
					if(idx!=-1) {
						setupNormalTextViewWithClickable(edit , withEdit , true , idx);
					}
															 
				} else if(data instanceof FotoPoiItem) {
					FotoPoiItem item = (FotoPoiItem)data;
					t.setText(item.name);
				}
			}
	}
	
	/**
	 * Every type shows resInfo.resId. Mood also calls forWithEmotionText, and Weather casts to
	 * TWeatherResInfo, so weather clicks must pass that subtype.
	 */
	public void onUserClickImageEvent(ImageView imgView , E_Image_Click_Item_Type clickType , TResInfo resInfo) {
			if(clickType == E_Image_Click_Item_Type.Mood) {
				imgView.setImageResource(resInfo.resId);
				forWithEmotionText(resInfo);
		    }  else if(clickType == E_Image_Click_Item_Type.Food) {
	        	imgView.setImageResource(resInfo.resId);
	        } else if(clickType == E_Image_Click_Item_Type.Weather) {
	        	imgView.setImageResource(resInfo.resId);
	        	TWeatherResInfo weatherRes = (TWeatherResInfo)resInfo;
	        	forWithWeatherText(weatherRes);
	        	
	        }
			
	}
	

	
	/**
	 * -1 means no index, and setUserEditText then leaves the view's click setup as it is.
	 */
	public int getDateSourceTextIndex(TextView edit , String text) {
		return -1;//should be override
	}
	
	/**
	 * Set once scaling is done, so later layouts do not multiply sizes by the rate again.
	 */
	boolean isResize = false;
	public void setWithAndHeight(int width , int height) {
		if(!isResize) {
			// Example: at density 2, 320 dp is 640 px, so a width of 960 gives rate 1.5 and a
			// child width of 100 becomes 150.
			int px_width = DensityUtil.dip2px(getContext(), 320.0f);
			
			float rate = (float) (width) / px_width;
			resizeChildRecursive(this , rate);
			isResize = true;
			// Changed LayoutParams only take effect on the next layout pass.
			this.requestLayout();
		}
	}
	
	GeocoderItem geoItem;
	public void setGeometry(GeocoderItem geoItem) {
		this.geoItem = geoItem;
	}
	
	public GeocoderItem getGeometry() {
		return geoItem;
	}
	
	WeatherModel weatherModel;
	public void setWeatherModel(WeatherModel weatherModel) {
		this.weatherModel = weatherModel;
	}
	
	public WeatherModel getWeatherModel() {
		return weatherModel;
	}
	

	 Date photoTime;
	 public void setPhotoTime(Date photoTime) {
		 this.photoTime = photoTime;
	 }
	 
	 public Date getPhotoTime() {
		 return this.photoTime ;
	 }
	 
	 Vector<FotoPoiItem> poiItems;
	 public void setPoiItems(Vector<FotoPoiItem> poiItems) {
		 this.poiItems = poiItems;
	 }
	 

	 public MaterialClickDataItem getTextDataSource(Object clickObject) {
		 return null;
	 }

	 
	 @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	 }

	 @Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
	 
		 int width = right - left;
		 int height = bottom - top;
		 // Only a changed, square layout triggers scaling, and the rate comes from the width.
		 if(changed && width == height) {
		     if(!isResize) {
		    	 	int px_width = DensityUtil.dip2px(getContext(), 320.0f);
		    	 	
		    	    float rate = (float) (width) / px_width;
		    	    ViewGroup.LayoutParams layout = this.getLayoutParams();
		    	    // Negative values are MATCH_PARENT or WRAP_CONTENT constants, and they are
		    	    // left alone so that only explicit sizes scale.
		    	    if(layout.width >= 0) {
		    	    	layout.width =(int) (layout.width * rate+0.5);
		    	    }
		    	    
		    	    if(layout.height >= 0) {
		    	    	layout.height =(int) (layout.height * rate+0.5);
		    	    }
		    	    
		    	    // If either side is under 320 px, the frame is set square at its current
		    	    // width.
		    	    if(width<320||height<320) {
		    	    	layout.width = width;
		    	    	layout.height = width;
		    	    }
		    	    resizeChildRecursive(this , rate);
		    	    isResize = true;
		    	    this.requestLayout();
		    	    
		     }
		     
		  
		 }
		 // Children are placed with the old parameters in this pass; the scaled ones apply after
		 // the requested layout.
		 super.onLayout(changed, left, top, right, bottom);
	 }
	 
		/**
		 * Goes depth-first through every descendant and multiplies explicit widths, heights and
		 * margins by rate. Adding 0.5 before the int cast rounds to nearest, so 25 × 1.5 gives 38.
		 * RelativeLayout left and top margins skip the 0.5 and are truncated, so 25 × 1.5 gives
		 * 37.
		 */
		protected void resizeChildRecursive(ViewGroup viewGroup , float rate) {

			int chileCount = viewGroup.getChildCount();
			for (int i=0; i< chileCount ;i++) {
			     View v = viewGroup.getChildAt(i);
			    
			     if(v instanceof View) {
			    	 ViewGroup.LayoutParams layout = v.getLayoutParams();
			    	 if(layout.width >= 0) {
			    	     layout.width = (int) (layout.width * rate + 0.5) ;
			    	 }

			    	 if(layout.height >= 0) {
			    	     layout.height = (int)(layout.height * rate + 0.5);
			    	 }
			    	 
			    	 if(layout instanceof FrameLayout.LayoutParams) {
			    		  FrameLayout.LayoutParams f_layout = (FrameLayout.LayoutParams)layout;
			    		  
			    		  
			    		  int n_margin_left = (int)(f_layout.leftMargin * rate + 0.5);
			    		  int n_margin_right = (int)(f_layout.rightMargin* rate + 0.5);
			    		  int n_margin_top = (int)(f_layout.topMargin * rate + 0.5);
			    		  int n_margin_bottom = (int)(f_layout.bottomMargin * rate + 0.5);
			    		  
			    		  f_layout.setMargins(n_margin_left, n_margin_top, n_margin_right, n_margin_bottom);
			    	  }
			    	 
			    	 
			    	 if(layout instanceof RelativeLayout.LayoutParams) {
			    		  RelativeLayout.LayoutParams f_layout = (RelativeLayout.LayoutParams)layout;
			    		  
			    		  
			    		  int n_margin_left = (int)(f_layout.leftMargin * rate) ;
			    		  int n_margin_right = (int)(f_layout.rightMargin* rate + 0.5);
			    		  int n_margin_top = (int)(f_layout.topMargin * rate);
			    		  int n_margin_bottom = (int)(f_layout.bottomMargin * rate + 0.5);
			    		  
			    		  f_layout.setMargins(n_margin_left, n_margin_top, n_margin_right, n_margin_bottom);
			    	  }
			    	 
			    	 
		    	     // Setting the params again makes the child request a new layout.
		    	     v.setLayoutParams(layout);
		    	     
		    	     if(v instanceof ViewGroup) {
		    	    	 ViewGroup vGp = (ViewGroup)v;
		    	    	 int son_child = vGp.getChildCount();
		    	    	 if(son_child > 0) {
		    	    	    resizeChildRecursive(vGp , rate);
		    	    	 }
		    	     }
			      }
		}
	}
	
	/**
	 * Returning null makes processLogoView do nothing; a subclass returns the view that should
	 * carry the logo.
	 */
	public View getLayLogoView() {
		return null;
	}
	
	/**
	 *  need to def textview
	 * 
	 */
	public void processChangeText() {
		
	}
	
	/**
	 * Walks all descendants, and only text views whose current colour is exactly white get a dark
	 * shadow with 1 px offset and radius.
	 */
	protected void processTextViewShadowRecursive(ViewGroup viewGroup) {

		int chileCount = viewGroup.getChildCount();
		for (int i=0; i< chileCount ;i++) {
		     View v = viewGroup.getChildAt(i);
		     
		     if(v instanceof TextView) {
		    	 TextView tv = (TextView)v;
		    	 if(tv.getCurrentTextColor() == Color.WHITE) {
		    	    tv.setShadowLayer(1.0f, 1.0f, 1.0f , getResources().getColor(R.color.shadow_black));
		    	 }
		     }
		     
		     if(v instanceof ViewGroup) {
		    	 ViewGroup vg = (ViewGroup)v;
		    	 processTextViewShadowRecursive(vg);
		     }
		}
}
	
	/***
	 * 防止文字看不清
	 */
	public void processTextViewShadow() {
		processTextViewShadowRecursive(this);
	}
	
	
	public void processLogoView() {
		View v = getLayLogoView();
		if(v != null)  {
		    // The Chinese logo is used only for language "zh", and the English one for every other
		    // locale.
		    if(Locale.getDefault().getLanguage().compareTo("zh")==0) {
		    	v.setBackgroundResource(R.drawable.gr_alvino_cn);
		    	
		    } else {
		    	v.setBackgroundResource(R.drawable.gr_alvino_en);
		    }	
		}
	}
	

	
	@Override
	public void onTextTouchEvent(MotionEvent event) {
		// Touches are forwarded only when a listener has been set.
		if(textEventListener!= null)
		    textEventListener.onTextTouchEvent(event);
	}
	
	/**
	 * One flag shared by all clickable text views in this frame, so only one click is handled per
	 * 300 ms window.
	 */
	boolean isClicking = false;
	/**
	 * withEdit 可修改的标示
	 * isWithString 是否为String类型数据
	 * 
	*/
	protected void setupNormalTextViewWithClickable(TextView textView ,  boolean isWithEdit , boolean isWithString , int defalutPostion) {
			// The listener disables the view and calls editEventListener, which must be set before
			// any click. After 300 ms it enables the view again and clears isClicking; clicks
			// during that time return at once.
			textView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					if(isClicking) return;
					isClicking = true;
					clickableView.put(textView, textView);
					textView.setEnabled(false);
					editEventListener.onEditClick(MaterialParentView.this, textView, isWithEdit , isWithString , defalutPostion );
					
					// The Handler is created inside onClick on the UI thread, so the re-enable
					// runnable also runs there.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							textView.setEnabled(true);
							isClicking = false;
							
						}
					}, 300);

				}
			});
	}
	
	protected void setupDailyTextViewWitchClickable(DailyTextView textView ,  boolean isWithEdit , boolean isWithString , int defalutPostion) {
		setupNormalTextViewWithClickable( textView ,  isWithEdit ,  isWithString ,  defalutPostion);
	}
	

	/**
	 * The bitmap is remembered so unbindDrawables can recycle it; loading again for the same view
	 * replaces the map entry.
	 */
	public void setBigResImageToImageView(ImageView v , int resId) {
		Bitmap bm = readBitMap(getContext(), resId);
		v.setImageBitmap(bm);
		bigBitmapImageViewMaps.put(v , bm);
	}
	
	HashMap<ImageView , Bitmap> bigBitmapImageViewMaps = new HashMap<ImageView , Bitmap>();
    /**
     * Clears each tracked image and recycles its bitmap unless already recycled, empties the map,
     * then walks the whole tree. Tracked bitmaps can't be drawn after this, so views need new
     * images before reuse.
     */
    public void unbindDrawables() {
    	
    	
    	Iterator<Map.Entry<ImageView, Bitmap>> iter = bigBitmapImageViewMaps.entrySet().iterator();
    	while (iter.hasNext()) {
    	    Map.Entry<ImageView, Bitmap> entry = iter.next();
    	    ImageView v = entry.getKey();
    	    
    	    Bitmap bm = entry.getValue();
    	    v.setImageBitmap(null);
    	    if(bm != null && !bm.isRecycled()) {
    	    	bm.recycle();
    	    }
    	}
    	
    	bigBitmapImageViewMaps.clear();
        unbindDrawables(this);
    }
    
    private void unbindDrawables(View view) {
    	
            if (view.getBackground() != null) {    	
            	view.getBackground().setCallback(null);
            } 
            
            if(view instanceof ImageView) {
    	    	ImageView v = (ImageView)view;
    	    	v.setImageBitmap(null);
            }
      

            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
            }
    	
    }
    
    public Bitmap readBitMap(Context context, int resId){    
        BitmapFactory.Options opt = new BitmapFactory.Options();    
        // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha channel.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        
        //获取资源图片  
        InputStream is = context.getResources().openRawResource(resId);
               
        // decodeStream returns null when the resource can't be decoded, and that null is returned
        // to the caller.
        Bitmap bm = BitmapFactory.decodeStream(is,null,opt);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }  
	
    
	/**
	 * Puts each char on its own line joined by CRLF, with none after the last one: "ab" gives
	 * "a\r\nb", and an empty string gives "".
	 */
	protected String textToLine(String text) {
		
		String chi_line = "";
		for(int i=0;i<text.length();i++) {
			char c = text.charAt( i );   
			String temp = Character.toString(c);
			if ( i != text.length() -1  ) {
			    chi_line = chi_line + temp + "\r\n";
			} else {
				chi_line = chi_line + temp;
			}
		}
		
		return chi_line;
	}
	
	/**
	 * Hook called after a mood image is chosen; it is empty here.
	 */
	public void forWithEmotionText(TResInfo resInfo) {
		
	}
	

	/**
	 * Hook called after a weather image is chosen; it is empty here.
	 */
	public void forWithWeatherText(TResInfo resInfo) {
		
	}
	
	/**
	 * When the flag is true, the temperature text gets the unit symbol added after the number.
	 */
	TextView weahterTmpleTextView ;  boolean weahterTmpleConnectFlag;
	TextView weatherFlagTextView;//显示符号
	
	public TextView getWeatherTempleTextView() {
		return this.weahterTmpleTextView;
	}
	
	public TextView getWeatherFlagTextView() { 
		return this.weatherFlagTextView;
	}
	
	/**
	 * A click opens TempleSettingDialog on the stored activity, so setActivity must have been
	 * called; this frame receives the selection.
	 */
	public void setWeatherTempleTextView(  TextView tx , boolean connectFlag   ) {
		this.weahterTmpleTextView = tx;
		if(this.weahterTmpleTextView != null) {
			this.weahterTmpleTextView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					TempleSettingDialog dialog = new TempleSettingDialog();
					dialog.showDialog(activity , MaterialParentView.this);
				}
			});
		}
		this.weahterTmpleConnectFlag = connectFlag;
	}
	
	public void setWeatherFlagTextView(TextView tx) {
		this.weatherFlagTextView = tx;
		if(this.weatherFlagTextView != null) {
			this.weatherFlagTextView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					TempleSettingDialog dialog = new TempleSettingDialog();
					dialog.showDialog(activity , MaterialParentView.this);
				}
			});
		}

	}
	
	/**
	 * C stores true and F stores false; any other style leaves the setting unchanged. The
	 * temperature then shows again as an int, so 23.7 gives 23, with the unit added only when the
	 * connect flag is set. The flag view shows the unit symbol.
	 */
	@Override
	public void userSelectTempleStyle(TempleSettingDialog.E_TempleStyle templeStyle) {
		if(templeStyle == TempleSettingDialog.E_TempleStyle.C) {
			SysUtil.setTempleStyleC(getContext(), true);
		} else if(templeStyle == TempleSettingDialog.E_TempleStyle.F) {
			SysUtil.setTempleStyleC(getContext(), false);
		}
		
		
			TextView t = getWeatherTempleTextView();
			if(t != null && this.weatherModel != null) {
				int temp = (int) WeatherModel.getTemp(getContext(), weatherModel);
				if(!weahterTmpleConnectFlag) {
					t.setText(String.valueOf(temp));		
				} else {
					 t.setText(String.valueOf(temp) + WeatherModel.getTempFlag(this.getContext()));
				}
			}
			
			TextView f = getWeatherFlagTextView();
			if(f != null  ) {
			    f.setText(WeatherModel.getTempFlag(getContext()) );
			}
	}


}
