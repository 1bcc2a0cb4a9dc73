/*
 * Supplies six fixed Chinese-style template pages to the looping pager in DailyPagerAdapter.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.ChineseMaterialView10;
import com.AlviNo.view.material.ChineseMaterialView12;
import com.AlviNo.view.material.ChineseMaterialView3;
import com.AlviNo.view.material.ChineseMaterialView5;
import com.AlviNo.view.material.ChineseMaterialViewOne;
import com.AlviNo.view.material.ChineseMaterialViewTwo;
import com.AlviNo.view.material.MaterialParentView;

public class ChinaStyleAdapter extends DailyPagerAdapter {

	/**
	 * Views are built on demand rather than kept in the list, so the base class wraps positions
	 * modulo 6 and unbinds drawables when a page is destroyed.
	 */
	public ChinaStyleAdapter() {
		count = 6;
		isDataInList = false;
	}

	@Override
	protected MaterialParentView getView(int position) {
		MaterialParentView view = null;
		Context context = AlviNoApplication.context;
		// Builds a new view on the application context on each call; the case order is the
		// style_index that CoverSurfaceFragment logs, and indexes outside 0–5 return null.
		switch (position) {
		case 0:
			view = new ChineseMaterialViewOne(context, null);
			break;
		case 1:
			view = new ChineseMaterialView12(context, null);
			break;
		case 2:
			view = new ChineseMaterialView10(context, null);
			break;
		case 3:
			view = new ChineseMaterialView3(context, null);
			break;
		case 4:
			view = new ChineseMaterialViewTwo(context, null);
			break;
		case 5:
			view = new ChineseMaterialView5(context, null);
			break;
		}
		return view;
	}

}
