package com.briletix.atteacher.mvp.ui.activity.video;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.dialog.GoWriteDialog;
import com.briletix.faqs.student.R;
import com.lxj.xpopup.XPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: upload a short video, opened from the write dialog (GoWriteDialog, "短视频"): the form
 * asks for a title, then a category, before any upload starts.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadShortVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.signIn(SocialTestSupport.start(), "13800000033");
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    @Test
    public void theFormAsksForTitleThenCategory() {
        HomeActivity home = SocialTestSupport.openHome();
        GoWriteDialog dialog = new GoWriteDialog(home);
        new XPopup.Builder(home).asCustom(dialog).show();
        AccountTestSupport.until(() -> dialog.findViewById(R.id.tvShortVideo) != null);
        AccountTestSupport.tap(dialog.findViewById(R.id.tvShortVideo));
        assertEquals(UploadShortVideoActivity.class.getName(), SocialTestSupport.nextStarted());

        UploadShortVideoActivity activity = Robolectric.buildActivity(UploadShortVideoActivity.class).setup().get();
        AccountTestSupport.tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etTitle)).setText("分数的加法");
        AccountTestSupport.tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
    }
}
