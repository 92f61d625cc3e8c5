/*
 * Screen on the "opinion" route that only inflates activity_opinion; initView adds no behaviour,
 * so the layout alone defines what is shown.
 */
package com.landedor.trailwayticket.personal.setting;

import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;

@Router("opinion")
public class OpinionActivity extends BaseActivity {

	@Override protected int getLayoutId() {
		return R.layout.activity_opinion;
	}

	@Override protected void initView() {

	}
}
