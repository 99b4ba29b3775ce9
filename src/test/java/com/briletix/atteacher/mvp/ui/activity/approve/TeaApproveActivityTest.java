/*
 * Walks TeaApproveActivity through its four steps against a local Backend, reading progress from
 * the tv_step label and the form from its EditTexts. It then checks what the backend received or
 * stored. setUp signs in and stores a teacherregisterinfo row before any activity opens, so step 1
 * starts from that row, and tearDown stops the backend. Replies do not arrive on the test thread,
 * so each step change is awaited with until rather than asserted right after a tap. Opening a
 * second activity checks that earlier submits are read back into the form.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.adapter.RegProveAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: teacher certification in steps: basic info, real name, more info, then the review state (TeaApproveActivity and the approve fragments). */
@RunWith(RobolectricTestRunner.class)
public class TeaApproveActivityTest {
    /**
     * Gives the proof photo a real file on disk, which is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend here, which tearDown stops.
        backend = Backend.start(null);
        signIn(backend, "13800000009");
        // The saved info that step 1 loads. subjectId is a string here, and the stored row later
        // has to hold the same "10188".
        Map<String, Object> saved = new HashMap<>();
        saved.put("nickName", "王老师");
        saved.put("identity", 1);
        saved.put("gradeId", 10182);
        saved.put("subjectId", "10188");
        backend.update("teacherregisterinfo", saved);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Returns the label text, e.g. "2/4 实名认证". Tests compare only the prefix where just the step
     * number matters.
     */
    private String step(TeaApproveActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_step)).getText().toString();
    }

    private void text(TeaApproveActivity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void theStepsAreSubmittedInTurnFromTheSavedInfo() {
        TeaApproveActivity activity = Robolectric.setupActivity(TeaApproveActivity.class);
        // Waits for step 1 before reading the nickname, which holds the value saved in setUp and
        // not one typed by the test.
        until(() -> step(activity).startsWith("1/4"));
        assertEquals("王老师", ((EditText) activity.findViewById(R.id.et_nick_name)).getText().toString());

        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).equals("2/4 实名认证"));

        text(activity, R.id.et_name, "王五");
        text(activity, R.id.et_num, "11010519491231002X");
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).equals("3/4 补充信息"));

        text(activity, R.id.et_sign, "认真教书");
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).equals("4/4 提交申请"));
        assertEquals("完成", ((TextView) activity.findViewById(R.id.bt_next)).getText().toString());

        // The one stored row gathers all three steps: step is 3, oneWord comes from step 3,
        // teacherName from step 2, and subjectId is kept from the saved info.
        Map<String, Object> sent = rows("TeacherRegisterInfo").get(0);
        assertEquals("3", String.valueOf(sent.get("step")));
        assertEquals("认真教书", sent.get("oneWord"));
        assertEquals("王五", sent.get("teacherName"));
        assertEquals("10188", sent.get("subjectId"));

        // The last step needs no request to wait on: tapping 完成 finishes the activity at once.
        tap(activity.findViewById(R.id.bt_next));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWechatNumberIsSentWithTheMoreInfoStep() {
        TeaApproveActivity activity = Robolectric.setupActivity(TeaApproveActivity.class);
        until(() -> step(activity).startsWith("1/4"));
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).startsWith("2/4"));
        text(activity, R.id.et_name, "王五");
        text(activity, R.id.et_num, "11010519491231002X");
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).startsWith("3/4"));

        // The et_num id is looked up again on step 3, where it holds a different field, and its
        // text must reach submitTeacherRegisterInfo under the wechat key.
        text(activity, R.id.et_num, "wang_laoshi"); // 微信号
        text(activity, R.id.et_sign, "认真教书");
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).startsWith("4/4"));
        assertEquals("wang_laoshi", backend.received("submitTeacherRegisterInfo").get("wechat"));
    }

    @Test
    public void theReopenedFormHoldsEveryStepSubmitted() {
        TeaApproveActivity activity = Robolectric.setupActivity(TeaApproveActivity.class);
        until(() -> step(activity).startsWith("1/4"));
        text(activity, R.id.et_nick_name, "李老师");
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).startsWith("2/4"));
        text(activity, R.id.et_name, "李四");
        text(activity, R.id.et_num, "11010519491231002X");
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).startsWith("3/4"));

        // A second activity instance has to show the edited nickname, the rank radio checked as
        // rb_edu and the step 2 name and ID number, all read back from what was submitted.
        TeaApproveActivity again = Robolectric.setupActivity(TeaApproveActivity.class);
        until(() -> step(again).startsWith("1/4"));
        assertEquals("李老师", ((EditText) again.findViewById(R.id.et_nick_name)).getText().toString());
        assertEquals(R.id.rb_edu, ((RadioGroup) again.findViewById(R.id.rg_rank)).getCheckedRadioButtonId());
        tap(again.findViewById(R.id.bt_next));
        until(() -> step(again).startsWith("2/4"));
        assertEquals("李四", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("11010519491231002X", ((EditText) again.findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void theProofPhotoIsShownAgainAndSentAgain() throws Exception {
        TeaApproveActivity activity = Robolectric.setupActivity(TeaApproveActivity.class);
        until(() -> step(activity).startsWith("1/4"));
        // A few bytes are enough, because the file only has to exist for the upload.
        File photo = folder.newFile("proof.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // Item 0 of the proof grid is the add slot. The intent it starts is answered through the
        // shadow with the file as PictureSelector's result.
        tap(SocialTestSupport.item(activity.findViewById(R.id.rv_prove), 0)); // the grid's add slot opens the picker
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).startsWith("2/4"));
        // The path sent for the proof ends in the file name. After reopening, that same string
        // must be listed after the add slot and sent again unchanged.
        String prove = (String) backend.received("submitTeacherRegisterInfo").get("prove");
        assertTrue(prove.endsWith("/proof.jpg"));

        TeaApproveActivity again = Robolectric.setupActivity(TeaApproveActivity.class);
        until(() -> step(again).startsWith("1/4"));
        RegProveAdapter proofs = (RegProveAdapter) ((RecyclerView) again.findViewById(R.id.rv_prove)).getAdapter();
        assertEquals(2, proofs.getItemCount()); // the add slot, then the saved proof
        assertEquals(prove, proofs.getItem(1).getPath());
        tap(again.findViewById(R.id.bt_next));
        until(() -> step(again).startsWith("2/4"));
        assertEquals(prove, backend.received("submitTeacherRegisterInfo").get("prove"));
    }

    @Test
    public void aStepWithAMistakeStaysOpen() {
        TeaApproveActivity activity = Robolectric.setupActivity(TeaApproveActivity.class);
        until(() -> step(activity).startsWith("1/4"));
        // The empty nickname is checked with no until: the toast and the unchanged step label are
        // asserted right after the tap.
        text(activity, R.id.et_nick_name, "");
        tap(activity.findViewById(R.id.bt_next));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("1/4 基本信息", step(activity));

        text(activity, R.id.et_nick_name, "王老师");
        tap(activity.findViewById(R.id.bt_next));
        until(() -> step(activity).startsWith("2/4"));
        // Only the ID number is changed here. The screen must reject this 18-character value with
        // the invalid-ID toast and stay on step 2.
        text(activity, R.id.et_num, "110105194912310021");
        tap(activity.findViewById(R.id.bt_next));
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals("2/4 实名认证", step(activity));
    }

    @Test
    public void leavingBeforeTheSavedInfoArrivesIsSafe() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Any error that reaches RxJava's global handler is collected in the list instead of being
        // thrown.
        RxJavaPlugins.setErrorHandler(crashes::add); // an error no subscriber takes: on a device, the app crashes
        try {
            synchronized (backend) { // the backend answers once the screen is gone
                Robolectric.buildActivity(TeaApproveActivity.class).setup().pause().stop().destroy();
            }
            // Waits until the request has been seen, then leaves time for its late reply to arrive
            // and be handled before the check.
            until(() -> backend.received("getTeacherRegisterInfo") != null);
            Thread.sleep(200);
            until(() -> true);
        } finally {
            // Reset in finally so the collecting handler does not carry over into other tests,
            // even when a wait fails.
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list means no error from the late reply reached the global handler.
        assertEquals(Collections.emptyList(), crashes);
    }
}
