/*
 * Builds the magazine-style frame views for a paged list: the constructor sets the page count, and
 * getView makes a new view for one position using the application Context.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.MaganizeMaterialView10;
import com.AlviNo.view.material.MaganizeMaterialView11;
import com.AlviNo.view.material.MaganizeMaterialView3;
import com.AlviNo.view.material.MaganizeMaterialView4;
import com.AlviNo.view.material.MaganizeMaterialView5;
import com.AlviNo.view.material.MaganizeMaterialView6;
import com.AlviNo.view.material.MaganizeMaterialView7;
import com.AlviNo.view.material.MaganizeMaterialView8;
import com.AlviNo.view.material.MaganizeMaterialView9;
import com.AlviNo.view.material.MaganizeMaterialViewEleven;
import com.AlviNo.view.material.MaganizeMaterialViewOne;
import com.AlviNo.view.material.MaterialParentView;

/**
 * Eleven fixed magazine styles, created per page and unbound on destroy because isDataInList is
 * false.
 */
public class MaganizeAdapter extends DailyPagerAdapter {

	public MaganizeAdapter() {
		// Eleven pages, positions 0 to 10, each mapped below to one view class.
		count = 11;
		isDataInList = false;
	}

	@Override
	protected MaterialParentView getView(int position) {
		MaterialParentView view = null;
		// The application Context, not an activity's, backs every view; AlviNoApplication.onCreate
		// must have run so that it is non-null.
		Context context = AlviNoApplication.context;
		// The case index sets page order and the logged style_index; count must equal the number
		// of cases.
		switch (position) {
		case 0:
			// Each view gets a null AttributeSet, as when it is created from code and not
			// inflated.
			view = new MaganizeMaterialViewOne(context, null);
			break;
		case 1:
			view = new MaganizeMaterialView3(context, null);
			break;
		case 2:
			view = new MaganizeMaterialView4(context, null);
			break;
		case 3:
			view = new MaganizeMaterialView5(context, null);
			break;
		case 4:
			view = new MaganizeMaterialView6(context, null);
			break;
		case 5:
			view = new MaganizeMaterialView7(context, null);
			break;
		case 6:
			view = new MaganizeMaterialView8(context, null);
			break;
		case 7:
			view = new MaganizeMaterialView9(context, null);
			break;
		case 8:
			view = new MaganizeMaterialView10(context, null);
			break;
		case 9:
			view = new MaganizeMaterialView11(context, null);
			break;
		case 10:
			view = new MaganizeMaterialViewEleven(context, null);
			break;
		}
		// A position outside 0 to 10 matches no case and returns null.
		return view;
	}

}
