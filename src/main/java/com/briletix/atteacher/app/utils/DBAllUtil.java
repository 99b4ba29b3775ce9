/*
 * Reads config rows from the greenDAO AppSyncData table through one lazily created shared
 * instance. The DAO is fetched from the application's DaoSession on the first query, so the
 * application must be set up before then. Lookups go by id, and every failure comes back as null.
 */
package com.briletix.atteacher.app.utils;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.dao.greendao.AppSyncDataDao;
import com.briletix.atteacher.app.db.bean.AppSyncData;

import timber.log.Timber;

/**
 * desc: 数据全局单利 参考
 */
public class DBAllUtil {

    //配置参数
    public static String longVideoMin = "2172"; /****根据老师端透传过来的值判断课程 短视频范围***/
    public static String articleVideoMin = "6052"; /****短视频时长 最小 时长根据老师端透传过来的值***/
    public static String articleVideoMax = "6053";/****短视频时长 最大 时长根据老师端透传过来的值***/


    private static DBAllUtil sInstance = null;

    private AppSyncDataDao dao;

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static DBAllUtil getInstance() {
        if (sInstance == null) {
            synchronized (DBAllUtil.class) {
                if (sInstance == null) {
                    sInstance = new DBAllUtil();
                }
            }
        }
        return sInstance;
    }


    /**
     * Same query as getVideoConfig with a fixed id. Any query exception is logged at debug level
     * and becomes null, so a missing row and a failed query look the same to the caller.
     */
    public AppSyncData getSignConfig() {
        if (dao == null) {
            dao = XswApplication.APP.getDaoSession().getAppSyncDataDao();
        }
        AppSyncData syncData = null;
        try {
            syncData = dao.queryBuilder().where(AppSyncDataDao.Properties.Id.eq("6050")).unique();
        } catch (Exception e) {
            Timber.d("配置 " + e.getMessage());
        }
        return syncData;
    }

    /**
     * @param id 需要获取具体配置时使用
     */
    public AppSyncData getVideoConfig(String id) {
        if (dao == null) {
            dao = XswApplication.APP.getDaoSession().getAppSyncDataDao();
        }
        AppSyncData syncData = null;
        try {
            syncData = dao.queryBuilder().where(AppSyncDataDao.Properties.Id.eq(id)).unique();
        } catch (Exception e) {
            Timber.d("配置 " + e.getMessage());
        }
        return syncData;
    }


}
