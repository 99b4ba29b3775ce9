package com.briletix.atteacher.mvp.ui.activity.detail;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.comment.adapter.UICommentAdapter;
import com.company.component.comment.ui.UICommentReplyActivity;
import com.company.component.comment.ui.UIContinuousCommentsPage;
import com.company.component.comment.widget.UICommentMultiDialog;
import com.company.component.nested.continuous.UIContinuousNestedBottomRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shipped seed: 推荐's article 101 lists the comments its count shows, each naming its writer, and a reply written there names its writer in its preview;
 * reopened, the reply stays under its comment (共N条评论, its preview) and its comment's page lists it after the name of the user it answers. A comment
 * 王老师 (its author) pins reads 置顶 and comes first once reopened, till his 取消置顶 puts it back. 最热 lists the most liked comments first, 最新 the newest.
 * Two comments a reader likes (点赞) read counted and marked (♡) once reopened, till a second tap takes his like back.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentsSeedTest {

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /** The article page's first (最热) comment page. */
    private static RecyclerView comments(View v) {
        return comments(v, 0);
    }

    /** The article page's comment page of that tab (0 最热, 1 最新). */
    private static RecyclerView comments(View v, int tab) {
        if (v instanceof UIContinuousCommentsPage && ((ViewGroup) v.getParent()).indexOfChild(v) == tab) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = comments(((ViewGroup) v).getChildAt(i), tab);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCommentsTheCountShowsAreListedWithTheirWritersAndAReplyNamesItsWriter() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000622"); // user0622
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 0);
        tap(SocialTestSupport.item(recommended, 0)); // 王老师's article 101
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> SocialTestSupport.web(article) != null); // the detail has answered
        RecyclerView list = comments(article.getWindow().getDecorView());
        until(() -> ((UICommentAdapter) list.getAdapter()).getData().size() == 3);
        assertEquals("3", ((TextView) article.findViewById(R.id.tv_comments)).getText().toString());
        assertEquals(Arrays.asList("李老师", "张老师", "赵老师"), writers(list));

        write(SocialTestSupport.item(list, 2).findViewById(R.id.fl_comment_reply), "我也先移项", "回复成功"); // 回复 赵老师
        assertEquals("user0622: 我也先移项", text(SocialTestSupport.item(list, 2), R.id.tv_comment_reply_first));
    }

    /** 推荐's article 101, opened from home, once its comments have answered. */
    private static RecyclerView openedComments(HomeActivity home) {
        RecyclerView recommended = SocialTestSupport.fragment(home, TabRecommendFragment.class).getView().findViewById(R.id.recyclerViewContent);
        until(() -> recommended.getAdapter().getItemCount() > 0);
        tap(SocialTestSupport.item(recommended, 0));
        RichTextArticleActivity article = Robolectric.buildActivity(RichTextArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until(() -> SocialTestSupport.web(article) != null); // the detail has answered
        RecyclerView list = comments(article.getWindow().getDecorView());
        until(() -> !((UICommentAdapter) list.getAdapter()).getData().isEmpty());
        return list;
    }

    @Test
    public void aReplyStaysUnderItsCommentAndNamesTheUserItAnswers() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000623"); // user0623
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView list = openedComments(home);
        write(SocialTestSupport.item(list, 2).findViewById(R.id.fl_comment_reply), "我也先移项", "回复成功"); // 回复 赵老师

        RecyclerView again = openedComments(home); // reopened: the three comments, the reply under 赵老师's
        assertEquals(Arrays.asList("李老师", "张老师", "赵老师"), writers(again));
        View zhao = SocialTestSupport.item(again, 2);
        assertEquals(Arrays.asList("共1条评论", "user0623: 我也先移项"), Arrays.asList(text(zhao, R.id.tv_comment_reply_more), text(zhao, R.id.tv_comment_reply_first)));

        tap(zhao.findViewById(R.id.tv_comment_reply_more)); // 赵老师's comment and its replies
        UICommentReplyActivity replies = Robolectric.buildActivity(UICommentReplyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView listed = first(replies.getWindow().getDecorView(), UIContinuousNestedBottomRecyclerView.class);
        until(() -> ((UICommentAdapter) listed.getAdapter()).getData().size() == 1);
        assertEquals("共1条回复", ((TextView) replies.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals(Arrays.asList("user0623", "@ 赵老师 : 我也先移项"), Arrays.asList(text(SocialTestSupport.item(listed, 0), R.id.tv_comment_user_name),
                text(SocialTestSupport.item(listed, 0), R.id.tv_comment_content)));
    }

    @Test
    public void aDeletedCommentTakesItsReplyAndTheCountReadsWhatIsListed() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000624"); // user0624
        HomeActivity home = SocialTestSupport.openHome();
        write(openedComments(home).getRootView().findViewById(R.id.tv_comment_input_text), "配方前先化二次项系数为1", "评论成功");

        RecyclerView list = openedComments(home); // reopened: his comment among the seed's three
        until(() -> ((UICommentAdapter) list.getAdapter()).getData().size() == 4);
        View mine = null;
        for (int i = 0; i < 4; i++) if ("user0624".equals(text(SocialTestSupport.item(list, i), R.id.tv_comment_user_name))) mine = SocialTestSupport.item(list, i);
        write(mine.findViewById(R.id.fl_comment_reply), "补充：再两边加一次项系数一半的平方", "回复成功");
        tap(mine.findViewById(R.id.ll_comment_more)); // 更多 › 删除
        Dialog more = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UICommentMultiDialog && d.isShowing()) more = d;
        ListView actions = more.findViewById(R.id.lv_dialog_content);
        assertEquals("删除", actions.getAdapter().getItem(0));
        actions.performItemClick(actions.getChildAt(0), 0, 0);
        until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView again = openedComments(home); // reopened: the seed's three comments, and the count says so
        until(() -> ((UICommentAdapter) again.getAdapter()).getData().size() == 3);
        assertEquals("3", ((TextView) again.getRootView().findViewById(R.id.tv_comments)).getText().toString());
    }

    /** A comment row's 更多 › its second action (置顶 or 取消置顶), once its answer is toasted. */
    public static void pin(View row, String action, String toast) {
        tap(row.findViewById(R.id.ll_comment_more));
        Dialog more = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UICommentMultiDialog && d.isShowing()) more = d;
        ListView actions = more.findViewById(R.id.lv_dialog_content);
        assertEquals(action, actions.getAdapter().getItem(1));
        actions.performItemClick(actions.getChildAt(1), 1, 1);
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCommentTheAuthorPinsIsMarkedAndFirstOnceReopenedTillHeUnpinsIt() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), Map.of("id", 11L)); // 王老师, article 101's author
        HomeActivity home = SocialTestSupport.openHome();
        pin(SocialTestSupport.item(openedComments(home), 2), "置顶", "置顶成功"); // 赵老师's
        View pinned = SocialTestSupport.item(openedComments(home), 0); // reopened: 赵老师's first, marked
        assertEquals(Arrays.asList("赵老师", View.VISIBLE), Arrays.asList(text(pinned, R.id.tv_comment_user_name), pinned.findViewById(R.id.tv_comment_top).getVisibility()));
        pin(pinned, "取消置顶", "取消置顶");
        View unpinned = SocialTestSupport.item(openedComments(home), 2); // reopened: back in its place, unmarked
        assertEquals(Arrays.asList("赵老师", View.GONE), Arrays.asList(text(unpinned, R.id.tv_comment_user_name), unpinned.findViewById(R.id.tv_comment_top).getVisibility()));
    }

    /** A comment row's ♡ (点赞), once its answer is toasted. */
    private static void like(View row, String toast) {
        ShadowToast.reset();
        tap(row.findViewById(R.id.ll_comment_like));
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Each row's likes and ♡ state, in order. */
    private static List<Object> likes(RecyclerView list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < 3; i++) out.addAll(Arrays.asList(text(SocialTestSupport.item(list, i), R.id.tv_comment_likes), SocialTestSupport.item(list, i).findViewById(R.id.iv_comment_like).isSelected()));
        return out;
    }

    @Test
    public void theCommentsAReaderLikesAreCountedAndMarkedOnceReopenedTillHeTakesALikeBack() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000625"); // user0625
        HomeActivity home = SocialTestSupport.openHome();
        RecyclerView list = openedComments(home);
        like(SocialTestSupport.item(list, 0), "点赞成功"); // 李老师's, 2
        like(SocialTestSupport.item(list, 1), "点赞成功"); // 张老师's, 1
        RecyclerView again = openedComments(home); // reopened: counted and marked
        assertEquals(Arrays.asList("3", true, "2", true, "0", false), likes(again));
        like(SocialTestSupport.item(again, 0), "取消点赞");
        assertEquals(Arrays.asList("2", false, "2", true, "0", false), likes(openedComments(home))); // reopened: his like of 李老师's taken back
    }

    /** Writes the text in the input dialog the view's tap opens (输入文字, 回复), and commits it once its answer is toasted. */
    private static void write(View opener, String text, String toast) {
        tap(opener);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_input)).setText(text);
        tap(input.findViewById(R.id.tv_comment_commit));
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The writers of the listed comments, in order. */
    private static List<String> writers(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((UICommentAdapter) list.getAdapter()).getData().size(); i++) names.add(text(SocialTestSupport.item(list, i), R.id.tv_comment_user_name));
        return names;
    }

    @Test
    public void theNewTabListsTheNewestCommentFirstAndTheHotTabTheMostLiked() throws Exception {
        signIn(Backend.start("stubs/backend-seed.json"), "13800000625"); // user0625
        HomeActivity home = SocialTestSupport.openHome();
        write(openedComments(home).getRootView().findViewById(R.id.tv_comment_input_text), "两根之和等于负a分之b", "评论成功");

        RecyclerView hot = openedComments(home); // reopened: 最热, 李老师's 2 likes, 张老师's 1, then his and 赵老师's, none, in their kept order (his kept at the head)
        until(() -> ((UICommentAdapter) hot.getAdapter()).getData().size() == 4);
        tap(hot.getRootView().findViewById(R.id.tv_comment_tab_new));
        RecyclerView latest = comments(hot.getRootView(), 1); // 最新: his, then the seed's from its newest (12-02 08:45) to its oldest (12-01 10:05)
        until(() -> ((UICommentAdapter) latest.getAdapter()).getData().size() == 4);
        assertEquals(Arrays.asList("李老师", "张老师", "user0625", "赵老师"), writers(hot));
        assertEquals(Arrays.asList("user0625", "赵老师", "张老师", "李老师"), writers(latest));
    }

    /** The first view under v of that class. */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
