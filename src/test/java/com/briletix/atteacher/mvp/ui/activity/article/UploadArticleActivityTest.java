package com.briletix.atteacher.mvp.ui.activity.article;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: publish a written article (UploadArticleActivity, opened by the editor with the article):
 * a category and an uploaded cover are required before app3/article/submitSave.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadArticleActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.signIn(Backend.start(null), "13800000010");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void anArticleNeedsACategoryFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadArticleActivity.class)
                .putExtra("rich_text_article_id", "d1")
                .putExtra("rich_text_article_title", "My first article")
                .putExtra("rich_text_article_content", "<p>Hello</p>");
        UploadArticleActivity activity = Robolectric.buildActivity(UploadArticleActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
    }
}
