/*
 * A Robolectric test for deleting a manuscript. It signs in and seeds two drafts of module 84,
 * then opens ScriptManageActivity and waits for both drafts in the article tab's list. It deletes
 * the first row from the row's more sheet. It then checks the toast, the one row left, and the
 * single Draft row the backend still holds.
 */
package com.briletix.atteacher.mvp.ui.activity.script;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.seed;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.fragment.script.TabScriptFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Job: manuscripts (ScriptManageActivity, opened as a notice of kind 326 opens it): the author's
 * drafts of a kind are listed, and one is deleted from its more sheet (Apis.listDraft, submitCommonDel).
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        AccountTestSupport.signIn(backend, "13800000012");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aDraftIsDeletedFromItsMoreSheet() {
        seed(backend, "draft", "moduleId", 84L, "title", "Fractions", "state", 1L);
        seed(backend, "draft", "moduleId", 84L, "title", "Decimals", "state", 1L);
        ScriptManageActivity activity = Robolectric.buildActivity(ScriptManageActivity.class,
                new Intent(XswApplication.APP, ScriptManageActivity.class)).setup().get();
        TabScriptFragment articles = SocialTestSupport.fragment(activity, TabScriptFragment.class);
        RecyclerView list = articles.getView().findViewById(R.id.recyclerView);
        // The adapter can still be null before the fragment sets it, so both conditions are
        // checked.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // ivMore opens the sheet that contains 删除稿件.
        tap(SocialTestSupport.item(list, 0).findViewById(R.id.ivMore));
        tap(SocialTestSupport.viewWithText(activity, "删除稿件"));
        // The list must shrink only after the backend has confirmed the deletion.
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> kept = AccountTestSupport.rows("Draft");
        assertEquals(1, kept.size());
        // Fractions is what remains, so row 0 was Decimals, the draft seeded second.
        assertEquals("Fractions", kept.get(0).get("title"));
    }
}
