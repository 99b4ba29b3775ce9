/*
 * Company name and certificate code for a receipt, both read-only text that is null when absent.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * ReceiptCompanyBean as the server sends it.
 */
public class ReceiptCompanyBean {
    private String name;
    private String certificateCode;

    public String getName() {
        return name;
    }

    public String getCertificateCode() {
        return certificateCode;
    }
}
