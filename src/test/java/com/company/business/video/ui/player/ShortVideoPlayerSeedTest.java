/*
 * Runs the short-video player against the seeded backend as a signed-in user, reaching it through
 * the app's screens. The routes are an author's page, the home follow and recommend tabs, and the
 * discover follow list. Each route builds VideoPlayerActivity from the intent the previous screen
 * started, and shown lays out its list so a row can be read and tapped. The tests like, follow,
 * collect, comment or send a danmu, then wait for the toast or backend request that confirms it.
 * Finally they reopen the player to read what the backend answers.
 */
package com.company.business.video.ui.player;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.PayTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.fragment.find.GoFindFragment;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.ui.player.danmaku.UIVideoDanmaku;
import com.company.business.video.ui.player.view.UIVideoListPlayerAdapter;
import com.company.component.comment.adapter.UICommentAdapter;
import com.company.component.comment.ui.UIContinuousCommentsPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shipped seed from the start (同意): the short-video player shows a work with its author, and the asker's like, follow and comments as kept (app3/vod/getVod); a work's comment sheet lists its own comments. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPlayerSeedTest {
    private Backend backend;
    private HomeActivity home;
    private int me;

    @Before
    public void setUp() throws Exception {
        // Both schedulers run work on the calling thread, so requests and their callbacks finish
        // within the test's own steps.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The seed file supplies the authors, works and counts. agree accepts the start-up
        // consent, and signIn returns the user whose id the follow rows written later refer to.
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        me = signIn(backend, "13800000441").getId();
        home = SocialTestSupport.openHome();
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    /** The player opened from the row of that title on 张老师's 主页 › 短视频, with the work it shows answered. */
    private static VideoPlayerActivity fromAuthorsPage(String title) {
        // Uses author id 13 by default.
        return fromAuthorsPage(13, title);
    }

    /** The player opened from the row of that title on the author's 主页 › 短视频. */
    private static VideoPlayerActivity fromAuthorsPage(int author, String title) {
        AllRoleHomePageActivity page = SocialTestSupport.authorPage(author);
        RecyclerView works = SocialTestSupport.pageTab(page, "短视频", 2);
        until(() -> works.getAdapter().getItemCount() > 0);
        for (int i = 0; i < works.getAdapter().getItemCount(); i++) {
            View row = PayTestSupport.row(works, i);
            // The loop does not stop at a match, so every row with that trimmed title is tapped.
            // The player is built from the intent the page started.
            if (title.equals(((TextView) row.findViewById(R.id.tvTitle)).getText().toString().trim())) tap(row);
        }
        return Robolectric.buildActivity(VideoPlayerActivity.class, PayTestSupport.started(page)).setup().visible().get();
    }

    /** The player's row of the work of that title. */
    private static View shown(VideoPlayerActivity player, String title) {
        RecyclerView rows = player.findViewById(R.id.rv_video_list_player);
        // Measuring and laying out at 720×1280 makes the list bind its rows now, so getChildCount
        // can see them. Only rows inside that area are searched, and null means the title is not
        // among them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(text(rows.getChildAt(i), R.id.tv_video_title))) return rows.getChildAt(i);
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The comments the open sheet's 最热 page lists, once it has answered. */
    private static List<Object> listed() {
        List<UIContinuousCommentsPage> pages = new ArrayList<>();
        pages(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pages);
        // Takes the first page found in tree order. The returned list is a copy, so later changes
        // to the adapter's data do not alter it.
        return new ArrayList<>(((UICommentAdapter) pages.get(0).getAdapter()).getData());
    }

    private static void pages(View v, List<UIContinuousCommentsPage> out) {
        // Adds a page before anything beneath it, so out keeps pages in tree order; the walk also
        // goes on inside a page that was found.
        if (v instanceof UIContinuousCommentsPage) out.add((UIContinuousCommentsPage) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) pages(((ViewGroup) v).getChildAt(i), out);
    }

    /** The row of that title on 首页 › 关注, opened anew (over what the screens before opened). */
    private static View followed(String title) {
        // Empties the application's record of started activities, so the intent read afterwards
        // comes from this row's tap and not from an earlier screen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HomeActivity home = SocialTestSupport.openHome();
        ((ViewPager) SocialTestSupport.fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        RecyclerView rows = SocialTestSupport.fragment(home, TabFollowFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Returns the first row whose trimmed title matches, or null when no row does.
            if (title.equals(text(SocialTestSupport.item(rows, i), R.id.tvTitle).trim())) return SocialTestSupport.item(rows, i);
        }
        return null;
    }

    /** 💬 › 写评论 › the text › 发送, on the player's row. */
    private static void comment(View row, String text) {
        // The message button opens the comment sheet, and tapping its input line opens a second
        // dialog. That is why the latest dialog is read again before typing.
        tap(row.findViewById(R.id.btn_video_message));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment_input_text));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_input)).setText(text);
        tap(input.findViewById(R.id.tv_comment_commit));
        // Waiting for the success toast makes sure the comment is stored before the caller goes
        // on.
        until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theWorkNamesItsAuthorAndReopensLikedFollowedAndCommented() {
        View row = shown(fromAuthorsPage("化学小实验：大象牙膏"), "化学小实验：大象牙膏");
        // The player's getVod request must have reached the backend before its row is read or
        // tapped.
        until(() -> backend.received("getVod") != null); // the player has its work
        assertEquals("张老师", text(row, R.id.tv_user_name));
        // Like, follow and comment each wait for their own success toast, so all three are stored
        // before the player is reopened.
        tap(row.findViewById(R.id.btn_video_like));
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(row.findViewById(R.id.iv_user_follow));
        until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        comment(row, "颜色真好看");

        View again = shown(fromAuthorsPage("化学小实验：大象牙膏"), "化学小实验：大象牙膏");
        // The name, the like count and the comment count are read from the reopened row; the
        // comment count of 1 is the comment sent just before.
        until(() -> again.findViewById(R.id.iv_video_like).isSelected()); // as the work's answer has it
        assertEquals(Arrays.asList("张老师", "89", "1"), Arrays.asList(text(again, R.id.tv_user_name),
                text(again, R.id.tv_video_like), text(again, R.id.tv_video_comment)));
        assertTrue(again.findViewById(R.id.iv_user_follow).isSelected());
    }

    @Test
    public void theCollectIsReadBackForItsUserAndCounted() {
        // The video comes from author 14's page rather than the default author.
        View row = shown(fromAuthorsPage(14, "一分钟背会《春晓》"), "一分钟背会《春晓》"); // 赵老师's video 54
        until(() -> backend.received("getVod") != null); // the player has its work
        tap(row.findViewById(R.id.btn_video_collect));
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        View again = shown(fromAuthorsPage(14, "一分钟背会《春晓》"), "一分钟背会《春晓》");
        until(() -> again.findViewById(R.id.iv_video_collect).isSelected()); // as the work's answer has it
        // The reopened row shows the collect icon selected and a count of 1.
        assertEquals("1", text(again, R.id.tv_video_collect));
        signIn(backend, "13800000442"); // another user: not his collect, but counted
        View other = shown(fromAuthorsPage(14, "一分钟背会《春晓》"), "一分钟背会《春晓》");
        // Signed in as another user, the count still reads 1 but the icon is not selected. The
        // count is shared, and the selected state belongs only to the user who collected.
        until(() -> "1".equals(text(other, R.id.tv_video_collect)));
        assertFalse(other.findViewById(R.id.iv_video_collect).isSelected());
    }

    @Test
    public void aFollowedWorksRowAndItsPlayerCountAlike() {
        // The signed-in user follows author 13 through a row written straight into the backend.
        backend.update("follow", SocialTestSupport.row("stuId", me, "focusedId", 13)); // 张老师 followed, as + 关注 keeps it
        View row = followed("一分钟记住化学元素周期表");
        // The follow-feed row shows share, remark and like counts of 0, 0 and 230.
        assertEquals(Arrays.asList("0", "0", "230"), Arrays.asList(text(row, R.id.tvShareNum), text(row, R.id.tvRemarkNum), text(row, R.id.tvLikeNum)));
        tap(row);
        View played = shown(Robolectric.buildActivity(VideoPlayerActivity.class, PayTestSupport.started(home)).setup().visible().get(), "一分钟记住化学元素周期表");
        until(() -> "48".equals(text(played, R.id.tv_video_collect))); // as the work's answer has it
        assertEquals("0", text(played, R.id.tv_video_comment));
        tap(played.findViewById(R.id.btn_video_like));
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the like in the player, the follow feed opened anew shows 231, one more than the
        // 230 before. The feed and the player read the same like count.
        assertEquals("231", text(followed("一分钟记住化学元素周期表"), R.id.tvLikeNum));
    }

    @Test
    public void aWorksCommentSheetListsOnlyItsOwnComments() {
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 2);
        // Opens the third recommended item, which is video 103.
        tap(SocialTestSupport.item(recommended, 2)); // 张老师's short video 103
        // Comments on video 103 from its player, waiting for the success toast.
        comment(shown(Robolectric.buildActivity(VideoPlayerActivity.class, PayTestSupport.started(home)).setup().visible().get(), "一分钟记住化学元素周期表"), "好记");

        tap(shown(fromAuthorsPage("化学实验：焰色反应"), "化学实验：焰色反应").findViewById(R.id.btn_video_message));
        // The sheet for a different work asks listComment with id "151", sent as a string. Its
        // empty list shows that the comment on 103 stays with 103.
        until(() -> "151".equals(backend.received("listComment").get("id"))); // the sheet has its answer
        assertEquals(0, listed().size());
    }

    @Test
    public void aDanmuShowsOverItsOwnWorkOnly() {
        VideoPlayerActivity player = fromAuthorsPage("一分钟记住化学元素周期表"); // 张老师's short video 103
        shown(player, "一分钟记住化学元素周期表");
        until(() -> backend.received("getVod") != null); // the player has its work
        // Tapping the input strip opens the danmu dialog, which is then read as the latest dialog.
        tap(player.findViewById(R.id.ll_video_input));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_content)).setText("好记");
        tap(input.findViewById(R.id.tv_input_send));
        until(() -> "弹幕发布成功".equals(ShadowToast.getTextOfLatestToast()));

        VideoPlayerActivity again = fromAuthorsPage("一分钟记住化学元素周期表");
        shown(again, "一分钟记住化学元素周期表");
        // Reopening the same work ends with the danmaku view prepared.
        until(() -> ((UIVideoDanmaku) again.findViewById(R.id.video_danmaku_view)).isPrepared()); // its danmu shows over it
        VideoPlayerActivity other = fromAuthorsPage("化学小实验：大象牙膏"); // his video 53
        shown(other, "化学小实验：大象牙膏");
        until(() -> "53".equals(backend.received("list").get("id"))); // its danmus have answered
        // Opening video 53 instead, after its list request with id "53" has answered, leaves the
        // view unprepared.
        assertFalse(((UIVideoDanmaku) other.findViewById(R.id.video_danmaku_view)).isPrepared());
    }

    @Test
    public void thePlayersNextPageHoldsOnlyOlderVideos() {
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 2);
        tap(SocialTestSupport.item(recommended, 2)); // 张老师's short video 103
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, PayTestSupport.started(home)).setup().visible().get();
        UIVideoListPlayerAdapter held = (UIVideoListPlayerAdapter) ((RecyclerView) player.findViewById(R.id.rv_video_list_player)).getAdapter();
        // The opened work stays first, and the appended page follows in the order the backend
        // returns it.
        until(() -> held.getItemCount() > 1); // the page after 103 (min 103) is appended
        List<Integer> ids = new ArrayList<>();
        for (VideoSourceData video : held.getVideoData()) ids.add(video.getId());
        // The expected ids are the opened work 103, then the older 53 and 54.
        assertEquals(Arrays.asList(103, 53, 54), ids);
    }

    @Test
    public void theFollowFeedsPlayerGoesOnWithTheFollowedUsersVideosOnly() {
        // Only author 12 is followed here, so the follow feed holds only that author's works.
        backend.update("follow", SocialTestSupport.row("stuId", me, "focusedId", 12)); // only 李老师 followed, as + 关注 keeps it
        tap(followed("每天一个英语连读技巧")); // his short video 152: the player in mode 4, type 10
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, PayTestSupport.started(home)).setup().visible().get();
        until(() -> backend.received("listByType") != null); // its next page (type 10) has answered
        List<Integer> ids = new ArrayList<>();
        for (VideoSourceData video : ((UIVideoListPlayerAdapter) ((RecyclerView) player.findViewById(R.id.rv_video_list_player)).getAdapter()).getVideoData()) ids.add(video.getId());
        // After listByType answers, 152 is still the only entry, so no other work was appended.
        assertEquals(Arrays.asList(152), ids);
    }

    @Test
    public void discoversFollowTabPlaysTheFollowedUsersVideos() {
        backend.update("follow", SocialTestSupport.row("stuId", me, "focusedId", 12)); // 李老师 followed
        HomeActivity again = SocialTestSupport.openHome();
        RecyclerView videos = SocialTestSupport.fragment(again, GoFindFragment.class).getView().findViewById(R.id.recyclerView); // 发现 › 关注
        until(() -> videos.getAdapter().getItemCount() > 0);
        // With one author followed, the discover follow list holds exactly one video.
        assertEquals(1, videos.getAdapter().getItemCount());
        tap(SocialTestSupport.item(videos, 0));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, PayTestSupport.started(again)).setup().visible().get();
        until(() -> backend.received("getVod") != null); // the player has its work
        // The player asks getVod with the work's own id, "152".
        assertEquals("152", backend.received("getVod").get("id")); // the vod's own id
        assertEquals("李老师", text(shown(player, "每天一个英语连读技巧"), R.id.tv_user_name));
        until(() -> backend.received("listMyFocusNew") != null); // its next page: the followed users' older videos, none here
        List<Integer> ids = new ArrayList<>();
        for (VideoSourceData video : ((UIVideoListPlayerAdapter) ((RecyclerView) player.findViewById(R.id.rv_video_list_player)).getAdapter()).getVideoData()) ids.add(video.getId());
        // After listMyFocusNew answers, 152 remains the only entry in the player's list.
        assertEquals(Arrays.asList(152), ids);
    }
}
