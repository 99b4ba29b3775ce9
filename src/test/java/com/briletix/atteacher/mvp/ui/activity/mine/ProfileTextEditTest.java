/*
 * Drives the nickname and signature editors under Robolectric against a backend started for each
 * test and a user signed in through it, then checks the stored student record, the toasts and
 * whether the editor closes. The save helper opens an editor with an "old" value, types into its
 * text field and taps the title-bar save. Tests that expect a save wait with until for the editor
 * to finish before they read the record. editFromSettings follows the route the app takes: tap a
 * Settings row, take the intent it started, stop Settings, run the editor from that intent, then
 * bring Settings back so it must show the new values.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.record;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job: edit the nickname and the signature (MyNickActivity, MySignActivity, Apis.submitUpdStu). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTextEditTest {
    /**
     * Kept so tests can read the stored "stu" record through record(backend, ...) after a save.
     */
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        // Started before signIn because signIn needs the backend to create and sign in the user.
        backend = Backend.start(null);
        user = signIn(backend, "13800000006");
    }

    @After
    public void tearDown() {
        // Stops the backend after every test, so each setUp starts its own.
        Backend.stop();
    }

    /**
     * Serves both editors: only the extra key differs ("nick" or "sign"), and both keep their text
     * in R.id.etSign, as the cast shows. It returns right after the tap without waiting, so
     * callers choose whether to wait for finishing or check a refusal at once.
     */
    private <T extends Activity> T save(Class<T> type, String extra, String text) {
        // The editor opens holding "old"; setText below replaces it, so the tests prove that the
        // typed text, not the extra, is what gets saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, "old");
        // setup() runs create, start and resume, so the views exist before findViewById.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etSign)).setText(text);
        tap(activity.findViewById(R.id.tv_activity_title_save));
        return activity;
    }

    @Test
    public void aNewNicknameIsSavedForTheUser() {
        MyNickActivity activity = save(MyNickActivity.class, "nick", "小明");
        // The editor finishes only after the save, so reading the record earlier could still find
        // the old nickname.
        until(activity::isFinishing);
        assertEquals("小明", record(backend, "stu", user.getId()).get("nickName"));
    }

    /** Opens the editor from that row of Settings as the app does, saves the text and goes back to Settings. */
    private void editFromSettings(ActivityController<SettingActivity> settings, int row, Class<? extends Activity> type, String text) {
        // Settings starts the editor with an intent; Robolectric records that intent instead of
        // launching the screen, so the next line collects it.
        tap(settings.get().findViewById(row));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Settings is paused and stopped as it would be behind the editor, so its return path runs
        // on restart.
        settings.pause().stop();
        // Building the editor from the exact intent Settings sent gives it the current value
        // Settings passed as an extra.
        Activity editor = Robolectric.buildActivity(type, opened).setup().get();
        ((EditText) editor.findViewById(R.id.etSign)).setText(text);
        tap(editor.findViewById(R.id.tv_activity_title_save));
        until(editor::isFinishing);
        // Restarting and resuming Settings runs its return path; the asserts then need tvNick and
        // tvSign refreshed from that path.
        settings.restart().start().resume();
    }

    @Test
    public void settingsShowTheNewNicknameAndSignatureOnReturn() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        editFromSettings(settings, R.id.rlNick, MyNickActivity.class, "小明");
        editFromSettings(settings, R.id.rlSign, MySignActivity.class, "好好学习");
        assertEquals("小明", ((TextView) settings.get().findViewById(R.id.tvNick)).getText().toString());
        assertEquals("好好学习", ((TextView) settings.get().findViewById(R.id.tvSign)).getText().toString());
        // Tapping the nickname row again checks that Settings also hands the new value to the
        // editor in the "nick" extra, not only on its label.
        tap(settings.get().findViewById(R.id.rlNick));
        assertEquals("小明", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("nick"));
    }

    @Test
    public void theNicknameCountsItsLengthAndKeepsTenCharacters() {
        // Twelve characters are typed; the editor keeps the first ten and the counter reads 10/10,
        // so both the cut and the count are checked.
        MyNickActivity activity = save(MyNickActivity.class, "nick", "一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", ((EditText) activity.findViewById(R.id.etSign)).getText().toString());
        assertEquals("10/10", ((TextView) activity.findViewById(R.id.tvNum)).getText().toString());
    }

    @Test
    public void aBlankNicknameIsRefused() {
        // Three spaces count as blank, so the check rejects whitespace-only text as well as empty
        // text.
        MyNickActivity activity = save(MyNickActivity.class, "nick", "   ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The record still holds the nickname sign-in gave this user, user0006, so nothing was
        // sent.
        assertEquals("user0006", record(backend, "stu", user.getId()).get("nickName"));
    }

    @Test
    public void aNewSignatureIsSavedForTheUser() {
        MySignActivity activity = save(MySignActivity.class, "sign", "好好学习");
        until(activity::isFinishing);
        // The signature is stored in the record's "memo" field, not under a name like "sign".
        assertEquals("好好学习", record(backend, "stu", user.getId()).get("memo"));
    }

    @Test
    public void aBlankSignatureIsRefused() {
        MySignActivity activity = save(MySignActivity.class, "sign", "");
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGuestCannotSave() {
        // Clearing the app's user after signIn makes the editor see a guest even though the
        // backend still has the account; no wait is needed, because the refusal is immediate.
        XswApplication.APP.user = null;
        MyNickActivity activity = save(MyNickActivity.class, "nick", "小明");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
