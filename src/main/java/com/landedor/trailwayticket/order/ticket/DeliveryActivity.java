/*
 * Lets the user pick one of two delivery options, preselected from the routed "index" parameter.
 * On submit it posts the choice as a Delivery event on the default EventBus and closes.
 */
package com.landedor.trailwayticket.order.ticket;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bus.Delivery;

import org.greenrobot.eventbus.EventBus;

@Router(value = "delivery/:index", intParams = "index")
public class DeliveryActivity extends BaseActivity {
	@BindView(R.id.cb_yunda)
	AppCompatCheckBox mCbYunda;
	@BindView(R.id.cb_shunfeng)
	AppCompatCheckBox mCbShunfeng;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_delivery;
	}

	@Override
	protected void initView() {
		// A missing index defaults to 0, and values other than 0 or 1 leave both boxes unchecked.
		// Preselection happens before the listeners are attached.
		int index = getIntent().getIntExtra("index", 0);
		switch (index) {
			case 0:
				mCbYunda.setChecked(true);
				break;
			case 1:
				mCbShunfeng.setChecked(true);
				break;
		}
		// Checking either box unchecks the other, but unchecking one never checks the other, so
		// both can end up unchecked.
		mCbYunda.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mCbShunfeng.setChecked(false);
				}
			}
		});
		mCbShunfeng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mCbYunda.setChecked(false);
				}
			}
		});
	}

	@OnClick(R.id.submit_layout)
	public void onClick() {
		// The first box posts a price of 20 and the second 30. With neither box checked, nothing
		// is posted, and the screen still finishes.
		if (mCbYunda.isChecked()) {
			EventBus.getDefault().post(new Delivery("韵达快递", 20));
		} else if (mCbShunfeng.isChecked()) {
			EventBus.getDefault().post(new Delivery("顺丰快递", 30));
		}
		finish();
	}
}
