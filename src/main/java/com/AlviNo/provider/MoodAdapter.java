/*
 * Builds the two mood-style frame views for a paged list, one new view per position, with the
 * application Context.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.material.MoodMaterialAdView01;
import com.AlviNo.view.material.MoodMaterialView1;

/**
 * The two mood styles, created per page and unbound on destroy because isDataInList is false.
 */
public class MoodAdapter extends DailyPagerAdapter {

	public MoodAdapter() {
		// Must stay equal to the number of cases in getView.
		count = 2;
		isDataInList = false;
	}

	@Override
	protected MaterialParentView getView(int position) {
		MaterialParentView view = null;
		Context context = AlviNoApplication.context;
		switch (position) {
		case 0:
			view = new MoodMaterialView1(context, null);
			break;
		case 1:
			view = new MoodMaterialAdView01(context, null);
			break;
		}
		// Positions other than 0 and 1 return null.
		return view;
	}

}
