/*
 * Drives EvaluateActivity against a local Backend seeded with one question, in both rating
 * directions, and checks what the backend receives. setUp starts the backend, signs a student in
 * and stores a question that names both a teacher and a student. open builds the screen from the
 * question id and a role extra, waits for the question to load, and lays out the tag list so its
 * rows exist to tap. The two submit tests read the stored rating back through lastSent. The two
 * refusal tests check the toast and that the screen stays open.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowToast;

/** Job: each side rates the other after a question (EvaluateActivity, started by name with its extras: nothing in the app opens it; EvaluatePresenter). */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {
    private Backend backend;
    private AppUser user;
    /**
     * The id the backend gave the seeded question. It is passed to the screen narrowed to int and
     * compared as a string in the assertions.
     */
    private long questionId;

    @Before
    public void setUp() throws Exception {
        // A null seed file starts the backend empty, so the question stored below is what the
        // screen loads.
        backend = Backend.start(null);
        user = signIn(backend, "13800000088");
        Map<String, Object> ques = new HashMap<>();
        ques.put("question", "一元二次方程怎么解？");
        ques.put("teaName", "王老师");
        ques.put("stuName", "小明");
        ques.put("teaId", 9);
        ques.put("stuId", 21);
        ques.put("uiMode", 2);
        // update returns the stored row; its id comes back as a Long, and the cast throws if the
        // backend hands back any other type.
        questionId = (Long) backend.update("ques", ques).get("id");
    }

    @After
    public void tearDown() {
        Backend.stop();
        // Clears the signed-in user so the next test does not inherit the account from signIn.
        XswApplication.APP.user = null;
    }

    private EvaluateActivity open(int role) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class);
        // The id is narrowed to int for the extra, so ids beyond int range would wrap.
        intent.putExtra("questionId", (int) questionId);
        intent.putExtra("curRole", role);
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        // Waits until videoType holds 2, the value seeded as uiMode, before any view is read;
        // without this wait the name and tag list could still be empty.
        until(() -> activity.videoType == 2);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its rows; getChildAt
        // returns null before this.
        activity.rv_items.measure(0, 0);
        activity.rv_items.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** The newest record the backend keeps of what the app sent to that call (read with its list call). */
    static Map<String, Object> lastSent(Backend backend, String listMethod) throws Exception {
        // Calls the backend's list method over loopback with no proxy, so a system proxy setting
        // cannot redirect the request.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/apis/" + listMethod)
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Closing the output stream without writing anything sends the POST with an empty body.
        c.getOutputStream().close();
        String json = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> answer = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        // The answer must have the shape {result:{list:[...]}}; any other shape throws here rather
        // than yielding null.
        List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<String, Object>) answer.get("result")).get("list");
        // Returns null when the backend has recorded nothing for that call.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void theStudentRatesTheTeacherWithTagsAndAComment() throws Exception {
        // Role 100 is the student rating the teacher, so the name shown is the seeded teaName.
        EvaluateActivity activity = open(100);
        assertEquals("王老师", activity.tv_name.getText().toString());
        // Rows 0 and 2 are tapped, and the tags are sent joined with $ in row order: 讲解清晰$准时上课.
        tap(activity.rv_items.getChildAt(0));
        tap(activity.rv_items.getChildAt(2));
        activity.et_evaluate.setText("讲得很清楚");
        tap(activity.btn_submit);
        until(activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The student's ratings are read back through listScore; the teacher's rating goes to
        // listTeaScore instead.
        Map<String, Object> score = lastSent(backend, "listScore");
        assertEquals(String.valueOf(questionId), score.get("quesId"));
        assertEquals(String.valueOf(user.getId()), score.get("stuId"));
        // No star is touched in this test, so 5 is the score the screen sends when none is chosen.
        assertEquals("5", score.get("score"));
        assertEquals("讲解清晰$准时上课", score.get("tags"));
        assertEquals("讲得很清楚", score.get("comment"));
        // The video type sent is "2", the same value as the question's seeded uiMode.
        assertEquals("2", score.get("videoType"));
        // The student side sends no teaId, only the question id and its own user id.
        assertNull(score.get("teaId"));
        // On success the screen starts the student's question detail as it finishes.
        assertEquals(StuQuestionDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTeacherRatesTheStudentOfTheQuestion() throws Exception {
        // Role 102 is the teacher rating the student, so the name shown is the seeded stuName.
        EvaluateActivity activity = open(102);
        assertEquals("小明", activity.tv_name.getText().toString());
        tap(activity.rv_items.getChildAt(1));
        activity.et_evaluate.setText("很认真");
        tap(activity.btn_submit);
        until(activity::isFinishing);
        // teaId 9 and stuId 21 come from the seeded question, not from the signed-in user.
        Map<String, Object> score = lastSent(backend, "listTeaScore");
        assertEquals("9", score.get("teaId"));
        assertEquals("21", score.get("stuId"));
        assertEquals("积极提问", score.get("tags"));
        assertEquals("很认真", score.get("comment"));
    }

    @Test
    public void aRatingNeedsATag() {
        EvaluateActivity activity = open(100);
        activity.et_evaluate.setText("讲得很清楚");
        tap(activity.btn_submit);
        assertEquals("请先选择一个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRatingNeedsAComment() {
        EvaluateActivity activity = open(100);
        tap(activity.rv_items.getChildAt(0));
        // Two spaces count as empty, which shows the comment is trimmed before the check.
        activity.et_evaluate.setText("  ");
        tap(activity.btn_submit);
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
