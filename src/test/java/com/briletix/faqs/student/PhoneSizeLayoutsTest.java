package com.briletix.faqs.student;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.PayTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.push.AliyunMessageReceiver;
import com.briletix.atteacher.app.widget.cityPick.City;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.approve.IDApproveNewActivity;
import com.briletix.atteacher.mvp.ui.activity.approve.TeamApproveActivity;
import com.briletix.atteacher.mvp.ui.activity.article.RichEditorActivity;
import com.briletix.atteacher.mvp.ui.activity.article.UploadArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.demo.AllPageTempActivity;
import com.briletix.atteacher.mvp.ui.activity.fans.FansManageActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextPlayerActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.ArticleCommentsSeedTest;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.exchange.PrivMessActivity;
import com.briletix.atteacher.mvp.ui.activity.history.HisFootActivity;

import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.live.palyback.LivePlaybackActivity;
import com.briletix.atteacher.mvp.ui.activity.live.player.LivePlayerActivity;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LiveControlPusher;
import com.briletix.atteacher.mvp.ui.activity.live.widget.LivePreviewView;
import com.briletix.atteacher.mvp.ui.activity.login.CodeLoginActivity;
import com.briletix.atteacher.mvp.ui.activity.login.CodeSetActivity;
import com.briletix.atteacher.mvp.ui.activity.login.LoginActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.SecurityCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneEvaluateListActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneActivityTest;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.IncomeDataActivity;
import com.briletix.atteacher.mvp.ui.activity.student.AskTeaActivity;
import com.briletix.atteacher.mvp.ui.activity.mine.SettingActivity;
import com.briletix.atteacher.mvp.ui.activity.student.ContactTeacherActivity;

import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.team.TeamInviteActivity;
import com.briletix.atteacher.mvp.ui.activity.team.TeamManageActivity;
import com.briletix.atteacher.mvp.ui.activity.video.UploadLongVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.video.UploadShortVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadCoverPreview;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.MarkResultActivity;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumDetailFragment;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumListFragment;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.atteacher.mvp.ui.fragment.live.LivePagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.live.TabLiveFragment;
import com.briletix.atteacher.mvp.ui.fragment.mine.MyFragment;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.atteacher.mvp.ui.fragment.teacher.TeacherQuestionFragment;
import com.briletix.backend.Backend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.business.room.bean.RoomLiveData;
import com.company.business.room.bean.RoomLivePlayback;
import com.company.business.video.ui.play.PlayClassActivity;
import com.company.business.video.ui.player.VideoPlayerActivity;

import com.company.component.article.RichTextClient;
import com.company.component.editor.view.RichEditorView;
import com.company.component.room.RtmEngineClient;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Layouts written for the project, seen at a phone's size (360x640dp) on the screens as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSizeLayoutsTest {

    @After
    public void tearDown() {
        SocialTestSupport.stop();
        XswApplication.APP.user = null;
    }

    /** 首页 › 关注's 筛选 panel (专业: the city picker, 普通: the 领域 lists) and 所属地区's sheet show each part, and a city is picked there by taps. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theOtherCityPickersShowEachPartAndPickACityByTaps() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        agree();
        int me = signIn(backend, "13800000071").getId();
        backend.update("follow", SocialTestSupport.row("stuId", me, "focusedId", 13)); // 张老师, followed
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        View tab = SocialTestSupport.fragment(home, TabFollowFragment.class).getView();
        RecyclerView followed = tab.findViewById(R.id.recyclerViewContent);
        until(() -> followed.getAdapter().getItemCount() == 3);

        tap(tab.findViewById(R.id.rbNews)); // 专业 › 筛选
        tap(tab.findViewById(R.id.tvSelect));
        View picker = tab.findViewById(R.id.cp);
        for (View part : new View[]{picker.findViewById(R.id.hRecyclerView), picker.findViewById(R.id.recyclerview), tab.findViewById(R.id.recyclerViewSelect),
                tab.findViewById(R.id.viewSpace), tab.findViewById(R.id.tvSubmit), tab.findViewById(R.id.tvReset), followed}) {
            assertTrue(part.getResources().getResourceEntryName(part.getId()), part.getHeight() > 0 && onScreen(part));
        }
        City hangzhou = pickHangzhou(picker);
        tap(tab.findViewById(R.id.tvSubmit)); // 确定: the list asked for 杭州's
        until(() -> String.valueOf(hangzhou.getId()).equals(backend.received("listFocus").get("domain")));

        tap(tab.findViewById(R.id.rbScript)); // 普通 › 筛选: the 领域 lists
        tap(tab.findViewById(R.id.tvSelect));
        View subjects = tab.findViewById(R.id.linkage).findViewById(R.id.rvOne);
        assertTrue(subjects.getHeight() > 0 && ((RecyclerView) subjects).getChildCount() > 0);
        assertTrue(tab.findViewById(R.id.tvSubmit).getHeight() > 0 && onScreen(tab.findViewById(R.id.tvSubmit)));

        TeamApproveActivity approve = Robolectric.buildActivity(TeamApproveActivity.class).setup().visible().get();
        tap(approve.findViewById(R.id.llAddr)); // 所属地区: the sheet, its picker, 取消 and 提交
        for (String button : new String[]{"取消", "提交"}) {
            View shown = SocialTestSupport.viewWithText(approve, button);
            assertTrue(button, shown.getHeight() > 0 && onScreen(shown));
        }
        View sheet = approve.findViewById(R.id.cityPick);
        assertEquals("杭州", pickHangzhou(sheet).getName());
        tap(SocialTestSupport.viewWithText(approve, "提交"));
        assertEquals("杭州", ((TextView) approve.findViewById(R.id.tvAddr)).getText().toString());
    }

    /**
     * 首页 › 关注 opens on 资讯 without 筛选, which 专业 and 普通 show; 直播's video fills its container under the controls, which stay on
     * screen with 消息, 返回 and the board: the viewer's from its first frame, the pusher's once live, and with 展开白板 in the small window beside 关闭白板.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFollowFeedOpensWithoutItsFilterAndTheLiveVideoStaysUnderItsControls() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000073");
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        View tab = SocialTestSupport.fragment(home, TabFollowFragment.class).getView();
        until(() -> backend.received("listFocus") != null);
        View filter = tab.findViewById(R.id.tvSelect);
        assertNull(seen(filter)); // 资讯, as it opens
        for (int type : new int[]{R.id.rbNews, R.id.rbAll, R.id.rbScript}) {
            tap(tab.findViewById(type));
            assertEquals(tab.getResources().getResourceEntryName(type), type != R.id.rbAll, seen(filter) != null && onScreen(filter));
        }

        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlayerActivity.gotoLivePlayer(feed, "31", "77", "函数的单调性", "62"); // a viewer joins: the player's surface is there from the start
        Activity player = Robolectric.buildActivity(LivePlayerActivity.class, PayTestSupport.started(feed)).setup().visible().get();
        assertVideoUnderControls(player, R.id.fl_large_container, R.id.tv_live_expand_white, R.id.iv_room_message, R.id.iv_play_back, R.id.fl_live_whiteboard);

        // The pusher's screen as LivePusherActivity shows it once live. The screen and startPreview's renderer need Agora's native engine,
        // which cannot start here: its control puts a plain SurfaceView where startPreview puts the engine's.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().visible().get();
        screen.setContentView(R.layout.activity_live_pusher);
        View laidOut = screen.findViewById(R.id.ui_live_control_pusher);
        LiveControlPusher pusher = new LiveControlPusher(screen) {{
            mSurfaceView = new SurfaceView(screen);
            addSurfaceView(mSurfaceView, false);
        }};
        ViewGroup column = (ViewGroup) laidOut.getParent();
        int place = column.indexOfChild(laidOut);
        column.removeViewAt(place);
        column.addView(pusher, place, laidOut.getLayoutParams());
        ((LivePreviewView) screen.findViewById(R.id.ui_live_preview)).clearPreview();
        pusher.startOperateWithCallback("函数的单调性", (expand, at) -> true, () -> { });
        screen.findViewById(R.id.fl_live_message).setVisibility(View.GONE);
        int[] pushing = {R.id.ll_stop_pusher, R.id.ui_live_volume, R.id.iv_live_audio_state, R.id.iv_live_video_state, R.id.iv_live_video_camera, R.id.fl_live_chat, R.id.fl_live_whiteboard};
        assertVideoUnderControls(screen, R.id.fl_large_container, R.id.tv_live_expand_white, pushing);
        tap(screen.findViewById(R.id.tv_live_expand_white));
        assertVideoUnderControls(screen, R.id.fl_small_container, R.id.tv_live_close_white, pushing);
    }

    /**
     * The replay's video shares the screen with its progress, its two clips, the 弹幕 view and its toggle, 返回 and 输入; the viewer's chat
     * holds 20 messages in its own height, under the video and over 消息, 返回 and the board; an organisation's strip shows both members shown on home.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theReplayAndTheLiveChatKeepTheirViewsAndTheTeamStripShowsEachMember() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, "13800000074");
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlaybackActivity.gotoLivePlayback(feed, "31", "84", "501");
        LivePlaybackActivity replay = Robolectric.buildActivity(LivePlaybackActivity.class, PayTestSupport.started(feed)).setup().visible().get();
        replay.onLivePlaybackSuc(new Gson().fromJson("{\"listVideo\":[{\"fileName\":\"http://media.example/replay/0.mp4\",\"sliceStartTime\":\"2024-03-01 19:00:00\"},"
                + "{\"fileName\":\"http://media.example/replay/1.mp4\",\"sliceStartTime\":\"2024-03-01 19:30:00\"}],\"list\":[],"
                + "\"token\":{\"uuid\":\"board-84\",\"roomToken\":\"board-token\"}}", RoomLivePlayback.class)); // the replay's access, as the app's server sends it
        RecyclerView clips = replay.findViewById(R.id.rcv_playback);
        assertEquals(2, clips.getAdapter().getItemCount());
        assertVideoUnderControls(replay, R.id.fl_large_container, R.id.iv_playback_danmaku, R.id.ui_live_control_progress, R.id.rcv_playback,
                R.id.fl_playback_danmaku, R.id.iv_play_back, R.id.ll_playback_input);

        LivePlayerActivity.gotoLivePlayer(feed, "31", "77", "函数的单调性", "62");
        LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class, PayTestSupport.started(feed)).setup().visible().get();
        player.onJoinLiveSuccess(new Gson().fromJson("{\"urlPullRtmp\":\"rtmp://live.example/room/77\",\"role\":100,\"permission\":0,\"userPermission\":0,"
                + "\"boardState\":0,\"duration\":0,\"token\":{\"channelName\":\"live77\",\"rtmToken\":\"t\",\"userId\":\"62\",\"uuid\":\"\",\"roomToken\":\"\"}}",
                RoomLiveData.class)); // the room's access, as the app's server sends it
        RecyclerView chat = player.findViewById(R.id.rcv_msg);
        View video = player.findViewById(R.id.fl_large_container), board = player.findViewById(R.id.fl_live_whiteboard);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        List<Integer> heights = Arrays.asList(video.getHeight(), board.getHeight());
        for (int i = 1; i <= 20; i++) {
            RtmEngineClient.getInstance().onMessageReceived(RtmClient.createInstance(feed, "app", null)
                    .createMessage("{\"userId\":\"9\",\"userName\":\"小红\",\"message\":\"第" + i + "条\"}"), new RtmChannelMember());
        }
        ShadowLooper.idleMainLooper();
        assertEquals(20, chat.getAdapter().getItemCount());
        for (int id : new int[]{R.id.fl_large_container, R.id.rcv_msg, R.id.iv_room_message, R.id.iv_play_back, R.id.fl_live_whiteboard}) {
            View part = player.findViewById(id);
            assertTrue(player.getResources().getResourceEntryName(id), seen(part) != null && onScreen(part));
        }
        assertEquals(heights, Arrays.asList(video.getHeight(), board.getHeight()));
        assertTrue(chat.canScrollVertically(-1) || chat.canScrollVertically(1));

        backend.update("member", row("id", 3052L, "showOnHome", 1)); // 李老师 too
        AllRoleHomePageActivity org = SocialTestSupport.authorPage(305);
        RecyclerView members = org.findViewById(R.id.recyclerView);
        until(() -> members.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 2; i++) {
            int[] at = new int[2];
            View card = members.getChildAt(i);
            card.getLocationInWindow(at);
            assertEquals(i == 0 ? "王老师" : "李老师", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
            assertTrue(card.getWidth() > 0 && at[0] >= 0 && at[0] + card.getWidth() <= card.getRootView().getWidth() && onScreen(card));
        }
    }

    /** The screen's video fills that container and shows, and the toggle (the board's, or 弹幕's) and each of those views show on the screen. */
    private static void assertVideoUnderControls(Activity screen, int container, int toggle, int... shown) {
        ViewGroup box = screen.findViewById(container);
        assertNotNull(seen(box));
        View video = box.getChildAt(0);
        assertTrue(video instanceof SurfaceView && video.getHeight() == box.getHeight() && video.getWidth() == box.getWidth() && onScreen(video));
        int[] parts = Arrays.copyOf(shown, shown.length + 1);
        parts[shown.length] = toggle;
        for (int id : parts) {
            View part = screen.findViewById(id);
            assertTrue(screen.getResources().getResourceEntryName(id), seen(part) != null && onScreen(part));
        }
    }

    /** In the city picker: the letter H on its side bar, then 杭州's row, tapped (a row on the screen). */
    private static City pickHangzhou(View picker) {
        RecyclerView cities = picker.findViewById(R.id.recyclerview);
        View letters = picker.findViewById(R.id.cp_side_index_bar);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // H, the 8th of its 27 letters
            letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, letters.getHeight() * 7.5f / 27, 0));
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // a frame lays the list out
        for (int i = 0; i < cities.getChildCount(); i++) {
            View row = cities.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().equals("杭州") && onScreen(row) && row.getBottom() <= cities.getHeight()) {
                tap(row);
                return (City) ((BaseQuickAdapter<?, ?>) cities.getAdapter()).getItem(cities.getChildAdapterPosition(row));
            }
        }
        throw new AssertionError("杭州 is not in sight");
    }

    /** The view lies within its window. */
    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    /**
     * 直播's control (展开白板 alone before it starts; the pusher's volume, mic, camera and switch), the upload dialog's circle with its tips beside it,
     * content that stands in the container the code shows or hides, and the messages the code shows, each with its text.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theControlsCircleContainersAndMessagesShowAsTheCodeSays() throws Exception {
        Backend backend = SocialTestSupport.start(); // requests run in line
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlayerActivity.gotoLivePlayer(feed, "31", "77", "函数的单调性", "62"); // a viewer joins a live
        Activity player = Robolectric.buildActivity(LivePlayerActivity.class, PayTestSupport.started(feed)).setup().visible().get();
        assertEquals(Arrays.asList(true, false), Arrays.asList(player.findViewById(R.id.tv_live_expand_white).isShown(), player.findViewById(R.id.tv_live_close_white).isShown()));

        // The pusher's control as LivePusherActivity starts it once live (its screen needs Agora's native engine, which cannot start here).
        Activity screen = Robolectric.buildActivity(Activity.class).setup().visible().get();
        LiveControlPusher pusher = new LiveControlPusher(screen);
        screen.setContentView(pusher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pusher.startOperateWithCallback("函数的单调性", (expand, at) -> true, () -> { });
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.ui_live_volume, R.id.iv_live_audio_state, R.id.iv_live_video_state, R.id.iv_live_video_camera}) {
            View part = pusher.findViewById(id);
            assertTrue(part.getResources().getResourceEntryName(id), part.getHeight() > 0 && part.getWidth() > 0 && onScreen(part));
        }

        // An article with a local image, published: the circle, then 正在发布 beside it.
        signIn(backend, PayTestSupport.map("mobile", "13800000072", "certify", PayTestSupport.map("orgId", 5)));
        RichTextClient.getInstance().init(RuntimeEnvironment.getApplication());
        File image = File.createTempFile("photo", ".png");
        image.deleteOnExit();
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4});
        Intent article = new Intent(RuntimeEnvironment.getApplication(), UploadArticleActivity.class).putExtra("rich_text_article_id", "d2")
                .putExtra("rich_text_article_title", "春游").putExtra("rich_text_article_content", "<p>合影</p><img src=\"" + image.getAbsolutePath() + "\">");
        UploadArticleActivity upload = Robolectric.buildActivity(UploadArticleActivity.class, article).setup().visible().get();
        LocalMedia cover = new LocalMedia();
        cover.setPath(image.getAbsolutePath());
        upload.onActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(cover))));
        UploadCoverPreview preview = upload.findViewById(R.id.v_upload_cover);
        until(() -> preview.getCoverUrl() != null);
        tap(upload.findViewById(R.id.btnSubmit));
        until(upload::isFinishing); // saved
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // a frame lays the dialog out
        View circle = upload.findViewById(R.id.v_upload_progress);
        TextView tips = upload.findViewById(R.id.tv_upload_tips);
        assertEquals("正在发布", tips.getText().toString());
        int[] c = new int[2], t = new int[2];
        circle.getLocationInWindow(c);
        tips.getLocationInWindow(t);
        assertTrue(circle.isShown() && circle.getHeight() > 0 && circle.getWidth() == circle.getHeight() && onScreen(tips));
        assertTrue(t[0] >= c[0] + circle.getWidth() && t[1] < c[1] + circle.getHeight() && t[1] + tips.getHeight() > c[1]); // beside it

        SocialTestSupport.stop();
        Backend seeded = Backend.start("stubs/backend-seed.json");
        Application app = RuntimeEnvironment.getApplication();
        signIn(seeded, row("mobile", "13800000541", "teacherId", 7, "certify", row("makId", 3, "teaId", 4)));

        // 测评结果: the bars and their percentages stand in the block the code hides when all three are 0
        for (int part : new int[]{0, 90}) {
            Intent result = new Intent(app, MarkResultActivity.class).putExtra("score", 60)
                    .putExtra("accuracy", part).putExtra("integrity", part).putExtra("fluency", part);
            MarkResultActivity mark = Robolectric.buildActivity(MarkResultActivity.class, result).setup().get();
            ShadowLooper.idleMainLooper();
            for (int id : new int[]{R.id.progress_bar_accuracy, R.id.progress_bar_integrity, R.id.progress_bar_fluency}) {
                assertEquals(part > 0, seen(mark.findViewById(id)) != null);
            }
            for (int id : new int[]{R.id.tv_accuracy, R.id.tv_integrity, R.id.tv_fluency}) {
                assertEquals(part > 0 ? "90%" : null, seen(mark.findViewById(id)));
            }
        }

        // 个人主页 of a teacher of 杭州启明教育: the team row names it; no members, no member strip
        seeded.update("stu", row("id", 15L, "stuId", 15L, "nickName", "陈老师", "orgName", "杭州启明教育", "orgType", 2189));
        AllRoleHomePageActivity person = SocialTestSupport.authorPage(15);
        until(() -> "陈老师".contentEquals(((TextView) person.findViewById(R.id.tvName)).getText())
                && seeded.received("listMemberForHome") != null);
        assertEquals("杭州启明教育", seen(person.findViewById(R.id.tvTeamName)));
        assertNull(seen(person.findViewById(R.id.recyclerView)));
        // the organisation's page: its member strip (the seed's member shown on home), and no team row
        AllRoleHomePageActivity org = SocialTestSupport.authorPage(305);
        RecyclerView members = org.findViewById(R.id.recyclerView);
        until(() -> members.getAdapter().getItemCount() == 1);
        assertNotNull(seen(members));
        assertNull(seen(org.findViewById(R.id.tvTeamName)));

        // The live page: the strip of lessons now live, its row and divider show only for lessons
        LivePagerFragment live = hostLivePage();
        for (int id : new int[]{R.id.sv_pic, R.id.ll_live, R.id.view_live, R.id.hrecyclerView}) { // before any answer
            assertFalse(live.getView().findViewById(id).isShown());
        }
        seeded.update("livecatalog", row("cataTitle", "函数的单调性", "courseTitle", "高一数学", "state", "正在直播"));
        LivePagerFragment lessons = hostLivePage();
        RecyclerView strip = lessons.getView().findViewById(R.id.hrecyclerView);
        until(() -> strip.getAdapter().getItemCount() == 2); // this one, then the seed's
        assertNotNull(seen(strip));
        assertEquals("函数的单调性", seen(strip.getChildAt(0).findViewById(R.id.tv_title)));

        // The article editor: an edit shows the save tip
        RichTextClient.getInstance().init(app);
        RichTextClient.getInstance().gotoRichTextEditor(lessons.getActivity(), RichEditorActivity.class, 0); // as 写文章 does
        RichEditorActivity editor = started(RichEditorActivity.class);
        RichEditorView body = editor.findViewById(R.id.ui_rich_text_editor);
        body.onUrlLoadingCallbackScheme(body, RichEditorView.CALLBACK_SCHEME_CONTENT_CHANGED + "%3Cp%3EHello%3C%2Fp%3E");
        ShadowLooper.idleMainLooper();
        assertEquals("编辑未保存，退出时可保留草稿", seen(editor.findViewById(R.id.tv_rich_text_save_tips)));

        // The seed's album 41 has no summary: its 简介 tab says so
        AlbumActivity.gotoAlbumDetail(app, 41);
        AlbumActivity album = started(AlbumActivity.class);
        until(() -> "初中数学思维训练".contentEquals(((TextView) album.findViewById(R.id.tvAlbumName)).getText()) && page(album) != null);
        assertEquals("暂无简介", seen(page(album).findViewById(R.id.tvEmpty)));

        // 身份认证 of a certified teacher
        IDApproveNewActivity approve = Robolectric.setupActivity(IDApproveNewActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("您已完成教师认证", seen(approve.findViewById(R.id.tvEmpty)));

        // A question appointed to teacher 7 and one open to all: the mark on its details and its row only
        long appointed = (Long) seeded.update("ques", row("question", "点到直线的距离", "isSolveInt", 10, "appointTeaId", 7,
                "stuName", "小明", "teaId", 7)).get("id");
        seeded.update("ques", row("question", "勾股定理的证明", "isSolveInt", 0, "appointTeaId", 0, "stuName", "小明"));
        new AliyunMessageReceiver().onNotificationOpened(app, "学生有结果", "", "{\"id\":" + appointed + ",\"cmd\":32}");
        StuQuestionDetailActivity asked = started(StuQuestionDetailActivity.class);
        until(() -> asked.findViewById(R.id.tv_appoint).isShown());
        assertEquals("指定老师", seen(asked.findViewById(R.id.tv_appoint)));
        // the teacher's: in state 10 he picks 白板 or 视频 before 立即上课
        new AliyunMessageReceiver().onNotificationOpened(app, "确定老师提问", "", "{\"id\":" + appointed + ",\"cmd\":20}");
        TeaQuestionDetailActivity taken;
        synchronized (seeded) { // its pages are made at the first layout, which on a device comes long before the detail's answer (the detail fills page 1)
            taken = started(TeaQuestionDetailActivity.class);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        until(() -> taken.findViewById(R.id.tv_tea_notice).isShown());
        assertEquals("指定老师", seen(taken.findViewById(R.id.tv_appoint)));
        assertEquals("请选择上课方式（白板或视频）后点立即上课", seen(taken.findViewById(R.id.tv_tea_notice)));
        assertEquals("", seen(taken.findViewById(R.id.ll_bb))); // the mode kept (none sent: 0, 白板) is the one offered
        // the teacher's list (TeacherQuestionFragment, which no screen hosts), newest first
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeacherQuestionFragment questions = TeacherQuestionFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, questions).commitNow();
        RecyclerView[] list = new RecyclerView[1];
        until(() -> (list[0] = questionList(questions)) != null && list[0].getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = questionRow(list[0], i);
            assertEquals(i == 0 ? Arrays.asList("勾股定理的证明", null) : Arrays.asList("点到直线的距离", "指定老师"),
                    Arrays.asList(seen(row.findViewById(R.id.tv_content)), seen(row.findViewById(R.id.tv_appoint))));
        }
    }

    /**
     * On the screens whose rows ran below a phone's window, each view checked has a height and lies whole in the
     * window, at once or once the screen scrolls it in: 我的, an album's works, the article editor's tools, 文章投稿's declaration and
     * timer, a conversation, 联系老师, a class replay, the video player's controls, 设置, 安全中心, 团队管理, 数据中心, 数据对比, 收益数据,
     * 粉丝数据, the page of all screens, 提问's photos, and a video's details (its buttons, its album, the player and the information under it).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTallScreensRowsCanAllBeReached() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        Application app = RuntimeEnvironment.getApplication();
        agree();
        signIn(backend, row("id", 11L, "mobile", "13800000011")); // the seed's 王老师
        HomeActivity home = SocialTestSupport.openHome();
        tap(SocialTestSupport.viewWithText(home, "我的"));
        View mine = SocialTestSupport.fragment(home, MyFragment.class).getView();
        tap(mine.findViewById(R.id.iv_sz));
        SettingActivity setting = started(SettingActivity.class);
        AlbumActivity.gotoAlbumDetail(app, 42); // 李老师's, with two works
        AlbumActivity album = started(AlbumActivity.class);
        View works = SocialTestSupport.fragment(album, TabAlbumListFragment.class).getView();
        until(() -> "共2篇".contentEquals(((TextView) works.findViewById(R.id.tvAllNums)).getText()));
        RichTextClient.getInstance().init(app);
        RichTextClient.getInstance().gotoRichTextEditor(album, RichEditorActivity.class, 0); // as 写文章 does
        RichEditorActivity editor = started(RichEditorActivity.class);
        Intent article = new Intent(app, UploadArticleActivity.class).putExtra("rich_text_article_id", "d2")
                .putExtra("rich_text_article_title", "春游").putExtra("rich_text_article_content", "<p>合影</p>");
        UploadArticleActivity upload = Robolectric.buildActivity(UploadArticleActivity.class, article).setup().get();
        PrivMessActivity.gotoPrivateMessageDetail(album, "李老师", 12, null, false);
        PrivMessActivity chat = started(PrivMessActivity.class);
        Intent asked = new Intent(app, ContactTeacherActivity.class).putExtra("questionId", 1);
        ContactTeacherActivity contact = Robolectric.buildActivity(ContactTeacherActivity.class, asked).setup().get();
        PlayClassActivity.startClassPlayer(album, "1");
        PlayClassActivity replay = started(PlayClassActivity.class);
        new RichTextNestedActivity.Builder().setModuleId("86").setRelateId("102").startActivity(album, RichTextPlayerActivity.class);
        RichTextPlayerActivity player = started(RichTextPlayerActivity.class);

        Object[][] screens = { // a screen (or its page), then the views named there: ids, or the texts of list rows
                {mine, R.id.ll_coin, R.id.llHomepage, R.id.btnGoCart, "历史足迹", "我的收藏", "稿件管理", "数据中心", "客服中心"},
                {works, R.id.tvAllNums, "英语音标精讲（一）", "每天一个英语连读技巧"},
                {editor, R.id.iv_rich_text_insert_image, R.id.iv_rich_text_font, R.id.iv_rich_text_undo, R.id.iv_rich_text_redo,
                        R.id.rv_rich_text_size, R.id.rv_rich_text_color, R.id.iv_rich_text_back},
                {upload, R.id.rb_upload_declare_original, R.id.rb_upload_declare_reship, R.id.rb_upload_limit_forbid, R.id.rb_upload_limit_mark,
                        R.id.rb_upload_limit_3, R.id.iv_upload_timer_switch, R.id.tv_upload_time},
                {chat, R.id.refresh, R.id.rvMessage},
                {contact, R.id.ll_select_teacher, R.id.tv_time, R.id.btn_cancel_find},
                {replay, R.id.iv_play_back, R.id.video_empty_view, R.id.ui_camera_muted, R.id.ui_surface_view},
                {player, R.id.sb_video_large, R.id.sb_video_small, R.id.tv_video_position_small, R.id.tv_video_position_large,
                        R.id.tv_video_duration_small, R.id.tv_video_duration_large, R.id.ic_video_back},
                {setting, R.id.rlUID, R.id.rlAddress, R.id.rlSafe, R.id.rlMessage, R.id.rlPower, R.id.rlGeneral, R.id.tvExit, R.id.rlProtocol,
                        R.id.rlProList, R.id.rlPerSet},
        };
        for (Object[] screen : screens) {
            View root = screen[0] instanceof Activity ? ((Activity) screen[0]).getWindow().getDecorView() : (View) screen[0];
            for (Object name : Arrays.asList(screen).subList(1, screen.length)) {
                ArrayList<View> found = new ArrayList<>();
                if (name instanceof String) root.findViewsWithText(found, (String) name, View.FIND_VIEWS_WITH_TEXT);
                View v = name instanceof String ? (found.isEmpty() ? null : found.get(0)) : root.findViewById((Integer) name);
                String label = screen[0].getClass().getSimpleName() + " " + (name instanceof String ? name : root.getResources().getResourceEntryName((Integer) name));
                assertTrue(label, reachable(v));
            }
        }
        // the screens that open with their answers: security, team, data centre, 数据对比, income, fans, the page of all screens, 提问, a video's details
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // requests run in line: each screen has its answers before its first frame
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Object compared = backend.update("article", row("stuId", 11L, "title", "函数进阶", "watch", 30)).get("id"); // 王老师's second article, compared with 101
        Object[][] answered = {
                {SecurityCenterActivity.class, new int[]{R.id.tvWechat, R.id.tvRemoveBindWechat, R.id.tvBindWechat}},
                {TeamManageActivity.class, new int[]{R.id.tvMemberManager, R.id.tvSign, R.id.tvOrgIncome}},
                {DataCenterActivity.class, new int[]{R.id.lineChart, R.id.rbWeek, R.id.rbMonth, R.id.rbYear, R.id.lineChartAdd, R.id.rbAddWeek, R.id.rbAddMonth,
                        R.id.rbAddYear, R.id.rvNums}},
                {new Intent(app, DataDetailActivity.class).putExtra("moduleId", 84).putExtra("ids", "101," + compared + ","), new int[]{R.id.rbMonth, R.id.rbWeek, R.id.rbYear,
                        R.id.lineChart, R.id.rbAddMonth, R.id.rbAddWeek, R.id.rbAddYear, R.id.lineChartAdd, R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
                        R.id.rvLabel1, R.id.rvLabel2, R.id.rvItem}},
                {IncomeDataActivity.class, new int[]{R.id.tvCoin, R.id.rbWeek, R.id.rbMonth, R.id.rbYear, R.id.rbAddWeek, R.id.rbAddMonth, R.id.rbAddYear,
                        R.id.tvDetial, R.id.tvStartTime, R.id.tvEndTime, R.id.lls, R.id.lle}},
                {FansManageActivity.class, new int[]{R.id.tvFansNum, R.id.tvNewAddNum, R.id.tvNum, R.id.tvWoman, R.id.tvMan, R.id.btnFemale, R.id.btnMale,
                        R.id.btn17, R.id.btn26, R.id.btn41, R.id.btn200, R.id.tv17, R.id.tv26, R.id.tv41, R.id.tv200, R.id.allFans, R.id.stlTab, R.id.vpTabContent}},
                {AllPageTempActivity.class, new int[]{R.id.btn_regist, R.id.btn_message, R.id.btn_pop, R.id.btn_coupon, R.id.btn_10_1, R.id.btn_10_2,
                        R.id.btn_10_3, R.id.btn_13_1, R.id.btn_13_2, R.id.btn_teacher_comment, R.id.btn_teacher_detail, R.id.btn_student_detail,
                        R.id.btn_order_teacher, R.id.btn_order_student, R.id.btn_order_pay, R.id.btn_order_goods, R.id.btn_search, R.id.ll_version}},
                {AskTeaActivity.class, new int[]{R.id.rv_images}},
                {new Intent(app, RichTextVideoActivity.class).putExtra("rich_text_data", new RichTextNestedActivity.Builder().setModuleId("86").setRelateId("102")), // 英语音标精讲（一）, in an album, as its Builder starts it
                        new int[]{R.id.iv_rich_video_danmuku, R.id.tv_rich_video_input, R.id.ll_rich_video_buy, R.id.iv_rich_video_shop, R.id.tv_rich_video_price,
                        R.id.ll_rich_video_album, R.id.tv_album_title, R.id.ui_video_player, R.id.tv_rich_video_title, R.id.tv_rich_video_content}},
        };
        List<String> unreachable = new ArrayList<>();
        for (Object[] screen : answered) {
            Intent intent = screen[0] instanceof Intent ? (Intent) screen[0] : new Intent(app, (Class<?>) screen[0]);
            Activity shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
            for (int id : (int[]) screen[1]) {
                if (!reachable(shown.findViewById(id))) unreachable.add(shown.getClass().getSimpleName() + " " + app.getResources().getResourceEntryName(id));
            }
        }
        assertEquals(Collections.emptyList(), unreachable);
    }

    /**
     * With the shipped seed, each named view has a height and lies whole in the window, at once or once its screen scrolls it in:
     * 我的's grid cells, 历史足迹's rows and its edit bar (only after 编辑), a conversation's newest messages under 私信, a user page's 互动
     * tiles, the short-video player's controls and counts in the page it is given, 提问's photo cell, the cover upload ring of 文章投稿,
     * 上传视频 and 上传短视频, the page of a live whose cover is the picture uploaded there, and the 19:00 row of 一对一's 李老师's week sheet.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theGridsListsAndUploadsShowTheirRowsAndBoundTheirPictures() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        Application app = RuntimeEnvironment.getApplication();
        agree();
        signIn(backend, row("mobile", "13800000711", "certify", row("makId", 3)));
        List<String> unreachable = new ArrayList<>();
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 1);
        tap(SocialTestSupport.item(recommended, 0)); // the seed's article 101 and video 102, opened: 历史足迹's rows
        started(RichTextArticleActivity.class);
        until(() -> backend.received("submitViewHistory") != null);
        tap(SocialTestSupport.item(recommended, 1));
        started(RichTextVideoActivity.class);
        until(() -> "102".equals(backend.received("submitViewHistory").get("id")));

        tap(SocialTestSupport.viewWithText(home, "我的"));
        RecyclerView grid = SocialTestSupport.fragment(home, MyFragment.class).getView().findViewById(R.id.recyclerView1);
        until(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_item)).getDrawable() != null);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (!reachable(cell)) unreachable.add("我的 " + ((TextView) cell.findViewById(R.id.tv_tip)).getText());
        }
        tap(SocialTestSupport.viewWithText(home, "历史足迹"));
        HisFootActivity foot = started(HisFootActivity.class);
        RecyclerView footprints = foot.findViewById(com.aliyun.vodplayer.R.id.recyclerview);
        until(() -> footprints.getAdapter().getItemCount() == 2);
        if (foot.findViewById(R.id.tvDel).isShown() || foot.findViewById(R.id.llPickAll).isShown()) unreachable.add("HisFootActivity edit bar before 编辑");
        check(unreachable, foot.getWindow().getDecorView(), "HisFootActivity", R.id.recyclerview, R.id.tvFootEdit, R.id.ivLeft, R.id.ivRight, R.id.calendarView);
        tap(foot.findViewById(R.id.tvFootEdit));
        check(unreachable, foot.findViewById(R.id.rlDel), "HisFootActivity's edit bar", R.id.llPickAll, R.id.ivCheck, R.id.tvDel);
        check(unreachable, foot.getWindow().getDecorView(), "HisFootActivity editing", R.id.recyclerview);

        AllRoleHomePageActivity teacher = SocialTestSupport.authorPage(12); // 李老师's page: its 互动 tiles, then 消息
        View tile = ((RecyclerView) teacher.findViewById(R.id.vpTabContent0).findViewById(R.id.recyclerView)).getChildAt(0);
        until(() -> ((ImageView) tile.findViewById(R.id.ivIcon)).getDrawable() != null);
        check(unreachable, tile, "AllRoleHomePageActivity's tile", R.id.ivIcon, R.id.tvTitle, R.id.tvNum);
        tap(teacher.findViewById(R.id.tvPrivateMessage));
        PrivMessActivity chat = started(PrivMessActivity.class);
        for (int i = 1; i <= 4; i++) {
            ((EditText) chat.findViewById(R.id.etSendMsg)).setText("第" + i + "条");
            tap(chat.findViewById(R.id.tvSsend));
            until(() -> ((EditText) chat.findViewById(R.id.etSendMsg)).length() == 0);
        }
        check(unreachable, chat.getWindow().getDecorView(), "PrivMessActivity", R.id.etSendMsg, R.id.ivAddFace, R.id.ivAddPic, R.id.tvSsend);
        for (String newest : new String[]{"第2条", "第3条", "第4条"}) { // the conversation, as it shows (its newest at the bottom)
            ArrayList<View> found = new ArrayList<>();
            chat.findViewById(R.id.rvMessage).findViewsWithText(found, newest, View.FIND_VIEWS_WITH_TEXT);
            if (found.isEmpty() || !whole(((RecyclerView) chat.findViewById(R.id.rvMessage)).findContainingItemView(found.get(0)))) unreachable.add("PrivMessActivity " + newest);
        }

        AllRoleHomePageActivity zhang = SocialTestSupport.authorPage(13); // 张老师's 短视频, its first opened in the player
        RecyclerView works = SocialTestSupport.pageTab(zhang, "短视频", 2);
        until(() -> works.getAdapter().getItemCount() > 0);
        tap(SocialTestSupport.item(works, 0));
        Activity player = Robolectric.buildActivity(VideoPlayerActivity.class, PayTestSupport.started(zhang)).setup().visible().get();
        until(() -> backend.received("getVod") != null);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        RecyclerView pages = player.findViewById(R.id.rv_video_list_player);
        View page = pages.getChildAt(0);
        if (page.getHeight() != pages.getHeight()) unreachable.add("VideoPlayerActivity page " + page.getHeight() + "px in " + pages.getHeight() + "px");
        for (int id : new int[]{R.id.iv_video_back, R.id.ll_video_input, R.id.iv_video_danmaku, R.id.iv_user_photo, R.id.iv_user_follow, R.id.tv_video_title,
                R.id.btn_video_like, R.id.tv_video_like, R.id.btn_video_message, R.id.tv_video_comment, R.id.btn_video_collect, R.id.iv_video_collect,
                R.id.tv_video_collect, R.id.btn_video_watch, R.id.tv_video_watch, R.id.btn_video_share}) {
            if (!whole(player.findViewById(id))) unreachable.add("VideoPlayerActivity " + app.getResources().getResourceEntryName(id));
        }

        AskTeaActivity ask = Robolectric.buildActivity(AskTeaActivity.class).setup().visible().get(); // 提问, a photo picked
        File photo = picture();
        ask.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(picked(photo)));
        RecyclerView photos = ask.findViewById(R.id.rv_images);
        until(() -> photos.getChildCount() == 2 && ((ImageView) photos.getChildAt(1).findViewById(R.id.iv1)).getDrawable() instanceof BitmapDrawable);
        View cell = photos.getChildAt(1);
        if (!reachable(cell)) unreachable.add("AskTeaActivity photo cell " + cell.getHeight() + "px");
        for (int id : new int[]{R.id.iv1, R.id.waveLoadingView, R.id.ll_del}) {
            View part = cell.findViewById(id);
            if (part.getHeight() == 0 || part.getBottom() > cell.getHeight()) unreachable.add("AskTeaActivity photo cell's " + app.getResources().getResourceEntryName(id));
        }
        if (!reachable(photos.getChildAt(0).findViewById(R.id.iv1))) unreachable.add("AskTeaActivity add slot's iv1");

        Intent article = new Intent(app, UploadArticleActivity.class).putExtra("rich_text_article_id", "d2") // a cover picked on 文章投稿, 上传视频 and 上传短视频
                .putExtra("rich_text_article_title", "春游").putExtra("rich_text_article_content", "<p>合影</p>");
        Activity upload = Robolectric.buildActivity(UploadArticleActivity.class, article).setup().get();
        for (Activity form : new Activity[]{upload, Robolectric.setupActivity(UploadLongVideoActivity.class), Robolectric.setupActivity(UploadShortVideoActivity.class)}) {
            synchronized (backend) { // the upload waits for the stand-in: its ring shows
                Shadows.shadowOf(form).callOnActivityResult(1, Activity.RESULT_OK, PictureSelector.putIntentResult(picked(photo)));
                if (!reachable(form.findViewById(R.id.pb_cover_upload_progress))) unreachable.add(form.getClass().getSimpleName() + " pb_cover_upload_progress");
            }
            until(() -> ((UploadCoverPreview) form.findViewById(R.id.v_upload_cover)).getCoverUrl() != null);
        }

        String cover = ((UploadCoverPreview) upload.findViewById(R.id.v_upload_cover)).getCoverUrl(); // the picture, the cover of the seed's live on air, priced
        backend.update("preview", row("id", 871L, "cover", cover, "currentPrice", 30));
        Shadows.shadowOf(app).clearNextStartedActivities(); // the pickers the forms asked for
        HomeActivity again = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(again, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(3, false); // 直播
        RecyclerView lives = SocialTestSupport.fragment(again, TabLiveFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> lives.getAdapter().getItemCount() == 2);
        tap(SocialTestSupport.item(lives, 0));
        LiveDetailActivity live = started(LiveDetailActivity.class);
        until(() -> ((ImageView) live.findViewById(R.id.iv_live_cover)).getDrawable() instanceof BitmapDrawable);
        assertEquals("30学币", ((TextView) live.findViewById(R.id.tv_live_price)).getText().toString());
        check(unreachable, live.getWindow().getDecorView(), "LiveDetailActivity", R.id.iv_live_cover, R.id.tv_live_price, R.id.tv_live_buy, R.id.btn_live_entry);

        TeachOne2OneDetailActivity tutor = TeachOne2OneActivityTest.tutorPage(TeachOne2OneActivityTest.fromHome(), "李老师"); // his sheet answered: its 19:00 row (24dp rows under a 40dp header), brought on screen
        View sheet = tutor.findViewById(R.id.v_teach_sheet_view);
        int dp = (int) sheet.getResources().getDisplayMetrics().density;
        Rect evening = new Rect(0, (40 + 19 * 24) * dp, sheet.getWidth(), (40 + 20 * 24) * dp), seen = new Rect();
        sheet.requestRectangleOnScreen(new Rect(evening), true);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Point at = new Point();
        if (!sheet.getGlobalVisibleRect(seen, at) || !seen.contains(evening.left + at.x, evening.top + at.y, evening.right + at.x, evening.bottom + at.y)) unreachable.add("TeachOne2OneDetailActivity v_teach_sheet_view 19:00");
        tap(tutor.findViewById(R.id.tv_teach_commit)); // 提交 shows the booking form, sharing the height
        check(unreachable, tutor.getWindow().getDecorView(), "TeachOne2OneSubmitFragment", R.id.tv_submit_start_time, R.id.et_submit_content, R.id.tv_submit);
        assertEquals(Collections.emptyList(), unreachable);
    }

    /**
     * With the shipped seed, 一对一's 李老师's 上一周 and 下一周 stand side by side with the week's dates between them, each with a picture
     * of its own; 上传视频 and 上传短视频 show 选择 but not 删除 before a video is picked; 周, 月 and 年 stand on one line in that order on
     * 数据中心 › 概览, 数据对比 and 收益数据, in both their groups.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theWeekArrowsVideoPickersAndPeriodGroupsShowAsTheyAreUsed() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        Application app = RuntimeEnvironment.getApplication();
        agree();
        signIn(backend, row("id", 11L, "mobile", "13800000011")); // the seed's 王老师
        List<String> apart = new ArrayList<>();
        TeachOne2OneDetailActivity tutor = TeachOne2OneActivityTest.tutorPage(TeachOne2OneActivityTest.fromHome(), "李老师"); // his week's sheet answered
        ImageView back = tutor.findViewById(R.id.iv_teach_sheet_pre), on = tutor.findViewById(R.id.iv_teach_sheet_next);
        if (!sideBySide(back, tutor.findViewById(R.id.tv_teach_sheet_time), on)) apart.add("TeachOne2OneDetailActivity 上一周, the week, 下一周");
        if (back.getDrawable() == null || on.getDrawable() == null || back.getDrawable().getConstantState().equals(on.getDrawable().getConstantState())) {
            apart.add("TeachOne2OneDetailActivity 上一周 and 下一周's pictures");
        }
        for (Activity upload : new Activity[]{Robolectric.setupActivity(UploadLongVideoActivity.class), Robolectric.setupActivity(UploadShortVideoActivity.class)}) {
            if (seen(upload.findViewById(R.id.iv_video_delete)) != null || !"选择".equals(seen(upload.findViewById(R.id.iv_video_selector)))) {
                apart.add(upload.getClass().getSimpleName() + " 删除 before a pick");
            }
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // requests run in line: each screen has its answers before its first frame
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        for (Intent intent : new Intent[]{new Intent(app, DataCenterActivity.class), new Intent(app, DataDetailActivity.class).putExtra("moduleId", 84).putExtra("ids", "101,"),
                new Intent(app, IncomeDataActivity.class)}) {
            Activity shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
            if (!sideBySide(shown.findViewById(R.id.rbWeek), shown.findViewById(R.id.rbMonth), shown.findViewById(R.id.rbYear))) apart.add(shown.getClass().getSimpleName() + " rgAll");
            if (!sideBySide(shown.findViewById(R.id.rbAddWeek), shown.findViewById(R.id.rbAddMonth), shown.findViewById(R.id.rbAddYear))) apart.add(shown.getClass().getSimpleName() + " rgAdd");
        }
        assertEquals(Collections.emptyList(), apart);
    }

    /**
     * With the shipped seed, 推荐's video 102 has the comment bar (输入文字, 输入表情) whole under its comments, and a comment written
     * through it is listed; a refused password shakes a line that reads the rule broken; 团队管理's 签约 reads 签约 and opens 签约; the danmu
     * dialog's field and 发送 stand on one line, 发送 a whole 48dp button; 一对一's 李老师, with no reviews, has a word on his 评论 button.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCommentBarPasswordRuleAndButtonsShow() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        Application app = RuntimeEnvironment.getApplication();
        List<String> wrong = new ArrayList<>();
        agree();
        signIn(backend, "13800000801");
        RichTextVideoActivity video = video102();
        if (!whole(video.findViewById(R.id.tv_comment_input_text)) || !whole(video.findViewById(R.id.iv_comment_input_emoji))) {
            wrong.add("RichTextVideoActivity's comment bar");
        } else {
            View written = commented(video, "元音的长短要分清");
            if (written == null || !written.isShown()) wrong.add("RichTextVideoActivity's written comment");
        }
        tap(video.findViewById(R.id.tv_rich_video_input)); // 输入: the danmu dialog
        Dialog danmu = ShadowDialog.getLatestDialog();
        TextView field = danmu.findViewById(R.id.et_input_content), send = danmu.findViewById(R.id.tv_input_send);
        if (!sideBySide(field, send) || field.getWidth() <= send.getWidth() || send.getHeight() < send.getMinHeight() || !whole(send)) wrong.add("VideoInputDialog 发送 " + send.getHeight() + "px");

        Constants.currentMobile = "13800000801"; // 设置登录密码, as registering opens it
        CodeSetActivity password = Robolectric.buildActivity(CodeSetActivity.class, new Intent(app, CodeSetActivity.class).putExtra("flowCode", 1)).setup().get();
        ((EditText) password.findViewById(R.id.et_code_input)).setText("abc1234"); // too short: 确认 shakes the line of the rule broken, tv_role_2 (length) or tv_role_1 (letters and digits)
        tap(password.findViewById(R.id.bt_login_affirm));
        List<String> rules = Arrays.asList(seen(password.findViewById(R.id.tv_role_2)), seen(password.findViewById(R.id.tv_role_1)));
        if (!Arrays.asList("密码至少8位", "密码须同时包含字母和数字").equals(rules)) wrong.add("CodeSetActivity's rules " + rules);

        signIn(backend, row("id", 305L)); // the seed's organisation
        TeamManageActivity team = Robolectric.setupActivity(TeamManageActivity.class);
        if (!"签约".equals(seen(team.findViewById(R.id.tvSign)))) wrong.add("TeamManageActivity tvSign " + seen(team.findViewById(R.id.tvSign)));
        tap(team.findViewById(R.id.tvSign));
        started(TeamInviteActivity.class);

        TeachOne2OneDetailActivity tutor = TeachOne2OneActivityTest.tutorPage(TeachOne2OneActivityTest.fromHome(), "李老师"); // no reviews yet
        if (!"暂无评论".equals(seen(tutor.findViewById(R.id.tv_teach_comment_num)))) wrong.add("TeachOne2OneDetailActivity tv_teach_comment_num");
        assertEquals(Collections.emptyList(), wrong);
    }

    /**
     * With the shipped seed, two comments written on 推荐's video 102 through its comment bar can be read: the newest at once, and
     * each row, the list scrolled to it, whole inside the window above the bar with its text and 回复; 最热 and 最新 stand side by side.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theVideoPagesCommentsAreReadableAtPhoneSize() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000841");
        RichTextVideoActivity video = video102();
        List<String> texts = Arrays.asList("双元音要读得饱满", "元音的长短要分清"); // newest first, as 最新 lists them
        for (int i = texts.size() - 1; i >= 0; i--) {
            int shown = ShadowToast.shownToastCount();
            tap(video.findViewById(R.id.tv_comment_input_text));
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_comment_input)).setText(texts.get(i));
            tap(input.findViewById(R.id.tv_comment_commit));
            until(() -> ShadowToast.shownToastCount() > shown && "评论成功".equals(ShadowToast.getTextOfLatestToast()));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list turns to 最新 and shows it
        }
        View window = video.getWindow().getDecorView();
        for (int frame = 0; frame < 2; frame++) { // frames draw the window: the pager ends its turn to 最新
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        List<String> unreadable = new ArrayList<>();
        if (!sideBySide(video.findViewById(R.id.tv_comment_tab_hot), video.findViewById(R.id.tv_comment_tab_new))) unreadable.add("最热, 最新");
        ArrayList<View> newest = new ArrayList<>();
        window.findViewsWithText(newest, texts.get(0), View.FIND_VIEWS_WITH_TEXT);
        View written = newest.isEmpty() ? null : newest.get(0), list = written;
        if (written == null || !whole(written)) unreadable.add(texts.get(0) + " as written");
        while (list != null && !(list instanceof RecyclerView)) list = (View) list.getParent();
        for (int i = 0; list != null && i < texts.size(); i++) { // each row brought in whole: its text and its 回复
            View row = questionRow((RecyclerView) list, i);
            if (!texts.get(i).contentEquals(((TextView) row.findViewById(R.id.tv_comment_content)).getText()) || !reachable(row)
                    || !whole(row.findViewById(R.id.tv_comment_content)) || !whole(row.findViewById(R.id.fl_comment_reply))) unreadable.add(texts.get(i));
        }
        assertEquals(Collections.emptyList(), unreadable);
    }

    /**
     * With the shipped seed, 推荐's article 101 has 输入文字 and 输入表情 whole in the window, and an organisation's announcement
     * (组织公告, from its page's 喇叭) shows neither (article 101 shows its tag, 【原创·禁止转载】, the announcement none); the cart
     * button of album 42's priced work reads 加入购物车 and can be reached;
     * 设置登录密码's eye shows once a password is typed, not over the empty field; 一对一's 李老师's line 暂无评论, tapped, opens his evaluations.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCommentBarsCartButtonAndPasswordEyeShowWhereTheyWork() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        Application app = RuntimeEnvironment.getApplication();
        agree();
        signIn(backend, "13800000841");
        List<String> wrong = new ArrayList<>();
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 1);
        tap(SocialTestSupport.item(recommended, 0)); // 王老师's article 101
        RichTextArticleActivity article = started(RichTextArticleActivity.class);
        until(() -> backend.received("submitViewHistory") != null); // the detail has answered
        if (!whole(article.findViewById(R.id.tv_comment_input_text)) || !whole(article.findViewById(R.id.iv_comment_input_emoji))) wrong.add("RichTextArticleActivity's comment bar");
        if (!"【原创·禁止转载】".equals(seen(article.findViewById(R.id.tv_rich_article_ori_tag)))) wrong.add("article 101's tag " + seen(article.findViewById(R.id.tv_rich_article_ori_tag)));
        backend.update("notice", row("stuId", 305L, "article", row("title", "寒假放假通知", "content", "<p>1月20日起放假</p>"))); // 杭州启明教育's announcement
        new AllRoleHomePageActivity.Builder(305).startActivity(article); // its 主页, as its works open it
        AllRoleHomePageActivity organisation = started(AllRoleHomePageActivity.class);
        until(() -> organisation.findViewById(R.id.ivHorn).isShown()); // its profile has answered: an organisation's 喇叭
        while (SocialTestSupport.nextStarted() != null) {
            // what opened before the tap does not count
        }
        tap(organisation.findViewById(R.id.ivHorn));
        until(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null); // the announcement is found
        RichTextArticleActivity notice = started(RichTextArticleActivity.class);
        until(() -> notice.findViewById(R.id.tv_rich_article_title) != null); // the announcement has answered
        if (seen(notice.findViewById(R.id.tv_comment_input_text)) != null || seen(notice.findViewById(R.id.iv_comment_input_emoji)) != null) {
            wrong.add("RichTextArticleActivity's announcement 输入文字 " + seen(notice.findViewById(R.id.tv_comment_input_text)) + " 输入表情 " + seen(notice.findViewById(R.id.iv_comment_input_emoji)));
        }
        if (seen(notice.findViewById(R.id.tv_rich_article_ori_tag)) != null) wrong.add("the announcement's tag " + seen(notice.findViewById(R.id.tv_rich_article_ori_tag)));

        AlbumActivity.gotoAlbumDetail(app, 42); // 李老师's, with 英语音标精讲（一） at 10 学币
        AlbumActivity album = started(AlbumActivity.class);
        View works = SocialTestSupport.fragment(album, TabAlbumListFragment.class).getView();
        until(() -> "共2篇".contentEquals(((TextView) works.findViewById(R.id.tvAllNums)).getText()));
        ArrayList<View> cart = new ArrayList<>();
        works.findViewsWithText(cart, "加入购物车", View.FIND_VIEWS_WITH_TEXT);
        if (cart.isEmpty() || !reachable(cart.get(0))) wrong.add("TabAlbumListFragment tvChart " + seen(works.findViewById(R.id.tvChart)));

        Constants.currentMobile = "13800000841"; // 设置登录密码, as registering opens it
        CodeSetActivity password = Robolectric.buildActivity(CodeSetActivity.class, new Intent(app, CodeSetActivity.class).putExtra("flowCode", 1)).setup().get();
        View eye = password.findViewById(R.id.iv_eye);
        if (seen(eye) != null) wrong.add("CodeSetActivity's eye over the empty field");
        ((EditText) password.findViewById(R.id.et_code_input)).setText("abc12345");
        if (!reachable(eye)) wrong.add("CodeSetActivity's eye after typing");

        TeachOne2OneDetailActivity tutor = TeachOne2OneActivityTest.tutorPage(TeachOne2OneActivityTest.fromHome(), "李老师"); // no reviews yet
        View comments = tutor.findViewById(R.id.tv_teach_comment_num);
        if (!"暂无评论".equals(seen(comments)) || !reachable(comments)) wrong.add("TeachOne2OneDetailActivity 暂无评论");
        int[] at = new int[2];
        comments.getLocationInWindow(at);
        View window = tutor.getWindow().getDecorView();
        while (SocialTestSupport.nextStarted() != null) {
            // what opened before the tap does not count
        }
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // a tap on the words 暂无评论
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + comments.getWidth() / 2f, at[1] + comments.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
        String opened = SocialTestSupport.nextStarted();
        if (!OneToOneEvaluateListActivity.class.getName().equals(opened)) wrong.add("TeachOne2OneDetailActivity's 暂无评论 line opens " + opened);
        assertEquals(Collections.emptyList(), wrong);
    }

    /**
     * With the shipped seed, on video 102, opened by its author 李老师, his comment's row reads 作者, and 置顶 once 更多 › 置顶 has
     * pinned it (article 101's tag and the announcement's: theCommentBarsCartButtonAndPasswordEyeShowWhereTheyWork).
     * With two evaluations of 李老师 by his student, his 个人主页 › 一对一 shows its three tiles side by side, whole in the window; their 评价数
     * opens his own two-tab list, whose 评价我的 takes the height under the tabs; a student's 李老师获得的评价 (一对一's 李老师 › 评论) has its
     * summary and list take the height under the title: each list's second row whole in the window. 设置登录密码's field hides what is typed,
     * its eye showing close_eye, and the eye's first tap shows the password and open_eye; 密码登录's password fields (LoginActivity's, CodeLoginActivity's) hide what is typed.
     * 团队管理's head (the seed's organisation 305) shows each of its three numbers beside its label, the two reachable on the screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theAuthorsRowAndEvaluationsShowWhatTheirCodeWrites() throws Exception {
        Backend backend = Backend.start("stubs/backend-seed.json");
        Application app = RuntimeEnvironment.getApplication();
        agree();
        for (int score : new int[]{10, 6}) backend.update("stutoteascore", row("stuId", 15L, "anchorId", 12L, "score", score, "comment", "连读讲得很清楚")); // as 评价 keeps them
        signIn(backend, row("id", 12L)); // 李老师, video 102's author
        List<String> wrong = new ArrayList<>();
        RichTextVideoActivity video = video102();
        View row = commented(video, "先听后跟读，注意口型");
        while (row.findViewById(R.id.ll_comment_more) == null) row = (View) row.getParent(); // its row
        if (!"作者".equals(seen(row.findViewById(R.id.tv_comment_user_tag)))) wrong.add("the author's tag " + seen(row.findViewById(R.id.tv_comment_user_tag)));
        if (seen(row.findViewById(R.id.tv_comment_top)) != null) wrong.add("an unpinned comment's mark " + seen(row.findViewById(R.id.tv_comment_top)));
        ArticleCommentsSeedTest.pin(row, "置顶", "置顶成功"); // 更多 › 置顶
        if (!"置顶".equals(seen(row.findViewById(R.id.tv_comment_top)))) wrong.add("a pinned comment's mark " + seen(row.findViewById(R.id.tv_comment_top)));

        HomeActivity home = SocialTestSupport.openHome();
        tap(SocialTestSupport.viewWithText(home, "我的"));
        tap(SocialTestSupport.viewWithText(home, "个人主页"));
        AllRoleHomePageActivity page = started(AllRoleHomePageActivity.class);
        until(() -> "李老师".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText())); // the profile has answered
        tap(SocialTestSupport.viewWithText(page, "一对一"));
        RecyclerView tiles = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpTabContent0 + ":3").getView().findViewById(R.id.recyclerView);
        until(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 3);
        turned(page.findViewById(R.id.vpTabContent0));
        if (tiles.getChildCount() != 3 || !sideBySide(tiles.getChildAt(0), tiles.getChildAt(1), tiles.getChildAt(2))
                || !whole(tiles.getChildAt(0)) || !whole(tiles.getChildAt(1)) || !whole(tiles.getChildAt(2))) wrong.add("一对一's tiles, " + tiles.getChildCount() + " shown");
        tiles.scrollToPosition(1); // 评价数 (already in sight once the tiles fit)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View count = tiles.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("评价数", ((TextView) count.findViewById(R.id.tvTitle)).getText().toString());
        tap(count);
        OneToOneEvaluateListActivity own = started(OneToOneEvaluateListActivity.class);
        tap(SocialTestSupport.viewWithText(own, "评价我的"));
        RecyclerView received = own.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpTabContent + ":1").getView().findViewById(R.id.recyclerView);
        until(() -> received.getAdapter().getItemCount() == 2);
        turned(own.findViewById(R.id.vpTabContent));
        if (!fillsUnderTabs(own.findViewById(R.id.vpTabContent)) || received.getChildCount() < 2 || !whole(received.getChildAt(1))) wrong.add("李老师's own 评价我的");

        signIn(backend, "13800000881"); // a student: 一对一's 李老师 › 评论
        TeachOne2OneDetailActivity tutor = TeachOne2OneActivityTest.tutorPage(TeachOne2OneActivityTest.fromHome(), "李老师");
        tap(tutor.findViewById(R.id.ll_teach_comment));
        OneToOneEvaluateListActivity his = started(OneToOneEvaluateListActivity.class);
        View container = his.findViewById(R.id.fl_teach_comment_container);
        RecyclerView rows = container.findViewById(R.id.recyclerView);
        until(() -> rows.getAdapter().getItemCount() == 2);
        if (!fillsUnderTabs(container) || rows.getChildCount() < 2 || !whole(rows.getChildAt(1))) wrong.add("李老师获得的评价");

        Constants.currentMobile = "13800000881"; // 设置登录密码, as registering opens it
        CodeSetActivity password = Robolectric.buildActivity(CodeSetActivity.class, new Intent(app, CodeSetActivity.class).putExtra("flowCode", 1)).setup().visible().get();
        EditText field = password.findViewById(R.id.et_code_input);
        ImageView eye = password.findViewById(R.id.iv_eye);
        field.setText("abc12345");
        if (!"••••••••".equals(shown(field)) || !reachable(eye) || image(eye) != R.drawable.close_eye) wrong.add("CodeSetActivity typed: " + shown(field) + ", eye " + image(eye));
        tap(eye);
        if (!"abc12345".equals(shown(field)) || image(eye) != R.drawable.open_eye) wrong.add("CodeSetActivity's eye tapped: " + shown(field) + ", eye " + image(eye));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get(); // 密码登录
        EditText secret = login.findViewById(R.id.et_code_input);
        secret.setText("pass0015");
        if (!"••••••••".equals(shown(secret))) wrong.add("LoginActivity typed: " + shown(secret));
        EditText code = Robolectric.buildActivity(CodeLoginActivity.class).setup().visible().get().findViewById(R.id.et_code_input); // its registered mobile's 密码登录
        code.setText("pass0015");
        if (!"••••••••".equals(shown(code))) wrong.add("CodeLoginActivity typed: " + shown(code));

        signIn(backend, row("id", 305L));
        TeamManageActivity team = Robolectric.setupActivity(TeamManageActivity.class);
        until(() -> ((TextView) team.findViewById(R.id.tvNewAddNum)).length() > 0); // the summary has answered
        int[] ids = {R.id.tvPerNum, R.id.tvCheckNum, R.id.tvNewAddNum};
        String[] labels = {"成员", "待认证", "今日新增"};
        for (int i = 0; i < ids.length; i++) {
            View number = team.findViewById(ids[i]);
            ArrayList<View> found = new ArrayList<>();
            ((View) number.getParent()).findViewsWithText(found, labels[i], View.FIND_VIEWS_WITH_TEXT);
            View label = found.isEmpty() ? null : found.get(0);
            if (label == null || !labels[i].equals(seen(label)) || !reachable(number) || !reachable(label) || !sideBySide(label, number)) {
                wrong.add(labels[i] + " " + seen(number));
            }
        }
        assertEquals(Collections.emptyList(), wrong);
    }

    /** The text a field draws, once a frame has laid the screen out. */
    private static String shown(TextView v) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return v.getLayout() == null ? null : v.getLayout().getText().toString();
    }

    /** The drawable resource an image view shows (0 for none). */
    private static int image(ImageView v) {
        return v.getDrawable() == null ? 0 : Shadows.shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Frames drawn (a pager's scroller moves at each) until the pager's turn to its current page has ended. */
    private static void turned(ViewPager pager) {
        View window = pager.getRootView();
        for (int frame = 0; frame < 50 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); frame++) {
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The view shows, from the bottom of the screen's tab strip (stlTab, beside it in its parent) to the bottom of that parent. */
    private static boolean fillsUnderTabs(View used) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View parent = (View) used.getParent();
        return used.isShown() && used.getTop() == parent.findViewById(R.id.stlTab).getBottom() && used.getBottom() == parent.getHeight();
    }

    /** The view showing text once it is written in the video's comment bar (输入文字 › 发送) and the list has turned to 最新, or null. */
    private static View commented(RichTextVideoActivity video, String text) {
        tap(video.findViewById(R.id.tv_comment_input_text));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_input)).setText(text);
        tap(input.findViewById(R.id.tv_comment_commit));
        until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list turns to 最新 and shows it
        ArrayList<View> found = new ArrayList<>();
        video.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** 李老师's video 102, opened from 推荐 by the signed-in user, when its detail has answered. */
    private static RichTextVideoActivity video102() {
        RecyclerView recommended = SocialTestSupport.fragment(SocialTestSupport.openHome(), TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 1);
        tap(SocialTestSupport.item(recommended, 1));
        RichTextVideoActivity video = started(RichTextVideoActivity.class);
        until(() -> ((TextView) video.findViewById(R.id.tv_rich_video_price)).length() > 0);
        return video;
    }

    /** The views show with a size, on one row (each one's middle within the others' height), left to right in this order. */
    private static boolean sideBySide(View... views) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Rect last = null;
        for (View v : views) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            Rect box = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            if (!v.isShown() || box.isEmpty() || last != null && (box.left < last.right || box.centerY() < last.top || box.centerY() > last.bottom
                    || last.centerY() < box.top || last.centerY() > box.bottom)) return false;
            last = box;
        }
        return true;
    }

    /** Each view of these ids under the root (the first of its id) that cannot be reached (see reachable), named in the list. */
    private static void check(List<String> unreachable, View root, String label, int... ids) {
        for (int id : ids) {
            if (!reachable(root.findViewById(id))) unreachable.add(label + " " + root.getResources().getResourceEntryName(id));
        }
    }

    /** The view shows with a height and lies whole in the window as it is, without scrolling. */
    private static boolean whole(View v) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Rect seen = new Rect();
        return v != null && v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight();
    }

    /** A 400x300 PNG picture file, as the phone's gallery hands one back. */
    private static File picture() throws Exception {
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static ArrayList<LocalMedia> picked(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        return new ArrayList<>(Collections.singletonList(media));
    }

    /** The view shows with a height and, once its scrolling parents bring it in (as a focus move does), lies whole inside the window; a list with rows, its first row, whole in it. */
    private static boolean reachable(View v) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) {
            View first = ((RecyclerView) v).getChildAt(0);
            return first.getBottom() <= v.getHeight() && reachable(first);
        }
        if (v == null || !v.isShown() || v.getHeight() == 0) return false;
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // a frame lays the scrolled screen out
        Rect seen = new Rect();
        return v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight();
    }

    /** What the user sees of a view once a frame has laid the screen out: null when it is hidden or 0px high, else its text ("" for views without one). */
    private static String seen(View v) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        if (!v.isShown() || v.getHeight() == 0) return null;
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private static LivePagerFragment hostLivePage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LivePagerFragment live = LivePagerFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        return live;
    }

    private static View page(AlbumActivity album) {
        for (Fragment f : album.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabAlbumDetailFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static RecyclerView questionList(TeacherQuestionFragment questions) {
        for (Fragment f : questions.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().isShown()) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    private static View questionRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
