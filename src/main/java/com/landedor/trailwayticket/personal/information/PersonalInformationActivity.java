/*
 * Shows the signed-in user's name and phone number in two rows and sends a changed name to
 * PersonalInformationPresenter when the submit row is tapped. The screen registers with the
 * default EventBus in initView and unregisters in onDestroy. Between those calls each
 * MemberInfoUpdate event reloads the rows from AppUtil.getUser(). It also holds RxPaparazzo camera
 * and gallery pickers that show a picked image in the round avatar view, or a short cancel toast.
 */
package com.landedor.trailwayticket.personal.information;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.miguelbcr.ui.rx_paparazzo.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo.entities.Response;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.base.BaseActivity;
import com.landedor.trailwayticket.bus.MemberInfoUpdate;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.ImageLoader;
import com.landedor.trailwayticket.widget.InfoItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Router("personalinformation")
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> implements PersonalInformationPresenter.PersonalInfomationView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @BindView(R.id.activity_personal_information)
    View mParentLayout;
    @BindView(R.id.tel_layout)
    InfoItemView mTelLayout;
    @BindView(R.id.name_layout)
    InfoItemView mNameLayout;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;

    @Override
    protected void initView() {
        // Pairs with unregister in onDestroy. EventBus requires a registered class to have at
        // least one @Subscribe method, here onMessageEvent.
        EventBus.getDefault().register(this);
        mPresenter = new PersonalInformationPresenter(this);
        // The phone row gets setClickDisable, while submit reads only the name row.
        mTelLayout.setClickDisable();
        updateMemberInfo();
    }

    private void openCamera() {
        // The picker works on the io scheduler and its result arrives on the main thread, so the
        // avatar view can be set inside the callback.
        RxPaparazzo.takeImage(this)
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<PersonalInformationActivity, String>>() {
                    @Override
                    public void call(Response<PersonalInformationActivity, String> response) {
                        // Any result code other than RESULT_OK is reported as a cancel. On
                        // RESULT_OK, response.data() is passed on as the image file path, and
                        // targetUI() gives back this activity.
                        if (response.resultCode() != RESULT_OK) {
                            response.targetUI().showUserCanceled();
                            return;
                        } else {
                            response.targetUI().showUserAvatar(response.data());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A picker error is shown to the user the same way as a cancel.
                        showUserCanceled();
                    }
                });
    }

    private void openGallery() {
        RxPaparazzo.takeImage(this)
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<PersonalInformationActivity, String>>() {
                    @Override
                    public void call(Response<PersonalInformationActivity, String> response) {
                        if (response.resultCode() != RESULT_OK) {
                            response.targetUI().showUserCanceled();
                            return;
                        } else {
                            response.targetUI().showUserAvatar(response.data());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showUserCanceled();
                    }
                });
    }

    private void showUserCanceled() {
        ToastUtils.showShortToastSafe(this, "已取消");
    }

    private void showUserAvatar(String filePath) {
        ImageLoader.loadFile(filePath, mIvAvatar);
    }

    @OnClick({R.id.submit_layout, R.id.iv_avatar, R.id.ll_all_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_layout:
                // The name is sent only when the row is not empty and differs from the stored
                // name. For example, a stored "abc" with "abc" typed sends nothing, while "abd"
                // starts a request.
                if (!TextUtils.isEmpty(mNameLayout.getMiddleText()) &&
                        !AppUtil.getUser().name.equals(mNameLayout.getMiddleText())) {
                    mPresenter.changeMemberInfo(mNameLayout.getMiddleText());
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberInfoUpdate event) {
        updateMemberInfo();
    }

    private void updateMemberInfo() {
        // With no logged-in user the rows keep whatever they already show.
        if (AppUtil.isLogin()) {
            mNameLayout.setMiddleText(AppUtil.getUser().name);
            mTelLayout.setMiddleText(AppUtil.getUser().tel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
