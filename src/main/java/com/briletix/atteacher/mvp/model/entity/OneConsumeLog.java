/*
 * Holds one consume or coin log record as plain fields with getters and setters. Only getCoinSys
 * does any work: it passes the stored coinSys string through MyUtils.convertCoin before returning
 * it. Every other getter returns its field unchanged, and no setter converts or checks what it
 * receives.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.briletix.atteacher.app.utils.MyUtils;

public class OneConsumeLog {

    private int agreeId;
    /**
     * append, coin and money are doubles, so a decimal amount such as 0.1 is stored as the nearest
     * binary value. For example, 0.1 + 0.2 gives 0.30000000000000004, so round before showing or
     * comparing amounts.
     */
    private double append;
    private double coin;
    private String coinSys;
    private String comment;
    private int consumeType;
    private String createTime;
    private int duration;
    private int id;
    private int moduleId;
    private String moduleName;
    private double money;
    private int operator;
    private String operatorAdmin;
    private int orderId;
    private String orderNo;
    /**
     * processState and processStateStr are separate fields. Neither is derived from the other
     * here, so setting one leaves the other as it was.
     */
    private int processState;
    private String processStateStr;
    private int quesId;
    private int recordType;
    private int refundState;
    private int stuId;
    private int taxDeduct;
    private String taxPic;
    private int taxType;
    private int timeType;
    private int withdrawType;
    private String coinNo;
    /**
     * coinNo and gainedTime are stored and returned as given. gainedTime is not parsed, so
     * comparing or ordering times is left to the caller.
     */
    private String gainedTime;

    public String getCoinNo() {
        return coinNo;
    }

    public void setCoinNo(String coinNo) {
        this.coinNo = coinNo;
    }

    public String getGainedTime() {
        return gainedTime;
    }

    public void setGainedTime(String gainedTime) {
        this.gainedTime = gainedTime;
    }

    public int getAgreeId() {
        return agreeId;
    }

    public void setAgreeId(int agreeId) {
        this.agreeId = agreeId;
    }

    public double getAppend() {
        return append;
    }

    public void setAppend(double append) {
        this.append = append;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    /**
     * Returns the converted form, not the stored value, so get and set do not round-trip. Passing
     * this result back into setCoinSys stores an already converted string, which is converted
     * again on the next read. What a null coinSys yields depends on convertCoin.
     */
    public String getCoinSys() {
        return MyUtils.convertCoin(coinSys);
    }

    /**
     * Stores the raw text exactly as given. Conversion happens on every read instead, so the field
     * keeps what this setter received.
     */
    public void setCoinSys(String coinSys) {
        this.coinSys = coinSys;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getOperatorAdmin() {
        return operatorAdmin;
    }

    public void setOperatorAdmin(String operatorAdmin) {
        this.operatorAdmin = operatorAdmin;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getProcessState() {
        return processState;
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    public String getProcessStateStr() {
        return processStateStr;
    }

    public void setProcessStateStr(String processStateStr) {
        this.processStateStr = processStateStr;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRefundState() {
        return refundState;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getTaxDeduct() {
        return taxDeduct;
    }

    public void setTaxDeduct(int taxDeduct) {
        this.taxDeduct = taxDeduct;
    }

    public String getTaxPic() {
        return taxPic;
    }

    public void setTaxPic(String taxPic) {
        this.taxPic = taxPic;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }
}
