package com.briletix.atteacher.app.utils;

import com.briletix.atteacher.mvp.model.api.param.req.BaseReq;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import ezy.boost.update.JsonHelper;

/**
 * Signs request bodies and query strings: ts (seconds) plus token = MD5 of the other params,
 * sorted by name and joined as name+value.
 */
public class EncryMobUtil {

    /** Stamps ts and token on the request in place. */
    public static void encrypt(BaseReq req) {
        req.setToken(null);
        req.setTs(System.currentTimeMillis() / 1000);
        req.setToken(sign(JsonHelper.beanToMap(req, true)));
    }

    private static String sign(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null && e.getValue().toString().length() > 0) sb.append(e.getKey()).append(e.getValue());
        }
        return MD5Util.encrypt(sb.toString());
    }

    /** "?name=value&..." of the params, url-encoded. */
    public static String genGetParam(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                sb.append(sb.length() == 0 ? '?' : '&').append(e.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException ignored) {
        }
        return sb.toString();
    }
}
