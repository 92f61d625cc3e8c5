/*
 * Offers two mutually exclusive package options and, on submit, posts the choice as a Package
 * event on the default EventBus before closing. Unlike the delivery screen, nothing is
 * preselected.
 */
package com.landedor.trailwayticket.order.ticket;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

@Router(value = "package_selection")
public class PackageSelectionActivity extends BaseActivity {
	@BindView(R.id.cb_insurance)
	AppCompatCheckBox mCbInsurance;
	@BindView(R.id.cb_dont_need)
	AppCompatCheckBox mCbDontNeed;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_package_selection;
	}

	@Override
	protected void initView() {
		// Checking one box unchecks the other. Unchecking leaves both off, and that is the initial
		// state too.
		mCbInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mCbDontNeed.setChecked(false);
				}
			}
		});
		mCbDontNeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mCbInsurance.setChecked(false);
				}
			}
		});
	}

	@OnClick(R.id.submit_layout)
	public void onClick() {
		if (mCbInsurance.isChecked()) {
			// The first option posts a format string that holds a %d placeholder, not a finished
			// text. If neither box is checked, no event is posted, but finish still runs.
			EventBus.getDefault().post(new com.landedor.trailwayticket.bus.Package("\u00a520x%d份"));
		} else if (mCbDontNeed.isChecked()) {
			EventBus.getDefault().post(new com.landedor.trailwayticket.bus.Package("不需要"));
		}
		finish();
	}
}
