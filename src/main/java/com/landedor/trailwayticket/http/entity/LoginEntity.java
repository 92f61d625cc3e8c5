/*
 * Login reply holding the account, a session id and a list of props, each wrapping one string
 * value.
 */
package com.landedor.trailwayticket.http.entity;

import java.util.List;

public class LoginEntity {

    private String userAccount;
    private String loginSessionId;
    private List<PropsEntity> props;

    public String getUserAccount() {
        return userAccount;
    }

    public String getLoginSessionId() {
        return loginSessionId;
    }

    /**
     * Null when the reply lacks a props key, since Gson leaves missing fields unset; check before
     * iterating.
     */
    public List<PropsEntity> getProps() {
        return props;
    }

    public static class PropsEntity {

        private PropEntity prop;

        public PropEntity getProp() {
            return prop;
        }

        public static class PropEntity {

            private String propValue;

            public String getPropValue() {
                return propValue;
            }
        }
    }
}
