/*
 * Builds three frame views for a paged list: getView makes a new view for position 0, 1 or 2 with
 * the application Context.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.ChineseMaterialView13;
import com.AlviNo.view.material.ChineseMaterialView14;
import com.AlviNo.view.material.ChineseMaterialView15;
import com.AlviNo.view.material.MaterialParentView;

/**
 * The three styles that print the photo's date, created per page and unbound on destroy because
 * isDataInList is false.
 */
public class TimeAdapter extends DailyPagerAdapter {

	public TimeAdapter() {
		// Matches the three cases in getView; a larger count would reach the null return.
		count = 3;
		isDataInList = false;
	}

	@Override
	protected MaterialParentView getView(int position) {
		MaterialParentView view = null;
		Context context = AlviNoApplication.context;
		switch (position) {
		case 0:
			view = new ChineseMaterialView13(context, null);
			break;
		case 1:
			view = new ChineseMaterialView14(context, null);
			break;
		case 2:
			view = new ChineseMaterialView15(context, null);
			break;
		}
		return view;
	}

}
