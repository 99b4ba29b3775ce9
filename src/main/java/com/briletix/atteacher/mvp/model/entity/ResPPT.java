package com.briletix.atteacher.mvp.model.entity;

/**
 * ResPPT as the server sends it.
 */
public class ResPPT {
    private String conversionFileUrl;

    public String getConversionFileUrl() {
        return conversionFileUrl;
    }
}
