package com.briletix.atteacher.mvp.ui.activity.student;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.fromDevPage;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.push.AliyunMessageReceiver;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.StudentQuestionPagerAdapter;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentQuestionFragment;
import com.briletix.atteacher.mvp.ui.fragment.teacher.TeacherQuestionFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The shipped seed: a question a student asks from the developer page's 搜索老师 (初二 物理, two photos), as the teacher's question
 * list (TeacherQuestionFragment, which no screen hosts) and the details (StuQuestionDetailActivity, TeaQuestionDetailActivity) read it back.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionSeedTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        Map<String, Object> fields = new HashMap<>();
        fields.put("mobile", "13800000531");
        fields.put("gradeId", 10184);
        AccountTestSupport.signIn(backend, fields);
        SPUtils.getInstance().put("SP_KEY_SYNC_LAST_SUBJECTID", 10191);
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
        SPUtils.getInstance().remove("SP_KEY_SYNC_LAST_SUBJECTID");
    }

    /** 搜索老师 with two photos picked and the question sent: its id, as the waiting screen it opens has it. */
    private int ask() throws Exception {
        SearchTeacherActivity search = fromDevPage("搜索老师", SearchTeacherActivity.class);
        search.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(ContactTeacherActivityTest.photo(40), ContactTeacherActivityTest.photo(50)))));
        search.et_content.setText("斜面上的木块受几个力？");
        tap(search.btn_atteacher);
        until(search::isFinishing);
        return started(ContactTeacherActivity.class).getIntent().getIntExtra("questionId", 0);
    }

    /** The detail a tapped push opens (学生有结果 the student's, 确定老师提问 the teacher's), once its question has come. */
    private <T extends Activity> T pushed(String title, int cmd, int questionId, Class<T> detail) {
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), title, "",
                "{\"id\":" + questionId + ",\"cmd\":" + cmd + "}");
        return opened(detail);
    }

    /**
     * The detail last started, once its question has come. Its pages (上课状态 first, which the answer fills) are made at the first
     * layout, which on a device comes long before the answer; the stand-in is held until that layout is done.
     */
    private <T extends Activity> T opened(Class<T> cls) {
        Intent next;
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!cls.getName().equals(next.getComponent().getClassName()));
        T detail;
        synchronized (backend) {
            detail = Robolectric.buildActivity(cls, next).setup().get();
            View root = detail.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        T shown = detail;
        until(() -> shown instanceof StuQuestionDetailActivity ? ((StuQuestionDetailActivity) shown).getQuestionDetail() != null
                : ((TeaQuestionDetailActivity) shown).getQuestionDetail() != null);
        return detail;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** A detail's strip of pictures, laid out: the list in its scroll row, not a page's list of the same id. */
    private static RecyclerView strip(Activity detail) {
        return laidOut((RecyclerView) ((ViewGroup) detail.findViewById(R.id.sv_pic)).getChildAt(0));
    }

    /** What the signed-in student's tab at that place (0 全部, then 语文, 数学, ...) of his questions (StudentQuestionFragment) lists, once it lists some: each row's subject and id. */
    private static List<String> listed(int place) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StudentQuestionFragment.newInstance(0)).commitNow();
        ViewPager pager = host.findViewById(R.id.vpTabContent);
        pager.setCurrentItem(place);
        StudentQuestionPagerAdapter tabs = (StudentQuestionPagerAdapter) pager.getAdapter();
        until(() -> tabs.getFragment(place) != null && tabs.getFragment(place).getView() != null
                && ((RecyclerView) tabs.getFragment(place).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView rows = laidOut(tabs.getFragment(place).getView().findViewById(R.id.recyclerView));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_knowledge)).getText().toString());
        return out;
    }

    @Test
    public void aStudentsTabsListHisQuestionsOfTheirSubject() throws Exception {
        ask(); // another student's 物理 question
        long me = AccountTestSupport.signIn(backend, SocialTestSupport.row("mobile", "13800000535", "gradeId", 10184)).getId();
        Object poem = backend.update("ques", SocialTestSupport.row("question", "《静夜思》的作者是谁？", "stuId", me, "grade", "10184", "subject", "10187")).get("id");
        int mine = ask(); // his 物理 question
        assertEquals(Arrays.asList("物理 " + mine, "语文 " + poem), listed(0)); // 全部
        assertEquals(Arrays.asList("语文 " + poem), listed(1)); // 语文
    }

    @Test
    public void bothDetailsShowTheAskedPhotosAndATapSwitchesTheLargeOne() throws Exception {
        int id = ask();
        for (Activity detail : Arrays.asList(pushed("学生有结果", 32, id, StuQuestionDetailActivity.class),
                pushed("确定老师提问", 20, id, TeaQuestionDetailActivity.class))) {
            ImageView large = detail.findViewById(R.id.iv_show);
            RecyclerView strip = strip(detail);
            assertEquals(2, strip.getAdapter().getItemCount());
            assertEquals(0, large.getTag(R.id.tag_pic_show));
            tap(strip.getChildAt(1));
            assertEquals(1, large.getTag(R.id.tag_pic_show));
        }
    }

    @Test
    public void theGradeSubjectAndStateAreNamedOnTheTeachersRowAndBothDetails() throws Exception {
        int id = ask();
        Map<String, Object> fields = new HashMap<>();
        fields.put("mobile", "13800000532");
        fields.put("teacherId", 7);
        AccountTestSupport.signIn(backend, fields);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TeacherQuestionFragment.newInstance(0)).commitNow();
        until(() -> host.findViewById(R.id.recyclerView) != null // the pager's first page, 全部
                && ((RecyclerView) host.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        RecyclerView all = laidOut(host.findViewById(R.id.recyclerView));
        assertEquals("物理 " + id, ((TextView) all.getChildAt(0).findViewById(R.id.tv_knowledge)).getText().toString());
        assertEquals("待抢单", ((TextView) all.getChildAt(0).findViewById(R.id.btn_status)).getText().toString());

        tap(all.getChildAt(0)); // the row opens the teacher's detail, whose 上课状态 page names the grade and subject
        TeaQuestionDetailActivity teacher = opened(TeaQuestionDetailActivity.class);
        assertEquals("初二 物理", ((TextView) teacher.findViewById(R.id.tv_grade_subject)).getText().toString());
        StuQuestionDetailActivity student = pushed("学生有结果", 32, id, StuQuestionDetailActivity.class);
        assertEquals("初二 物理", ((TextView) student.findViewById(R.id.tv_grade_subject)).getText().toString());
    }

    @Test
    public void askingIsAnsweredInTheAppsLanguage() throws Exception {
        ask(); // 提问's toast is the stand-in's message
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("提问成功"));
    }
}
