/*
 * Seeds three questions for teacher 7: one appointed to him, one open to all, and one already
 * taken by him. It then drives the first page of the teacher's question list: grabbing the open
 * question, rejecting the appointed one, and tapping the wrong button on other rows, which should
 * open no confirmation. After a tap and confirm, each test waits for the toast and then reads the
 * request the backend recorded through lastSent. firstPage sets host, which confirm reads, so
 * firstPage has to run first in every test.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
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

/** Job: a teacher grabs or rejects questions (TeacherQuestionFragment, which no screen hosts, and its pages; QuestionPresenter). */
@RunWith(RobolectricTestRunner.class)
public class TeacherQuestionFragmentTest {
    private Backend backend;
    private AppCompatActivity host;
    /**
     * The ids of the appointed and the open question, kept so they can be compared with the ids
     * the app sends.
     */
    private long appointed;
    private long open;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        Map<String, Object> fields = new HashMap<>();
        fields.put("mobile", "13800000089");
        fields.put("teacherId", 7);
        AccountTestSupport.signIn(backend, fields);
        appointed = question("点到直线的距离", 0, 7);
        open = question("勾股定理的证明", 0, 0);
        // The third question is created unappointed in state 10 and then updated with teaId 7,
        // which makes it one this teacher has already taken.
        backend.update("ques", Map.of("id", question("已抢的题", 10, 0), "teaId", 7)); // grabbed by him
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /**
     * Adds one question from the student with the given text, isSolveInt state and appointed
     * teacher (0 for none), and returns the id the backend assigned.
     */
    private long question(String text, int state, int appointTeaId) {
        Map<String, Object> ques = new HashMap<>();
        ques.put("question", text);
        ques.put("isSolveInt", state);
        ques.put("appointTeaId", appointTeaId);
        ques.put("stuName", "小明");
        return (Long) backend.update("ques", ques).get("id");
    }

    /** The "全部" page's list, once its rows are shown. */
    private RecyclerView firstPage() {
        // host is a field because confirm looks up the dialog button in this activity's window.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeacherQuestionFragment fragment = TeacherQuestionFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits until all three seeded questions are rows.
        until(() -> fragment.adapter.getFragment(0) != null && fragment.adapter.getFragment(0).getView() != null
                && ((RecyclerView) fragment.adapter.getFragment(0).getView().findViewById(R.id.recyclerView))
                .getAdapter().getItemCount() == 3);
        RecyclerView rv = fragment.adapter.getFragment(0).getView().findViewById(R.id.recyclerView);
        // A fixed measure and layout gives the list real children, so getChildAt works. The 5000px
        // height fits all three rows. Rows come newest first: child 0 is the taken question, 1 the
        // open one, 2 the appointed one.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private void confirm() {
        tap(host.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
    }

    /**
     * Posts an empty body to /apis/<listMethod> on the backend's port, bypassing any system proxy.
     * It parses result.list from the JSON answer and returns the first row, or null if the list is
     * empty. The tests read that row as the last request the app sent for that method.
     */
    static Map<String, Object> lastSent(Backend backend, String listMethod) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/apis/" + listMethod)
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Closing the output stream without writing sends the POST with an empty body.
        c.getOutputStream().close();
        String json = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> answer = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        // The unchecked casts throw if the answer has no result map or no list.
        List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<String, Object>) answer.get("result")).get("list");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void aGrabbedQuestionOpensForTheTeacher() throws Exception {
        RecyclerView rv = firstPage();
        tap(rv.getChildAt(1).findViewById(R.id.btn_status));
        confirm();
        until(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> grab = lastSent(backend, "listAcceptQues");
        // quesId arrives as a JSON string, so it is compared with the id as text; teaId is "7" for
        // the same reason.
        assertEquals(String.valueOf(open), grab.get("quesId"));
        assertEquals("7", grab.get("teaId"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail screen's start may be recorded on the application or on the host activity, so
        // both are checked.
        if (next == null) next = shadowOf(host).getNextStartedActivity();
        assertEquals(TeaQuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((int) open, next.getIntExtra("questionId", 0));
    }

    @Test
    public void aQuestionAppointedToTheTeacherCanBeRejected() throws Exception {
        RecyclerView rv = firstPage();
        tap(rv.getChildAt(2).findViewById(R.id.btn_reject));
        confirm();
        until(() -> "拒单成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> reject = lastSent(backend, "listQuesReject");
        // Gson reads an untyped JSON number into a Double, so this id is compared as a double
        // rather than a long.
        assertEquals((double) appointed, reject.get("id"));
        assertEquals("7", reject.get("teaId"));
    }

    @Test
    public void aQuestionNotAppointedCannotBeRejectedAndATakenOneCannotBeGrabbed() throws Exception {
        RecyclerView rv = firstPage();
        // Row 1 is not appointed, so reject must not ask; row 0 is already taken, so grab must not
        // ask. No confirm button in the window proves that neither tap opened the dialog.
        tap(rv.getChildAt(1).findViewById(R.id.btn_reject));
        tap(rv.getChildAt(0).findViewById(R.id.btn_status));
        assertNull(host.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
    }
}
