package com.briletix.atteacher.mvp.ui.activity.live;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAdd;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveDetailActivity;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.atteacher.mvp.ui.fragment.live.TabLiveFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * An anchor's live previews: listed in tabs by state, and a new one scheduled through a dialog
 * that checks its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePreviewActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = signIn(backend, "13800000066");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void preview(String title, int status) {
        Map<String, Object> row = new HashMap<>();
        row.put("stuId", user.getId());
        row.put("agoraRoomId", 77);
        row.put("title", title);
        row.put("status", status);
        row.put("startTime", "2024-03-01 19:00:00");
        row.put("price", "30");
        backend.update("preview", row);
    }

    @Test
    public void thePreviewsAreListedAndANewOneIsChecked() {
        preview("函数的单调性", 0);
        preview("三角函数", 1);
        preview("数列", 2);
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // The anchor may schedule another; the dialog stops at the first missing field.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivAdd).getVisibility());
        tap(activity.findViewById(R.id.ivAdd));
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etTitle)).setText("导数");
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请选择开播时间", ShadowToast.getTextOfLatestToast());
    }

    /** A preview set with a price (直播预告's 提交) shows that price on its page, which a student must buy (the entry of a live on air asks it first). */
    @Test
    public void aPricedPreviewShowsItsPriceAndIsNotBoughtYet() {
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        ReqSubmitAdd req = new ReqSubmitAdd(); // as the dialog's 提交 hands it on
        req.setStuId(user.getId());
        req.setTitle("导数");
        req.setStartTime("2027-01-05 19:00:00");
        req.setPrice("30");
        activity.dialogSubmit(req);
        until(() -> "开播设置成功".equals(ShadowToast.getTextOfLatestToast()));

        signIn(backend, "13800000067");
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(3);
        RecyclerView lives = SocialTestSupport.fragment(home, TabLiveFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> lives.getAdapter().getItemCount() == 1);
        tap(SocialTestSupport.item(lives, 0));
        LiveDetailActivity detail = started(LiveDetailActivity.class);
        until(() -> ((TextView) detail.findViewById(R.id.tv_live_status)).getText().length() > 0);
        assertEquals(Arrays.asList(View.VISIBLE, "30学币", "购买"), Arrays.asList(detail.findViewById(R.id.ll_live_money).getVisibility(),
                ((TextView) detail.findViewById(R.id.tv_live_price)).getText().toString(), ((TextView) detail.findViewById(R.id.tv_live_buy)).getText().toString()));
    }
}
