package com.company.common.retrofit.uitls;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * The request pair: a fresh iv and the access_token derived from it (MD5 hex of the iv).
 */
public class EncryptUtils {

    public static String getGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String encrypt(String iv) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(iv.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
