/*
 * Covers the result screen and the ranking list it leads to. The result screen reads the score,
 * the three sub-scores, the question id and a from flag from its intent, and the top three from
 * the static top3List, which a test sets before building the activity and tearDown clears. The
 * ranking list loads pages of the backend's exam entries under a line for the signed-in user. It
 * shows an empty text when there are no entries and an error view when the request fails.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.ItemRank;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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
import org.robolectric.RuntimeEnvironment;

/**
 * Job: an evaluation's result and the ranking of its question (MarkResultActivity,
 * MarkRankListActivity, Apis.examList).
 */
@RunWith(RobolectricTestRunner.class)
public class MarkResultActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000112");
    }

    @After
    public void tearDown() {
        Backend.stop();
        // top3List is static, so leaving it set would carry these ranks into later tests.
        MarkResultActivity.top3List = null;
    }

    /**
     * Turns the maps into ItemRank objects by writing them to JSON and reading them back with
     * Gson, so the fields are filled by their JSON names.
     */
    private static List<ItemRank> ranks(Map<String, Object>... rows) {
        return new Gson().fromJson(new Gson().toJson(Arrays.asList(rows)), new TypeToken<List<ItemRank>>() {}.getType());
    }

    /**
     * Sets every extra the result screen reads; questionId is fixed at 11, and the ranking intent
     * must carry it on.
     */
    private static Intent result(int score, int accuracy, int integrity, int fluency, int from) {
        return new Intent(RuntimeEnvironment.getApplication(), MarkResultActivity.class)
                .putExtra("content", "Good morning").putExtra("score", score).putExtra("accuracy", accuracy)
                .putExtra("integrity", integrity).putExtra("fluency", fluency).putExtra("questionId", 11)
                .putExtra("voiceUrl", "http://cdn.example/a.mp3").putExtra("from", from);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theResultShowsTheScoresAndTheTopThreeAndLeadsToTheRanking() {
        // Three ranks are given, so the top-three list should show three rows.
        MarkResultActivity.top3List = ranks(map("nickName", "Ann", "point", 95, "rank", 1),
                map("nickName", "Bob", "point", 90, "rank", 2), map("nickName", "Cy", "point", 88, "rank", 3));
        // Score 85, then accuracy 90, integrity 80 and fluency 70, with from set to 1.
        MarkResultActivity activity = Robolectric.buildActivity(MarkResultActivity.class, result(85, 90, 80, 70, 1)).setup().get();

        assertEquals("85", text(activity, R.id.tv_score));
        // Each sub-score is shown as a percentage, and accuracy also drives its progress bar: 90
        // gives 90% and progress 90.
        assertEquals("90%", text(activity, R.id.tv_accuracy));
        assertEquals(90, ((ProgressBar) activity.findViewById(R.id.progress_bar_accuracy)).getProgress());
        assertEquals("80%", text(activity, R.id.tv_integrity));
        assertEquals("70%", text(activity, R.id.tv_fluency));
        assertEquals("Good morning", text(activity, R.id.tv_content));
        RecyclerView top3 = activity.findViewById(R.id.rv_content);
        assertEquals(3, top3.getAdapter().getItemCount());
        assertEquals("Ann", ((TextView) row(top3, 0).findViewById(R.id.tv_name)).getText().toString());

        // The more link passes the question id and the user's score on to the ranking screen.
        tap(activity.findViewById(R.id.tv_more));
        Intent more = started(activity);
        assertEquals(MarkRankListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(11, more.getIntExtra("questionId", 0));
        assertEquals(85, more.getIntExtra("score", 0));
    }

    @Test
    public void withoutSubScoresTheirBlockIsHiddenAndFromTwoHidesTheRanking() {
        // With all three sub-scores at 0 their block is hidden, from 2 hides the ranking section,
        // and an unset top3List leaves the list empty.
        MarkResultActivity activity = Robolectric.buildActivity(MarkResultActivity.class, result(60, 0, 0, 0, 2)).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_all).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_rank).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    private MarkRankListActivity rankList(int score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkRankListActivity.class)
                .putExtra("questionId", 11).putExtra("score", score);
        return Robolectric.buildActivity(MarkRankListActivity.class, intent).setup().get();
    }

    @Test
    public void theRankingLoadsPageByPageUnderTheUsersOwnLine() {
        // Twelve entries are inserted in reverse rank order; the first page holds 10 and loading
        // more brings the other 2, so row 11 is s12.
        for (int i = 12; i >= 1; i--) backend.update("exam", map("nickName", "s" + i, "point", 100 - i, "rank", i));
        MarkRankListActivity activity = rankList(77);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        until(() -> list.getAdapter().getItemCount() == 10);
        // The header line shows the signed-in user and the score taken from the intent, here 77.
        assertEquals("user0112", text(activity, R.id.tv_name));
        assertEquals("77", text(activity, R.id.tv_num2));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("s12", ((TextView) row(list, 11).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyRankingSaysSo() {
        // No exam entries are seeded, so the list ends with the empty text.
        MarkRankListActivity activity = rankList(0);
        until(() -> texts(activity).contains("暂无排名"));
    }

    @Test
    public void aRankingTheServerCannotSendShowsTheErrorView() {
        // Setting the proxy port to 1 is what makes the ranking request fail in this test, so the
        // refresh layout hides and the status view shows.
        System.setProperty("http.proxyPort", "1");
        MarkRankListActivity activity = rankList(0);
        until(() -> activity.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.msvStatus).getVisibility() == View.VISIBLE);
    }
}
