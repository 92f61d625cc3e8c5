/*
 * Gson target for the getCaptcha reply, read as a flat object of six string fields with no Result
 * wrapper. Fields bind to JSON keys spelled exactly as declared, underscores included, so
 * get__dak__ returns the value of the key __dak__; absent keys stay null.
 */
package com.landedor.trailwayticket.http.entity;

public class CaptchaEntity {

    private String a_code;
    private String id_code;
    private String phone_no;

    /**
     * Renaming any of these three fields changes which JSON key Gson reads; the getters would need
     * a matching edit by hand.
     */
    private String __dak__;
    private String __ri__;
    private String __sis__;

    public String getA_code() {
        return a_code;
    }

    public void setA_code(String a_code) {
        this.a_code = a_code;
    }

    public String getId_code() {
        return id_code;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String get__dak__() {
        return __dak__;
    }

    public void set__dak__(String __dak__) {
        this.__dak__ = __dak__;
    }

    public String get__ri__() {
        return __ri__;
    }

    public void set__ri__(String __ri__) {
        this.__ri__ = __ri__;
    }

    public String get__sis__() {
        return __sis__;
    }

    public void set__sis__(String __sis__) {
        this.__sis__ = __sis__;
    }
}
