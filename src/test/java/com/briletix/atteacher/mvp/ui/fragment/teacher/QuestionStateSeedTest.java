package com.briletix.atteacher.mvp.ui.fragment.teacher;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.fromDevPage;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static com.briletix.atteacher.SocialTestSupport.fragment;
import static com.briletix.atteacher.SocialTestSupport.item;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.push.AliyunMessageReceiver;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.approve.TeaApproveActivity;
import com.briletix.atteacher.mvp.ui.activity.login.CodeLoginActivity;
import com.briletix.atteacher.mvp.ui.activity.student.ContactTeacherActivity;
import com.briletix.atteacher.mvp.ui.activity.student.SearchTeacherActivity;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentQuestionFragment;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentQuestionPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentQuestionStatePagerFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.company.business.room.ui.video.RoomVideoActivity;
import com.company.business.room.ui.video.RoomVideoPresenter;
import com.company.business.room.ui.video.RoomVideoView;
import com.company.business.video.ui.play.PlayClassActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shipped seed: a student's question (提问 from the developer page's 搜索老师, 初二 物理) grabbed from 待抢单 (TeacherQuestionFragment,
 * which no screen hosts) and its class mode picked, a question cancelled, an appointment rejected, and 选择老师 listing the teachers of the
 * question's grade and subject.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionStateSeedTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
        SPUtils.getInstance().remove("SP_KEY_SYNC_LAST_SUBJECTID");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A student of 初二 asks a 物理 question with a photo (搜索老师): the waiting screen it opens. */
    private ContactTeacherActivity ask() throws Exception {
        signIn(backend, map("mobile", "13800000530", "gradeId", 10184));
        SPUtils.getInstance().put("SP_KEY_SYNC_LAST_SUBJECTID", 10191);
        SearchTeacherActivity search = fromDevPage("搜索老师", SearchTeacherActivity.class);
        File file = File.createTempFile("ques", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getPath());
        search.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photo))));
        ((TextView) search.findViewById(R.id.et_content)).setText("浮力的大小与什么有关？");
        tap(search.findViewById(R.id.btn_atteacher));
        until(search::isFinishing);
        return started(ContactTeacherActivity.class);
    }

    /**
     * The started screen of that class, built while the backend holds its answers (it answers under its own lock), so that they come after the
     * screen's first frame, as a network's do: a detail's state page, which that frame makes, takes the detail only from an answer that comes after it.
     */
    private <T extends Activity> T opened(Class<T> cls) {
        synchronized (backend) {
            return started(cls);
        }
    }

    /** The teacher's detail of the question as his push 确定老师提问 (cmd 20) opens it, once it has its answer. */
    private TeaQuestionDetailActivity teacherDetail(int question) {
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "确定老师提问", "", "{\"id\":" + question + ",\"cmd\":20}");
        TeaQuestionDetailActivity detail = opened(TeaQuestionDetailActivity.class);
        until(() -> detail.getQuestionDetail() != null);
        return detail;
    }

    /** The student's detail of the question as the push 学生有结果 (cmd 32) opens it, once it has its answer. */
    private StuQuestionDetailActivity studentDetail(int question) {
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "学生有结果", "", "{\"id\":" + question + ",\"cmd\":32}");
        StuQuestionDetailActivity detail = opened(StuQuestionDetailActivity.class);
        until(() -> detail.getQuestionDetail() != null);
        return detail;
    }

    /** The rows of the teacher's question tab at that place (0 全部, 1 待抢单, 2 已抢单), once it has loaded. */
    private static RecyclerView tab(TeacherQuestionFragment tabs, int place) {
        tabs.vpTabContent.setCurrentItem(place);
        until(() -> tabs.adapter.getFragment(place) != null && tabs.adapter.getFragment(place).getView() != null);
        return tabs.adapter.getFragment(place).getView().findViewById(R.id.recyclerView);
    }

    /** The questions (their text) of the signed-in teacher's tab at that place (1 待抢单, 2 已抢单), in his TeacherQuestionFragment, once it lists some. */
    private static List<String> listed(int place) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeacherQuestionFragment tabs = TeacherQuestionFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        RecyclerView rows = tab(tabs, place);
        until(() -> rows.getAdapter().getItemCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) out.add(((TextView) item(rows, i).findViewById(R.id.tv_content)).getText().toString());
        return out;
    }

    @Test
    public void aTeachersListsAreHisAndAQuestionTakenFirstIsRefusedToTheNext() throws Exception {
        backend.update("ques", map("question", "二力平衡的条件", "grade", "10184", "subject", "10191", "appointTeaId", 23)); // appointed to 张老师
        backend.update("ques", map("question", "杠杆的平衡条件", "grade", "10184", "subject", "10191", "isSolveInt", 10, "teaId", 21)); // 王老师's, grabbed
        int question = ask().getIntent().getIntExtra("questionId", 0);
        signIn(backend, map("id", 11L, "mobile", "13800000535")); // the seed's 王老师, teacher 21
        assertEquals(Arrays.asList("浮力的大小与什么有关？"), listed(1)); // not the one appointed to 张老师
        TeaQuestionDetailActivity second = teacherDetail(question);
        signIn(backend, map("id", 13L, "mobile", "13800000536")); // 张老师, teacher 23, grabs it first
        TeaQuestionDetailActivity first = teacherDetail(question);
        tap(fragment(first, TeacherQuestionStatePagerFragment.class).btn_next);
        tap(first.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(fragment(second, TeacherQuestionStatePagerFragment.class).btn_next); // 王老师's 抢单, on the page he opened while it was open
        tap(second.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(() -> texts(second).contains("抢单失败：该问题已抢单"));
        assertEquals(Arrays.asList("浮力的大小与什么有关？"), listed(2)); // 张老师's 已抢单
        signIn(backend, map("id", 11L, "mobile", "13800000535"));
        assertEquals(Arrays.asList("杠杆的平衡条件"), listed(2)); // 王老师's
    }

    @Test
    public void aGrabbedQuestionIsTheGrabbingTeachersInState10() throws Exception {
        int question = ask().getIntent().getIntExtra("questionId", 0);
        signInAsTheApp(13L, "13800000531"); // the seed's 张老师, teacher 23, whose pick of the class mode the backend takes as its teacher's
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeacherQuestionFragment tabs = TeacherQuestionFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        RecyclerView open = tab(tabs, 1);
        until(() -> open.getAdapter().getItemCount() == 1);
        tap(item(open, 0).findViewById(R.id.btn_status));
        tap(host.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));

        TeaQuestionDetailActivity his = opened(TeaQuestionDetailActivity.class);
        until(() -> his.getQuestionDetail() != null);
        TeacherQuestionStatePagerFragment state = fragment(his, TeacherQuestionStatePagerFragment.class);
        assertEquals("立即上课", state.btn_next.getText().toString());
        assertEquals(View.VISIBLE, state.llVideoStyle.getVisibility()); // 白板 / 视频
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), Arrays.asList(state.llBb.getVisibility(), state.llVideo.getVisibility())); // 白板 and 视频: no mode picked yet
        until(() -> open.getAdapter().getItemCount() == 0); // 待抢单, reloaded after the grab
        RecyclerView taken = tab(tabs, 2);
        until(() -> taken.getAdapter().getItemCount() == 1);
        assertEquals("浮力的大小与什么有关？", ((TextView) item(taken, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("等待上课", studentsButton(question)); // till the teacher picks the class mode

        shadowOf(XswApplication.APP).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(state.llVideo); // 视频
        tap(state.btn_next);
        tap(his.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm)); // 通知学生上课: 是
        until(() -> state.llBb.getVisibility() == View.GONE); // the pick sent (submitUiMode), 视频 alone left
        assertEquals("立即上课", studentsButton(question));
        room(); // his room opens: the join ends here, not in the next case
    }

    @Test
    public void nowToClassTakesAGrabbedQuestionToItsRoomAndAFinishedOneHasEnded() throws Exception {
        int question = ask().getIntent().getIntExtra("questionId", 0);
        AppUser student = XswApplication.APP.user;
        signIn(backend, map("id", 13L, "mobile", "13800000537")); // the seed's 张老师, with a phone, signs in with it as the app does and grabs it
        Constants.currentMobile = "13800000537";
        CodeLoginActivity login = Robolectric.setupActivity(CodeLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_code_input)).setText("abc12345");
        tap(login.findViewById(R.id.bt_login_affirm));
        until(login::isFinishing);
        TeaQuestionDetailActivity open = teacherDetail(question);
        tap(fragment(open, TeacherQuestionStatePagerFragment.class).btn_next);
        tap(open.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        TeaQuestionDetailActivity his = opened(TeaQuestionDetailActivity.class);
        until(() -> his.getQuestionDetail() != null);
        TeacherQuestionStatePagerFragment state = fragment(his, TeacherQuestionStatePagerFragment.class);
        shadowOf(XswApplication.APP).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(state.llVideo); // 视频
        tap(state.btn_next); // 立即上课
        tap(his.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm)); // 通知学生上课: 是
        until(() -> state.llBb.getVisibility() == View.GONE); // his pick sent (submitUiMode)
        assertEquals(102, room().getIntExtra("userRole", 0)); // he enters as its teacher

        XswApplication.APP.user = student;
        StuQuestionDetailActivity students = studentDetail(question);
        TextView now = fragment(students, StudentQuestionStatePagerFragment.class).getView().findViewById(R.id.btn_next);
        assertEquals("立即上课", now.getText().toString());
        tap(now);
        Intent room = room();
        assertEquals(String.valueOf(question), room.getStringExtra("quest_id"));
        assertEquals(100, room.getIntExtra("userRole", 0));
        backend.update("ques", map("id", (long) question, "isSolveInt", 20)); // the class ends while his page is open
        tap(now);
        until(() -> "课程已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aStudentWhoGrantsThePermissionsThat立即上课AsksForEntersTheRoom() throws Exception {
        signInAsTheApp(15L, "13800000542"); // the seed's 小明, whose question 张老师 has grabbed and set to 视频
        int question = ((Long) backend.update("ques", map("question", "二力平衡的条件", "stuId", 15, "isSolveInt", 10, "teaId", 23, "uiMode", 1)).get("id")).intValue();
        StuQuestionDetailActivity his = studentDetail(question);
        tap(fragment(his, StudentQuestionStatePagerFragment.class).getView().findViewById(R.id.btn_next)); // 立即上课, no permission granted yet
        ShadowActivity.PermissionsRequest asked = shadowOf(his).getLastRequestedPermission();
        shadowOf(XswApplication.APP).grantPermissions(asked.requestedPermissions);
        his.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // all granted
        assertEquals(String.valueOf(question), room().getStringExtra("quest_id"));
    }

    /** Signs the user with that id in as the app does (CodeLoginActivity's password login), so the backend knows him as this device's user. */
    private void signInAsTheApp(long id, String mobile) {
        signIn(backend, map("id", id, "mobile", mobile));
        Constants.currentMobile = mobile;
        CodeLoginActivity login = Robolectric.setupActivity(CodeLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_code_input)).setText("abc12345");
        tap(login.findViewById(R.id.bt_login_affirm));
        until(login::isFinishing);
    }

    /**
     * Taps 查看回放 and builds the replay it starts (PlayClassActivity, a 白板 class), once its record is played: the video at its start and the
     * board's room handed to the whiteboard's player, which the device stand-in does not make (its alert).
     */
    private static Dialog replay(View button, Dialog before) {
        assertEquals("查看回放", ((TextView) button).getText().toString());
        tap(button);
        PlayClassActivity replay = started(PlayClassActivity.class);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals(0, ((SeekBar) replay.findViewById(R.id.player_seek_bar)).getProgress());
        assertEquals("The whiteboard replay service is not available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theSeedsFinishedClassReplaysOnBothSidesAndItsTeachers下课EndsAClass() throws Exception {
        signIn(backend, map("id", 15L, "mobile", "13800000538")); // the seed's student 小明, whose class with 张老师 has ended
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StudentQuestionFragment.newInstance(0)).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a frame: the pager makes its pages
        until(() -> fragment(host, StudentQuestionPagerFragment.class).adapter.getItemCount() == 1); // his 全部
        RecyclerView mine = fragment(host, StudentQuestionPagerFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals("已完成", ((TextView) item(mine, 0).findViewById(R.id.btn_status)).getText().toString());
        tap(item(mine, 0));
        StuQuestionDetailActivity his = opened(StuQuestionDetailActivity.class);
        until(() -> his.getQuestionDetail() != null);
        Dialog played = replay(fragment(his, StudentQuestionStatePagerFragment.class).getView().findViewById(R.id.btn_next), null);

        signIn(backend, map("id", 13L, "mobile", "13800000539")); // 张老师, its teacher
        AppCompatActivity teachers = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeacherQuestionFragment tabs = TeacherQuestionFragment.newInstance(0);
        teachers.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        RecyclerView done = tab(tabs, 3); // 已完成
        until(() -> done.getAdapter().getItemCount() == 1);
        assertEquals("凸透镜成像有哪些规律？", ((TextView) item(done, 0).findViewById(R.id.tv_content)).getText().toString());
        tap(item(done, 0));
        TeaQuestionDetailActivity detail = opened(TeaQuestionDetailActivity.class);
        until(() -> detail.getQuestionDetail() != null);
        assertNotSame(played, replay(fragment(detail, TeacherQuestionStatePagerFragment.class).btn_next, played));

        // 下课 in a class room (its presenter, with the room's quest_id and teacher_id): another teacher's is refused, its teacher's ends the class
        int question = ((Long) backend.update("ques", map("question", "二力平衡的条件", "stuId", 15, "isSolveInt", 10, "teaId", 23, "uiMode", 1)).get("id")).intValue();
        List<String> ended = new ArrayList<>();
        RoomVideoPresenter room = new RoomVideoPresenter();
        room.attachViewToPresenter(new RoomVideoView() {
            public Context getAttachContext() { return XswApplication.APP; }
            public void onCancelClass() { ended.add("cancelled"); }
            public void onCancelClassFail() { ended.add("not cancelled"); }
            public void onFinishClass() { ended.add("已下课"); }
            public void onFinishClassFail() { ended.add("下课失败"); }
        });
        room.finishClass(String.valueOf(question), "21", 90500); // 王老师's
        until(() -> ended.size() == 1);
        assertEquals("无权下课：你不是该问题的老师", ShadowToast.getTextOfLatestToast());
        assertEquals("立即上课", studentsButton(question));
        room.finishClass(String.valueOf(question), "23", 90500); // 张老师's
        until(() -> ended.size() == 2);
        assertEquals(Arrays.asList("下课失败", "已下课"), ended);
        assertEquals("查看回放", studentsButton(question));
    }

    @Test
    public void aQuestionsRoomAnswersOnlyItsTeacherAndStudent() throws Exception {
        int question = ask().getIntent().getIntExtra("questionId", 0);
        signInAsTheApp(13L, "13800000540"); // the seed's 张老师 grabs it
        TeaQuestionDetailActivity open = teacherDetail(question);
        tap(fragment(open, TeacherQuestionStatePagerFragment.class).btn_next);
        tap(open.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        started(TeaQuestionDetailActivity.class); // his page of it, reopened

        signInAsTheApp(11L, "13800000541"); // 王老师, who did not grab it, opens it (his push) and tries 立即上课
        TeaQuestionDetailActivity others = teacherDetail(question);
        TeacherQuestionStatePagerFragment state = fragment(others, TeacherQuestionStatePagerFragment.class);
        shadowOf(XswApplication.APP).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(state.llVideo); // 视频
        tap(state.btn_next); // 立即上课
        tap(others.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm)); // 通知学生上课: 是
        until(() -> "无权进入：你不是该问题的老师或学生".equals(ShadowToast.getTextOfLatestToast())); // the room's detail (getAppointDetail)
        assertNull(nextRoom());
        assertEquals("等待上课", studentsButton(question)); // his mode (submitUiMode) not kept: 张老师's is awaited
    }

    /** The video room started since, if any. */
    private static Intent nextRoom() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && RoomVideoActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The video room started next, which stops at the device stand-in. */
    private static Intent room() {
        Intent[] room = new Intent[1];
        until(() -> (room[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && room[0].getComponent() != null
                && RoomVideoActivity.class.getName().equals(room[0].getComponent().getClassName()));
        return room[0];
    }

    /** The button of the student's 上课状态 page of the question. */
    private String studentsButton(int question) {
        StuQuestionDetailActivity students = studentDetail(question);
        return ((TextView) fragment(students, StudentQuestionStatePagerFragment.class).getView().findViewById(R.id.btn_next)).getText().toString();
    }

    @Test
    public void aCancelledQuestionLeaves待抢单AndIsNamed已取消() throws Exception {
        int question = ask().getIntent().getIntExtra("questionId", 0);
        StuQuestionDetailActivity his = studentDetail(question);
        tap(fragment(his, StudentQuestionStatePagerFragment.class).getView().findViewById(R.id.btn_next)); // 取消At老师
        tap(his.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StudentQuestionFragment.newInstance(0)).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a frame: the pager makes its pages
        until(() -> fragment(host, StudentQuestionPagerFragment.class).adapter.getItemCount() == 1); // his 全部
        RecyclerView mine = fragment(host, StudentQuestionPagerFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals("已取消", ((TextView) item(mine, 0).findViewById(R.id.btn_status)).getText().toString());

        signIn(backend, map("id", 13L, "mobile", "13800000531")); // 张老师
        AppCompatActivity teachers = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeacherQuestionFragment tabs = TeacherQuestionFragment.newInstance(0);
        teachers.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        RecyclerView open = tab(tabs, 1);
        until(() -> open.getAdapter().getItemCount() > 0 || findByText(tabs.adapter.getFragment(1).getView(), "暂无数据") != null);
        assertEquals(0, open.getAdapter().getItemCount()); // 待抢单
    }

    @Test
    public void rejectingEndsTheAppointment() throws Exception {
        int question = ((Long) backend.update("ques", map("question", "二力平衡的条件", "grade", "10184", "subject", "10191", "appointTeaId", 21)).get("id")).intValue();
        signIn(backend, map("id", 11L, "mobile", "13800000532")); // the seed's 王老师, teacher 21
        TeaQuestionDetailActivity detail = teacherDetail(question);
        TeacherQuestionStatePagerFragment state = fragment(detail, TeacherQuestionStatePagerFragment.class);
        assertEquals(View.VISIBLE, state.btnReject.getVisibility());
        tap(state.btnReject);
        tap(detail.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(() -> "拒单成功".equals(ShadowToast.getTextOfLatestToast()));

        TeaQuestionDetailActivity again = teacherDetail(question);
        assertEquals(View.GONE, fragment(again, TeacherQuestionStatePagerFragment.class).btnReject.getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_appoint).getVisibility());
    }

    @Test
    public void choosingATeacherListsThoseOfTheGradeAndSubjectAndAppointsThePick() throws Exception {
        signIn(backend, "13800000533"); // 教师认证: 陈老师, 初中 物理
        TeaApproveActivity approve = Robolectric.setupActivity(TeaApproveActivity.class);
        until(() -> ((TextView) approve.findViewById(R.id.tv_step)).getText().toString().startsWith("1/4"));
        ((TextView) approve.findViewById(R.id.et_nick_name)).setText("陈老师");
        ((RadioGroup) approve.findViewById(R.id.rg_grade)).check(R.id.rb_middle);
        tap(item(approve.findViewById(R.id.rv_subject), 3)); // 物理
        tap(approve.findViewById(R.id.bt_next));
        until(() -> ((TextView) approve.findViewById(R.id.tv_step)).getText().toString().startsWith("2/4"));

        ContactTeacherActivity waiting = ask();
        int question = waiting.getIntent().getIntExtra("questionId", 0);
        tap(waiting.findViewById(R.id.ll_select_teacher));
        TeacherListActivity list = started(TeacherListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_teacher_list);
        until(() -> rv.getAdapter().getItemCount() > 0 || texts(list).contains("暂无老师"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) names.add(((TextView) item(rv, i).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("张老师", "陈老师"), names); // 高中 化学 物理, and 初中 物理; not 王老师 (数学), 李老师 (英语), 赵老师 (小学 语文)
        assertEquals("初中 物理", ((TextView) item(rv, 1).findViewById(R.id.tv_grade_subject)).getText().toString()); // as 教师认证 named them
        tap(item(rv, 0));
        until(() -> waiting.findViewById(R.id.ll_select_teacher).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, studentDetail(question).findViewById(R.id.tv_appoint).getVisibility());
        signIn(backend, map("id", 13L, "mobile", "13800000534")); // 张老师
        TeaQuestionDetailActivity his = teacherDetail(question);
        assertEquals(View.VISIBLE, his.findViewById(R.id.tv_appoint).getVisibility());
        assertEquals(View.VISIBLE, fragment(his, TeacherQuestionStatePagerFragment.class).btnReject.getVisibility());
    }
}
