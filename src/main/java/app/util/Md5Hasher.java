/*
 * Produces a 32-character lowercase hex MD5 of a string built from "Android", the logged-in user
 * id and the current time, so calls normally give different values. If MD5 is unavailable it
 * returns the elapsed-realtime string instead.
 */
package app.util;

import app.textutil.StringHelper;

import com.ralredex.dietplan.module.user.login.LoginUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hasher {
    public static final Md5Hasher instance = new Md5Hasher();

    public static String md5Digest(Md5Hasher hasher, Integer num, int i) {
        // Appending a null Object adds the text "null" at the end.
        String s = StringHelper.newBuilderString("Android").append((Object) LoginUtils.userId)
                .append(System.currentTimeMillis()).append((Object) null).toString();
        String hexString;

        try {
            char[] text = new char[16];
            text[0] = '0';
            text[1] = '1';
            text[2] = '2';
            text[3] = '3';
            text[4] = '4';
            text[5] = '5';
            text[6] = '6';
            text[7] = '7';
            text[8] = '8';
            text[9] = '9';
            text[10] = 'a';
            text[11] = 'b';
            text[12] = 'c';
            text[13] = 'd';
            text[14] = 'e';
            text[15] = 'f';

            byte[] bytes = s.getBytes(kotlin.text.Charsets.UTF_8);
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] md5 = md.digest();
            char[] str = new char[md5.length * 2];
            int k = 0;
            if (md5.length > 0) {
                for (int j = 0; j < md5.length; ++j) {
                    byte byte0 = md5[j];
                    // Each byte becomes two hex digits, high nibble first; the & 15 drops the sign
                    // extension left by >>>, so byte 0xA7 gives 'a' then '7'.
                    str[k++] = text[byte0 >>> 4 & 15];
                    str[k++] = text[byte0 & 15];
                }
            }

            hexString = new String(str);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            hexString = ElapsedTimeId.elapsedRealtimeString();
        }

        return hexString;
    }
}
