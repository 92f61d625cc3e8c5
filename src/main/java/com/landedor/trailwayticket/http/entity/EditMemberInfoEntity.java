/*
 * Gson target for the reply to editMemberInfo, a single object under the key Result. It lists the
 * same string fields and untyped ms list as the address and contact replies but has no rrd field,
 * so an rrd key in the reply is skipped by Gson. Absent keys leave their fields null.
 */
package com.landedor.trailwayticket.http.entity;

import java.util.List;

public class EditMemberInfoEntity {

    /**
     * Must stay spelled Result to bind the JSON key of that name under Gson's default naming.
     */
    private ResultEntity Result;

    public ResultEntity getResult() {
        return Result;
    }

    public void setResult(ResultEntity Result) {
        this.Result = Result;
    }

    public static class ResultEntity {

        /**
         * Every scalar is a String; Gson turns JSON numbers and booleans into their text and
         * throws on an object or array.
         */
        private String s10;
        /**
         * S11Entity is empty, so an object here parses to a bare instance and its contents are
         * lost; a non-object value aborts parsing.
         */
        private S11Entity s11;
        private String s9;
        private String rv;
        private String s8;
        private String s7;
        private String rt;
        private String s6;
        private String s5;
        private String s4;
        private String s3;
        private String hs;
        private String s2;
        private String s1;
        private String ec;
        /**
         * Without an element type Gson fills this list with generic values, maps for objects and
         * Double for numbers, which callers cast themselves.
         */
        private List<?> ms;

        public String getRt() {
            return rt;
        }

        public void setRt(String rt) {
            this.rt = rt;
        }

        public String getS9() {
            return s9;
        }

        public void setS9(String s9) {
            this.s9 = s9;
        }

        public String getRv() {
            return rv;
        }

        public void setRv(String rv) {
            this.rv = rv;
        }

        public String getS8() {
            return s8;
        }

        public void setS8(String s8) {
            this.s8 = s8;
        }

        public String getS3() {
            return s3;
        }

        public void setS3(String s3) {
            this.s3 = s3;
        }

        public String getHs() {
            return hs;
        }

        public void setHs(String hs) {
            this.hs = hs;
        }

        public String getS1() {
            return s1;
        }

        public void setS1(String s1) {
            this.s1 = s1;
        }

        public String getS10() {
            return s10;
        }

        public void setS10(String s10) {
            this.s10 = s10;
        }

        public String getS7() {
            return s7;
        }

        public void setS7(String s7) {
            this.s7 = s7;
        }

        public String getS6() {
            return s6;
        }

        public void setS6(String s6) {
            this.s6 = s6;
        }

        public String getEc() {
            return ec;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public String getS4() {
            return s4;
        }

        public void setS4(String s4) {
            this.s4 = s4;
        }

        public String getS5() {
            return s5;
        }

        public void setS5(String s5) {
            this.s5 = s5;
        }

        public String getS2() {
            return s2;
        }

        public void setS2(String s2) {
            this.s2 = s2;
        }

        public S11Entity getS11() {
            return s11;
        }

        public void setS11(S11Entity s11) {
            this.s11 = s11;
        }

        public List<?> getMs() {
            return ms;
        }

        public void setMs(List<?> ms) {
            this.ms = ms;
        }

        /**
         * Declares no fields, so Gson only needs the value to be an object or null.
         */
        public static class S11Entity {
        }
    }
}
