/*
 * Reads a url's query into a map from parameter name to decoded value.
 */
package com.briletix.atteacher.app.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The query parameters of a url.
 */
public class GetUrlParameter {

    public static Map<String, Object> getParameter(String url) {
        Map<String, Object> map = new HashMap<>();
        Uri uri = Uri.parse(url);
        // A repeated name keeps only its first value, since getQueryParameter returns the first
        // occurrence.
        for (String name : uri.getQueryParameterNames()) map.put(name, uri.getQueryParameter(name));
        return map;
    }
}
