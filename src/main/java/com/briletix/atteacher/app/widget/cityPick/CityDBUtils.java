/*
 * Reads city rows from the app's greenDAO database and turns them into City objects for the city
 * picker. A single lazily created instance holds a DAO, which is fetched from the application's
 * DaoSession on the first query and reused after that. getAllCities returns every row of one fixed
 * module that is active and not duplicated. searchCity narrows the same module by a keyword
 * matched against the name or the pinyin. Both methods sort their result by the first letter of
 * pinyin.
 */
package com.briletix.atteacher.app.widget.cityPick;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.dao.greendao.AppSyncDataDao;
import com.briletix.atteacher.app.db.bean.AppSyncData;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 描述：查询城市列表
 */
public class CityDBUtils {
    private static CityDBUtils sInstance = null;
    private AppSyncDataDao dao;

    private CityDBUtils() {
    }

    /***
     * 获取CityDBUtils实例
     */
    public static CityDBUtils getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops a thread
        // that waited on the lock from building a second instance.
        if (sInstance == null) {
            synchronized (CityDBUtils.class) {
                if (sInstance == null) {
                    sInstance = new CityDBUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 在数据库中获取城市数据
     */
    public List<City> getAllCities() {
        List<City> mCitys = new ArrayList<City>();
        List<AppSyncData> list = new ArrayList<>();
        if (dao == null) {
            dao = XswApplication.APP.getDaoSession().getAppSyncDataDao();
        }
        // Rows must belong to the fixed module value, have Duplicated equal to 0 and have State
        // equal to 1. All three conditions are combined with AND.
        WhereCondition whereCondition = dao.queryBuilder().and(AppSyncDataDao.Properties.Module.eq("资讯"), AppSyncDataDao.Properties.Duplicated.eq(0), AppSyncDataDao.Properties.State.eq(1));
        list = dao.queryBuilder().where(whereCondition).list();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            String pinyin = list.get(i).getPinyin();
            String code = list.get(i).getCode();
            // The parent name is not filled here, unlike in searchCity, so entries from the full
            // list carry only name, pinyin, code and id.
            City city = new City(name, null, pinyin, code);
            city.setId(list.get(i).getId());
            mCitys.add(city);
        }
        Collections.sort(mCitys, new CityComparator());
        return mCitys;
    }

    /**
     * 在数据库中查询城市
     */
    public List<City> searchCity(String keyword) {
        List<City> mCitys = new ArrayList<City>();
        List<AppSyncData> list = new ArrayList<>();
        if (dao == null) {
            dao = XswApplication.APP.getDaoSession().getAppSyncDataDao();
        }
        // Search drops the Duplicated filter that getAllCities uses, so active rows marked as
        // duplicated can also match.
        WhereCondition whereCondition = dao.queryBuilder().and(AppSyncDataDao.Properties.Module.eq("资讯"), AppSyncDataDao.Properties.State.eq(1));
        // The keyword is wrapped as %keyword%, so "bei" matches any name or pinyin that contains
        // "bei". A % or _ typed by the user acts as a LIKE wildcard. The two conditions passed to
        // where are combined with AND.
        WhereCondition whereCondition1 = dao.queryBuilder().or(AppSyncDataDao.Properties.Name.like("%" + keyword + "%"), AppSyncDataDao.Properties.Pinyin.like("%" + keyword + "%"));
        list = dao.queryBuilder().where(whereCondition, whereCondition1).list();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            String pinyin = list.get(i).getPinyin();
            String code = list.get(i).getCode();
            City city = new City(name, null, pinyin, code);
            city.setId(list.get(i).getId());
            // Search results keep the parent name so the picker can label them as "name, parent".
            city.setParentName(list.get(i).getParentName());
            mCitys.add(city);
        }
        Collections.sort(mCitys, new CityComparator());
        return mCitys;
    }

    /***
     * 按照拼音排序
     */
    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            // Only the first pinyin character is compared, so pinyin must be non-null and
            // non-empty. Collections.sort is stable, so "beijing" and "baoding" compare equal and
            // keep their query order.
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }

    }
}
