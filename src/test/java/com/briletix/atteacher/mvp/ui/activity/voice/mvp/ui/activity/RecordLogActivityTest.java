/*
 * Drives RecordLogActivity under Robolectric against an in-process Backend. setUp starts the
 * backend and signs a user in. Each test stores record rows, builds the activity through records
 * with a "from" extra, waits for the RecyclerView to fill, then checks a row's text and the Intent
 * that a row click starts. With from 2 a row opens MathLogActivity and passes the record's id;
 * with from 1 it opens EnglishResultActivity. tearDown stops the backend after each test.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.ui.activity.english.EnglishResultActivity;
import com.briletix.atteacher.mvp.ui.activity.math.MathLogActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the history of checks, each opening its result (RecordLogActivity, Apis.recordLogList). */
@RunWith(RobolectricTestRunner.class)
public class RecordLogActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // With a null seed file, the only rows that exist are the ones a test adds. signIn is
        // given this backend, so it has to run after start.
        backend = Backend.start(null);
        signIn(backend, "13800000118");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds an activity whose Intent carries from and runs it through setup (create, start,
     * resume). The value of from picks which result screen the rows open, as the test shows for 1
     * and 2.
     */
    private static RecordLogActivity records(int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordLogActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(RecordLogActivity.class, intent).setup().get();
    }

    @Test
    public void theRecordsAreListedNewestFirstAndOpenTheirResult() {
        // The two records are stored with different createTime values. In a newest-first list the
        // second one belongs at row 0, and the map it returns supplies the id that a click must
        // pass on.
        backend.update("record", map("img", "/files/1/a.png", "createTime", "2026-12-01 09:00:00"));
        Map<String, Object> newest = backend.update("record", map("img", "/files/2/b.png", "createTime", "2026-12-02 09:00:00"));
        RecordLogActivity maths = records(2);
        RecyclerView list = maths.findViewById(R.id.rv_content);
        // The list loads asynchronously, so the test polls until both rows are bound before it
        // reads row 0.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2026-12-02 09:00:00", ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString());

        row(list, 0).performClick();
        // started hands back the Intent that the click launched from maths. The backend's id comes
        // back as a Long, so it is narrowed with intValue before it is compared with the int
        // recordId extra.
        Intent open = started(maths);
        assertEquals(MathLogActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(((Long) newest.get("id")).intValue(), open.getIntExtra("recordId", 0));

        // These are the same two records opened with from 1. Tapping row 1 now leads to
        // EnglishResultActivity, so the target screen follows the from extra.
        RecordLogActivity english = records(1);
        RecyclerView englishList = english.findViewById(R.id.rv_content);
        until(() -> englishList.getAdapter().getItemCount() == 2);
        row(englishList, 1).performClick();
        assertEquals(EnglishResultActivity.class.getName(), started(english).getComponent().getClassName());
    }

    @Test
    public void noRecordsSaySo() {
        // No records are stored here, so the test waits until the activity's text, gathered by
        // texts, includes "暂无批改记录".
        RecordLogActivity activity = records(2);
        until(() -> texts(activity).contains("暂无批改记录"));
    }
}
