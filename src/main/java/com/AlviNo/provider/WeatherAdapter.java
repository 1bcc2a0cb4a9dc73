/*
 * Supplies eleven weather-style template pages to the looping pager, creating a new view on the
 * application context for each index.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.material.WeatherMaterialView10;
import com.AlviNo.view.material.WeatherMaterialView11;
import com.AlviNo.view.material.WeatherMaterialView3;
import com.AlviNo.view.material.WeatherMaterialView4;
import com.AlviNo.view.material.WeatherMaterialView5;
import com.AlviNo.view.material.WeatherMaterialView6;
import com.AlviNo.view.material.WeatherMaterialView7;
import com.AlviNo.view.material.WeatherMaterialView8;
import com.AlviNo.view.material.WeatherMaterialView9;
import com.AlviNo.view.material.WeatherMaterialViewOne;
import com.AlviNo.view.material.WeatherMaterialViewTwo;

public class WeatherAdapter extends DailyPagerAdapter {

	
	/**
	 * With count 11 and isDataInList false, the base class wraps positions modulo 11 and unbinds
	 * each generated view's drawables when its page is destroyed.
	 */
	public WeatherAdapter() {
		count = 11;
		isDataInList = false;
	}
	@Override
	protected MaterialParentView getView(int position) {
		MaterialParentView view = null;
		Context context = AlviNoApplication.context;
		// Indexes 0–10 map to these views in case order, which is also the style_index reported
		// for weather_style. For example, pager position 11001 gives index 1 and builds
		// WeatherMaterialView10. Other indexes return null.
		switch (position) {
		case 0:
			view = new WeatherMaterialViewOne(context, null);
			break;
		case 1:
			view = new WeatherMaterialView10(context, null);
			break;
		case 2:
			view = new WeatherMaterialViewTwo(context, null);
			break;
		case 3:
			view = new WeatherMaterialView3(context, null);
			break;
		case 4:
			view = new WeatherMaterialView4(context, null);
			break;
		case 5:
			view = new WeatherMaterialView5(context, null);
			break;
		case 6:
			view = new WeatherMaterialView6(context, null);
			break;
		case 7:
			view = new WeatherMaterialView7(context, null);
			break;
		case 8:
			view = new WeatherMaterialView8(context, null);
			break;
		case 9:
			view = new WeatherMaterialView9(context, null);
			break;
		case 10:
			view = new WeatherMaterialView11(context, null);
			break;
		}
		return view;
	}

}
