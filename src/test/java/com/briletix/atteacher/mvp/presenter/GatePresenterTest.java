package com.briletix.atteacher.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.contract.GateContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.google.gson.Gson;

import java.util.HashMap;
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

    @After
    public void tearDown() {
        Backend.stop();
    }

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
        XswApplication.APP.user = user(System.currentTimeMillis() - 25 * 3600 * 1000L);

        new GatePresenter(view).judge();
        for (int i = 0; i < 250 && skipped == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, skipped);
        assertEquals("新名", XswApplication.APP.user.getNickName());
        assertTrue(System.currentTimeMillis() - XswApplication.APP.user.getLastLogin() < 60_000);
    }

    @Test
    public void freshUserGoesHomeWithoutRefresh() {
        AppUser fresh = user(System.currentTimeMillis() - 3600 * 1000L);
        XswApplication.APP.user = fresh;

        new GatePresenter(view).judge();

        assertEquals(1, skipped);
        assertSame(fresh, XswApplication.APP.user);
        assertEquals("旧名", fresh.getNickName());
    }
}
