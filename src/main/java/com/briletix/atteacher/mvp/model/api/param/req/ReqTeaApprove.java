/*
 * Holds the data of a teacher approval request. Subject and period are each kept as text plus a
 * numeric id, alongside years, a certificate date, a certificate image and a certificate code.
 * Unlike the other request classes here, it defines no getMaps override, so the inherited
 * BaseParams code decides how these fields become request parameters.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

public class ReqTeaApprove extends BaseParams {
    private int stuId;
    /**
     * subject is kept beside subjectId, and period beside periodId. Nothing here checks that a
     * name matches its id.
     */
    private String subject;
    private int subjectId;
    private String period;
    private int years;
    private String certificateDate;
    private int periodId;
    private String certificateImg;
    private String certificateCode;
    /**
     * The argument order puts periodId before years, which differs from the field order. Both are
     * ints, so swapping them at a call site compiles without error and silently stores each value
     * in the other field.
     */
    public ReqTeaApprove(int stuId, String subject, int subjectId, String period, int periodId, int years, String certificateDate, String certificateImg, String certificateCode) {
        this.stuId = stuId;
        this.subject = subject;
        this.subjectId = subjectId;
        this.period = period;
        this.years = years;
        this.certificateDate = certificateDate;
        this.periodId = periodId;
        this.certificateImg = certificateImg;
        this.certificateCode = certificateCode;

    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }
}
