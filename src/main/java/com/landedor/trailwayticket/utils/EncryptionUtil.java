/*
 * Produces request signatures. It builds a text from the base URL plus the api path, followed by
 * date and appid query parameters, with json first when it is given. It then HMAC-SHA1s that text
 * with the app key and Base64-encodes the digest. Only the two getEncoding overloads are public.
 */
package com.landedor.trailwayticket.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.landedor.trailwayticket.http.ApiUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtil {

	/**
	 * If the algorithm, encoding or key is rejected, the exception is printed and the initial
	 * empty result is returned.
	 */
	private static String hmacsha1(String key, String stringToSign) {
		String s = "";
		Mac mac = null;
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1");
			 mac = Mac.getInstance("HmacSHA1");
			mac.init(secretKeySpec);
			mac.update(stringToSign.getBytes("UTF-8"));
			// Base64.DEFAULT ends its output with a newline; a 20-byte SHA-1 digest gives 28
			// characters plus "\n", and trim leaves the 28.
			s = Base64.encodeToString(mac.doFinal(), Base64.DEFAULT).trim();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
		return s;
	}

	private static String generateSignText(String url, String time) {
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		sb.append("?date=").append(time);
		sb.append("&appid=" + "YOUR_APP_ID");
		return sb.toString();
	}

	/**
	 * The digest depends on the exact string, so the parameter order json, date, appid must stay
	 * fixed. For example, url "u", json "{}" and time "t" give "u?json={}&date=t&appid=" followed
	 * by the id.
	 */
	private static String generateSignText(String url, String json, String time) {
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		sb.append("?json=").append(json);
		sb.append("&date=").append(time);
		sb.append("&appid=" + "YOUR_APP_ID");
		return sb.toString();
	}

	public static String getEncoding(String api, String time) {
		String rawString = generateSignText(ApiUtil.getBaseUrl() + api, time);
		String s = hmacsha1("YOUR_APP_KEY", rawString);
		if (TextUtils.isEmpty(s)) s = "";
		return s;
	}

	/**
	 * The json is signed exactly as passed, with no URL encoding, so callers must sign the same
	 * text they send.
	 */
	public static String getEncoding(String api, String json, String time) {
		String rawString = generateSignText(ApiUtil.getBaseUrl() + api, json, time);
		String s = hmacsha1("YOUR_APP_KEY", rawString);
		if (TextUtils.isEmpty(s)) s = "";
		return s;
	}
}
