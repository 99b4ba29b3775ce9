/*
 * Opens question details the way a tapped push does. Each test hands AliyunMessageReceiver a JSON
 * payload holding a question id and a cmd, takes the activity it started, and waits until the
 * detail has loaded from the backend. The cmd decides the screen: 32, and 22 for the named
 * student, open the student's detail; 20 opens the teacher's; 77 with no user signed in opens
 * home. Remark tests switch the detail's pager to its third page and submit from the bottom bar. A
 * posted remark then shows in QuestionCommentPagerFragment's list.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.view.View;


import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.push.AliyunMessageReceiver;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.fragment.student.QuestionCommentPagerFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: a question's detail and its remarks, opened from a push (AliyunMessageReceiver; StuQuestionDetailActivity,
 * TeaQuestionDetailActivity, StuTeaQuesDetailPresenter, QuestionCommentPagerFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class StuQuestionDetailActivityTest {
    private Backend backend;
    /**
     * The id of the question seeded in setUp, put into every push payload.
     */
    private long questionId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        Map<String, Object> ques = new HashMap<>();
        ques.put("question", "三角形的内角和是多少？");
        ques.put("teaId", 9);
        // An appointed teacher makes the detail show tvAppoint.
        ques.put("appointTeaId", 9);
        Map<String, Object> img = new HashMap<>();
        img.put("url", "http://res.example/upload/question/a.jpg");
        // The same picture map is listed twice, which gives the question two pictures.
        ques.put("imgs", Arrays.asList(img, img));
        questionId = (Long) backend.update("ques", ques).get("id");
    }

    @After
    public void tearDown() {
        Backend.stop();
        // Clears any user signed in by a test, so the next one starts signed out.
        XswApplication.APP.user = null;
    }

    /** The student taps the push "学生有结果" about the question (AliyunMessageReceiver): the detail it opens. */
    private StuQuestionDetailActivity open() {
        // The title chooses nothing here; the JSON extras carry the question id and cmd 32.
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "学生有结果", "",
                "{\"id\":" + questionId + ",\"cmd\":32}");
        StuQuestionDetailActivity activity = started(StuQuestionDetailActivity.class);
        // getQuestionDetail stays null until the backend's answer arrives, so the assertions wait
        // for it.
        until(() -> activity.getQuestionDetail() != null);
        return activity;
    }

    @Test
    public void theDetailShowsTheAppointedTeacherAndThePhotos() {
        StuQuestionDetailActivity activity = open();
        assertEquals("三角形的内角和是多少？", activity.getQuestionDetail().getQuestion());
        assertEquals(View.VISIBLE, activity.tvAppoint.getVisibility());
        // Both pictures reach the strip, and the large view starts on picture 0.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(0, activity.iv_show.getTag(R.id.tag_pic_show));
    }

    @Test
    public void aRemarkIsPostedAndListedOnTheRemarkPage() {
        // Signing in first means the sign-in check passes and the remark is actually posted.
        signIn(backend, "13800000086");
        StuQuestionDetailActivity activity = open();
        // Page 2, the third, is the remark page.
        activity.vpTabContent.setCurrentItem(2);
        until(() -> texts(activity).contains("写条留言互动一下吧")); // the remark page's own load (none yet) has answered
        assertEquals(View.VISIBLE, activity.ll_bottom_remark.getVisibility());
        activity.et_remark.setText("  老师讲得很清楚  ");
        tap(activity.iv_submit);
        QuestionCommentPagerFragment page = (QuestionCommentPagerFragment) activity.adapter.getFragment(2);
        // The page's list is reloaded after the post, so this waits until the new remark has come
        // back.
        until(() -> page.adapter.getItemCount() == 1);
        // The surrounding spaces are trimmed before posting, and the field is cleared afterwards.
        assertEquals("老师讲得很清楚", page.adapter.getItem(0).getContent());
        assertEquals(100, page.adapter.getItem(0).getUserType());
        assertEquals("", activity.et_remark.getText().toString());
    }

    @Test
    public void anEmptyRemarkIsRefused() {
        // Signed in, so the empty-text check is the one that refuses.
        signIn(backend, "13800000087");
        StuQuestionDetailActivity activity = open();
        activity.vpTabContent.setCurrentItem(2);
        activity.et_remark.setText("   ");
        tap(activity.iv_submit);
        // Three spaces count as empty once trimmed.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRemarkNeedsASignedInUser() {
        // No user is signed in, so the sign-in check refuses before any text check or request.
        XswApplication.APP.user = null;
        StuQuestionDetailActivity activity = open();
        activity.vpTabContent.setCurrentItem(2);
        activity.et_remark.setText("你好");
        tap(activity.iv_submit);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTeachersPushOpensTheTeachersViewOfTheQuestion() {
        // cmd 20 starts the teacher's detail for the same question.
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "确定老师提问", "",
                "{\"id\":" + questionId + ",\"cmd\":20}");
        TeaQuestionDetailActivity activity = started(TeaQuestionDetailActivity.class);
        until(() -> activity.getQuestionDetail() != null);
        assertEquals("三角形的内角和是多少？", activity.getQuestionDetail().getQuestion());
    }

    /** A cmd 22 push names its student in append ("x,userId"): his tap opens the student's view of the question. */
    @Test
    public void theNamedStudentsTapOpensTheStudentsViewOfTheQuestion() {
        // The signed-in student's id is placed after the comma in append.
        AppUser student = signIn(backend, "13800000088");
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "问题有更新", "",
                "{\"id\":" + questionId + ",\"cmd\":22,\"append\":\"0," + student.getId() + "\"}");
        StuQuestionDetailActivity activity = started(StuQuestionDetailActivity.class);
        until(() -> activity.getQuestionDetail() != null);
        assertEquals("三角形的内角和是多少？", activity.getQuestionDetail().getQuestion());
    }

    /** A live room push (cmd 77) tapped while no one is signed in opens home, without the room. */
    @Test
    public void aLiveRoomPushTappedWhileSignedOutOpensHome() {
        // With no user signed in, cmd 77 leads to HomeActivity rather than a room.
        XswApplication.APP.user = null;
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "直播开始了", "",
                "{\"id\":" + questionId + ",\"cmd\":77}");
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTeachersViewOfAQuestionWithoutPhotosShowsNoErrorAndItsEmptyPictureOpensNothing() {
        Map<String, Object> ques = new HashMap<>();
        ques.put("question", "1+1等于几？");
        // An empty imgs list gives the teacher's detail no pictures to show.
        ques.put("imgs", Arrays.asList());
        long id = (Long) backend.update("ques", ques).get("id");
        new AliyunMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "确定老师提问", "",
                "{\"id\":" + id + ",\"cmd\":20}");
        TeaQuestionDetailActivity activity = started(TeaQuestionDetailActivity.class);
        until(() -> activity.getQuestionDetail() != null);
        // The large picture is tapped while there is no picture behind it.
        tap(activity.findViewById(R.id.iv_show));
        // No toast was shown at all, either from an error or from the tap.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
