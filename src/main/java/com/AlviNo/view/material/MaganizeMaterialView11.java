/*
 * Builds a magazine-style frame. It inflates its layout, applies the magazine watermark to the
 * logo, makes the title clickable in the typeface from DailyFont.getSnell_Roundhand_Bold_FONT, and
 * loads a large decorative background. Every data setter is inherited from MaterialParentView.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.syvalor.xj.R;

public class MaganizeMaterialView11  extends  MaterialParentView {


    FontFitTextView titleTextView;


    public MaganizeMaterialView11(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.material_maganize_frame_11, this, true);



        // A transparent background means the view paints nothing behind the inflated layout.
        this.setBackgroundResource(android.R.color.transparent);
        View logo = findViewById(R.id.lay_logo);
        SysUtil.processMagWaterMaker(getContext(), logo);


        titleTextView = (FontFitTextView)findViewById(R.id.title_text);

        setupDailyTextViewWitchClickable(titleTextView, true, false, 0);


        Typeface font = DailyFont.getSnell_Roundhand_Bold_FONT(getContext());
        titleTextView.setTypeface(font);


        ImageView bg = (ImageView)findViewById(R.id.imageBackGround);

        setBigResImageToImageView(bg,R.drawable.mag_styles_9_dec);


        processTextViewShadow();

    }



}
