/*
 * Builds a magazine-style frame. It inflates its layout, applies the magazine watermark to the
 * logo area, makes the title clickable with the typeface from DailyFont.getBEBASNEUE, and loads a
 * large decorative background. Every data setter is inherited unchanged from MaterialParentView.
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

public class MaganizeMaterialView10  extends  MaterialParentView {


    FontFitTextView titleTextView;
    public MaganizeMaterialView10(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.material_maganize_frame_ten, this, true);



        // A transparent background means the view itself paints nothing behind the inflated
        // layout.
        this.setBackgroundResource(android.R.color.transparent);
        View logo = findViewById(R.id.lay_logo);
        SysUtil.processMagWaterMaker(getContext(),logo);


        titleTextView = (FontFitTextView)findViewById(R.id.title_text);

        // Arguments true, false, 0 match the single-text setups of the other frames here.
        setupDailyTextViewWitchClickable(titleTextView, true, false, 0);


        Typeface font = DailyFont.getBEBASNEUE(getContext());
        titleTextView.setTypeface(font);


        ImageView bg = (ImageView)findViewById(R.id.imageBackGround);

        setBigResImageToImageView(bg,R.drawable.mag_styles_4_dec);


        processTextViewShadow();

    }



}
