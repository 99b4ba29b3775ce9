/*
 * Robolectric tests of HomeSearchActivity against a local Backend. A key is submitted by firing
 * IME_ACTION_SEARCH on et_search, and results land in the TabHomeSearchFragment list for works or
 * the TabHomeSearchUserFragment list for users. The first two tests add recommend rows to an empty
 * Backend, while the last two start one from the shipped seed file and sign in against it. A found
 * work's 更多 leads to a feedback dialog whose picked tags are sent in tap order. The last test also
 * checks that opening a found article leaves a footprint that HisFootActivity lists with its
 * author's name and UID.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport;
import com.briletix.atteacher.mvp.ui.activity.history.HisFootActivity;
import com.briletix.atteacher.mvp.ui.fragment.home.TabHomeSearchFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.TabHomeSearchUserFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Home's search box (HomeSearchActivity) searches works; an empty key is refused. The "not interested"
 * feedback (RecommendMoreDialog) is reached from a found work's 更多.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Signing in first gives the search requests a user; the seed-based tests sign in again
        // against their own Backend.
        signIn(backend, "13800000007");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void aKeyListsTheFoundWorksAndAnEmptyKeyIsRefused() {
        // Four rows: two in module 84 whose titles contain math, one without the key and one
        // holding it but in module 86, so only two should be listed.
        backend.update("recommend", row("relateId", 21, "moduleId", 84, "stuId", 9, "title", "math"));
        backend.update("recommend", row("relateId", 22, "moduleId", 84, "stuId", 9, "title", "maths"));
        backend.update("recommend", row("relateId", 23, "moduleId", 84, "stuId", 9, "title", "history")); // not holding the key
        backend.update("recommend", row("relateId", 24, "moduleId", 86, "stuId", 9, "title", "math video")); // another module
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().visible().get();
        EditText key = search.findViewById(R.id.et_search);
        // Firing the search action while the field is empty must be refused with a toast instead
        // of searching.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索关键字不能为空！", ShadowToast.getTextOfLatestToast());

        key.setText("math");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = SocialTestSupport.fragment(search, TabHomeSearchFragment.class).getView().findViewById(R.id.recyclerView);
        // Results arrive asynchronously, so the test waits until exactly the two matching rows are
        // shown.
        until(() -> found.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFoundWorkGetsNotInterestedFeedbackWithThePickedReasons() {
        backend.update("recommend", row("relateId", 21, "moduleId", 84, "stuId", 9, "title", "math"));
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().visible().get();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("math");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = SocialTestSupport.fragment(search, TabHomeSearchFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> found.getAdapter().getItemCount() == 1);

        // ivMore on the found row opens the feedback dialog, where three reasons are picked in
        // this order and then submitted.
        tap(SocialTestSupport.item(found, 0).findViewById(R.id.ivMore));
        tap(SocialTestSupport.viewWithText(search, "标题党"));
        tap(SocialTestSupport.viewWithText(search, "营销号"));
        tap(SocialTestSupport.viewWithText(search, "不喜欢初中物理"));
        tap(SocialTestSupport.viewWithText(search, "提交"));
        until(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // The tag is the picked reasons joined in tap order with a comma after each, so three tags
        // end in a trailing comma; moduleId is the work's module 84 sent as a string.
        assertEquals("标题党,营销号,不喜欢初中物理,", backend.received("submitHomeFeedback").get("tag"));
        assertEquals("84", backend.received("submitHomeFeedback").get("moduleId"));
    }

    @Test
    public void theUserTabFindsTheShippedSeedsUsersByName() throws Exception {
        // Started from the shipped seed file, this Backend holds the users searched for, and
        // signIn runs against it.
        Backend seeded = Backend.start("stubs/backend-seed.json");
        signIn(seeded, "13800000645");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().visible().get();
        // The user fragment's view already exists before its tab is tapped, so its list can be
        // held now and read after the search.
        RecyclerView users = SocialTestSupport.fragment(search, TabHomeSearchUserFragment.class).getView().findViewById(R.id.recyclerView);
        tap(SocialTestSupport.viewWithText(search, "用户"));
        EditText key = search.findViewById(R.id.et_search);
        key.setText("王老师");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting on the recorded key as well as the count keeps a list from an earlier answer
        // from passing the check.
        until(() -> "王老师".equals(seeded.received("listSearch").get("key")) && users.getAdapter().getItemCount() == 1); // the seed's user 11
        View row = SocialTestSupport.item(users, 0);
        assertEquals("王老师", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("11", ((TextView) row.findViewById(R.id.tvUID)).getText().toString());
        tap(row);
        assertEquals(AllRoleHomePageActivity.class.getName(), SocialTestSupport.nextStarted());

        // A name that no seeded user has must leave the list empty once the request with that key
        // is recorded.
        key.setText("无此人");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> "无此人".equals(seeded.received("listSearch").get("key")) && users.getAdapter().getItemCount() == 0);
    }

    /** The seed's teachers are certified: a row naming one carries his UID and certification, as 搜索 › 用户 and 历史足迹 show them. */
    @Test
    public void rowsNamingAUserCarryHisUidAndCertification() throws Exception {
        Backend seeded = Backend.start("stubs/backend-seed.json");
        RichTextTestSupport.signIn(seeded, "13800000646");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().visible().get();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("一元二次方程"); // 王老师's article 101, found and opened: a footprint
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = SocialTestSupport.fragment(search, TabHomeSearchFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> found.getAdapter().getItemCount() == 1);
        // Tapping the found row starts RichTextArticleActivity. Building it from that intent loads
        // the detail, and the submitViewHistory request it sends creates the footprint listed
        // later.
        tap(SocialTestSupport.item(found, 0));
        Intent article = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RichTextArticleActivity.class.getName(), article.getComponent().getClassName());
        Robolectric.buildActivity(RichTextArticleActivity.class, article).setup().visible();
        until(() -> seeded.received("submitViewHistory") != null);

        RecyclerView users = SocialTestSupport.fragment(search, TabHomeSearchUserFragment.class).getView().findViewById(R.id.recyclerView);
        tap(SocialTestSupport.viewWithText(search, "用户"));
        key.setText("李老师");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> "李老师".equals(seeded.received("listSearch").get("key")) && users.getAdapter().getItemCount() == 1);
        // tvTip in a user row shows that user's certification.
        assertEquals("初中英语教师资格证", ((TextView) SocialTestSupport.item(users, 0).findViewById(R.id.tvTip)).getText().toString());

        HisFootActivity foot = Robolectric.buildActivity(HisFootActivity.class).setup().visible().get();
        // This list's id comes from the com.aliyun.vodplayer R class, not the app's own R.
        RecyclerView list = foot.findViewById(com.aliyun.vodplayer.R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 1);
        View row = SocialTestSupport.item(list, 0);
        // Name and UID are joined with " UID " so one assertion covers both fields of the single
        // footprint row.
        assertEquals("王老师 UID 11", ((TextView) row.findViewById(R.id.tvName)).getText() + " UID " + ((TextView) row.findViewById(R.id.tvUid)).getText());
    }
}
