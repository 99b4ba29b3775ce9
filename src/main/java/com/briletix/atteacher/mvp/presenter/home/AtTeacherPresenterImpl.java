/*
 * Makes two list requests, one for teacher rankings and one for notices, and passes each result to
 * mView, which comes from AllenBasePresenterImpl. Each request builds its parameters with
 * req.getMaps(), subscribes on the io scheduler and observes on the Android main thread. The view
 * gets a success flag with the result list, or false and null.
 */
package com.briletix.atteacher.mvp.presenter.home;

import com.briletix.atteacher.app.db.bean.ChannelTable;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.contract.home.AtTeacherView;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqNewsList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaRank;
import com.briletix.atteacher.viewPager.base.AllenBasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AtTeacherPresenterImpl extends AllenBasePresenterImpl<AtTeacherView, List<ChannelTable>> implements AtTeacherPresenter {

    /**
     * The constructor has no arguments and sets nothing up; the view is reached through the base
     * class.
     */
    @Inject
    public AtTeacherPresenterImpl() {
    }

    @Override
    public void reqTeaRank(ReqTeaRank req) {
        RetrofitManager.getInstance().mApis
                .listTeaRank(req.getMaps())//包装接口参数
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        respons -> {
                            // A server failure and a transport error both end in cbReqTea(false,
                            // null), so the view cannot tell them apart; only the log text
                            // differs.
                            if (respons.getSuccess()) //判断获取成功
                                mView.cbReqTea(true, respons.getResult().list);
                            else {
                                mView.cbReqTea(false, null);
                                LogUtil.d("listTeaRank", "星级排行版获取失败1 " + respons.getMessage());
                            }
                        },
                        err -> {
                            mView.cbReqTea(false, null);
                            LogUtil.d("listTeaRank", "星级排行版获取失败 " + err.getLocalizedMessage());
                        }
                );
    }

    @Override
    public void onCreate() {
        // This only delegates, so creation does exactly what the base class does.
        super.onCreate();
    }

    /**
     * This is not declared in AtTeacherPresenter, so it can only be called through the concrete
     * class.
     */
    public void getNotice(ReqNewsList req) {
        RetrofitManager.getInstance().mApis
                .listNotice(req.getMaps())//包装接口参数
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        res -> {
                            // As with rankings, both failure paths end in callBackGetNotice(false,
                            // null), and the message only reaches the log.
                            if (res.getSuccess()) //判断获取成功
                                mView.callBackGetNotice(true, res.getResult().list);
                            else {
                                mView.callBackGetNotice(false, null);
                                LogUtil.e("listNotice：" + res.getMessage());
                            }
                        },
                        err -> {
                            mView.callBackGetNotice(false, null);
                            LogUtil.e("listNotice：" + err.getLocalizedMessage());
                        }
                );
    }
}
