/*
 * Drives the evaluation list screen through Robolectric against an in-process Backend that each
 * test seeds with rows. Every test signs a user in first. It then either reaches the list as a
 * user does, by tapping the comment area of a tutor's row or page and building the list from the
 * intent that tap started, or it opens the list with no intent at all. Assertions wait with until
 * because the list fills from asynchronous backend answers, and tearDown stops whichever backend
 * the test left running.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.backend.Backend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job: read a tutor's evaluations (OneToOneEvaluateListActivity, TabOneToOneEvaluateFragment),
 * opened from the tutor's row in the tutor list; with none, the list shows its empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class OneToOneEvaluateListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Null starts the backend with no seed file, so each test puts only the rows it needs.
        backend = Backend.start(null);
        signIn(backend, "13800000073");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Takes alternating key and value arguments, so kv must have an even length, and every key
     * position must hold a String or the cast fails.
     */
    private void put(String kind, Object... kv) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        backend.update(kind, row);
    }

    @Test
    public void aTutorsEvaluationsAreListedWithTheAverageScore() {
        // The score shown below is 8.5. That is the mean of the two score rows (9 and 8) and also
        // the teacher row's 17 over 2, but not the info row's 18 over 2, which would be 9.
        put("info", "id", 21L, "stuId", 35, "nickName", "王老师", "teaScore", 18, "teaScoreNum", 2);
        put("teacher", "id", 35L, "stuId", 35, "teaScore", 17, "teaScoreNum", 2);
        put("score", "type", 1, "stuName", "小红", "score", 9, "comment", "很耐心");
        put("score", "type", 1, "stuName", "小明", "score", 8, "comment", "讲得清楚",
                "preStartTime", "2026-03-04 09:00:00", "preEndTime", "2026-03-04 11:00:00");

        TeachOne2OneActivity tutors = Robolectric.setupActivity(TeachOne2OneActivity.class);
        RecyclerView rv = tutors.findViewById(R.id.recyclerView);
        // One info row gives exactly one tutor row, and waiting for it means the tap below has a
        // laid-out view to hit.
        until(() -> rv.getChildCount() == 1);
        tap(rv.getChildAt(0).findViewById(R.id.ll_teach_comment));
        // The list is built from the intent that the tap started, so it carries the tutor the row
        // passed on, and the title then names that tutor.
        Intent intent = shadowOf(tutors).getNextStartedActivity();
        OneToOneEvaluateListActivity list = Robolectric.buildActivity(OneToOneEvaluateListActivity.class, intent).setup().get();

        assertEquals("王老师获得的评价", ((TextView) list.findViewById(R.id.tv_activity_title)).getText().toString());
        View page = list.findViewById(R.id.fl_teach_comment_container);
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // Waits on both the row count and the summary score so that neither assertion below races
        // the load.
        until(() -> rows.getAdapter().getItemCount() == 2 && "8.5分".equals(text(page, R.id.tvScore)));
        assertEquals("共 2 条评论", text(page, R.id.tvNum));
        // The score row put last, the one with booking times, is the first row shown.
        View first = rows.getChildAt(0);
        assertEquals("小明", text(first, R.id.tvName));
        assertEquals("8分", text(first, R.id.tvScore));
        // The booked range reads as the start's date and hour, followed by only the end's hour.
        assertEquals("预约2026-03-04 09:00~11:00", text(first, R.id.tvTime));
        assertEquals("讲得清楚", text(first, R.id.tvContent));
    }

    /** The seed's 李老师 (user 12, teacher record 22): his page's 评论 opens 李老师获得的评价, whose summary counts his students' evaluations (10 and 6). */
    @Test
    public void theSeedsTutorsSummaryCountsHisEvaluations() throws Exception {
        // Replaces the empty backend with the shipped seed file; the field now points at the new
        // backend, so put seeds that one.
        backend = Backend.start("stubs/backend-seed.json");
        signIn(backend, "13800000084");
        // The two rows average to the 8.0 checked below: (10 + 6) / 2.
        for (int score : new int[]{10, 6}) put("stutoteascore", "stuId", 15L, "anchorId", 12L, "score", score, "comment", "连读讲得很清楚"); // as 评价 keeps them
        // Reaches the tutor page as a user does, through the sibling test's home-screen and
        // tutor-page helpers.
        TeachOne2OneDetailActivity li = TeachOne2OneActivityTest.tutorPage(TeachOne2OneActivityTest.fromHome(), "李老师");
        tap(li.findViewById(R.id.ll_teach_comment));
        OneToOneEvaluateListActivity list = Robolectric.buildActivity(OneToOneEvaluateListActivity.class, shadowOf(li).getNextStartedActivity()).setup().get();
        View page = list.findViewById(R.id.fl_teach_comment_container);
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        until(() -> rows.getAdapter().getItemCount() == 2 && "8.0分".equals(text(page, R.id.tvScore)));
        assertEquals("共 2 条评论", text(page, R.id.tvNum));
    }

    /** Twelve evaluations: the first page lists ten; a next page that fails (the server out of reach) is asked again by the next load-more, page 2, which lists the other two. */
    @Test
    public void aFailedNextPageOfEvaluationsIsAskedAgain() throws Exception {
        put("info", "id", 21L, "stuId", 35, "nickName", "王老师");
        for (int i = 0; i < 12; i++) put("score", "type", 1, "stuName", "学生" + i, "score", 8, "comment", "好");
        TeachOne2OneActivity tutors = Robolectric.setupActivity(TeachOne2OneActivity.class);
        RecyclerView rv = tutors.findViewById(R.id.recyclerView);
        until(() -> rv.getChildCount() == 1);
        tap(rv.getChildAt(0).findViewById(R.id.ll_teach_comment));
        OneToOneEvaluateListActivity list = Robolectric.buildActivity(OneToOneEvaluateListActivity.class, shadowOf(tutors).getNextStartedActivity()).setup().get();
        View page = list.findViewById(R.id.fl_teach_comment_container);
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Ten of the twelve rows at first shows that a page holds ten.
        until(() -> rows.getAdapter().getItemCount() == 10);

        // With the backend stopped, the next page request fails.
        Backend.stop();
        refresh.autoLoadMore();
        until(() -> refresh.getState() == RefreshState.LoadFinish); // the failed page has answered
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // and its footer has closed
        backend = Backend.start(null); // reachable again, with the same evaluations
        // The restarted backend starts empty, so the same twelve rows are put again for page two
        // to find.
        for (int i = 0; i < 12; i++) put("score", "type", 1, "stuName", "学生" + i, "score", 8, "comment", "好");
        refresh.autoLoadMore();
        // The retry asking for page 2 shows that the failed request did not move the page counter
        // on. Twelve rows show that page two added only the last two.
        until(() -> rows.getAdapter().getItemCount() == 12 && "2".equals(backend.received("listScore").get("page")));
    }

    @Test
    public void aStudentWithNoEvaluationsSeesTheEmptyView() {
        // Opened with no intent extras, the screen lists the signed-in user's own evaluations, as
        // the title checked next shows.
        OneToOneEvaluateListActivity list = Robolectric.setupActivity(OneToOneEvaluateListActivity.class);
        assertEquals("我评价的", ((TextView) list.findViewById(R.id.tv_activity_title)).getText().toString());
        ViewGroup state = list.findViewById(R.id.fl_teach_comment_container).findViewById(R.id.viewState);
        // Reading the expected text from the resource ties the check to whatever string the empty
        // view uses.
        String empty = list.getString(R.string.ui_msv_empty);
        // Polls until the state view's first child is a visible TextView holding the empty text.
        until(() -> state.getChildAt(0) instanceof TextView && state.getChildAt(0).getVisibility() == View.VISIBLE
                && empty.equals(((TextView) state.getChildAt(0)).getText().toString()));
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if parent
     * holds no view with that id.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
