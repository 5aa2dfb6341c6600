/*
 * Turns a string into its MD5 digest written as 32 lowercase hex digits. It returns "" for null or
 * empty input and when MD5 is unavailable.
 */
package com.evrizo.drawing.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5摘要计算
 */

public class Md5Util {

    /**
     * 字符串计算MD5
     *
     * @return md5摘要小写字符串
     */
    public static String md5(String contentString) {

        if (TextUtils.isEmpty(contentString)) {
            return "";
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] algorithmBytes = digest.digest(contentString.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte algorithmByte : algorithmBytes) {
                // Masking with 0xFF gives the byte's unsigned value 0..255, and one-digit results
                // are zero-padded, so byte 10 becomes "0a" and every byte adds exactly two digits.
                String temp = Integer.toHexString(0xFF & algorithmByte);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                hexString.append(temp);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
