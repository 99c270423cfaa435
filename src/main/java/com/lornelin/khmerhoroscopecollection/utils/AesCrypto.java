/*
 * Singleton that decrypts Base64 text with one Cipher set up in the constructor. The key is cut to
 * 16 characters from two multiplied hash codes, and the algorithm, charset and transformation
 * names are rebuilt from int arrays. Any failure during construction is only logged and leaves
 * fields null. decrypt then catches the resulting exception and returns "".
 */
package com.lornelin.khmerhoroscopecollection.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    private static AesCrypto instance;

    private SecretKey secretKey;
    private IvParameterSpec ivSpec;

    private String key;
    private String iv;
    private String transformation;

    private Charset charset;
    private Cipher cipher;

    /**
     * The context parameter is not read.
     */
    public AesCrypto(Context context) {
        try {

            // The key is derived from the secret's hash codes; the IV reuses the key.
            key = String.valueOf(("YOUR_SECRET_KEY".hashCode() * 2015) + String.valueOf("YOUR_SECRET_KEY".hashCode() * 168)).substring(0, 16);
            iv = key;

            transformation = getTransformation();

            charset = Charset.forName(getCharsetName());
            secretKey = new SecretKeySpec(key.getBytes(charset), getAlgorithm());
            // The IV bytes use the platform default charset, while the key bytes use the named
            // charset.
            ivSpec = new IvParameterSpec(iv.getBytes());
            cipher = Cipher.getInstance(transformation);

        } catch (Exception e) {
            Log.e("error", e.getMessage() + "-");
        }
    }

    public static AesCrypto getInstance(Context context) {
        if (instance == null) {
            instance = new AesCrypto(context);
        }
        return instance;
    }

    /**
     * Builds the name by casting each int to a char and appending it in order.
     */
    private String getAlgorithm() {
        String otp = "";
        int[] decimals = new int[]{65, 69, 83};
        for (int decimal : decimals) {
            otp += (char) decimal;
        }
        return otp;
    }

    private String getCharsetName() {
        String otp = "";
        int[] decimals = new int[]{85, 84, 70, 56};
        for (int decimal : decimals) {
            otp += (char) decimal;
        }
        return otp;
    }

    /**
     * Same char-by-char build as getAlgorithm, here from 20 code points.
     */
    private String getTransformation() {
        String otp = "";
        int[] decimals = new int[]{65, 69, 83, 47, 67, 66, 67, 47, 80, 75, 67, 83, 53, 80, 97, 100, 100, 105, 110, 103};
        for (int decimal : decimals) {
            otp += (char) decimal;
        }
        return otp;
    }

    /**
     * Null or empty input returns "" without touching the cipher. The cipher is re-initialised on
     * every call, so state from an earlier call does not carry over. Bad Base64, padding or key
     * errors are logged and also return "". The single Cipher is shared through the singleton, so
     * calls should not overlap across threads.
     */
    public String decrypt(String p) {
        String result = "";
        try {

            if (p != null && p.length() > 0) {
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
                byte[] decoded = cipher.doFinal(Base64.decode(p, Base64.DEFAULT));
                // The decrypted bytes are decoded with the platform default charset, and
                // surrounding whitespace is trimmed.
                result = new String(decoded).trim();
            }

        } catch (Exception e) {
            Log.e("error decrypt to string", e.getMessage() + "");
        }

        return result;
    }

}
