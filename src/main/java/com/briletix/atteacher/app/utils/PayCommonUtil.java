package com.briletix.atteacher.app.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.SortedMap;

/**
 * WeChat Pay request signing.
 */
public class PayCommonUtil {

    /**
     * The non-empty parameters in key order as "k=v&...", then "key=" and the API key; the MD5 of
     * that text in the given encoding, upper case.
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters, String apiKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> e : parameters.entrySet()) {
            Object v = e.getValue();
            if (v != null && !"".equals(v) && !"sign".equals(e.getKey()) && !"key".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(v).append('&');
            }
        }
        sb.append("key=").append(apiKey);
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(characterEncoding));
            return String.format("%032x", new BigInteger(1, d)).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
