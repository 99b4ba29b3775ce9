package com.briletix.atteacher.mvp.ui.activity.one2one;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeSearchActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OneActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OneImpl;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OnePresenter;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OneToken;
import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetData;
import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetTime;
import com.briletix.atteacher.mvp.ui.activity.one2one.sheet.TeachSheetView;
import com.briletix.atteacher.mvp.ui.fragment.home.TabHomeSearchOneToOneFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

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
        Map<String, Object> tutor = new HashMap<>();
        tutor.put("id", id);
        tutor.put("stuId", stuId);
        tutor.put("nickName", name);
        tutor.put("teaPrice", "50");
        tutor.put("teaScore", 18);
        tutor.put("teaScoreNum", 2);
        tutor.put("teaDomain", "数学,物理");
        tutor.put("teaDomainIds", "11,12");
        tutor.put("teaDomainCodes", "2001,2002");
        backend.update("info", tutor);
    }

    private static void fill(TeachOne2OneDetailActivity detail, String start, String end, String domain, String content) {
        ((TextView) detail.findViewById(R.id.tv_submit_start_time)).setText(start);
        ((TextView) detail.findViewById(R.id.tv_submit_end_time)).setText(end);
        ((TextView) detail.findViewById(R.id.tv_submit_category)).setText(domain);
        ((EditText) detail.findViewById(R.id.et_submit_content)).setText(content);
    }

    /** The tutor list as a user opens it: the home screen's centre tab, then 一对一. */
    public static TeachOne2OneActivity fromHome() {
        HomeActivity home = SocialTestSupport.openHome();
        tap(SocialTestSupport.viewWithText(home, "其他"));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what home opens on its own does not count
        }
        tap(SocialTestSupport.viewWithText(home, "一对一"));
        return Robolectric.buildActivity(TeachOne2OneActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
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
        until(() -> sheetDays(detail).size() == 7); // the tutor's week sheet has answered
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
        until(() -> sheetDays(detail).size() == 7);
        tap(detail.findViewById(R.id.tv_teach_commit));
        tap(detail.findViewById(R.id.tv_submit_category)); // 分类: his two 领域
        tap(SocialTestSupport.viewWithText(detail, "英语口语"));
        fill(detail, "2026-03-04 19:00", "2026-03-04 21:00", "英语口语", "日常连读");
        tap(detail.findViewById(R.id.tv_submit));
        until(() -> detail.findViewById(R.id.fl_submit_container).getVisibility() == View.GONE);

        tap(list.findViewById(R.id.tvMyOneToOne));
        assertEquals("英语口语", bookings(shadowOf(list).getNextStartedActivity(), false));
        signIn(backend, SocialTestSupport.row("id", 12L)); // 李老师, a certified teacher in the seed
        assertEquals("英语口语", bookings(new Intent(list, TeachOne2OneSubscribeActivity.class), true));
    }

    /** 李老师's row in 一对一 and his page opened from it read 执教N小时 from the booked time of his bookings whose class has ended, as his 个人主页's 执教时长. */
    @Test
    public void theTutorsRowAndPageReadTheHoursOfHisEndedClasses() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        backend.update("appoint", SocialTestSupport.row("stuId", 15L, "anchorId", 12L, "state", 2, "preStartTime", "2026-12-10 19:00:00", "preEndTime", "2026-12-10 20:30:00")); // as 下课 leaves it
        backend.update("appoint", SocialTestSupport.row("stuId", 15L, "anchorId", 12L, "state", 3, "preStartTime", "2026-12-11 19:00:00", "preEndTime", "2026-12-11 20:30:00")); // as 评价 leaves it
        signIn(backend, SocialTestSupport.row("id", 15L)); // 小明
        TeachOne2OneActivity list = fromHome();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("执教3小时", text(SocialTestSupport.item(rv, 0), R.id.tv_teach_time)); // the seed's booking 1210, not ended, not counted
        assertEquals("执教3小时", text(tutorPage(list, "李老师").getWindow().getDecorView(), R.id.tv_teach_time));
    }

    /** The system recreates the tutor's page in a new process from the intent it kept, none of the old process's static fields left: the page shows that tutor. */
    @Test
    public void theTutorsPageRecreatedInANewProcessShowsItsTutor() throws Exception {
        tutor(22, 32, "李老师");
        TeachOne2OneActivity list = Robolectric.setupActivity(TeachOne2OneActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() > 0);
        tap(rv.getChildAt(0));
        Parcel kept = Parcel.obtain();
        shadowOf(list).getNextStartedActivity().writeToParcel(kept, 0);
        kept.setDataPosition(0);
        for (Field field : TeachOne2OneDetailActivity.class.getDeclaredFields()) { // as a new process loads the class
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        TeachOne2OneDetailActivity detail = Robolectric.buildActivity(TeachOne2OneDetailActivity.class, Intent.CREATOR.createFromParcel(kept)).setup().get();
        until(() -> sheetDays(detail).size() == 7);
        assertEquals("李老师", text(detail.getWindow().getDecorView(), R.id.tv_teach_user_name));
    }

    /** Opened on a Sunday, the tutor's page shows the week that Sunday ends, today included. */
    @Test
    public void onASundayTheSheetShowsTheWeekThatEndsThatDay() {
        tutor(22, 32, "李老师");
        LocalDateTime utc = LocalDateTime.now(ZoneOffset.UTC);
        LocalDate sunday = utc.toLocalDate().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone((int) Duration.between(utc, sunday.atTime(12, 0)).toMillis(), "Sunday")); // the phone's clock reads Sunday noon
        try {
            TeachOne2OneDetailActivity detail = tutorPage(Robolectric.setupActivity(TeachOne2OneActivity.class), "李老师");
            DateTimeFormatter shown = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
            assertEquals(sunday.minusDays(6).format(shown) + "至" + sunday.format(shown), text(detail.getWindow().getDecorView(), R.id.tv_teach_sheet_time));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The days the tutor's week sheet (TeachSheetView) holds now, Monday first. */
    @SuppressWarnings("unchecked")
    private static List<TeachSheetData> sheetDays(TeachOne2OneDetailActivity detail) {
        try {
            Field data = TeachSheetView.class.getDeclaredField("mData");
            data.setAccessible(true);
            return (List<TeachSheetData>) data.get(detail.findViewById(R.id.v_teach_sheet_view));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The week sheet as drawn: each day with its times to book (空), booked by others (约) and by the user (我). */
    private static List<String> sheet(TeachOne2OneDetailActivity detail) {
        List<String> days = new ArrayList<>();
        for (TeachSheetData day : sheetDays(detail)) {
            StringBuilder shown = new StringBuilder(day.sheetWeek);
            for (TeachSheetTime t : day.enableData) shown.append(" 空").append(t.startTime).append('-').append(t.stopTime);
            for (TeachSheetTime t : day.lockData) shown.append(" 约").append(t.startTime).append('-').append(t.stopTime);
            for (TeachSheetTime t : day.mineData) shown.append(" 我").append(t.startTime).append('-').append(t.stopTime);
            days.add(shown.toString());
        }
        return days;
    }

    /** Taps 下一周 (or 上一周) and waits for that week's sheet. */
    private static void turnWeek(TeachOne2OneDetailActivity detail, int id) {
        List<TeachSheetData> before = sheetDays(detail);
        tap(detail.findViewById(id));
        until(() -> sheetDays(detail) != before);
    }

    /** The tutor's page opened from 一对一's row of that name, once its week sheet has answered. */
    public static TeachOne2OneDetailActivity tutorPage(TeachOne2OneActivity list, String name) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = SocialTestSupport.item(rv, i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_teach_user_name)).getText().toString())) tap(row);
        }
        TeachOne2OneDetailActivity detail = Robolectric.buildActivity(TeachOne2OneDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        until(() -> sheetDays(detail).size() == 7);
        return detail;
    }

    /** The day (yyyy-MM-dd) of the week shown on the tutor's page, Monday 0. */
    private static String day(TeachOne2OneDetailActivity detail, int weekday) {
        String week = ((TextView) detail.findViewById(R.id.tv_teach_sheet_time)).getText().toString();
        return LocalDate.parse(week.substring(0, 11), DateTimeFormatter.ofPattern("yyyy年MM月dd日")).plusDays(weekday).toString();
    }

    /** Books the tutor from his page (提交, the form, 提交) and waits for the sheet asked again. */
    private static void book(TeachOne2OneDetailActivity detail, String start, String end, String domain, String content) {
        tap(detail.findViewById(R.id.tv_teach_commit));
        fill(detail, start, end, domain, content);
        List<TeachSheetData> before = sheetDays(detail);
        tap(detail.findViewById(R.id.tv_submit));
        until(() -> detail.findViewById(R.id.fl_submit_container).getVisibility() == View.GONE && sheetDays(detail) != before);
    }

    /** The tutor's page shows his kept one-to-one slots in the week asked (the seed's 李老师: weekday evenings, weekend mornings), and marks those booked: the user's own (我), another's (约). */
    @Test
    public void theTutorsWeekSheetShowsHisSlotsAndTheBookedOnes() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        user = signIn(backend, "13800000077");
        TeachOne2OneDetailActivity detail = tutorPage(fromHome(), "李老师");
        assertEquals(Arrays.asList("周一 空19:00-21:00", "周二 空19:00-21:00", "周三 空19:00-21:00", "周四 空19:00-21:00", "周五 空19:00-21:00",
                "周六 空09:00-11:00", "周日 空09:00-11:00"), sheet(detail));

        String wednesday = day(detail, 2);
        book(detail, wednesday + " 19:00", wednesday + " 21:00", "英语口语", "日常连读");
        assertEquals("周三 空19:00-21:00 我19:00-21:00", sheet(detail).get(2));
        turnWeek(detail, R.id.iv_teach_sheet_next); // the next week: his slots, none booked
        assertEquals(LocalDate.parse(wednesday).plusDays(7).toString(), day(detail, 2));
        assertEquals("周三 空19:00-21:00", sheet(detail).get(2));
        assertEquals("周六 空09:00-11:00", sheet(detail).get(5));

        signIn(backend, "13800000078"); // another student: the time is taken
        assertEquals("周三 空19:00-21:00 约19:00-21:00", sheet(tutorPage(fromHome(), "李老师")).get(2));
    }

    /** The 分类 of the one row of 我的预约 opened by that intent, or of the newest of 李老师's list (他人预约). */
    private String bookings(Intent intent, boolean teachers) {
        return text(booking(Robolectric.buildActivity(TeachOne2OneSubscribeActivity.class, intent).setup().get(), teachers), R.id.tvGradeSubject);
    }

    /** The one row of 我的预约 on that screen, or the newest of 李老师's list (他人预约), beside the seed's booking of 小明. */
    private View booking(TeachOne2OneSubscribeActivity screen, boolean teachers) {
        if (teachers) tap(screen.findViewById(R.id.tv_teach_other));
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        until(() -> (!teachers || backend.received("listAppointOfTea") != null) && rv.getAdapter() != null && rv.getAdapter().getItemCount() == (teachers ? 2 : 1));
        return SocialTestSupport.item(rv, 0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 预约列表 as the signed-in user opens it from 一对一. */
    private static TeachOne2OneSubscribeActivity bookingList() {
        TeachOne2OneActivity list = fromHome();
        tap(list.findViewById(R.id.tvMyOneToOne));
        return Robolectric.buildActivity(TeachOne2OneSubscribeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * Bookings belong to their people: a student's 我的预约 holds his own, the teacher's 他人预约 and 一对一管理 those made with him, each row with the
     * teacher's or the student's name and the booking's number; the seed's 李老师 is a certified teacher, so his 我的预约 / 他人预约 tabs show, not a student's.
     */
    @Test
    public void bookingsAreListedForTheirStudentAndTheirTeacherWithNamesAndNumbers() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        tutor(1101, 11, "王老师"); // 王老师 offers one-to-one too
        AppUser first = signIn(backend, "13800000077");
        TeachOne2OneDetailActivity li = tutorPage(fromHome(), "李老师");
        book(li, day(li, 2) + " 19:00", day(li, 2) + " 21:00", "英语口语", "日常连读");
        signIn(backend, "13800000078");
        TeachOne2OneDetailActivity wang = tutorPage(fromHome(), "王老师");
        book(wang, day(wang, 3) + " 09:00", day(wang, 3) + " 11:00", "数学", "函数");

        TeachOne2OneSubscribeActivity mine = bookingList();
        assertEquals(View.GONE, mine.findViewById(R.id.ll_teach_tab_channel).getVisibility()); // a student has no 他人预约
        View his = booking(mine, false);
        assertEquals("王老师", text(his, R.id.tvName));
        assertEquals("数学", text(his, R.id.tvGradeSubject));
        XswApplication.APP.user = first;
        View own = booking(bookingList(), false);
        assertEquals("李老师", text(own, R.id.tvName));
        assertEquals("英语口语", text(own, R.id.tvGradeSubject));
        String number = text(own, R.id.tvId);
        assertTrue(number, number.matches("预约编号：\\d+"));
        assertNotEquals(number, text(his, R.id.tvId));

        signIn(backend, SocialTestSupport.row("id", 12L)); // 李老师, from the seed
        TeachOne2OneSubscribeActivity teachers = bookingList();
        assertEquals(View.VISIBLE, teachers.findViewById(R.id.ll_teach_tab_channel).getVisibility());
        assertEquals("英语口语", text(booking(teachers, true), R.id.tvGradeSubject));
        RecyclerView managed = Robolectric.setupActivity(OneToOneManageActivity.class).findViewById(R.id.recyclerView);
        until(() -> managed.getAdapter() != null && managed.getAdapter().getItemCount() == 2); // and the seed's booking of 小明
        View row = SocialTestSupport.item(managed, 0);
        assertEquals("user0077", text(row, R.id.tvName));
        assertEquals(number, text(row, R.id.tvId));
    }

    /** The rows of 预约列表's tab at that place (0 全部, 1 预约成功, 2 正在进行, 4 待评价), each as its 分类, tag and button, once the tab has answered. */
    private static List<String> tab(TeachOne2OneSubscribeActivity screen, int place) {
        ((ViewPager) screen.findViewById(R.id.vpTabContent)).setCurrentItem(place);
        until(() -> {
            View empty = findByText(page(screen, place), "暂无数据");
            return !rows(screen, place).isEmpty() || empty != null && empty.getVisibility() == View.VISIBLE;
        });
        return rows(screen, place);
    }

    /** The rows the tab at that place shows now. */
    private static List<String> rows(TeachOne2OneSubscribeActivity screen, int place) {
        RecyclerView rv = page(screen, place).findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = SocialTestSupport.item(rv, i);
            rows.add((text(row, R.id.tvGradeSubject) + " " + text(row, R.id.tvTag) + " " + text(row, R.id.tvState)).trim());
        }
        return rows;
    }

    private static View page(TeachOne2OneSubscribeActivity screen, int place) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("KEY_TAB_CHILD_POSITION") == place) return f.getView();
        }
        throw new AssertionError("no tab " + place);
    }

    /**
     * Bookings keep their state: a time 李老师's week sheet shows taken is refused with a message; 预约列表's tabs list the bookings of their
     * state (全部: all; the seed's 小明 has one going on); 取消预约 › 直接取消 cancels one, and its time is free again for another student.
     */
    @Test
    public void aTakenTimeIsRefusedTheTabsListTheirStatesAndACancelledTimeIsFreeAgain() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, SocialTestSupport.row("id", 15L)); // 小明
        TeachOne2OneDetailActivity li = tutorPage(fromHome(), "李老师");
        turnWeek(li, R.id.iv_teach_sheet_next); // next week's Wednesday evening, still ahead
        String wednesday = day(li, 2);
        book(li, wednesday + " 19:00", wednesday + " 21:00", "英语音标", "音标");

        AppUser other = signIn(backend, "13800000082");
        TeachOne2OneDetailActivity taken = tutorPage(fromHome(), "李老师");
        turnWeek(taken, R.id.iv_teach_sheet_next);
        assertEquals("周三 空19:00-21:00 约19:00-21:00", sheet(taken).get(2));
        tap(taken.findViewById(R.id.tv_teach_commit));
        fill(taken, wednesday + " 19:30", wednesday + " 20:30", "英语口语", "连读");
        tap(taken.findViewById(R.id.tv_submit));
        until(() -> "预约失败：该时段已被预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, taken.findViewById(R.id.fl_submit_container).getVisibility());

        signIn(backend, SocialTestSupport.row("id", 15L));
        TeachOne2OneSubscribeActivity mine = bookingList();
        assertEquals(Arrays.asList("英语音标 预约成功 取消预约", "英语口语 正在进行 进入教室"), tab(mine, 0));
        assertEquals(Arrays.asList("英语音标 预约成功 取消预约"), tab(mine, 1));
        assertEquals(Arrays.asList("英语口语 正在进行 进入教室"), tab(mine, 2));
        assertEquals(Arrays.asList(), tab(mine, 4));
        tap(SocialTestSupport.item(page(mine, 1).findViewById(R.id.recyclerView), 0).findViewById(R.id.tvState)); // 取消预约
        tap(mine.findViewById(R.id.tvDirCancel));
        until(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        until(() -> rows(mine, 1).isEmpty() && rows(mine, 0).equals(Arrays.asList("英语音标", "英语口语 正在进行 进入教室"))); // cancelled (4): no tag, no button

        XswApplication.APP.user = other;
        TeachOne2OneDetailActivity free = tutorPage(fromHome(), "李老师");
        turnWeek(free, R.id.iv_teach_sheet_next);
        assertEquals("周三 空19:00-21:00", sheet(free).get(2));
        book(free, wednesday + " 19:30", wednesday + " 20:30", "英语口语", "连读");
    }

    /**
     * The seed's booking of 小明 with 李老师, whose time has come, is going on: 进入教室 opens its room (where Agora's engine stand-in stops it),
     * and the room's 下课 (its presenter, sent as the room sends it) ends it: 待评价, so 评价 is offered.
     */
    @Test
    public void theSeedsBookingWhoseTimeHasComeOpensItsRoomAndIts下课EndsIt() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, SocialTestSupport.row("id", 15L)); // 小明
        TeachOne2OneSubscribeActivity mine = bookingList();
        assertEquals(Arrays.asList("英语口语 正在进行 进入教室"), tab(mine, 0));
        assertEquals(12, endTheClass(mine).getIntExtra("anchorId", 0)); // 李老师's room
        assertEquals(Arrays.asList("英语口语 待评价 评价"), tab(bookingList(), 0));
    }

    /** 进入教室 on the first row of 我的预约's 全部 tab, and its room's 下课 (its presenter, sent as the room sends it) once the class is over: the room it opened. */
    private Intent endTheClass(TeachOne2OneSubscribeActivity mine) {
        shadowOf(XswApplication.APP).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(SocialTestSupport.item(page(mine, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.tvState));
        Intent room = started(LiveOne2OneActivity.class);
        LiveOne2OnePresenter teachers = new LiveOne2OnePresenter();
        teachers.attachViewToPresenter(new LiveOne2OneImpl() {
            public Context getAttachContext() { return XswApplication.APP; }
            public void onLiveChannelJoined(LiveOne2OneToken data) { }
            public void onLiveChannelFail(int code, String error) { }
            public void onInvitationForClass(boolean success) { }
            public void onAcceptWithStartClass() { }
            public void onSendWithFinishClass(boolean success) { }
        });
        teachers.finishClassWithMessage(room.getStringExtra("roomId"), String.valueOf(room.getIntExtra("anchorId", 0)), 3600000);
        until(() -> backend.received("closeQues") != null);
        return room;
    }

    /** The next screen of that class started (those started before it passed over). */
    private static Intent started(Class<?> screen) {
        for (Intent next; (next = shadowOf(XswApplication.APP).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError("no " + screen.getSimpleName());
    }

    /** Signs the seed's user of that id in as the app does (登录/注册 by SMS code), so the backend knows him as this device's user. */
    private void signInByCode(long id, String mobile) {
        signIn(backend, SocialTestSupport.row("id", id, "mobile", mobile));
        RegistActivity login = Robolectric.setupActivity(RegistActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        tap(login.findViewById(R.id.tv_get_code));
        until(() -> backend.received("sendSms") != null);
        ((EditText) login.findViewById(R.id.et_code_input)).setText("1234");
        tap(login.findViewById(R.id.bt_login_affirm));
        until(login::isFinishing);
    }

    /**
     * 评价 after 下课 (the seed's booking of 小明 with 李老师): its page shows the booking at its tutor's price; the evaluation is listed on 小明's
     * 我评价的, which opens, and on 李老师获得的评价, the booking reads 可回放 with its score, and 李老师's page counts it in his score and 评论N条.
     */
    @Test
    public void anEvaluationAfter下课IsListedForItsPeopleAndCountedOnTheTutorsPage() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        signInByCode(15L, "13800000083"); // 小明
        TeachOne2OneSubscribeActivity mine = bookingList();
        assertEquals(Arrays.asList("英语口语 正在进行 进入教室"), tab(mine, 0));
        endTheClass(mine);
        TeachOne2OneSubscribeActivity ended = bookingList();
        assertEquals(Arrays.asList("英语口语 待评价 评价"), tab(ended, 0));
        tap(SocialTestSupport.item(page(ended, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.tvState)); // 评价
        OneToOneEvaluateActivity evaluate = Robolectric.buildActivity(OneToOneEvaluateActivity.class, started(OneToOneEvaluateActivity.class)).setup().get();
        View form = evaluate.getWindow().getDecorView();
        until(() -> "李老师".equals(text(form, R.id.tvName)));
        assertEquals("60.0", text(form, R.id.tvCoin));
        ((EditText) evaluate.findViewById(R.id.etContent)).setText("连读讲得很清楚");
        tap(evaluate.findViewById(R.id.btnSubmit));
        until(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我评价的: 小明 10分 连读讲得很清楚", evaluations(started(OneToOneEvaluateListActivity.class)));

        assertEquals(Arrays.asList("英语口语 可回放 回放"), tab(bookingList(), 0));
        TeachOne2OneDetailActivity li = tutorPage(fromHome(), "李老师");
        assertEquals("10.0分", text(li.getWindow().getDecorView(), R.id.tv_teach_score));
        assertEquals("评论1条", text(li.getWindow().getDecorView(), R.id.tv_teach_comment_num));
        tap(li.findViewById(R.id.ll_teach_comment));
        assertEquals("李老师获得的评价: 小明 10分 连读讲得很清楚", evaluations(shadowOf(li).getNextStartedActivity()));
    }

    /** 查看评价 (更多) on the seed's booking of 小明 with 李老师, 可回放 once 评价 follows 下课, shows the evaluation written: the tutor's name, its text and stars. */
    @Test
    public void 查看评价ShowsTheEvaluationWrittenAfter下课() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, SocialTestSupport.row("id", 15L)); // 小明
        TeachOne2OneSubscribeActivity mine = bookingList();
        tab(mine, 0);
        endTheClass(mine);
        TeachOne2OneSubscribeActivity ended = bookingList();
        tab(ended, 0);
        tap(SocialTestSupport.item(page(ended, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.tvState)); // 评价
        OneToOneEvaluateActivity evaluate = Robolectric.buildActivity(OneToOneEvaluateActivity.class, started(OneToOneEvaluateActivity.class)).setup().get();
        until(() -> "李老师".equals(text(evaluate.getWindow().getDecorView(), R.id.tvName)));
        ((EditText) evaluate.findViewById(R.id.etContent)).setText("连读讲得很清楚");
        tap(evaluate.findViewById(R.id.btnSubmit));
        until(evaluate::isFinishing);

        TeachOne2OneSubscribeActivity scored = bookingList();
        assertEquals(Arrays.asList("英语口语 可回放 回放"), tab(scored, 0));
        tap(SocialTestSupport.item(page(scored, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.llMore)); // 查看评价
        OneToOneEvaluateShowActivity shown = Robolectric.buildActivity(OneToOneEvaluateShowActivity.class, started(OneToOneEvaluateShowActivity.class)).setup().get();
        View page = shown.getWindow().getDecorView();
        until(() -> "连读讲得很清楚".equals(text(page, R.id.tvContent)));
        assertEquals("李老师", text(page, R.id.tvName));
        assertEquals("10分", text(page, R.id.tvScore));
        assertEquals(5f, ((StarBarView) shown.findViewById(R.id.starbar)).getStarRating(), 0f);
    }

    /** The evaluation list that intent opens, once it has answered: its title and each row's name, score and text. */
    private static String evaluations(Intent intent) {
        OneToOneEvaluateListActivity list = Robolectric.buildActivity(OneToOneEvaluateListActivity.class, intent).setup().get();
        View page = list.findViewById(R.id.fl_teach_comment_container);
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() > 0 || findByText(page, "暂无数据") != null && findByText(page, "暂无数据").getVisibility() == View.VISIBLE);
        StringBuilder shown = new StringBuilder(((TextView) list.findViewById(R.id.tv_activity_title)).getText() + ":");
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = SocialTestSupport.item(rv, i);
            shown.append(' ').append(text(row, R.id.tvName)).append(' ').append(text(row, R.id.tvScore)).append(' ').append(text(row, R.id.tvContent));
        }
        return shown.toString();
    }

    /** A teacher who saves 一对一管理 with 接单 off (work 0) is no longer listed in 一对一: the seed's 李老师, its only tutor. */
    @Test
    public void aTeacherTakingNoBookingsIsNotListed() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, SocialTestSupport.row("id", 12L));
        TeachOne2OneSubscribeActivity bookings = bookingList();
        tap(bookings.findViewById(R.id.iv_teach_manager));
        OneToOneSetManagerActivity settings = Robolectric.buildActivity(OneToOneSetManagerActivity.class, shadowOf(bookings).getNextStartedActivity()).setup().get();
        until(() -> "60".equals(((EditText) settings.findViewById(R.id.etCoin)).getText().toString()));
        tap(settings.findViewById(R.id.ivSwitch)); // 接单 off
        tap(settings.findViewById(R.id.tv_teach_manager_submit));
        tap(settings.findViewById(R.id.tv_dialog_confirm));
        until(settings::isFinishing);

        user = signIn(backend, "13800000079");
        TeachOne2OneActivity list = fromHome();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() > 0 || AccountTestSupport.texts(list).contains("暂无数据")); // the list has answered
        assertEquals(0, rv.getAdapter().getItemCount());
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

    /** 搜索 › 一对一's 购买 refuses a booking that ends before it starts, as the tutor's page does, and sends none. */
    @Test
    public void theSearchsBookingRefusesAnEndBeforeItsStart() {
        backend.update("recommend", SocialTestSupport.row("moduleId", 88, "relateId", 22, "stuId", 32, "title", "李老师", "nickName", "李老师",
                "smallItem", SocialTestSupport.row("stuId", 32, "nickName", "李老师", "teaPrice", "50", "teaDomain", "数学", "teaDomainIds", "11", "teaDomainCodes", "2001")));
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().visible().get();
        tap(SocialTestSupport.viewWithText(search, "一对一"));
        EditText key = search.findViewById(R.id.et_search);
        key.setText("李老师");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView tutors = SocialTestSupport.fragment(search, TabHomeSearchOneToOneFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> tutors.getAdapter().getItemCount() == 1);
        tap(SocialTestSupport.item(tutors, 0).findViewById(R.id.tvBuy));

        View form = search.getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.tvStime)).setText("2026-03-04 11:00");
        ((TextView) form.findViewById(R.id.tvEtime)).setText("2026-03-04 09:00");
        ((TextView) form.findViewById(R.id.tvGradeSubject)).setText("数学");
        ((EditText) form.findViewById(R.id.etContent)).setText("函数");
        tap(form.findViewById(R.id.tvSubmit));
        assertEquals("请选择正确的时间段", ShadowToast.getTextOfLatestToast());
        assertNull(backend.received("submitAppoint"));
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

    /** Entering without the permissions asks for them; once granted, the room opens. */
    @Test
    public void aClassGoingOnIsEnteredOnceThePermissionsAreGranted() {
        Map<String, Object> living = new HashMap<>();
        living.put("id", 61L);
        living.put("anchorId", 31);
        living.put("uiMode", 1);
        backend.update("living", living);

        TeachOne2OneActivity list = Robolectric.setupActivity(TeachOne2OneActivity.class);
        View enter = list.findViewById(R.id.ll_teach_go_one_2_one);
        until(() -> enter.getVisibility() == View.VISIBLE);
        tap(enter);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(list).getNextStartedActivity().getAction());
        shadowOf(XswApplication.APP).grantPermissions(TeachOne2OneActivity.PERMS);
        list.onRequestPermissionsResult(TeachOne2OneActivity.PERMISSION_STORAGE_CODE, TeachOne2OneActivity.PERMS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveOne2OneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("61", intent.getStringExtra("roomId"));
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
