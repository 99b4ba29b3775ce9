package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the article, short-video and video areas (AllAreaActivity 84/85/86). */
@RunWith(RobolectricTestRunner.class)
public class AllAreaActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start();
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    private AllAreaActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllAreaActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AllAreaActivity.class, intent).setup().get();
    }

    @Test
    public void theArticleAreaListsTheRecommendedArticles() {
        backend.update("recommend", row("relateId", 1, "moduleId", 84, "stuId", 9, "title", "first"));
        backend.update("recommend", row("relateId", 2, "moduleId", 84, "stuId", 9, "title", "second"));
        AllAreaActivity activity = open(84);
        assertEquals("文章专区", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void eachAreaHasItsTitleAndAnUnknownOneIsPlain() {
        assertEquals("短视频专区", ((TextView) open(85).findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("视频专区", ((TextView) open(86).findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("专区", ((TextView) open(0).findViewById(R.id.tv_activity_title)).getText().toString());
    }
}
