/*
 * Static helpers that send analytics events through TCAgent using AppContext.get(). Deep-link,
 * login and register events carry the link or account as their label.
 */
package com.landedor.trailwayticket.global;

import com.landedor.trailwayticket.AppContext;
import com.tendcloud.tenddata.TCAgent;

/**
 * 统计埋点
 */

public class PointUtil {

    public static void receiveDeepLink(String link) {
        TCAgent.onEvent(AppContext.get(), "deep_link", link);
    }

    public static void onEvent(String label) {
        TCAgent.onEvent(AppContext.get(), label);
    }

    public static void login(String account) {
        TCAgent.onEvent(AppContext.get(), "login", account);
    }

    public static void register(String account) {
        TCAgent.onEvent(AppContext.get(), "register", account);
    }
}
