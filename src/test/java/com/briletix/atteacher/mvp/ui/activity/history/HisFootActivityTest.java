package com.briletix.atteacher.mvp.ui.activity.history;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** P3 job 9: history footprints (HisFootActivity, opened from 我的): listed, then all picked and deleted. */
@RunWith(RobolectricTestRunner.class)
public class HisFootActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000007");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void theDaysFootprintsAreListedAndDeletedOnlyOncePicked() {
        backend.update("historyfootprint", row("relateId", 41, "moduleId", 84, "stuId", 9, "title", "a"));
        backend.update("historyfootprint", row("relateId", 42, "moduleId", 85, "stuId", 9, "title", "b"));
        HisFootActivity screen = Robolectric.buildActivity(HisFootActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(com.aliyun.vodplayer.R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 2);

        tap(screen.findViewById(R.id.tvFootEdit));
        tap(screen.findViewById(R.id.tvDel));
        assertEquals("请先进行选择", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.llPickAll));
        tap(screen.findViewById(R.id.tvDel));
        until(() -> rows("HistoryFootprint").isEmpty());
    }
}
