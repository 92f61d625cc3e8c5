/*
 * Retrofit declarations for account, password, registration, contact, delivery address,
 * verification code and coupon calls. Apart from login, each method passes date and key query
 * parameters; the other POST and PUT calls send a String body, and the list queries take a
 * pre-encoded json parameter and return arrays. Several constants share a path and differ only by
 * HTTP verb: GET and PUT on MEMBER, DELETE and PUT on the contact and address paths. Each method
 * returns an RxJava Observable.
 */
package com.landedor.trailwayticket.http.api;

import com.landedor.trailwayticket.http.entity.AddressEntity;
import com.landedor.trailwayticket.http.entity.AddressListEntity;
import com.landedor.trailwayticket.http.entity.CaptchaEntity;
import com.landedor.trailwayticket.http.entity.ContactEntity;
import com.landedor.trailwayticket.http.entity.ContactListEntity;
import com.landedor.trailwayticket.http.entity.CouponListEntity;
import com.landedor.trailwayticket.http.entity.EditMemberInfoEntity;
import com.landedor.trailwayticket.http.entity.LoginEntity;
import com.landedor.trailwayticket.http.entity.MemberInfoEntity;
import com.landedor.trailwayticket.http.entity.PwdEntity;
import com.landedor.trailwayticket.http.entity.RegStatusEntity;
import com.landedor.trailwayticket.http.entity.RegisterEntity;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {

    String MEMBER = "data/member/{account}";

    /**
     * The @@ characters are literal path text; only {tel} is replaced, from the telNum parameter.
     */
    String RESET_PWD = "data/@@resetmypwd/{tel}";

    String CHANGE_PWD = "data/@@chgmypwd/{tel}";

    //注册
    String REGISTER = "new/@@reg";

    //注册状态
    String REG_STATUS = "data/@@regstatus/{account}";

    //设置联系人
    String NEW_CONTACT = "new/contact";

    //联系人列表
    String CONTACT_LIST = "list/contact/0";

    //删除联系人
    String DELETE_CONTACT = "data/contact/{code}";

    //修改联系人
    String EDIT_CONTACT = "data/contact/{code}";

    //设置配送地址
    String NEW_ADDRESS = "new/memberaddr";

    //配送地址列表
    String ADDRESS_LIST = "list/memberaddr/0";

    //删除配送地址
    String DELETE_ADDRESS = "data/memberaddr/{code}";

    //修改配送地址
    String EDIT_ADDRESS = "data/memberaddr/{code}";

    //获取验证码
    String CAPTCHA = "data/sms_ac/new";

    //优惠券列表
    String COUPON_LIST = "list/member.props/0";

    @FormUrlEncoded
    @POST("login")
    Observable<LoginEntity> login(@Field("userAccount") String telNum, @Field("userPassword") String pwd);

    /**
     * editMemberInfo and getMemberInfo share MEMBER and differ only by verb; account fills the
     * {account} segment.
     */
    @PUT(MEMBER)
    Observable<EditMemberInfoEntity> editMemberInfo(@Path("account") String account, @Body String body, @Query("date") String date, @Query("key") String key);

    @GET(MEMBER)
    Observable<MemberInfoEntity> getMemberInfo(@Path("account") String account, @Query("date") String date, @Query("key") String key);

    @PUT(RESET_PWD)
    Observable<PwdEntity> resetPwd(@Path("tel") String telNum, @Body String body, @Query("date") String date, @Query("key") String key);

    @PUT(CHANGE_PWD)
    Observable<PwdEntity> changePwd(@Path("tel") String telNum, @Body String body, @Query("date") String date, @Query("key") String key);

    @POST(REGISTER)
    Observable<RegisterEntity> register(@Body String body, @Query("date") String date, @Query("key") String key);

    @POST(NEW_CONTACT)
    Observable<ContactEntity> addContact(@Body String body, @Query("date") String date, @Query("key") String key);

    /**
     * encoded = true passes json into the URL untouched, so the caller must have percent-encoded
     * it already.
     */
    @GET(CONTACT_LIST)
    Observable<ContactListEntity[]> getContactList(@Query(value = "json", encoded = true) String json, @Query("date") String date, @Query("key") String key);

    /**
     * DELETE_CONTACT and EDIT_CONTACT hold the same path, so deleteContact and editContact target
     * one resource and differ by verb and body.
     */
    @DELETE(DELETE_CONTACT)
    Observable<ContactEntity> deleteContact(@Path("code") String code, @Query("date") String date, @Query("key") String key);

    @PUT(EDIT_CONTACT)
    Observable<ContactEntity> editContact(@Path("code") String code, @Body String body, @Query("date") String date, @Query("key") String key);

    @GET(REG_STATUS)
    Observable<RegStatusEntity> getRegStatus(@Path("account") String tel, @Query("date") String date, @Query("key") String key);

    @POST(NEW_ADDRESS)
    Observable<AddressEntity> addAddress(@Body String body, @Query("date") String date, @Query("key") String key);

    @GET(ADDRESS_LIST)
    Observable<AddressListEntity[]> getAddressList(@Query(value = "json", encoded = true) String json, @Query("date") String date, @Query("key") String key);

    /**
     * As with contacts, delete and edit hit the same memberaddr path; only the verb tells them
     * apart.
     */
    @DELETE(DELETE_ADDRESS)
    Observable<AddressEntity> deleteAddress(@Path("code") String code, @Query("date") String date, @Query("key") String key);

    @PUT(EDIT_ADDRESS)
    Observable<AddressEntity> editAddress(@Path("code") String code, @Body String body, @Query("date") String date, @Query("key") String key);

    /**
     * Unlike the list calls, this GET returns a single CaptchaEntity rather than an array.
     */
    @GET(CAPTCHA)
    Observable<CaptchaEntity> getCaptcha(@Query(value = "json", encoded = true) String json, @Query("date") String date, @Query("key") String key);

    /**
     * Each array element wraps one coupon row; see CouponListEntity for how c1 values map to
     * CouponType.
     */
    @GET(COUPON_LIST)
    Observable<CouponListEntity[]> getCouponList(@Query(value = "json", encoded = true) String json, @Query("date") String date, @Query("key") String key);
}
