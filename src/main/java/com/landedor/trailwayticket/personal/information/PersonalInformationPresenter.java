/*
 * Sends a new display name for the signed-in user to UserApi.editMemberInfo and reports the
 * outcome with a toast. The request body is a MemberInfo holding the user's phone number and the
 * new name. It is sent with the user's token, a millisecond timestamp and an EncryptionUtil
 * signature over the member path and that timestamp. The view needs only what BaseView gives: the
 * progress dialog and a context.
 */
package com.landedor.trailwayticket.personal.information;

import android.view.View;

import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.MemberInfo;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.EditMemberInfoEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalInformationPresenter extends AbsPresenter<PersonalInformationPresenter.PersonalInfomationView> {
    public interface PersonalInfomationView extends BaseView {
    }

    public PersonalInformationPresenter(PersonalInfomationView view) {
        super(view);
    }

    private UserApi mApi = ApiUtil.createApi(UserApi.class);

    public void changeMemberInfo(final String name) {
        // Without a login there is no user token to send, so nothing is requested and the dialog
        // is never shown.
        if (!AppUtil.isLogin())
            return;
        getView().setPbDialogVisibility(View.VISIBLE);
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.m8 = AppUtil.getUser().tel;
        memberInfo.m3 = name;
        String parameters = memberInfo.toString();
        String timeStamp = "" + TimeUtils.getCurTimeMills();
        // The user's token replaces {account} in the signed path, so the signature covers this
        // user's path. Unlike the list loads, the body string is not part of the signature.
        mSubscriptions.add(mApi.editMemberInfo(AppUtil.getUser().token, parameters, timeStamp, EncryptionUtil.getEncoding("data/member/{account}".replace("{account}", AppUtil.getUser().token), timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EditMemberInfoEntity>() {
                    @Override
                    public void call(EditMemberInfoEntity memberInfoEntity) {
                        // Only a result value of "0" counts as success, and only then is the
                        // locally stored user updated with the new name. Any other value keeps the
                        // old name and shows the failure toast.
                        if ("0".equals(memberInfoEntity.getResult().getRv())) {
                            AppUtil.setUser(name);
                            ToastUtils.showShortToastSafe(getView().getContext(), "修改成功");
                        } else {
                            ToastUtils.showShortToastSafe(getView().getContext(), "修改失败");
                        }
                        // Hidden after either outcome, matching the error branch, so the dialog
                        // opened above is always closed.
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }));
    }
}
