/*
 * Robolectric tests for creator certification. Each test signs in against a fresh backend, fills
 * name and ID number with fill, delivers photo picks through onActivityResult with pick, then taps
 * submit. Accepted runs wait for the activity to finish and read the CertifyMak row through
 * rows(...). Refused runs check the toast and that nothing was stored. Photos are real files in a
 * temporary folder so the upload has something to read.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.item;
import static com.briletix.atteacher.SocialTestSupport.openHome;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.widget.linkageLocal.RowUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

/** Job: creator certification with the two ID-card photos uploaded (CreatorApproveActivity, Apis.submitCertifyMak). */
@RunWith(RobolectricTestRunner.class)
public class CreatorApproveActivityTest {
    /**
     * Each test gets its own directory, deleted afterwards, so the same file names can be reused
     * across tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        // The started backend is not kept; tearDown stops it through the static Backend.stop().
        user = signIn(Backend.start(null), "13800000008");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Writes a four-byte file and hands it to the activity as a successful picker result;
     * requestCode decides whether it counts as the front or the back.
     */
    private void pick(CreatorApproveActivity activity, int requestCode, String name) throws Exception {
        File photo = folder.newFile(name);
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        activity.onActivityResult(requestCode, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /**
     * Opens a fresh activity and types the two fields; photos and agreement are left as the screen
     * starts.
     */
    private CreatorApproveActivity fill(String name, String idCard) {
        CreatorApproveActivity activity = Robolectric.setupActivity(CreatorApproveActivity.class);
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        ((EditText) activity.findViewById(R.id.etNum)).setText(idCard);
        return activity;
    }

    @Test
    public void bothPhotosAreUploadedThenTheCertificationIsSubmitted() throws Exception {
        CreatorApproveActivity activity = fill("张三", "11010519491231002X");
        // The assertions below show the REQUEST_CODE_CARD file lands in cardImgHead and the
        // REQUEST_CODE_CARDBG file in cardImgNation.
        pick(activity, CreatorApproveActivity.REQUEST_CODE_CARD, "front.jpg");
        pick(activity, CreatorApproveActivity.REQUEST_CODE_CARDBG, "back.jpg");
        tap(activity.findViewById(R.id.btnSubmit));
        until(activity::isFinishing);
        assertEquals("认证已提交", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> kept = rows("CertifyMak");
        assertEquals(1, kept.size());
        assertEquals("张三", kept.get(0).get("name"));
        // Both sides are turned into strings so a stored number or string stuId compares the same.
        assertEquals(String.valueOf(user.getId()), String.valueOf(kept.get(0).get("stuId")));
        // Only the file-name end is checked, since the rest of the stored path comes from the
        // upload.
        assertTrue(((String) kept.get(0).get("cardImgHead")).endsWith("/front.jpg"));
        assertTrue(((String) kept.get(0).get("cardImgNation")).endsWith("/back.jpg"));
    }

    @Test
    public void theDomainsPickedAreSubmittedWithTheCertification() throws Exception {
        // the subject dictionary the app syncs at start
        XswApplication.APP.getDaoSession().getAppSyncDataDao().insert(
                new AppSyncData(11L, 0L, 0, "领域", "math", "数学", null, null, null, 1, 1, 0));
        XswApplication.APP.getDaoSession().getAppSyncDataDao().insert(
                new AppSyncData(12L, 0L, 0, "领域", "english", "英语", null, null, null, 1, 2, 0));
        // Clearing the field before the activity opens means the next RowUtils use cannot reuse
        // the instance from an earlier test.
        Field rowUtils = RowUtils.class.getDeclaredField("sInstance"); // a singleton keeps an earlier test's dao
        rowUtils.setAccessible(true);
        rowUtils.set(null, null);

        CreatorApproveActivity activity = fill("张三", "11010519491231002X");
        tap(activity.findViewById(R.id.ivDomainAdd));
        // The domain picker list is found on the window's decor view.
        RecyclerView domains = activity.getWindow().getDecorView().findViewById(R.id.rvOne);
        // Picks both entries, then confirms the picker with its 提交 button.
        tap(item(domains, 0));
        tap(item(domains, 1));
        tap(viewWithText(activity, "提交"));
        pick(activity, CreatorApproveActivity.REQUEST_CODE_CARD, "front.jpg");
        pick(activity, CreatorApproveActivity.REQUEST_CODE_CARDBG, "back.jpg");
        tap(activity.findViewById(R.id.btnSubmit));
        until(activity::isFinishing);
        Map<String, Object> kept = rows("CertifyMak").get(0);
        // The three fields keep one order, so each position matches one dictionary row: 英语 with 12
        // and english, 数学 with 11 and math.
        assertEquals("英语,数学", kept.get("domain"));
        assertEquals("12,11", kept.get("domainIds"));
        assertEquals("english,math", kept.get("domainCodes"));
    }

    @Test
    public void aSubmittedCertificationIsInReviewFromMine() throws Exception {
        CreatorApproveActivity activity = fill("张三", "11010519491231002X");
        pick(activity, CreatorApproveActivity.REQUEST_CODE_CARD, "front.jpg");
        pick(activity, CreatorApproveActivity.REQUEST_CODE_CARDBG, "back.jpg");
        tap(activity.findViewById(R.id.btnSubmit));
        until(activity::isFinishing);
        // After submitting, the 我的 tab's approve button must show the in-review message instead of
        // the form.
        HomeActivity home = openHome();
        tap(viewWithText(home, "我的"));
        tap(home.findViewById(R.id.btn_go_approve));
        until(() -> texts(home).contains("认证正在审核中，请耐心等待。。。"));
    }

    @Test
    public void aWrongIdNumberIsRefused() throws Exception {
        // The number differs from the accepted one only in its last character. No photos are
        // picked, yet the ID toast appears, so the ID check runs before the photo check.
        CreatorApproveActivity activity = fill("张三", "110105194912310021");
        tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(rows("CertifyMak").isEmpty());
    }

    @Test
    public void photosAreRequired() {
        CreatorApproveActivity activity = fill("张三", "11010519491231002X");
        tap(activity.findViewById(R.id.btnSubmit));
        // With valid fields but no photos, submission stops at the photo check.
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementMustBeAccepted() throws Exception {
        CreatorApproveActivity activity = fill("张三", "11010519491231002X");
        pick(activity, CreatorApproveActivity.REQUEST_CODE_CARD, "front.jpg");
        pick(activity, CreatorApproveActivity.REQUEST_CODE_CARDBG, "back.jpg");
        // The other accepted runs never tap llSelect, so the agreement starts accepted and this
        // tap clears it.
        tap(activity.findViewById(R.id.llSelect));
        tap(activity.findViewById(R.id.btnSubmit));
        // The toast is polled for, so the check also holds if the refusal appears some time after
        // the tap.
        until(() -> "请先同意协议".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(rows("CertifyMak").isEmpty());
    }

    @Test
    public void emptyFieldsAreRefused() {
        // Empty name and number are refused before the ID and photo checks run.
        CreatorApproveActivity activity = fill("", "");
        tap(activity.findViewById(R.id.btnSubmit));
        assertEquals("输入的信息不能为空", ShadowToast.getTextOfLatestToast());
    }
}
