/*
 * Hashes text as UTF-8 with MD5 and renders the digest as zero-padded hex.
 */
package com.briletix.atteacher.app.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5 of a text as 32 lowercase hex digits.
 */
public class MD5Util {

    public static String encrypt(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x restores leading zeros that BigInteger drops. A null text fails inside the try
            // and ends as an IllegalStateException.
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
