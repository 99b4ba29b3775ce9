/*
 * Lazily created singleton that reads AppSyncData rows from the local greenDAO database. It gets
 * the DAO from the application's session on first use and keeps it for later queries.
 */
package com.briletix.atteacher.app.widget.linkageLocal;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.dao.greendao.AppSyncDataDao;
import com.briletix.atteacher.app.db.bean.AppSyncData;

import java.util.List;

public class RowUtils {
    private static RowUtils sInstance;
    private AppSyncDataDao dao;

    private RowUtils() {
    }

    public static RowUtils getInstance() {
        if (sInstance == null) {
            synchronized (RowUtils.class) {
                if (sInstance == null) {
                    sInstance = new RowUtils();
                }
            }
        }

        return sInstance;
    }

    public List<AppSyncData> getRowList(Long parentRowId) {
        if (dao == null) {
            dao = XswApplication.APP.getDaoSession().getAppSyncDataDao();
        }

        // Returns rows with the given parent id, a fixed module value and state 1, sorted
        // ascending by order. Parent id 0 gives the top level in both views.
        return dao.queryBuilder().where(dao.queryBuilder().and(AppSyncDataDao.Properties.ParentId.eq(parentRowId),
                AppSyncDataDao.Properties.Module.eq("\u9886\u57df"),
                AppSyncDataDao.Properties.State.eq(1))).orderAsc(AppSyncDataDao.Properties.Orders).list();
    }

    public long getCounts() {
        if (dao == null) {
            dao = XswApplication.APP.getDaoSession().getAppSyncDataDao();
        }

        // Counts every row in the table, without the filters getRowList applies.
        return dao.queryBuilder().count();
    }
}
