package com.briletix.atteacher.mvp.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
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
 * Job: publish a dynamic post, opened from the write dialog (GoWriteDialog, "动态"): the text goes
 * to apis/submitSave with the author; an empty text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {

    private AppUser user;

    @Before
    public void setUp() throws Exception {
        user = AccountTestSupport.signIn(SocialTestSupport.start(), "13800000031");
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    @Test
    public void aPostIsPublishedFromTheWriteDialog() {
        HomeActivity home = SocialTestSupport.openHome();
        GoWriteDialog dialog = new GoWriteDialog(home);
        new XPopup.Builder(home).asCustom(dialog).show();
        AccountTestSupport.until(() -> dialog.findViewById(R.id.tvDongtai) != null);
        AccountTestSupport.tap(dialog.findViewById(R.id.tvDongtai));
        assertEquals(PublishDynamicActivity.class.getName(), SocialTestSupport.nextStarted());

        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        AccountTestSupport.tap(activity.findViewById(R.id.tvPublish));
        assertEquals("请写点什么吧...", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etContent)).setText("今天学了分数");
        AccountTestSupport.tap(activity.findViewById(R.id.tvPublish));
        AccountTestSupport.until(activity::isFinishing);
        assertEquals("今天学了分数", AccountTestSupport.rows("Submitsave").get(0).get("title"));
        assertEquals(String.valueOf(user.getId()), AccountTestSupport.rows("Submitsave").get(0).get("stuId"));
    }
}
