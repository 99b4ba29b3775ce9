/*
 * Tests the teacher's one-to-one settings screen with Robolectric against an empty in-process
 * backend. settings seeds one info row for the signed-in user, and open waits until its price has
 * reached the form. save taps submit and then the confirm dialog, and saved reads the stored
 * settings back through the app's own API to check what a save sent. Most tests open the screen
 * directly, while openAsTeacher first makes the user a certified teacher and comes in through the
 * bookings screen's manager entry.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOneInfo;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.OneTimeBean;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Arrays;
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
 * Job: a teacher's one-to-one settings (OneToOneSetManagerActivity): open times, teaching range,
 * price and intro, loaded from and saved to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OneToOneSetManagerActivityTest {
    private Backend backend;
    /**
     * The signed-in user from setUp; settings keys its row by this user's id.
     */
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000074");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * The price of 80 is the value open waits for, so every test that calls open must call this
     * first. The single open time, when asked for, runs Monday 09:00 to 11:00, written with
     * seconds.
     */
    private void settings(boolean withTimes) {
        Map<String, Object> info = new HashMap<>();
        info.put("id", 1L);
        info.put("stuId", user.getId());
        info.put("teaPrice", 80);
        info.put("teaSummary", "初中数学");
        info.put("work", 1);
        info.put("teaDomain", "数学");
        info.put("teaDomainCodes", "2001");
        info.put("teaDomainIds", "11");
        List<Map<String, Object>> times = new ArrayList<>();
        if (withTimes) {
            Map<String, Object> time = new HashMap<>();
            time.put("id", 3);
            time.put("startTime", "09:00:00");
            time.put("endTime", "11:00:00");
            time.put("mon", 1);
            times.add(time);
        }
        // An empty list is still put when withTimes is false, giving settings with no open time.
        info.put("listTime", times);
        backend.update("info", info);
    }

    /**
     * Opens with no intent extras and waits for the loaded price.
     */
    private static OneToOneSetManagerActivity open() {
        return open(Robolectric.setupActivity(OneToOneSetManagerActivity.class));
    }

    /** As a certified teacher reaches it: the bookings screen's manager entry, shown to teachers only; the page as it opens. */
    private OneToOneSetManagerActivity openAsTeacher() {
        // The nested certify row with a teacher id is what makes this user count as a certified
        // teacher.
        Object teacher = backend.update("stu", SocialTestSupport.row("id", (long) user.getId(), "certify", SocialTestSupport.row("teaId", 5)));
        // Round-tripping the stored row through Gson turns the backend's map into an AppUser. That
        // AppUser replaces the app's current user, so the bookings screen sees a teacher.
        XswApplication.APP.user = new Gson().fromJson(new Gson().toJson(teacher), AppUser.class);
        TeachOne2OneSubscribeActivity bookings = Robolectric.setupActivity(TeachOne2OneSubscribeActivity.class);
        View entry = bookings.findViewById(R.id.iv_teach_manager);
        // The entry is visible only for that certified user, so this assertion fails if the user
        // change did not take effect.
        assertEquals(View.VISIBLE, entry.getVisibility());
        tap(entry);
        Intent intent = shadowOf(bookings).getNextStartedActivity();
        return Robolectric.buildActivity(OneToOneSetManagerActivity.class, intent).setup().get();
    }

    /** Whether a popup is up over the page, as its 加载中... is until the settings' answer lands. */
    private static boolean loading(View view) {
        // A shown popup counts. Otherwise the walk goes depth first through every child of each
        // ViewGroup and returns true at the first shown popup.
        if (view instanceof BasePopupView && ((BasePopupView) view).isShow()) return true;
        // The instanceof test in the loop condition stops the walk at leaf views before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loading(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static OneToOneSetManagerActivity open(OneToOneSetManagerActivity activity) {
        EditText coin = activity.findViewById(R.id.etCoin);
        // 80 appears only once the backend's settings have reached the form, so this polls rather
        // than reads once.
        until(() -> "80".equals(coin.getText().toString()));
        return activity;
    }

    private static void save(OneToOneSetManagerActivity activity) {
        tap(activity.findViewById(R.id.tv_teach_manager_submit));
        // Submit only opens a confirm dialog; the save goes out after its confirm button.
        tap(activity.findViewById(R.id.tv_dialog_confirm));
    }

    private static ReqOneInfo saved() {
        // blockingFirst waits for the request, so the result reflects the backend at that moment.
        return RetrofitManager.getInstance().mApis.getInfo(BaseParams.createParams()).blockingFirst().getResult();
    }

    @Test
    public void theSettingsAreShownAndSavedWithANewOpenTime() {
        settings(true);
        OneToOneSetManagerActivity activity = open(openAsTeacher());
        assertEquals("初中数学", ((EditText) activity.findViewById(R.id.etIntro)).getText().toString());
        RecyclerView times = activity.findViewById(R.id.recyclerView);
        RecyclerView domains = activity.findViewById(R.id.hrecyclerView);
        // One seeded open time and one seeded teaching domain.
        assertEquals(1, times.getAdapter().getItemCount());
        assertEquals(1, domains.getAdapter().getItemCount());

        tap(activity.findViewById(R.id.llAddTime));
        // Child 0 is set as the start hour and child 3 as the end hour. Child 4 at index 1 comes
        // back as minute 30, so the new time reads 19:00 to 21:30, with the start minute left at
        // its default.
        ViewGroup picker = activity.findViewById(R.id.timeGapPickerView);
        ((NumberPicker) picker.getChildAt(0)).setValue(19);
        ((NumberPicker) picker.getChildAt(3)).setValue(21);
        ((NumberPicker) picker.getChildAt(4)).setValue(1);
        RecyclerView week = (RecyclerView) ((ViewGroup) picker.getParent()).findViewById(R.id.recyclerView);
        // The weekday list has seven entries; children 5 and 6 are saved as Saturday and Sunday,
        // while Monday stays 0.
        until(() -> week.getChildCount() == 7);
        tap(week.getChildAt(5));
        tap(week.getChildAt(6));
        tap(activity.findViewById(R.id.tvSubmit));
        // Confirming the picker adds the new time to the list at once, before any save.
        assertEquals(2, times.getAdapter().getItemCount());

        save(activity);
        until(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ReqOneInfo info = saved();
        assertEquals(80, info.getTeaPrice());
        assertEquals("数学", info.getTeaDomain());
        // The seeded time keeps its stored form with seconds, while the added one is saved as
        // hours and minutes only.
        assertEquals(2, info.getListTime().size());
        assertEquals("09:00:00", info.getListTime().get(0).getStartTime());
        OneTimeBean added = info.getListTime().get(1);
        assertEquals("19:00", added.getStartTime());
        assertEquals("21:30", added.getEndTime());
        assertEquals(1, added.getSatur());
        assertEquals(1, added.getSun());
        assertEquals(0, added.getMon());
    }

    @Test
    public void aNewTeachersFirstVisitShowsTheEmptyForm() {
        OneToOneSetManagerActivity activity = openAsTeacher();
        // The loading popup closing is the sign that the backend has answered with no settings.
        until(() -> !loading(activity.getWindow().getDecorView()));
        // No toast means an absent settings row is not reported as an error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.etCoin)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aDeletedOpenTimeIsDroppedAndTheOthersKept() {
        settings(true);
        // a second open time, added to the settings as a save adds it
        backend.update("info", SocialTestSupport.row("id", 1L, "listTime",
                Arrays.asList(SocialTestSupport.row("startTime", "14:00:00", "endTime", "16:00:00", "tues", 1))));
        OneToOneSetManagerActivity activity = open();
        RecyclerView times = activity.findViewById(R.id.recyclerView);
        // Position 0 is the seeded Monday time; the Tuesday one from the second update is what
        // remains after the save.
        tap(SocialTestSupport.item(times, 0).findViewById(R.id.ivDel));
        save(activity);
        until(activity::isFinishing);
        // A fresh screen takes its count from the backend, not from the edited list, and shows the
        // kept time without seconds.
        RecyclerView shown = open().findViewById(R.id.recyclerView);
        assertEquals(1, shown.getAdapter().getItemCount());
        assertEquals("14:00—16:00", ((TextView) SocialTestSupport.item(shown, 0).findViewById(R.id.tvTimeGap)).getText().toString());
    }

    @Test
    public void anOpenTimeMustEndAfterItStartsAndHaveAWeekday() {
        settings(true);
        OneToOneSetManagerActivity activity = open();
        tap(activity.findViewById(R.id.llAddTime));
        // With the pickers untouched, start and end are equal, which is refused as not ending
        // after the start.
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("时间段选择不正确", ShadowToast.getTextOfLatestToast());

        // Setting child 3, the end hour, to 1 gets past the time check, so the missing weekday is
        // what is refused next.
        ViewGroup picker = activity.findViewById(R.id.timeGapPickerView);
        ((NumberPicker) picker.getChildAt(3)).setValue(1);
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请选择星期", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt added a time; the list still holds only the seeded one.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void settingsWithoutAnOpenTimeAreNotSaved() {
        settings(false);
        OneToOneSetManagerActivity activity = open();
        // With no open time the save is refused, and the screen stays open.
        save(activity);
        assertEquals("请先添加时段", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closedOneToOneIsSavedAsNotWorking() {
        settings(true);
        OneToOneSetManagerActivity activity = open();
        // The seeded work value is 1, so one tap on the switch turns it off and the save stores 0.
        tap(activity.findViewById(R.id.ivSwitch));
        save(activity);
        until(activity::isFinishing);
        assertEquals(0, saved().getWork());
    }

    @Test
    public void theScorePickerFillsTheScore() {
        settings(true);
        OneToOneSetManagerActivity activity = open();
        tap(activity.findViewById(R.id.tvSelectScore));
        // Picking the 6 option writes that value, with the score suffix, into the selector's text.
        tap(activity.findViewById(R.id.tv6));
        assertEquals("6分", ((TextView) activity.findViewById(R.id.tvSelectScore)).getText().toString());
    }
}
