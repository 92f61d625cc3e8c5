/*
 * Fetches the signed-in user's saved contacts and saved addresses from UserApi and hands each list
 * to the view. Both loads build the same request: a Token filled with the user's token, its
 * toString URL-encoded as UTF-8, the current time in milliseconds as a string, and an
 * EncryptionUtil signature over the endpoint path, the encoded data and that time. Each call runs
 * on the io scheduler, delivers on the main thread, and is added to mSubscriptions from
 * AbsPresenter.
 */
package com.landedor.trailwayticket.personal.information;

import android.view.View;

import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.landedor.trailwayticket.base.AbsPresenter;
import com.landedor.trailwayticket.base.BaseView;
import com.landedor.trailwayticket.bean.Token;
import com.landedor.trailwayticket.http.ApiUtil;
import com.landedor.trailwayticket.http.api.UserApi;
import com.landedor.trailwayticket.http.entity.AddressListEntity;
import com.landedor.trailwayticket.http.entity.ContactListEntity;
import com.landedor.trailwayticket.utils.AppUtil;
import com.landedor.trailwayticket.utils.EncryptionUtil;

import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InformationListPresenter extends AbsPresenter<InformationListPresenter.InformationListView> {
    public interface InformationListView extends BaseView {
        void setContactList(List<ContactListEntity> contactList);
        void setAddressList(List<AddressListEntity> addressList);
    }

    public InformationListPresenter(InformationListPresenter.InformationListView view) {
        super(view);
    }

    /**
     * Created when the presenter is constructed; both loads share this one API instance.
     */
    private UserApi mApi = ApiUtil.createApi(UserApi.class);

    public void loadContactList() {
        Token token = new Token();
        token.f2 = AppUtil.getUser().token;
        // The same string is sent as the timestamp and fed into the signature, so both must come
        // from this single value.
        String timeStamp = "" + TimeUtils.getCurTimeMills();
        String jsonData = EncodeUtils.urlEncode(token.toString(), "UTF-8");
        // The path string given to getEncoding is part of the signed input together with jsonData
        // and timeStamp; the address load uses its own path in the same way.
        mSubscriptions.add(mApi.getContactList(jsonData, timeStamp, EncryptionUtil.getEncoding("list/contact/0", jsonData, timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactListEntity[]>() {
                    @Override
                    public void call(ContactListEntity[] contactListEntities) {
                        // Arrays.asList wraps the response array as a fixed-size list backed by
                        // that array.
                        getView().setContactList(Arrays.asList(contactListEntities));
                        // Both loads start together in onResume, so whichever finishes first hides
                        // the progress dialog.
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors go to AppUtil.dealError and still hide the dialog, so a failed
                        // load never leaves it showing.
                        AppUtil.dealError(throwable);
                        getView().setPbDialogVisibility(View.GONE);
                    }
                }));
    }

    public void loadAddressList() {
        Token token = new Token();
        token.f2 = AppUtil.getUser().token;
        String timeStamp = "" + TimeUtils.getCurTimeMills();
        String jsonData = EncodeUtils.urlEncode(token.toString(), "UTF-8");
        mSubscriptions.add(mApi.getAddressList(jsonData, timeStamp, EncryptionUtil.getEncoding("list/memberaddr/0", jsonData, timeStamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddressListEntity[]>() {
                    @Override
                    public void call(AddressListEntity[] addressListEntities) {
                        getView().setAddressList(Arrays.asList(addressListEntities));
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
