/*
 * Checks that the audio page sets its title from the Builder at once, but creates its comments
 * layout and praise view only when showRichTextData is given a reply.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.open;
import static com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.briletix.faqs.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: an audio's detail page (RichTextAudioActivity), opened from the home lists. */
@RunWith(RobolectricTestRunner.class)
public class RichTextAudioActivityTest {

    @Test
    public void theAudioPageOpensWithItsTitleAndBuildsItsContentOnlyWhenDataArrives() {
        RichTextAudioActivity activity = open(RichTextAudioActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("87").setRelateId("91").setAuthorId("900").setTitle("Morning reading"));
        assertEquals("音频详情", text(activity, R.id.tv_activity_title));
        // No backend is started, so no reply arrives and the comments layout is still null.
        assertNull(activity.mCommentsLayout);

        // Handing over an empty RichTextDescribeData directly is enough to build the views.
        activity.showRichTextData(new com.company.component.article.model.RichTextDescribeData());
        assertNotNull(activity.mCommentsLayout);
        assertNotNull(activity.tvPraise);
    }
}
