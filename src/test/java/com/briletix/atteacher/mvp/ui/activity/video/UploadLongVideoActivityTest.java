package com.briletix.atteacher.mvp.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: upload a long course video (UploadLongVideoActivity): the form is checked field by field
 * before any upload starts; the upload itself goes through the Aliyun VOD upload SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLongVideoActivityTest {
    private UploadLongVideoActivity activity;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.signIn(Backend.start(null), "13800000009");
        activity = Robolectric.setupActivity(UploadLongVideoActivity.class);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private String submit() throws InterruptedException {
        Thread.sleep(520); // taps closer than 500 ms are refused as repeats
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachMissingFieldIsNamedInTurn() throws Exception {
        assertEquals("发布视频", ((android.widget.TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("请填写标题", submit());
        ((EditText) activity.findViewById(R.id.etTitle)).setText("Fractions, lesson 1");
        assertEquals("请填写简介", submit());
        ((EditText) activity.findViewById(R.id.etIntro)).setText("Halves and quarters");
        assertEquals("请选择分类", submit());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSecondTapWithinHalfASecondIsRefused() throws Exception {
        submit();
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debouncing re-enables clicks on the next loop
        assertEquals("请勿重复提交！", ShadowToast.getTextOfLatestToast());
    }
}
