/*
 * Tests the comment section of a post screen end to end. RichTextDynamicActivity is opened for a
 * seeded circle post, module 91 and related id 81. Its comments are read from the adapters of the
 * UIContinuousCommentsPage views in the decor view, and actions are driven through the input
 * dialog, the row buttons and the more sheet. setUp signs a user in; each test seeds comments into
 * the test backend and polls with until until the listed data matches. Requests are checked
 * through backend.received. The tests cover listing, writing with an emoji, empty input, likes,
 * deletes, pinning, replying and retrying a failed page.
 */
package com.company.component.comment.ui;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.open;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.seed;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextDynamicActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.comment.ui.model.CommentIReplyData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: comments under a content item: list, write (with emoji), reply, like, delete
 * (UIContinuousCommentLayout, UICommentReplyActivity, CommentsPresenter, CommentInputDialog; app3/comment/listComment,
 * submitComment, submitCommentLike, submitCommentDel).
 */
@RunWith(RobolectricTestRunner.class)
public class UIContinuousCommentLayoutTest {
    private Backend backend;
    /**
     * The signed-in user; tests in which the viewer must own the post or a comment use its id.
     */
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000008");
        // The post itself, id 81 by author 900, which openPost and the seeded comments refer to.
        seed(backend, "circle", "id", 81L, "stuId", 900L, "likes", "0");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private RichTextDynamicActivity openPost() {
        // Author 900 is not the signed-in user, so the viewer here does not own the post.
        return open(RichTextDynamicActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("91").setRelateId("81").setAuthorId("900").setTitle("Trip"));
    }

    /**
     * Walks the view tree depth first and adds every comment page, including pages nested inside
     * other views.
     */
    private static void collectPages(View root, List<UIContinuousCommentsPage> pages) {
        if (root instanceof UIContinuousCommentsPage) pages.add((UIContinuousCommentsPage) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collectPages(((ViewGroup) root).getChildAt(i), pages);
        }
    }

    /** The comments the page of that tab (0 hot, 1 new) lists. */
    private static List<CommentIReplyData> listed(RichTextDynamicActivity activity, int tab) {
        List<UIContinuousCommentsPage> pages = new ArrayList<>();
        collectPages(activity.getWindow().getDecorView(), pages);
        List<CommentIReplyData> data = new ArrayList<>();
        for (UIContinuousCommentsPage page : pages) {
            // A page belongs to a tab when it is that tab's child index in its
            // UIContinuousCommentsViewPager, so tab 0 is the pager's first child.
            if (page.getParent() instanceof UIContinuousCommentsViewPager
                    && ((UIContinuousCommentsViewPager) page.getParent()).indexOfChild(page) == tab) {
                data.addAll(((com.company.component.comment.adapter.UICommentAdapter) page.getAdapter()).getData());
            }
        }
        return data;
    }

    private static ListView findList(View root) {
        // Returns the first ListView found depth first, or null when none is found.
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog writeComment(RichTextDynamicActivity activity, String text) {
        // Tapping the input text opens the comment input dialog, which is then the latest dialog
        // shown.
        activity.findViewById(R.id.tv_comment_input_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment_input)).setText(text);
        dialog.findViewById(R.id.tv_comment_commit).performClick();
        return dialog;
    }

    /** Opens a comment row's 更多 sheet and gives its list of actions. */
    private static ListView moreActions(View row) {
        row.findViewById(R.id.ll_comment_more).performClick();
        // Idles the looper so the sheet is showing before the dialogs are searched.
        ShadowLooper.idleMainLooper();
        Dialog more = null;
        // Several dialogs may have been shown during a test; the last shown multi-action dialog
        // that is still showing is used.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.company.component.comment.widget.UICommentMultiDialog && d.isShowing()) more = d;
        }
        return findList(more.getWindow().getDecorView());
    }

    @Test
    public void thePostsAuthorPinsAnotherUsersCommentWhichOthersCanOnlyReport() {
        // The comment belongs to user 901, not to the signed-in user.
        seed(backend, "comment", "moduleId", 91L, "relateId", 81L, "comment", "Nice", "stuId", 901L, "nickName", "Bo");
        // Here the author id is the signed-in user's, so the viewer owns the post.
        RichTextDynamicActivity activity = open(RichTextDynamicActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("91").setRelateId("81").setAuthorId(String.valueOf(user.getId())).setTitle("Trip"));
        until(() -> listed(activity, 0).size() == 1);
        View row = activity.findViewById(R.id.ui_comment_item);
        ListView actions = moreActions(row);
        // On another user's comment, the post owner sees two actions: report at position 0 and pin
        // at position 1.
        assertEquals(Arrays.asList("举报", "置顶"), Arrays.asList(actions.getAdapter().getItem(0), actions.getAdapter().getItem(1)));
        // Clicks position 1, the pin action.
        actions.performItemClick(actions.getChildAt(1), 1, 1);
        until(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pin request carries the field like set to "1".
        assertEquals("1", backend.received("submitCommentTop").get("like"));
        assertTrue(listed(activity, 0).get(0).isTop());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_comment_top).getVisibility());
        // Reopening the sheet shows the action at position 1 switched to unpin.
        assertEquals("取消置顶", moreActions(row).getAdapter().getItem(1));
    }

    @Test
    public void storedCommentsAreListed() {
        seed(backend, "comment", "moduleId", 91L, "relateId", 81L, "comment", "First!", "stuId", 901L, "nickName", "Bo");
        seed(backend, "comment", "moduleId", 91L, "relateId", 81L, "comment", "Lovely", "stuId", 902L, "nickName", "Cy");
        RichTextDynamicActivity activity = openPost();
        until(() -> listed(activity, 0).size() == 2);
        // Of the two comments, the one seeded later is listed first on tab 0.
        assertEquals("Lovely", listed(activity, 0).get(0).getComment());
    }

    @Test
    public void aWrittenCommentIsSavedAndShownFirstUnderNew() {
        RichTextDynamicActivity activity = openPost();
        // The text ends with an emoji written as a surrogate pair; the assertion below expects it
        // turned into a bracketed text tag.
        Dialog dialog = writeComment(activity, "Great photos \uD83D\uDC4D");
        until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!dialog.isShowing());
        long inserted = System.currentTimeMillis();
        // The new tab must be non-empty and at least 700 ms must have passed since the toast was
        // seen before it is read.
        until(() -> System.currentTimeMillis() - inserted > 700 && !listed(activity, 1).isEmpty());
        List<CommentIReplyData> listed = listed(activity, 1);
        assertEquals("Great photos [赞]", listed.get(0).getComment());

        // a new visit lists it from the backend
        RichTextDynamicActivity again = openPost();
        until(() -> listed(again, 0).size() == 1);
        assertEquals("Great photos [赞]", listed(again, 0).get(0).getComment());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        RichTextDynamicActivity activity = openPost();
        // Spaces only: the dialog stays open and no toast appears at all.
        Dialog dialog = writeComment(activity, "   ");
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentCanBeLikedAndItsAuthorCanDeleteIt() {
        // This comment belongs to the signed-in user, while the post's author is 900.
        seed(backend, "comment", "moduleId", 91L, "relateId", 81L, "comment", "Mine", "stuId", (long) user.getId());
        RichTextDynamicActivity activity = openPost();
        until(() -> listed(activity, 0).size() == 1);
        View row = activity.findViewById(R.id.ui_comment_item);
        assertNotNull(row);

        row.findViewById(R.id.ll_comment_like).performClick();
        until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the like toast, the listed comment is marked liked.
        assertTrue(listed(activity, 0).get(0).isLiked());

        ListView actions = moreActions(row);
        // As the comment's author, the user sees delete as the first action.
        assertEquals("删除", actions.getAdapter().getItem(0));
        actions.performItemClick(actions.getChildAt(0), 0, 0);
        until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete toast the comment must disappear from tab 0.
        until(() -> listed(activity, 0).isEmpty());
    }

    @Test
    public void aReplyIsWrittenOnTheCommentsReplyPage() {
        // Comment 85 by user 901 carries a first reply from user 902 and a reply count of 1.
        seed(backend, "comment", "id", 85L, "moduleId", 91L, "relateId", 81L, "comment", "First!", "stuId", 901L,
                "nickName", "Bo", "firstUserId", 902L, "firstName", "Cy", "firstComment", "Agreed", "commentNum", 1L);
        RichTextDynamicActivity activity = openPost();
        until(() -> listed(activity, 0).size() == 1);
        activity.findViewById(R.id.tv_comment_reply_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The tap starts UICommentReplyActivity; the captured intent is used to build that page.
        assertEquals(UICommentReplyActivity.class.getName(), next.getComponent().getClassName());

        UICommentReplyActivity page = Robolectric.buildActivity(UICommentReplyActivity.class, next).setup().get();
        page.findViewById(R.id.tv_comment_input_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment_input)).setText("Me too");
        dialog.findViewById(R.id.tv_comment_commit).performClick();
        until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = backend.received("submitComment");
        // The reply names comment 85 as both parent and original and informs its author 901, and
        // each value is sent as a string.
        assertEquals(Arrays.asList("Me too", "85", "85", "901"), Arrays.asList(sent.get("comment"),
                sent.get("parentId"), sent.get("originalId"), sent.get("informedId")));
    }

    @Test
    public void aPageOfCommentsThatFailsToLoadIsAskedForAgainWithATapOnItsRow() throws Exception {
        // Twelve comments with ids 101 to 112 and texts C1 to C12; the first page shows 10 of
        // them.
        for (int i = 1; i <= 12; i++) seed(backend, "comment", "id", 100L + i, "moduleId", 91L, "relateId", 81L, "comment", "C" + i, "stuId", 901L);
        RichTextDynamicActivity activity = openPost();
        until(() -> listed(activity, 0).size() == 10);
        Backend.stop(); // the network fails as the next page is asked for
        List<UIContinuousCommentsPage> pages = new ArrayList<>();
        collectPages(activity.getWindow().getDecorView(), pages);
        UIContinuousCommentsPage page = pages.get(0);
        page.scrollToPosition(10); // to the list's end, which asks for the next page
        // Waits until the load-more row shows its failure view.
        until(() -> page.findViewById(R.id.load_more_load_fail_view) != null && page.findViewById(R.id.load_more_load_fail_view).isShown());

        backend = Backend.start(null); // back online: the tap on the failed row asks for that page again
        // The same twelve comments are seeded again into the restarted backend.
        for (int i = 1; i <= 12; i++) seed(backend, "comment", "id", 100L + i, "moduleId", 91L, "relateId", 81L, "comment", "C" + i, "stuId", 901L);
        ((View) page.findViewById(R.id.load_more_load_fail_view).getParent()).performClick();
        until(() -> listed(activity, 0).size() == 12);
        // Listed newest first, the 12 = 10 + 2 rows end with C2 at index 10 and C1 at index 11
        // once the second page arrives.
        assertEquals(Arrays.asList("C2", "C1"), Arrays.asList(listed(activity, 0).get(10).getComment(), listed(activity, 0).get(11).getComment()));
    }
}
