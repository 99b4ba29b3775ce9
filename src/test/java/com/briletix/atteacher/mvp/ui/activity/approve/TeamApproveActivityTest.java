/*
 * Runs TeamApproveActivity against a local Backend. setUp signs a user in, opens the screen and
 * fills the name and number, so each test starts with those two fields set. A licence photo is
 * handed straight to onActivityResult as PictureSelector's result, and the type and place are
 * chosen through their sheets before btnSubmit. Results are read from the stored CertifyOrg row
 * and from the requests the backend received.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: organisation certification with its licence photo, type and place (TeamApproveActivity, Apis.submitCertifyOrg). */
@RunWith(RobolectricTestRunner.class)
public class TeamApproveActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    private AppUser user;
    private TeamApproveActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // The signed-in user is kept so the stored row's stuId can be compared with their id.
        user = signIn(backend, "13800000061");
        activity = Robolectric.setupActivity(TeamApproveActivity.class);
        ((EditText) activity.findViewById(R.id.etName)).setText("星光学校");
        ((EditText) activity.findViewById(R.id.etNum)).setText("91370100");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theLicenceIsUploadedThenTheCertificationIsSubmitted() throws Exception {
        File licence = folder.newFile("licence.jpg");
        Files.write(licence.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(licence.getAbsolutePath());
        // Calling onActivityResult directly skips the picker screen and delivers a one-item list,
        // as the picker would.
        activity.onActivityResult(1, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        tap(activity.findViewById(R.id.llType));
        tap(viewWithText(activity, "学校"));
        tap(activity.findViewById(R.id.llAddr));
        tap(activity.findViewById(R.id.tvSubmit)); // the place sheet, with its preset local place (滕州)
        tap(activity.findViewById(R.id.btnSubmit));
        // Waits for the screen to finish and only then checks the toast and the stored row.
        until(activity::isFinishing);
        assertEquals("认证已提交", ShadowToast.getTextOfLatestToast());
        // stuId is compared as strings so the check does not depend on the number type the row
        // keeps.
        Map<String, Object> kept = rows("CertifyOrg").get(0);
        assertEquals("星光学校", kept.get("orgName"));
        assertEquals("学校", kept.get("orgTypeName"));
        assertEquals("滕州", kept.get("cityName"));
        // Both sides go through String.valueOf because the stored value's type is not fixed.
        assertEquals(String.valueOf(user.getId()), String.valueOf(kept.get("stuId")));
        assertTrue(((String) kept.get("orgCert")).endsWith("/licence.jpg"));
    }

    @Test
    public void aLicencePickedAgainAfterAnUploadIsTheOneSent() throws Exception {
        // The first submit uploads old.jpg and then stops because the type is missing. new.jpg is
        // picked next, and the stored orgCert must end in new.jpg and not in the earlier upload.
        pick("old.jpg");
        tap(activity.findViewById(R.id.btnSubmit)); // the first licence is uploaded, then the type is missing
        until(() -> "请选择认证类型".equals(ShadowToast.getTextOfLatestToast()));
        pick("new.jpg");
        tap(activity.findViewById(R.id.llType));
        tap(viewWithText(activity, "学校"));
        tap(activity.findViewById(R.id.llAddr));
        tap(activity.findViewById(R.id.tvSubmit));
        tap(activity.findViewById(R.id.btnSubmit));
        until(activity::isFinishing);
        assertTrue(((String) rows("CertifyOrg").get(0).get("orgCert")).endsWith("/new.jpg"));
    }

    /**
     * The file name is written as the content so the two picks are different files. Each pick goes
     * in as a one-item picker result.
     */
    private void pick(String name) throws Exception {
        File licence = folder.newFile(name);
        Files.write(licence.toPath(), name.getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(licence.getAbsolutePath());
        activity.onActivityResult(1, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void withoutTheLicencePhotoNothingIsSent() {
        // With no licence the toast comes at once, the screen stays open and submitCertifyOrg is
        // never received.
        tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("请先上传营业执照", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(backend.received("submitCertifyOrg"));
    }
}
