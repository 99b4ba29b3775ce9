/*
 * Runs the dynamic-post and feedback detail screen against a Backend started for each test. Each
 * test seeds a circle or feedback row, opens RichTextDynamicActivity with a Builder and waits for
 * the counts to fill. It then checks the content text, the photo grid and scrolling to the
 * comments. The photos helper walks the view tree to find the grid.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.open;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.seed;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.signIn;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.component.nested.continuous.UIContinuousNestedTopRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: a dynamic post's or a feedback item's detail (RichTextDynamicActivity; app3/circle/getDetail,
 * app3/mine/getFeedback).
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextDynamicActivityTest {
    /**
     * Started empty before each test and stopped after it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000006");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Searches the tree depth-first and returns the first UIContinuousNestedTopRecyclerView, or
     * null if there is none. The type check comes before the ViewGroup branch because a
     * RecyclerView is itself a ViewGroup.
     */
    private static RecyclerView photos(View root) {
        if (root instanceof UIContinuousNestedTopRecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = photos(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPostShowsItsTextPhotosAndCounts() {
        // Counts are seeded as strings here, unlike the article rows.
        seed(backend, "circle", "id", 61L, "stuId", 900L, "authorName", "Ann", "likes", "5", "liked", "0",
                "comment", "2", "collect", "1", "collected", "0", "focus", 0L);
        // The COVERT_MULTI extra has four comma-separated slots, two of them empty, and the grid
        // below counts 2, so empty slots are dropped.
        RichTextDynamicActivity activity = open(RichTextDynamicActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("91").setRelateId("61").setAuthorId("900").setTitle("Our class trip")
                .putExtra(RichTextDynamicActivity.COVERT_MULTI, "/p/a.png,,https://cdn.example/b.png,"));
        until(() -> "5".contentEquals(activity.tvPraise.getText()));
        assertEquals("动态详情", text(activity, R.id.tv_activity_title));
        // The content text is the Builder's title.
        assertEquals("Our class trip", text(activity, R.id.tv_dynamic_content));
        assertEquals("Ann", activity.tvName.getText().toString());
        assertEquals("2", activity.tvComments.getText().toString());
        assertEquals(2, photos(activity.mCoordinatorLayout).getAdapter().getItemCount());
    }

    @Test
    public void aPostWithoutPhotosKeepsAnEmptyGrid() {
        seed(backend, "circle", "id", 62L, "stuId", 900L, "likes", "0");
        RichTextDynamicActivity activity = open(RichTextDynamicActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("91").setRelateId("62").setAuthorId("900").setTitle("Just text"));
        // Without the COVERT_MULTI extra the grid gets no adapter at all, not an empty one.
        assertEquals(null, photos(activity.mCoordinatorLayout).getAdapter());
    }

    @Test
    public void feedbackOpensWithItsOwnTitle() {
        seed(backend, "feedback", "id", 63L, "info", java.util.Collections.singletonMap("likes", 4L));
        // setComeFromID(2) selects the feedback variant, which shows 反馈详情.
        RichTextDynamicActivity activity = open(RichTextDynamicActivity.class, new RichTextNestedActivity.Builder()
                .setComeFromID(2).setModuleId("90").setRelateId("63").setAuthorId("900").setTitle("App crashes"));
        assertEquals("反馈详情", text(activity, R.id.tv_activity_title));
        until(() -> "4".contentEquals(activity.tvPraise.getText()));
    }

    @Test
    public void tappingTheCommentCountBringsTheCommentsToTheTop() {
        seed(backend, "circle", "id", 64L, "stuId", 900L, "likes", "0", "comment", "3");
        RichTextDynamicActivity activity = open(RichTextDynamicActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("91").setRelateId("64").setAuthorId("900").setTitle("Scroll me"));
        until(() -> "3".contentEquals(activity.tvComments.getText()));
        View comments = activity.mCommentsLayout;
        // At first the comments sit below the content, offset by top plus translation.
        assertTrue(comments.getTop() + comments.getTranslationY() > 0);

        activity.tvComments.performClick();
        // The tap scrolls synchronously, so no wait is needed before the comments are at 0.
        assertEquals(0f, comments.getTop() + comments.getTranslationY(), 0f);
    }
}
