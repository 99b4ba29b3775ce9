/*
 * Edits the student record under Robolectric: tapping save opens a confirm dialog, and only
 * confirming sends the real name and nickname. A confirmed save must update both the stored "stu"
 * record and the in-memory signed-in user, even when the screen is destroyed before the answer
 * arrives. Cancelling must send nothing, and blank names must leave the stored nickname unchanged
 * while the screen still closes.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.record;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: edit the student record, confirmed in a dialog (RecordActivity, RecordPresenter.saveInfo). */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    /**
     * Read through record(backend, ...) to see what reached storage.
     */
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000014");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Fills the real-name and nickname fields (EditTexts despite their tv_ ids) and taps save,
     * which only opens the dialog; the caller decides whether to confirm or cancel.
     */
    private RecordActivity edit(String realName, String nickName) {
        RecordActivity activity = Robolectric.setupActivity(RecordActivity.class);
        ((EditText) activity.findViewById(R.id.tv_real_name)).setText(realName);
        ((EditText) activity.findViewById(R.id.tv_name)).setText(nickName);
        tap(activity.findViewById(R.id.tv_activity_title_save));
        return activity;
    }

    @Test
    public void aConfirmedSaveUpdatesTheServerAndTheSignedInUser() {
        RecordActivity activity = edit("李雷", "雷雷");
        // The dialog's confirm button is looked up through the activity, so the dialog must
        // already be showing from the tap in edit.
        tap(activity.findViewById(R.id.tv_dialog_confirm));
        until(activity::isFinishing);
        assertEquals("李雷", record(backend, "stu", user.getId()).get("studentName"));
        // Besides the stored record, the signed-in user object in the app must carry both new
        // names.
        assertEquals("雷雷", XswApplication.APP.user.getNickName());
        assertEquals("李雷", XswApplication.APP.user.getStudentName());
    }

    /** The user leaves before the save is answered: the signed-in user still gets the saved names. */
    @Test
    public void leavingBeforeTheAnswerStillUpdatesTheSignedInUser() {
        // A controller is kept here, unlike edit, so the test can destroy the screen while the
        // save is still waiting.
        ActivityController<RecordActivity> screen = Robolectric.buildActivity(RecordActivity.class).setup();
        RecordActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.tv_real_name)).setText("李雷");
        ((EditText) activity.findViewById(R.id.tv_name)).setText("雷雷");
        tap(activity.findViewById(R.id.tv_activity_title_save));
        // Holding the backend's monitor blocks any backend code that synchronizes on the same
        // object until the screen has been destroyed.
        synchronized (backend) { // the backend answers once the screen is gone
            tap(activity.findViewById(R.id.tv_dialog_confirm));
            screen.pause().stop().destroy();
        }
        // The signed-in user is read again until the answer has been handled, proving that the
        // update does not depend on the destroyed screen.
        until(() -> "雷雷".equals(XswApplication.APP.user.getNickName()));
        assertEquals("李雷", XswApplication.APP.user.getStudentName());
    }

    @Test
    public void cancellingTheDialogSavesNothing() {
        RecordActivity activity = edit("李雷", "雷雷");
        tap(activity.findViewById(R.id.tv_dialog_cancel));
        assertFalse(activity.isFinishing());
        // studentName stays null because cancelling sent nothing; the user never had a real name
        // set.
        assertEquals(null, record(backend, "stu", user.getId()).get("studentName"));
    }

    @Test
    public void blankNamesAreNotSent() {
        // A single space and an empty string are both blank: the screen still finishes, but the
        // stored nickname stays user0014 from sign-in.
        RecordActivity activity = edit(" ", "");
        tap(activity.findViewById(R.id.tv_dialog_confirm));
        until(activity::isFinishing);
        assertEquals("user0014", record(backend, "stu", user.getId()).get("nickName"));
    }
}
