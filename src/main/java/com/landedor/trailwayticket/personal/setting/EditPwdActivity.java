/*
 * Screen on the "editpwd" route for changing the signed-in user's password. Tapping the captcha
 * view starts its looper and asks the presenter to send a code for the stored account. Tapping
 * submit checks the three fields and hands account, old password, new password and captcha to the
 * presenter's changePwd. Both listeners use mPresenter, which is created only in initView, so they
 * rely on initView having run first.
 */
package com.landedor.trailwayticket.personal.setting;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.personal.login.PwdPrensenter;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.widget.CaptchaView;

@Router("editpwd")
public class EditPwdActivity extends BaseActivity<PwdPrensenter> implements PwdPrensenter.PwdView{

	@BindView(R.id.et_captcha) EditText mEtCaptcha;
	@BindView(R.id.captcha_view) CaptchaView mCaptchaView;

	@BindView(R.id.et_old_pwd) EditText mEtOldPwd;
	@BindView(R.id.et_new_pwd) EditText mEtNewPwd;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_pwd;
	}

	@Override
	protected void initView() {
		mPresenter = new PwdPrensenter(this);
		mCaptchaView.setOnCaptchaClickListener(new CaptchaView.OnCaptchaClickListener() {
			@Override public void onClick() {
				mCaptchaView.startLooper();
				// The account comes from the User stored by AppUtil, not from anything typed on
				// this screen.
				mPresenter.sendCaptcha(AppUtil.getUser().account);
			}
		});
	}

	@OnClick(R.id.submit_layout)
	public void onClick() {
		// The fields are checked in the order captcha, old password, new password. Only the first
		// empty one's hint is toasted before returning, so each tap shows at most one message and
		// never reaches changePwd with a blank field.
		if(TextUtils.isEmpty(mEtCaptcha.getText().toString())){
			ToastUtils.showShortToastSafe(this,mEtCaptcha.getHint().toString());
			return;
		}
		if(TextUtils.isEmpty(mEtOldPwd.getText().toString())){
			ToastUtils.showShortToastSafe(this,mEtOldPwd.getHint().toString());
			return;
		}
		if(TextUtils.isEmpty(mEtNewPwd.getText().toString())){
			ToastUtils.showShortToastSafe(this,mEtNewPwd.getHint().toString());
			return;
		}

		mPresenter.changePwd(AppUtil.getUser().account,
				mEtOldPwd.getText().toString(),
				mEtNewPwd.getText().toString(),
				mEtCaptcha.getText().toString());
	}
}
