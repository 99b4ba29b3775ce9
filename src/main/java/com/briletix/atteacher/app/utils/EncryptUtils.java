package com.briletix.atteacher.app.utils;

import java.util.UUID;

/**
 * The request pair: a fresh iv and the access_token derived from it (MD5 hex of the iv).
 */
public class EncryptUtils {

    public static String getGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String encrypt(String iv) {
        return MD5Util.encrypt(iv);
    }
}
