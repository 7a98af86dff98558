/*
 * Computes the MD5 digest of a string and returns it as uppercase hexadecimal.
 */
package com.seldevex.base.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String getMD5ToUpperCase(String str) {
        // Null or empty input returns an empty string instead of hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() encodes with the platform default charset, so the digest depends on that
            // encoding.
            byte[] bytes = messageDigest.digest(str.getBytes());
            String result = "";
            for (byte aByte : bytes) {
                String temp = Integer.toHexString(aByte & 0xff);
                // Pads single-digit bytes, e.g. 0x0A gives "a" then "0a", keeping the result 32
                // characters.
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
