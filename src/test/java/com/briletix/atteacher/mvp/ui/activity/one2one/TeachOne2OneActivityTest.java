package com.briletix.atteacher.mvp.ui.activity.one2one;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OneActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: find a tutor and book a time (TeachOne2OneActivity, TeachOne2OneDetailActivity with its
 * week sheet and booking form), and enter a one-to-one class that is going on.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachOne2OneActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000071");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void tutor(long id, int stuId, String name) {
        Map<String, Object> t = new HashMap<>();
        t.put("id", id);
        t.put("stuId", stuId);
        t.put("nickName", name);
        t.put("teaPrice", "50");
        t.put("teaDuration", 600);
        t.put("teaScore", 18);
        t.put("teaScoreNum", 2);
        t.put("teaDomain", "数学,物理");
        t.put("teaDomainIds", "11,12");
        t.put("teaDomainCodes", "2001,2002");
        backend.update("info", t);
    }

    private static void fill(TeachOne2OneDetailActivity detail, String start, String end, String domain, String content) {
        ((TextView) detail.findViewById(R.id.tv_submit_start_time)).setText(start);
        ((TextView) detail.findViewById(R.id.tv_submit_end_time)).setText(end);
        ((TextView) detail.findViewById(R.id.tv_submit_category)).setText(domain);
        ((EditText) detail.findViewById(R.id.et_submit_content)).setText(content);
    }

    /** The tutor list as a user opens it: the home screen's centre tab, then 一对一. */
    private static TeachOne2OneActivity fromHome() {
        HomeActivity home = SocialTestSupport.openHome();
        tap(SocialTestSupport.viewWithText(home, "其他"));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what home opens on its own does not count
        }
        tap(SocialTestSupport.viewWithText(home, "一对一"));
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(TeachOne2OneActivity.class, intent).setup().get();
    }

    private TeachOne2OneDetailActivity openFirstTutor(boolean fromHome) {
        tutor(21, 31, "王老师");
        tutor(22, 32, "李老师");
        TeachOne2OneActivity list = fromHome ? fromHome() : Robolectric.setupActivity(TeachOne2OneActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        tap(rv.getChildAt(0));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TeachOne2OneDetailActivity.class.getName(), intent.getComponent().getClassName());
        TeachOne2OneDetailActivity detail = Robolectric.buildActivity(TeachOne2OneDetailActivity.class, intent).setup().get();
        until(() -> "no such time".equals(ShadowToast.getTextOfLatestToast())); // the tutor's booked times (none kept) have answered
        tap(detail.findViewById(R.id.tv_teach_commit));
        return detail;
    }

    @Test
    public void aTutorFromTheListIsBookedForTwoHours() {
        TeachOne2OneDetailActivity detail = openFirstTutor(true);
        assertEquals("李老师", ((TextView) detail.findViewById(R.id.tv_teach_user_name)).getText().toString());
        assertEquals("9.0分", ((TextView) detail.findViewById(R.id.tv_teach_score)).getText().toString());
        View form = detail.findViewById(R.id.fl_submit_container);
        assertEquals(View.VISIBLE, form.getVisibility());

        fill(detail, "2026-03-04 09:00", "2026-03-04 11:00", "物理", "电磁感应");
        tap(detail.findViewById(R.id.tv_submit));
        until(() -> form.getVisibility() == View.GONE);

        Map<String, String> params = BaseParams.createParams();
        List<ItemOneToOne> booked = RetrofitManager.getInstance().mApis.listAppoint(params).blockingFirst().getResult().list;
        assertEquals(1, booked.size());
        assertEquals(32, booked.get(0).getAnchorId());
        assertEquals(user.getId(), booked.get(0).getStuId());
        assertEquals("物理", booked.get(0).getDomainName());
        assertEquals("2002", booked.get(0).getDomainCode());
        assertEquals("电磁感应", booked.get(0).getQuestion());
    }

    /** The shipped seed: 一对一 lists 李老师, whose settings it keeps, with their 领域, which 分类 offers; the booking shows in 我的预约 and in his list. */
    @Test
    public void theSeedsTutorIsListedWithHisSettingsAndBookedFromTheStart() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        user = signIn(backend, "13800000076");
        TeachOne2OneActivity list = fromHome();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount()); // not the seed's other teachers, who keep no settings
        View row = SocialTestSupport.item(rv, 0);
        assertEquals("李老师", ((TextView) row.findViewById(R.id.tv_teach_user_name)).getText().toString());
        assertEquals("60", ((TextView) row.findViewById(R.id.tv_teach_coin)).getText().toString());
        tap(row);
        TeachOne2OneDetailActivity detail = Robolectric.buildActivity(TeachOne2OneDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        until(() -> "no such time".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.findViewById(R.id.tv_teach_commit));
        tap(detail.findViewById(R.id.tv_submit_category)); // 分类: his two 领域
        tap(SocialTestSupport.viewWithText(detail, "英语口语"));
        fill(detail, "2026-03-04 19:00", "2026-03-04 21:00", "英语口语", "日常连读");
        tap(detail.findViewById(R.id.tv_submit));
        until(() -> detail.findViewById(R.id.fl_submit_container).getVisibility() == View.GONE);

        tap(list.findViewById(R.id.tvMyOneToOne));
        assertEquals("英语口语", bookings(shadowOf(list).getNextStartedActivity(), false));
        signIn(backend, SocialTestSupport.row("id", 12L, "certify", SocialTestSupport.row("teaId", 22))); // 李老师, certified
        assertEquals("英语口语", bookings(new Intent(list, TeachOne2OneSubscribeActivity.class), true));
    }

    /** The 分类 of the one row of 我的预约 opened by that intent, or of the teacher's list (他人预约). */
    private String bookings(Intent intent, boolean teachers) {
        TeachOne2OneSubscribeActivity screen = Robolectric.buildActivity(TeachOne2OneSubscribeActivity.class, intent).setup().get();
        if (teachers) tap(screen.findViewById(R.id.tv_teach_other));
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        until(() -> (!teachers || backend.received("listAppointOfTea") != null) && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        return ((TextView) SocialTestSupport.item(rv, 0).findViewById(R.id.tvGradeSubject)).getText().toString();
    }

    @Test
    public void aBookingNeedsBothTimesACategoryAndWhatToLearn() {
        TeachOne2OneDetailActivity detail = openFirstTutor(false);
        View submit = detail.findViewById(R.id.tv_submit);

        fill(detail, "请选择开始时间", "2026-03-04 11:00", "数学", "函数");
        tap(submit);
        assertEquals("请选择正确的时间段", ShadowToast.getTextOfLatestToast());

        fill(detail, "2026-03-04 09:00", "2026-03-04 11:00", "请选择", "函数");
        tap(submit);
        assertEquals("请选择预约分类", ShadowToast.getTextOfLatestToast());

        fill(detail, "2026-03-04 09:00", "2026-03-04 11:00", "数学", "  ");
        tap(submit);
        assertEquals("学习内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_submit_container).getVisibility());
    }

    @Test
    public void aClassGoingOnIsEnteredAsItsRoom() {
        Map<String, Object> living = new HashMap<>();
        living.put("id", 61L);
        living.put("anchorId", 31);
        living.put("uiMode", 1);
        backend.update("living", living);
        shadowOf(XswApplication.APP).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        TeachOne2OneActivity list = Robolectric.setupActivity(TeachOne2OneActivity.class);
        View enter = list.findViewById(R.id.ll_teach_go_one_2_one);
        until(() -> enter.getVisibility() == View.VISIBLE);
        tap(enter);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveOne2OneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("61", intent.getStringExtra("roomId"));
        assertEquals(31, intent.getIntExtra("anchorId", 0));
    }

    @Test
    public void aGuestIsAskedToLogInFirst() {
        XswApplication.APP.user = null;
        TeachOne2OneActivity list = Robolectric.setupActivity(TeachOne2OneActivity.class);
        tap(list.findViewById(R.id.tvMyOneToOne));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
