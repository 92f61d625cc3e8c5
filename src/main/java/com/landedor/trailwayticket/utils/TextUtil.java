/*
 * String helpers for ticket screens: count parsing, passenger type labels and ID masking.
 */
package com.landedor.trailwayticket.utils;

import android.text.TextUtils;

public class TextUtil {

	public static int getTicketNum(String s) {
		int i = 0;
		try {
			// Null or non-numeric input prints the exception and returns 0.
			i = Integer.parseInt(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	public static String getHumanType(String type) {
		String s = "";
		// "0" maps to the adult label and "1" to the child label; any other value, including null,
		// gives "".
		if ("0".equals(type)) {
			s = "成人";
		} else if ("1".equals(type)) {
			s = "儿童";
		}
		return s;
	}

	public static String getIdentityNum(String id) {
		// The output always keeps the first and last four characters with ten asterisks between,
		// whatever the length. For example, "1234567890" becomes "1234**********7890". Null, empty
		// or shorter-than-8 input gives eight asterisks.
		if (TextUtils.isEmpty(id) || id.length() < 8) return "********";
		return id.substring(0, 4) + "**********" + id.substring(id.length() - 4, id.length());
	}

	// "有" (available, no exact count) is treated as a large ticket count
	public static final int getRealTicketNum(String str) {
		// Digit-only strings are parsed, so "12" gives 12. " 5" fails the pattern because of the
		// space and gives 0, as do null and blank input. A digit string beyond int range makes
		// parseInt throw NumberFormatException, which is not caught here.
		if (str != null && !"".equals(str.trim()))
			if (str.matches("^[0-9]*$"))
				return Integer.parseInt(str);
			else if("有".equals(str)){
				return 99999;
			}
			return 0;
	}
}
