/*
 * Tests GatePresenter against a Backend started in the test, under Robolectric. judge() is checked
 * both ways: a user whose lastLogin is 25 hours old is fetched again before skipHome, while one an
 * hour old goes home as the same object. syncData(false) is checked from the request's parameters
 * to the rows that RowUtils and DBAllUtil read back.
 */
package com.briletix.atteacher.mvp.presenter;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DBAllUtil;
import com.briletix.atteacher.app.utils.EncryptUtils;
import com.briletix.atteacher.app.widget.linkageLocal.RowUtils;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.mvp.contract.GateContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GatePresenterTest {
    private int skipped;
    private final GateContract.view view = new GateContract.view() {
        @Override
        public void showMessage(String msg) {
        }

        @Override
        public void skipHome() {
            skipped++;
        }

        @Override
        public void killMyself() {
        }
    };

    /**
     * Stops the Backend a test may have started.
     */
    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds through Gson a user with id 5 and the old nickname, so only lastLogin varies between
     * tests.
     */
    private static AppUser user(long lastLogin) {
        return new Gson().fromJson("{\"id\":5,\"mobile\":\"13800000005\",\"nickName\":\"旧名\",\"lastLogin\":"
                + lastLogin + "}", AppUser.class);
    }

    @Test
    public void staleUserIsRefreshedBeforeHome() throws Exception {
        Map<String, Object> stu = new HashMap<>();
        stu.put("id", 5);
        stu.put("mobile", "13800000005");
        stu.put("nickName", "新名");
        Backend.start().update("stu", stu);
        // A lastLogin 25 hours back makes judge() fetch the user again.
        XswApplication.APP.user = user(System.currentTimeMillis() - 25 * 3600 * 1000L);

        new GatePresenter(view).judge();
        // Polls at most 250 times at 20 ms, about 5 s, running the main looper so the request's
        // result can reach skipHome.
        for (int i = 0; i < 250 && skipped == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, skipped);
        assertEquals("新名", XswApplication.APP.user.getNickName());
        // The refreshed user carries the Backend's new nickname and a lastLogin reset to within
        // the last minute.
        assertTrue(System.currentTimeMillis() - XswApplication.APP.user.getLastLogin() < 60_000);
    }

    @Test
    public void freshUserGoesHomeWithoutRefresh() {
        AppUser fresh = user(System.currentTimeMillis() - 3600 * 1000L);
        XswApplication.APP.user = fresh;

        // The asserts follow at once with no looper run, so for a fresh user skipHome is called
        // before judge() returns.
        new GatePresenter(view).judge();

        assertEquals(1, skipped);
        assertSame(fresh, XswApplication.APP.user);
        assertEquals("旧名", fresh.getNickName());
    }

    /** The app's Retrofit stack: the sync request carries the common params; its rows land in greenDAO. */
    @Test
    public void dictionarySyncStoresRowsThatRowUtilsAndDBAllUtilReadBack() throws Exception {
        Backend backend = Backend.start(null);
        backend.update("sync", map("id", 6050L, "module", "配置", "des", "7", "state", 1));
        backend.update("sync", map("id", 11L, "parentId", 0, "module", "领域", "name", "数学", "state", 1, "orders", 2));
        backend.update("sync", map("id", 12L, "parentId", 0, "module", "领域", "name", "语文", "state", 1, "orders", 1));
        backend.update("sync", map("id", 13L, "parentId", 0, "module", "领域", "name", "停用", "state", 0, "orders", 3));
        // The sInstance fields are nulled so the readers open this test's database.
        for (Class<?> single : new Class<?>[]{RowUtils.class, DBAllUtil.class}) { // singletons keep an earlier test's dao
            java.lang.reflect.Field f = single.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        XswApplication.APP.user = user(System.currentTimeMillis());
        // With no saved sync time, the request must omit the time parameter, as checked below.
        SPUtils.getInstance().remove("SYNC_DATA_TIME");

        new GatePresenter(view).syncData(false);
        // All four rows are expected in the table, the state 0 row among them.
        until(() -> RowUtils.getInstance().getCounts() == 4);

        Map<String, Object> sent = backend.received("sync");
        // The token must equal EncryptUtils.encrypt of the iv sent beside it.
        assertEquals(EncryptUtils.encrypt((String) sent.get("iv")), sent.get("access_token"));
        assertFalse(String.valueOf(sent.get("deviceId")).isEmpty());
        assertEquals(Arrays.asList("1", "500", "5", false), Arrays.asList(sent.get("page"), sent.get("rows"),
                sent.get("userId"), sent.containsKey("time")));
        List<String> names = new ArrayList<>();
        for (AppSyncData row : RowUtils.getInstance().getRowList(0L)) names.add(row.getName());
        // Only the parentId 0 rows with state 1 come back, ordered by orders: 语文 (1) before 数学
        // (2). 停用, with state 0, is left out.
        assertEquals(Arrays.asList("语文", "数学"), names);
        // The sign config is the 配置 row, whose des is 7.
        assertEquals("7", DBAllUtil.getInstance().getSignConfig().getDes());
        // Once the rows are stored, a non-empty sync time is saved under SYNC_DATA_TIME.
        until(() -> !SPUtils.getInstance().getString("SYNC_DATA_TIME").isEmpty());
    }
}
