/*
 * Supplies eleven food-style template pages to the looping pager, building each view when the base
 * adapter asks for one.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.FoodMaterialView1;
import com.AlviNo.view.material.FoodMaterialView10;
import com.AlviNo.view.material.FoodMaterialView11;
import com.AlviNo.view.material.FoodMaterialView2;
import com.AlviNo.view.material.FoodMaterialView3;
import com.AlviNo.view.material.FoodMaterialView4;
import com.AlviNo.view.material.FoodMaterialView5;
import com.AlviNo.view.material.FoodMaterialView6;
import com.AlviNo.view.material.FoodMaterialView7;
import com.AlviNo.view.material.FoodMaterialView8;
import com.AlviNo.view.material.FoodMaterialView9;
import com.AlviNo.view.material.MaterialParentView;

public class FoodAdapter extends DailyPagerAdapter {

	/**
	 * With count 11 the base class maps pager positions modulo 11 and starts paging at 11000.
	 */
	public FoodAdapter() {
		count = 11;
		isDataInList = false;
	}

	@Override
	protected MaterialParentView getView(int position) {
		MaterialParentView view = null;
		Context context = AlviNoApplication.context;
		// The case number, not the class suffix, is the template index, and CoverSurfaceFragment
		// logs it as style_index. Pager position 11003 therefore builds FoodMaterialView10 and
		// logs 3. Reordering the cases changes which view each logged index refers to, and indexes
		// past 10 return null.
		switch (position) {
		case 0:
			view = new FoodMaterialView7(context, null);
			break;
		case 1:
			view = new FoodMaterialView8(context, null);
			break;
		case 2:
			view = new FoodMaterialView9(context, null);
			break;
		case 3:
			view = new FoodMaterialView10(context, null);
			break;
		case 4:
			view = new FoodMaterialView3(context, null);
			break;
		case 5:
			view = new FoodMaterialView2(context, null);
			break;
			
		case 6:
			view = new FoodMaterialView5(context, null);
			break;
			
		case 7:
			view = new FoodMaterialView1(context, null);
			break;
		case 8:
			view = new FoodMaterialView4(context, null);
			break;
		case 9:
			view = new FoodMaterialView6(context, null);
			break;
		case 10:
			view = new FoodMaterialView11(context, null);
			break;
		}

		return view;
	}

}
