/*
 * Tests the English essay flow: the change screen that edits recognised text, and the result
 * screen that shows a check. A local Backend is started unseeded with a signed-in user. ECC is a
 * stored check result: score 85.4, category scores 80, 70 and 90, a comment, and one sentence with
 * two suggestions at word positions 1 and 2. The tests cover showing a saved record, a record the
 * server lacks, the static word-count and word-span helpers, whitespace tidying and the
 * empty-input refusal on the change screen, and the unscored fallback after a submission.
 */
package com.briletix.atteacher.mvp.ui.activity.english;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: the English essay check and its saved result (EnglishCheckActivity, EnglishChangeActivity,
 * EnglishResultActivity, Apis.getRecordDetail, the ECC result it keeps).
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishResultActivityTest {
    /**
     * The screen shows Score 85.4 as 85, and each suggestion's ErrorPosition word index becomes a
     * numbered marker in the essay text.
     */
    private static final String ECC = "{\"Response\":{\"Data\":{\"Score\":85.4,"
            + "\"ScoreCat\":{\"Words\":{\"Score\":80.0},\"Sentences\":{\"Score\":70.0},\"Structure\":{\"Score\":90.0}},"
            + "\"Comment\":\"Good essay\",\"SentenceComments\":[{\"Sentence\":{\"Sentence\":\"I has a apple.\"},"
            + "\"Suggestions\":[{\"ErrorType\":\"语法\",\"Message\":\"has should be have\",\"ErrorPosition\":[1,1]},"
            + "{\"ErrorType\":\"拼写\",\"Message\":\"a should be an\",\"ErrorPosition\":[2,2]}]}],"
            + "\"Content\":\"I has a apple. It is red.\"}}}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000115");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The result screen loads the record named by the recordId extra.
     */
    private EnglishResultActivity open(int recordId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnglishResultActivity.class).putExtra("recordId", recordId);
        return Robolectric.buildActivity(EnglishResultActivity.class, intent).setup().get();
    }

    @Test
    public void aSavedCheckShowsItsScoresAndTheNumberedMistakesInTheEssay() {
        // update returns the stored row with its generated id; the nested detail map carries the
        // ECC text as the saved result.
        Map<String, Object> record = backend.update("record", map("content", "I has a apple. It is red.",
                "api", "ECC", "detail", map("detail", ECC)));
        EnglishResultActivity activity = open(((Long) record.get("id")).intValue());
        // The record loads asynchronously, so the score view stays empty until it arrives.
        until(() -> text(activity, R.id.tv_score).length() > 0);

        assertEquals("85", text(activity, R.id.tv_score));
        assertEquals("Good essay", text(activity, R.id.tv_comment));
        assertEquals(80, ((ProgressBar) activity.findViewById(R.id.progress_bar_word)).getProgress());
        assertEquals(70, ((ProgressBar) activity.findViewById(R.id.progress_bar_sentence)).getProgress());
        assertEquals(90, ((ProgressBar) activity.findViewById(R.id.progress_bar_article)).getProgress());
        assertEquals("（7词）", text(activity, R.id.tv_word_num));
        // Markers 1. and 2. are placed before words 1 and 2 ("has" and "a"), in suggestion order.
        assertEquals("I 1.has 2.a apple. It is red.", text(activity, R.id.tv_detail));
        RecyclerView mistakes = activity.findViewById(R.id.rv_detail);
        assertEquals(2, mistakes.getAdapter().getItemCount());
        assertEquals("1.  [语法] has should be have", ((TextView) row(mistakes, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2.  [拼写] a should be an", ((TextView) row(mistakes, 1).findViewById(R.id.tv_content)).getText().toString());
        // a saved check is shown again, never submitted again
        assertTrue(rows("English").isEmpty());
    }

    @Test
    public void aRecordTheServerDoesNotHaveShowsItsMessage() {
        open(999);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wordsAreCountedAndFoundByTheirPlaceInTheSentence() {
        // The hyphenated "well-known" counts as one word, giving 3.
        assertEquals(3, EnglishResultActivity.getWordNumber("A well-known cat."));
        // Word 1 is "has", starting at char 2 with end 5 exclusive; span 1..2 runs through "a" to
        // 7.
        assertArrayEquals(new int[]{2, 5}, EnglishResultActivity.getWordStartAndEnd("I has a apple.", 1, 1));
        assertArrayEquals(new int[]{2, 7}, EnglishResultActivity.getWordStartAndEnd("I has a apple.", 1, 2));
        // a start past the last word falls back to the last word; an end before the start to the start word
        assertArrayEquals(new int[]{8, 14}, EnglishResultActivity.getWordStartAndEnd("I has a apple.", 9, 9));
        // End 0 lies before start 2, so only word 2, "a", is returned: chars 6 to 7.
        assertArrayEquals(new int[]{6, 7}, EnglishResultActivity.getWordStartAndEnd("I has a apple.", 2, 0));
    }

    @Test
    public void theRecognisedTextIsCheckedOnlyWhenThereIsSome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnglishChangeActivity.class)
                .putExtra("content", "I  has a   apple.\nIt is red. ");
        EnglishChangeActivity activity = Robolectric.buildActivity(EnglishChangeActivity.class, intent).setup().get();
        EditText content = activity.findViewById(R.id.et_content);
        assertEquals("I has a apple.\nIt is red.", content.getText().toString());
        tap(activity.findViewById(R.id.tv_submit));
        // started returns the intent the change screen launched, which targets the result screen
        // and carries the tidied text.
        Intent check = started(activity);
        assertEquals(EnglishResultActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("I has a apple.\nIt is red.", check.getStringExtra("content"));

        // Without a content extra the field is empty, so submit shows a refusal toast instead.
        EnglishChangeActivity empty = Robolectric.setupActivity(EnglishChangeActivity.class);
        tap(empty.findViewById(R.id.tv_submit));
        assertEquals("请输入作文内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEssayTheServiceDoesNotCheckStopsLoadingAndShowsTheTextUnscored() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnglishChangeActivity.class).putExtra("content", "I has a apple.");
        EnglishChangeActivity change = Robolectric.buildActivity(EnglishChangeActivity.class, intent).setup().get();
        tap(change.findViewById(R.id.tv_submit));
        // Builds the result screen from the launched intent and makes it visible so texts can read
        // its views.
        EnglishResultActivity result = Robolectric.buildActivity(EnglishResultActivity.class, started(change)).setup().visible().get();
        // Once the loading text is gone, the screen has finished trying: the essay shows unmarked
        // and the score stays empty.
        until(() -> !texts(result).contains("正在批改"));
        assertEquals("I has a apple.", text(result, R.id.tv_detail));
        assertEquals("", text(result, R.id.tv_score));
    }
}
