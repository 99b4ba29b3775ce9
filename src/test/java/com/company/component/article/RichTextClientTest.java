/*
 * Tests the draft store of the RichTextClient singleton. updateRichTextDrafts with one draft puts
 * it first and replaces an older draft with the same id. removeDraft drops a draft by id.
 * gotoRichTextEditor starts the given activity with the page action and the newest draft as
 * extras. Because the client is shared, setUp re-initialises it with the application and writes an
 * empty list, so drafts from one test do not reach the next.
 */
package com.company.component.article;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.company.component.editor.model.RichDraft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * Job: write an article: its drafts are kept on the device, newest first, and the newest is handed
 * to the editor when it opens (RichTextClient).
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextClientTest {
    private final RichTextClient client = RichTextClient.getInstance();

    @Before
    public void setUp() {
        client.init(RuntimeEnvironment.getApplication());
        // Overwrites whatever drafts an earlier test left with an empty list.
        client.updateRichTextDrafts(new ArrayList<>());
    }

    private static RichDraft draft(String id, String name) {
        // Path and text are derived from the id and name, and the size is fixed at 100; the tests
        // assert only on id and name.
        return new RichDraft(id, name, name + " text", "/drafts/" + id + ".html", 100L);
    }

    @Test
    public void draftsAreKeptNewestFirstAndResavingMovesOneToTheFront() {
        client.updateRichTextDrafts(draft("a", "First"));
        client.updateRichTextDrafts(draft("b", "Second"));
        // Resaving "a" gives [a, b]: the new copy goes first and the old "a" is dropped, so the
        // size stays 2.
        client.updateRichTextDrafts(draft("a", "First, edited"));

        ArrayList<RichDraft> drafts = client.getRichTextDrafts();
        assertEquals(2, drafts.size());
        assertEquals("First, edited", drafts.get(0).getDraftName());
        assertEquals("b", drafts.get(1).getDraftId());
    }

    @Test
    public void aPublishedDraftIsRemoved() {
        client.updateRichTextDrafts(draft("a", "First"));
        client.updateRichTextDrafts(draft("b", "Second"));
        client.removeDraft("b");
        // An id with no draft is ignored, leaving only "a".
        client.removeDraft("missing");
        assertEquals(1, client.getRichTextDrafts().size());
        assertEquals("a", client.getRichTextDrafts().get(0).getDraftId());
    }

    @Test
    public void theEditorOpensWithTheNewestDraft() {
        client.updateRichTextDrafts(draft("a", "First"));
        client.updateRichTextDrafts(draft("b", "Second"));
        android.app.Activity host = Robolectric.setupActivity(android.app.Activity.class);
        // Activity.class is the target, and 3 is passed through as the pageAction extra.
        client.gotoRichTextEditor(host, android.app.Activity.class, 3);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(3, started.getIntExtra("pageAction", 0));
        // "b" was saved last, so it is the newest draft handed to the editor.
        assertEquals("b", ((RichDraft) started.getSerializableExtra("rich_text_draft")).getDraftId());
    }
}
