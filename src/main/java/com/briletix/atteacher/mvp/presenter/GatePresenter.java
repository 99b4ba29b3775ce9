/*
 * Presenter for the startup screen: it decides when to move on and keeps local sync tables
 * current. judge either sends the view straight home or first reloads the stored user from the
 * server when its lastLogin is a day old or unknown, and every path ends in skipHome. syncData and
 * the static syncActivity fetch rows from the server, write them through greenDAO with
 * insert-or-replace, and save a completion time in SharedPreferences that gates the next run.
 * syncData resets syncPage before loopGetData starts; the chained requests then advance it and set
 * syncDone as pages arrive.
 */
package com.briletix.atteacher.mvp.presenter;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.dao.greendao.AppSyncActivityDao;
import com.briletix.atteacher.app.dao.greendao.AppSyncDataDao;
import com.briletix.atteacher.app.db.bean.AppSyncActivity;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.widget.linkageLocal.RowUtils;
import com.briletix.atteacher.mvp.contract.GateContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqDataSync;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.event.EventSync;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 这个类是启动页的mvp控制器
 */
public class GatePresenter implements GateContract.presenter {
    /**
     * View that receives skipHome once judge finishes; it is set only in the constructor.
     */
    private GateContract.view mView;

    public GatePresenter(GateContract.view view) {
        mView = view;
    }

    /**
     * Page cursor for loopGetData, starting at 1 and advanced after each stored non-empty page.
     * syncData resets it to 1 before each new run.
     */
    int syncPage = 1;

    /**
     * 同步数据
     *
     * @param immediately 是否立即同步
     */
    public void syncData(boolean immediately) {
        // Restarting at page 1 means each run fetches from the first page for the stored time,
        // even if an earlier chain stopped part way.
        syncPage = 1;

        // An empty local table or a forced run skips the time check and syncs at once, passing the
        // stored time, which may be null.
        if (RowUtils.getInstance().getCounts() <= 0 ||
                immediately) {//数据库没有数据/立即同步
            // With no logged-in user the request goes out with id 0, and loopGetData then never
            // saves the timestamp or posts the success event, so the next call syncs again.
            int uid = XswApplication.APP.user == null ? 0
                    : XswApplication.APP.user.getId();
            loopGetData(uid, SPUtils.getInstance().getString("SYNC_DATA_TIME"));
            return;
        }

        String time = SPUtils.getInstance().getString("SYNC_DATA_TIME");
        if (time == null) {//本地没有同步过数据，去更新一下
            int uid = XswApplication.APP.user == null ? 0
                    : XswApplication.APP.user.getId();
            loopGetData(uid, time);
            return;
        }

        // Lexicographic String comparison of DateHelper.CurrentTime() against the saved value; the
        // run goes ahead only when the current string sorts after it.
        boolean overTime = DateHelper.CurrentTime().compareTo(time) > 0;
        if (overTime) {//已超时
            int uid = XswApplication.APP.user == null ? 0
                    : XswApplication.APP.user.getId();
            loopGetData(uid, time);
        } else {//未超时
            Timber.d("今天已更新过数据，不再更新");
        }
    }

    /**
     * Completion flag for the current pagination chain, set when a short or empty final page arrives.
     */
    boolean syncDone;

    /**
     * Fetches one 500-row page and stores it. When a page is exactly full it calls itself for the
     * next page, so each page is a separate request issued from the main thread after the previous
     * one lands. An empty first page or a failed response leaves syncDone false, so the timestamp is not
     * saved.
     */
    private void loopGetData(int uId, String time) {
        // Reset on each request, so syncDone can only become true from the response to the last
        // page of a chain.
        syncDone = false;//每次请求前重置完成标记
        ReqDataSync reqDataSync = new ReqDataSync();
        reqDataSync.setUserId(uId);
        reqDataSync.setTime(time);
        // The 500 here must match the full-page check below, since a page of exactly this size is
        // what triggers the next request.
        reqDataSync.setRows(500);
        reqDataSync.setPage(syncPage);

        RetrofitManager.getInstance().mApis
                .sync(reqDataSync.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess()) {
                        List<AppSyncData> appSyncData = response.getResult().list;
                        if (appSyncData != null && appSyncData.size() > 0) {
                            AppSyncDataDao dao = XswApplication.APP.getDaoSession().getAppSyncDataDao();
                            // Insert-or-replace in one transaction, so rows the server sends again
                            // overwrite those with the same key instead of failing.
                            dao.insertOrReplaceInTx(appSyncData);

                            // Example with 1,200 rows: page 1 returns 500 and page 2 returns 500,
                            // each triggering another request; page 3 returns 200 and sets
                            // syncDone, leaving syncPage at 4.
                            syncPage++;
                            // 本页已满，继续请求下一页
                            if (appSyncData.size() == 500) {
                                // If the total is an exact multiple of 500, the last page comes
                                // back empty and completes the chain.
                                loopGetData(uId, time);
                            } else {
                                syncDone = true;
                            }
                        } else if (syncPage > 1) {
                            // An empty page after at least one stored page also ends the chain.
                            syncDone = true;
                        }

                        // The time is written only when the chain has finished and a real user id
                        // was sent; the success event is then posted on the default EventBus.
                        if (syncDone && uId > 0) {
                            SPUtils.getInstance().put("SYNC_DATA_TIME", DateHelper.CurrentDateTime());
                            EventBus.getDefault().post(EventSync.newDataSyncSuccessEvent());
                        }
                    }
                }, error -> {
                    // Errors are only logged. The page cursor stays where it was and syncDone stays
                    // false.
                    LogUtil.e("获取数据失败：" + error.getLocalizedMessage());
                });
    }


    /**
     * 同步活动
     */
    public static void syncActivity() {
        // Works per user: the time key has the user id appended, so each id, including 0 when no
        // user is stored, keeps its own last-sync time.
        int id = XswApplication.APP.user == null ? 0 : XswApplication.APP.user.getId();
        String time = SPUtils.getInstance().getString("SP_KEY_SYNC_ACTIVITY_TIME" + id);
        // A missing time always syncs; a saved one is skipped unless the current time string sorts
        // after it.
        if (time != null) {//本地有同步过数据
            boolean overTime = DateHelper.CurrentTime().compareTo(time) > 0;
            if (!overTime) {//未超时
                LogUtil.d("", "今天已更新过数据，不再更新");
                return;
            }
        }

        ReqDataSync reqDataSync = new ReqDataSync();
        reqDataSync.setUserId(id);
        reqDataSync.setTime(time);
        // Asks for 1000 rows in a single request; no page is set and no further page is requested.
        reqDataSync.setRows(1000);
        RetrofitManager.getInstance().mApis
                .syncActivity(reqDataSync.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LogUtil.e("数据：" + new Gson().toJson(response));
                    if (response.getSuccess()) {
                        List<AppSyncActivity> listData = response.getResult().list;
                        if (listData != null && listData.size() > 0) {
                            AppSyncActivityDao dao = XswApplication.APP.getDaoSession().getAppSyncActivityDao();
                            dao.insertOrReplaceInTx(listData);
                        }

                        // The time is saved after any successful response, even one with an empty
                        // list; a failed response or an error leaves it unchanged, so the next
                        // call tries again.
                        SPUtils.getInstance().put("SP_KEY_SYNC_ACTIVITY_TIME" + id, DateHelper.CurrentDateTime());
                    } else {
                        LogUtil.e("没有数据：" + new Gson().toJson(response));
                    }
                }, error -> {
                    LogUtil.e("获取数据失败：" + error.getLocalizedMessage());
                });
    }

    /**
     * Routes the startup screen. No stored user goes home at once, and neither does a user whose
     * lastLogin is under 24 hours old. Any other user is first reloaded through getAppUser.
     */
    public void judge() {
        AppUser user = XswApplication.APP.user;
        if (user == null) {//没有用户信息，直接去首页
            mView.skipHome();
        } else {
            // 距离上次登录需要更新用户信息
            Long last = user.getLastLogin();
            // A null lastLogin falls through to the reload.
            if (last != null) {
                long newTime = System.currentTimeMillis();

                // Whole hours since lastLogin, truncated by integer division. For 30 hours ago:
                // 108,000,000 ms, then 108,000 s, 1,800 min, 30 h; that is not under 24, so the
                // user is reloaded. For 23 h 59 min the result is 23 and the view goes home.
                long diff = (newTime - last) / 1000 / 60 / 60;
                if (diff < 24) {//未超过一天，直接去首页
                    mView.skipHome();
                    return;
                }
            }

            getAppUser(user.getMobile());
        }
    }

    private void getAppUser(String mobile) {
        Map<String, String> params = BaseParams.createParams();
        params.put("mobile", mobile);
        RetrofitManager.getInstance().mApis
                .getAppUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // On success the returned student replaces the app user and gets a fresh
                    // lastLogin, so judge skips the reload for the next 24 hours; saveUser
                    // persists the result.
                    if (respons.getSuccess()) {
                        XswApplication.APP.user = respons.getResult().student;
                        XswApplication.APP.user.setLastLogin(System.currentTimeMillis());
                        XswApplication.saveUser();
                    } else {
                        Log.d("getAppUser", String.valueOf(respons.getMessage()));
                    }

                    // skipHome runs after a success, a failed response and a network error alike,
                    // so a failed reload does not hold the user on this screen.
                    mView.skipHome();
                }, err -> {
                    Log.d("getAppUser", String.valueOf(err.getMessage()));
                    mView.skipHome();
                });
    }
}
