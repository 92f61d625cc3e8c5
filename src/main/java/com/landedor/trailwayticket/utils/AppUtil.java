/*
 * Keeps the signed-in user as one Hawk entry under the key "user", and login state is simply
 * whether that entry exists. The login setter builds a fresh User and starts AppThread(1). The
 * profile setters only change an existing user and post MemberInfoUpdate on EventBus. dealError
 * turns a failed call into a toast, using the server's error code when an HTTP error body can be
 * parsed.
 */
package com.landedor.trailwayticket.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.landedor.trailwayticket.AppContext;
import com.landedor.trailwayticket.bean.User;
import com.landedor.trailwayticket.bus.MemberInfoUpdate;
import com.landedor.trailwayticket.dic.ErrorEnum;
import com.landedor.trailwayticket.global.AppThread;
import com.landedor.trailwayticket.http.entity.ErrorEntity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class AppUtil {


	public static boolean isLogin() {
		User user = getUser();
		if (user != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when logged in. Otherwise it opens the login route and returns false, so
	 * callers can gate an action with a single if.
	 */
	public static boolean isLogin(Context context) {
		if (isLogin()) {
			return true;
		} else {
			Routers.open(context, "chuxing://login");
		}
		return false;
	}

	public static User getUser() {
		return Hawk.get("user",null);
	}

	/**
	 * A new User replaces any stored one, so name, jifen and tel from a previous login are not
	 * carried over.
	 */
	public static void setUser(@NonNull String account,@NonNull String password,@NonNull String token,@NonNull String loginSessionId) {
		User user = new User();
		user.account = account;
		user.password = password;
		user.token = token;
		user.loginSessionId = loginSessionId;

		Hawk.put("user",user);

		new AppThread(1).start();
	}

	public static void setUser(@NonNull String name,@NonNull String jifen,@NonNull String tel){
		// With no stored user the call does nothing, and no MemberInfoUpdate event is posted.
		if(isLogin()){
			User user = getUser();
			user.jifen = jifen;
			user.name = name;
			user.tel = tel;
			Hawk.put("user",user);

			EventBus.getDefault().post(new MemberInfoUpdate());
		}
	}

	public static void setUser(@NonNull String name){
		if(isLogin()){
			User user = getUser();
			user.name = name;
			Hawk.put("user",user);

			EventBus.getDefault().post(new MemberInfoUpdate());
		}
	}

	public static void logout() {
		Hawk.delete("user");
	}

	public static void dealError(Throwable e) {
		// For an HTTP error the body is read, parsed by Gson into ErrorEntity and its result code
		// mapped through ErrorEnum to a message. Any exception along that chain falls to the catch
		// and shows the generic message instead.
		if (e instanceof HttpException) {
			HttpException error = (HttpException) e;
			Response<?> response = error.response();
			try {
				if (response.errorBody() != null) {
					String s = new String(response.errorBody().bytes());
					ErrorEntity entity = new Gson().fromJson(s, ErrorEntity.class);
					ToastUtils.showShortToastSafe(AppContext.get(), ErrorEnum.getEnumFromCode(entity.getResult().getEc()).getType());
				} else {
					ToastUtils.showShortToastSafe(AppContext.get(), "未知异常");
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				ToastUtils.showShortToastSafe(AppContext.get(), "未知异常");
			}

		} else {
			ToastUtils.showShortToastSafe(AppContext.get(), "未知异常");
		}
		// The stack trace is printed on every branch, after the toast.
		e.printStackTrace();
	}
}
