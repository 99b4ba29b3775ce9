package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: push registration: home binds the signed-in user's id for push once a day (HomeActivity.bindAliPush);
 * the device id goes to Apis.submitUser only when the push channel answers, which the SDK stand-in never does.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePushBindTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void aSignedInUserIsBoundOnceForTheDay() {
        AppUser user = signIn(backend, "13800000051");
        SocialTestSupport.openHome();
        String bound = SPUtils.getInstance().getString("SP_KEY_SYNC_ALI_PUSH_BIND" + user.getId());
        assertEquals(DateHelper.CurrentDateTime().substring(0, 10), bound.substring(0, 10));
        assertNull(backend.received("submitUser"));
    }

    @Test
    public void aGuestIsNotBound() {
        XswApplication.APP.user = null;
        SocialTestSupport.openHome();
        assertNull(SPUtils.getInstance().getString("SP_KEY_SYNC_ALI_PUSH_BIND0", null));
    }
}
