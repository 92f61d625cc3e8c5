/*
 * Sends address add, edit and delete requests for AddAddressActivity through UserApi. Each method
 * shows the view's progress dialog and stamps the request with the current time in milliseconds.
 * It also attaches a signature that EncryptionUtil builds from the request path and that
 * timestamp. The call runs on the io scheduler and the reply is handled on the main thread. A
 * reply whose result rv equals "0" counts as success and finishes the hosting activity; any other
 * rv, or an error, hides the dialog and shows a failure toast. Every subscription is added to
 * mSubscriptions.
 */
package com.landedor.trailwayticket.personal.information.address;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.Address;
import com.landedor.trailwayticket.bean.EditAddress;
import com.landedor.trailwayticket.bus.AddressChanged;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.AddressEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddAddressPresenter extends AbsPresenter<AddAddressPresenter.AddAddressView> {
    private UserApi mApi;

    public AddAddressPresenter(AddAddressView view) {
        super(view);
        // One API instance is created per presenter and shared by all three calls.
        mApi = ApiUtil.createApi(UserApi.class);
    }

    public void addAddress(Address address) {
        getView().setPbDialogVisibility(View.VISIBLE);
        // Example: a clock reading of 1500000000000 ms becomes the string "1500000000000". That
        // same string is both sent and signed, so both must come from this one variable.
        String timeStamp = TimeUtils.getCurTimeMills() + "";
        // The Address is sent in its toString() form, and the signed path is the literal
        // new/memberaddr.
        mSubscriptions.add(mApi.addAddress(address.toString(), timeStamp, EncryptionUtil.getEncoding("new/memberaddr", timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddressEntity>() {
                    @Override
                    public void call(AddressEntity entity) {
                        // The dialog is hidden before the toast and finish, so it is not left
                        // showing on a finishing activity.
                        getView().setPbDialogVisibility(View.GONE);
                        if ("0".equals(entity.getResult().getRv())) {
                            // Of the three calls, only add posts AddressChanged on the default
                            // EventBus, and it does so before the activity finishes.
                            EventBus.getDefault().post(new AddressChanged());
                            ToastUtils.showShortToastSafe(getView().getContext(), "添加成功");
                            ((Activity) getView().getContext()).finish();
                        } else {
                            ToastUtils.showShortToastSafe(getView().getContext(), "添加失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors go to AppUtil.dealError first and then get the same dialog and
                        // toast handling as a non-zero rv.
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                        ToastUtils.showShortToastSafe(getView().getContext(), "添加失败");
                    }
                })
        );
    }

    public void editAddress(String id, EditAddress address) {
        getView().setPbDialogVisibility(View.VISIBLE);
        String timeStamp = TimeUtils.getCurTimeMills() + "";
        // The signed path fills {code} with the address id, so id 42 gives data/memberaddr/42. The
        // same id is also passed as the request's first argument.
        mSubscriptions.add(mApi.editAddress(id,address.toString(), timeStamp, EncryptionUtil.getEncoding("data/memberaddr/{code}".replace("{code}", id), timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddressEntity>() {
                    @Override
                    public void call(AddressEntity entity) {
                        getView().setPbDialogVisibility(View.GONE);
                        if ("0".equals(entity.getResult().getRv())) {
                            ToastUtils.showShortToastSafe(getView().getContext(), "修改成功");
                            ((Activity) getView().getContext()).finish();
                        } else {
                            ToastUtils.showShortToastSafe(getView().getContext(), "修改失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                        ToastUtils.showShortToastSafe(getView().getContext(), "修改失败");
                    }
                })
        );
    }

    public void deleteAddress(String id) {
        getView().setPbDialogVisibility(View.VISIBLE);
        String timeStamp = TimeUtils.getCurTimeMills() + "";
        // Delete signs the same data/memberaddr/{code} path as edit and sends no body, only the
        // id, the timestamp and the signature.
        mSubscriptions.add(mApi.deleteAddress(id, timeStamp, EncryptionUtil.getEncoding("data/memberaddr/{code}".replace("{code}", id), timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddressEntity>() {
                    @Override
                    public void call(AddressEntity entity) {
                        getView().setPbDialogVisibility(View.GONE);
                        if ("0".equals(entity.getResult().getRv())) {
                            ToastUtils.showShortToastSafe(getView().getContext(), "删除成功");
                            ((Activity) getView().getContext()).finish();
                        } else {
                            ToastUtils.showShortToastSafe(getView().getContext(), "删除失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                        ToastUtils.showShortToastSafe(getView().getContext(), "删除失败");
                    }
                })
        );

    }

    /**
     * Adds nothing beyond BaseView. The presenter uses only setPbDialogVisibility and getContext
     * from it, and casts that context to an Activity in order to finish it.
     */
    public interface AddAddressView extends BaseView {

    }
}
