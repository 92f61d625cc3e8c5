// Stand-in for AndroidUtilCode 1.x EncodeUtils.
package com.blankj.utilcode.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Stand-in for AndroidUtilCode 1.x EncodeUtils: URL encoding and Base64 decoding. A charset failure gives back
 * the input unchanged.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String urlEncode(String input) {
        return urlEncode(input, "UTF-8");
    }

    public static String urlEncode(String input, String charsetName) {
        try {
            return URLEncoder.encode(input, charsetName);
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    public static String urlDecode(String input) {
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
