package com.briletix.atteacher.mvp.ui.activity.live;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAdd;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.live.player.LivePlayerActivity;
import com.briletix.atteacher.mvp.ui.activity.live.pusher.LivePusherImpl;
import com.briletix.atteacher.mvp.ui.activity.live.pusher.LivePusherPresenter;
import com.briletix.atteacher.mvp.ui.activity.video.UploadLongVideoActivity;
import com.briletix.atteacher.mvp.ui.adapter.LivePreviewMultiAdapter;
import com.briletix.atteacher.mvp.ui.dialog.AddLivePreviewDialog;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.atteacher.mvp.ui.fragment.live.TabLiveFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.room.api.RoomManager;
import com.company.business.room.bean.RoomLiveData;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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

    /** 直播预告's 分类 picked (the shipped seed's 数学), then its picker opened again and closed with 取消: the pick stays, and 提交 goes on to the price. */
    @Test
    public void aPickedDomainStaysWhenItsPickerIsCancelled() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000066");
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        tap(activity.findViewById(R.id.ivAdd));
        ((EditText) activity.findViewById(R.id.etTitle)).setText("导数");
        ((TextView) activity.findViewById(R.id.tvTime)).setText("2027-01-05 19:00:00");
        tap(activity.findViewById(R.id.tvDomain));
        tap(SocialTestSupport.viewWithText(activity, "数学"));
        tap(SocialTestSupport.viewWithText(activity, "提交")); // the picker's
        tap(activity.findViewById(R.id.tvDomain));
        tap(SocialTestSupport.viewWithText(activity, "取消"));
        tap(SocialTestSupport.viewWithText(activity, "提交")); // the dialog's
        assertEquals("请填写学币价格", ShadowToast.getTextOfLatestToast());
    }

    /** 直播预告's and 上传视频's 学币 take whole numbers only, as a live's and a video's price are read: typed 9.9 reads 99. */
    @Test
    public void thePriceFieldsTakeWholeCoinsOnly() {
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        tap(activity.findViewById(R.id.ivAdd));
        EditText live = activity.findViewById(R.id.etCoin);
        EditText video = Robolectric.buildActivity(UploadLongVideoActivity.class).setup().get().findViewById(R.id.etCoin);
        for (EditText coin : Arrays.asList(live, video)) coin.onCreateInputConnection(new EditorInfo()).commitText("9.9", 1); // as the keyboard types it
        assertEquals(Arrays.asList("99", "99"), Arrays.asList(live.getText().toString(), video.getText().toString()));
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

    /** 直播预告's list after a priced 提交 and then a free one: the free row reads 免费 and no price, though its row may have shown the priced one's. */
    @Test
    public void aFreePreviewsRowReadsFreeNotAnotherPrice() {
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (String price : Arrays.asList("99", "0")) {
            ReqSubmitAdd req = new ReqSubmitAdd(); // as the dialog's 提交 hands it on
            req.setStuId(user.getId());
            req.setTitle(price.equals("0") ? "数列" : "导数");
            req.setStartTime("2027-01-05 19:00:00");
            req.setPrice(price);
            int count = list.getAdapter().getItemCount() + 1;
            activity.dialogSubmit(req);
            until(() -> list.getAdapter().getItemCount() == count);
            SocialTestSupport.item(list, 0); // laid out, as on screen
        }
        assertEquals(Arrays.asList(Arrays.asList("数列", "免费"), Arrays.asList("导数", "99")), Arrays.asList(reads(SocialTestSupport.item(list, 0)), reads(SocialTestSupport.item(list, 1))));
    }

    /** Two previews added one after the other, each with its own picture: each keeps its own cover. */
    @Test
    public void eachNewPreviewHasItsOwnCover() throws Exception {
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (String name : Arrays.asList("first.png", "second.png")) {
            File picture = new File(activity.getCacheDir(), name);
            Files.write(picture.toPath(), name.getBytes());
            tap(activity.findViewById(R.id.ivAdd));
            ReqSubmitAdd req = new ReqSubmitAdd();
            req.setStuId(user.getId());
            req.setTitle(name);
            req.setStartTime("2027-01-05 19:00:00");
            int count = list.getAdapter().getItemCount() + 1;
            ((AddLivePreviewDialog) activity.previewDialog).listener.addPreviewListener(picture.getPath(), req); // as its 提交 hands it on
            until(() -> list.getAdapter().getItemCount() == count);
        }
        LivePreviewMultiAdapter adapter = (LivePreviewMultiAdapter) list.getAdapter();
        List<String> covers = new ArrayList<>();
        for (int i = 0; i < 2; i++) covers.add(adapter.getItem(i).getTitle() + " " + adapter.getItem(i).getCover().replaceAll(".*/", ""));
        assertEquals(Arrays.asList("second.png second.png", "first.png first.png"), covers);
    }

    /** What a row shows of its title, price and 免费. */
    private static List<String> reads(View row) {
        List<String> read = new ArrayList<>();
        for (int id : new int[] {R.id.tvTitle, R.id.tvCoin, R.id.tvFree}) {
            View view = row.findViewById(id);
            if (view.isShown()) read.add(view instanceof TextView ? ((TextView) view).getText().toString() : "");
        }
        return read;
    }

    /** 首页 › 直播's first row, as a student sees it after opening home. */
    private static View liveRow() {
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(3);
        RecyclerView lives = SocialTestSupport.fragment(home, TabLiveFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> lives.getAdapter().getItemCount() == 1);
        return SocialTestSupport.item(lives, 0);
    }

    /**
     * A preview made here has its room: the pusher gets it (and stops at the messaging channel, which the stand-in cannot join); its start puts it on air
     * on 首页 › 直播, where 进入 opens the viewer on its room, with its 热度; its stop ends it, its row with its comments, shares and length.
     */
    @Test
    public void aNewPreviewHasItsRoomGoesOnAirAndEnds() throws Exception {
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        ReqSubmitAdd req = new ReqSubmitAdd(); // as the dialog's 提交 hands it on
        req.setStuId(user.getId());
        req.setTitle("导数");
        req.setStartTime("2027-01-05 19:00:00");
        activity.dialogSubmit(req);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 1);
        MultiItemLivePreview preview = ((LivePreviewMultiAdapter) list.getAdapter()).getItem(0);

        List<String> heard = new ArrayList<>();
        RoomManager.getInstance().init(RuntimeEnvironment.getApplication());
        LivePusherPresenter pusher = new LivePusherPresenter();
        pusher.attachViewToPresenter(new LivePusherImpl() {
            @Override public void onEndLiveSuccess() { heard.add("ended"); }
            @Override public void onEndLiveFail(int errorCode, String error) { heard.add(error); }
            @Override public void onStarLiveFail(int errorCode, String error) { heard.add(error); }
            @Override public void onStartLiveSuccess(MultiItemLivePreview livePreview, RoomLiveData data) { heard.add("started"); }
            @Override public Context getAttachContext() { return RuntimeEnvironment.getApplication(); }
        });
        pusher.setUserId(String.valueOf(user.getId()));
        pusher.startLivePusher(preview);
        until(() -> heard.size() == 1);
        assertTrue(heard.get(0), heard.get(0).startsWith("进入房间失败：-1")); // its room answered, the messaging channel not
        Method joined = LivePusherPresenter.class.getDeclaredMethod("submitStartLive", MultiItemLivePreview.class, RoomLiveData.class);
        joined.setAccessible(true);
        joined.invoke(pusher, preview, null); // where the channel's join goes on, as the service would answer it
        until(() -> heard.size() == 2);

        signIn(backend, "13800000067");
        View onAir = liveRow();
        assertEquals(Arrays.asList("导数", "0"), Arrays.asList(((TextView) onAir.findViewById(R.id.tvTitle)).getText().toString().trim(),
                ((TextView) onAir.findViewById(R.id.tvHot)).getText().toString()));
        tap(onAir);
        LiveDetailActivity detail = started(LiveDetailActivity.class);
        until(() -> ((TextView) detail.findViewById(R.id.tv_live_status)).getText().length() > 0);
        tap(detail.findViewById(R.id.btn_live_entry));
        Intent viewer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Arrays.asList(LivePlayerActivity.class.getName(), String.valueOf(preview.getAgoraRoomId())),
                Arrays.asList(viewer.getComponent().getClassName(), viewer.getStringExtra("roomId")));

        Thread.sleep(1000); // on air for a second
        pusher.finishLivePusher(0);
        until(() -> heard.size() == 3);
        View ended = liveRow();
        assertEquals(Arrays.asList("started", "ended", "0", "0", true), Arrays.asList(heard.get(1), heard.get(2),
                ((TextView) ended.findViewById(R.id.tvMark)).getText().toString(), ((TextView) ended.findViewById(R.id.tvShare)).getText().toString(),
                ((TextView) ended.findViewById(R.id.tvDuration)).getText().toString().matches("00:0[1-9]")));
    }
}
