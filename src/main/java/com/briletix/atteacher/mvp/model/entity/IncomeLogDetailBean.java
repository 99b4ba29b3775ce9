/*
 * Combines the parts of one income entry into a single object. It holds an author, draft info, a
 * consume-side log as a LogBean, an income-side log as a OneConsumeLog, a user and two coin
 * amounts. Fields are package-private with plain accessors, except that getCoinOrg and
 * getCoinProxy return MyUtils.convertCoin of the stored string on every call. The user is held in
 * the nested UserBean, which is a non-static inner class.
 */
package com.briletix.atteacher.mvp.model.entity;

import com.briletix.atteacher.app.utils.MyUtils;

public class IncomeLogDetailBean {
    MyHomepageUserInfo author;
    DraftInfoBean info;
    /**
     * logConsume and logIncome use different types, LogBean and OneConsumeLog, so one cannot be
     * assigned to the other.
     */
    LogBean logConsume;
    OneConsumeLog logIncome;



    UserBean user;
    String coinOrg;
    String coinProxy;

    public MyHomepageUserInfo getAuthor() {
        return author;
    }

    public void setAuthor(MyHomepageUserInfo author) {
        this.author = author;
    }

    public DraftInfoBean getInfo() {
        return info;
    }

    public void setInfo(DraftInfoBean info) {
        this.info = info;
    }

    public LogBean getLogConsume() {
        return logConsume;
    }

    public void setLogConsume(LogBean logConsume) {
        this.logConsume = logConsume;
    }

    public OneConsumeLog getLogIncome() {
        return logIncome;
    }

    public void setLogIncome(OneConsumeLog logIncome) {
        this.logIncome = logIncome;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Returns convertCoin's result for the stored coinOrg, not the raw string passed to
     * setCoinOrg.
     */
    public String getCoinOrg() {
        return MyUtils.convertCoin(coinOrg);
    }

    public void setCoinOrg(String coinOrg) {
        this.coinOrg = coinOrg;
    }

    /**
     * Applies the same per-call conversion to coinProxy.
     */
    public String getCoinProxy() {
        return MyUtils.convertCoin(coinProxy);
    }

    public void setCoinProxy(String coinProxy) {
        this.coinProxy = coinProxy;
    }

    /**
     * As a non-static inner class, each UserBean holds a reference to an enclosing
     * IncomeLogDetailBean, and new can create one only from such an instance.
     */
    public class UserBean{
        String nickName;
        String photo;
        int stuId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }
    }
}
