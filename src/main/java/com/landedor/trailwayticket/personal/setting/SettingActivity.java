package com.landedor.trailwayticket.personal.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.global.PointUtil;
import com.landedor.trailwayticket.utils.AppUtil;

@Router("setting")
public class SettingActivity extends BaseActivity {

	@BindView(R.id.edit_pwd_layout) View mEditPwdLayout;

	@BindView(R.id.opinion_layout) View mOpinionLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initView() {

	}

	@OnClick({R.id.edit_pwd_layout,R.id.opinion_layout,R.id.clear_layout,R.id.logout_layout})
	public void onClick(View view) {
		// A single handler serves all four ids listed in @OnClick; an id missing from that list
		// never reaches this switch.
		switch (view.getId()) {
			case R.id.edit_pwd_layout:
				Routers.open(this,"chuxing://editpwd");
				break;
			case R.id.opinion_layout:
				Routers.open(this,"chuxing://opinion");
				break;
			case R.id.clear_layout:
				PointUtil.onEvent("个人中心-设置-清除缓存");
				break;
			case R.id.logout_layout:
				// The user is removed before routing, so the home screen already sees
				// AppUtil.isLogin() as false.
				AppUtil.logout();
				Routers.open(this, "chuxing://home");
				break;
		}
	}
}
