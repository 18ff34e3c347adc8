/*
 * Hashes a string with MD5 and returns the digest as lowercase hexadecimal, either in full or as
 * its middle part.
 */
package com.ralrora.cospa.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String encode(String origin, boolean complete) {
        // Null or empty input returns an empty string without hashing.
        if (TextUtils.isEmpty(origin)) {
            return "";
        }
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset to turn the string into bytes.
            md.update(origin.getBytes());
            byte[] b = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Maps the signed byte to 0–255, so -1 becomes 255 and prints as ff.
                if (i < 0) {
                    i += 256;
                }
                // Pads single-digit values, so 10 prints as 0a and every byte adds exactly two
                // characters, 32 in all.
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            resultString = buf.toString();
            if (!complete) {
                // Keeps characters 8 to 23, the middle 16 hex digits.
                resultString = resultString.substring(8, 24);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return resultString;
    }

}
