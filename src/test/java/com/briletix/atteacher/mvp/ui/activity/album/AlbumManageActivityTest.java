/*
 * Robolectric tests that drive the album screens against a Backend started empty before each test
 * and stopped after, with a user signed in by phone number. Each test seeds rows through
 * backend.update, launches an activity and polls with until while lists load asynchronously. It
 * then checks what the screen shows and what kept(...) reports as stored. The last test restarts
 * the backend from a seed file, so it replaces the instance set up in setUp.
 */
package com.briletix.atteacher.mvp.ui.activity.album;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.CreatorTestSupport.kept;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAddDraftFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: creating and managing albums and adding drafts to them (AlbumManageActivity, CreateAlbumActivity, DraftAddActivity). */
@RunWith(RobolectricTestRunner.class)
public class AlbumManageActivityTest {
    /**
     * Reassigned by the seeded test; tearDown calls the static Backend.stop(), so it does not
     * depend on which instance this field holds.
     */
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000902");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A view laid over the activity (a popup), found by its text. */
    private static View shown(Activity activity, int id) {
        // Looks up by resource id, not by text, starting from the window's decor root rather than
        // the content view. A missing view fails the test here instead of handing null to tap.
        View view = activity.getWindow().getDecorView().getRootView().findViewById(id);
        if (view == null) throw new AssertionError("not shown: " + id);
        return view;
    }

    @Test
    public void onlyTheUsersAlbumsAreListedAndOneIsDeleted() {
        Object other = backend.update("stu", map("mobile", "13800000903")).get("id");
        // Ids 50 and 51 belong to the signed-in user and 52 to the other account, so of three
        // stored albums the list should hold two.
        for (long id = 50; id <= 52; id++) { // 52 is another teacher's
            backend.update("album", map("id", id, "stuId", id < 52 ? user.getId() : other, "title", "专辑" + id, "num", 3, "currentPrice", "0"));
        }
        AlbumManageActivity activity = Robolectric.setupActivity(AlbumManageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter fills asynchronously, so counting right after setup would see zero; wait for
        // the first load first.
        until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(activity).contains("专辑51"));

        // Opens the row's more menu, then taps delete in the view that menu puts on the window.
        tap(row(list, 0).findViewById(R.id.ivMore));
        tap(shown(activity, R.id.tvDelAlbum));
        until(() -> list.getAdapter().getItemCount() == 1);
        // Three albums minus one deleted leaves two stored. Since 专辑50 survives alongside the
        // other teacher's 52, the deleted row 0 was 专辑51.
        assertEquals(2, kept("Album").size());
        assertEquals("专辑50", kept("Album").get(1).get("title"));
    }

    @Test
    public void anAlbumNeedsATitleAndATeamMemberSavesOneWithoutACategory() {
        CreateAlbumActivity activity = Robolectric.setupActivity(CreateAlbumActivity.class);
        // Saving with an empty title is refused first; with title and intro filled but no category
        // it is refused again, and nothing is stored.
        tap(activity.findViewById(R.id.tv_activity_title_save));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etTitle)).setText("初中数学");
        ((EditText) activity.findViewById(R.id.etIntro)).setText("函数专题");
        tap(activity.findViewById(R.id.tv_activity_title_save));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        assertEquals(0, kept("Album").size());

        // Replaces the app user with one of the same id whose certify carries an orgId; with it
        // the same form saves without a category being chosen.
        XswApplication.APP.user = new Gson().fromJson("{\"id\":" + user.getId() + ",\"certify\":{\"orgId\":3}}", AppUser.class);
        CreateAlbumActivity team = Robolectric.setupActivity(CreateAlbumActivity.class);
        ((EditText) team.findViewById(R.id.etTitle)).setText("初中数学");
        ((EditText) team.findViewById(R.id.etIntro)).setText("函数专题");
        tap(team.findViewById(R.id.tv_activity_title_save));
        until(() -> kept("Album").size() == 1);
        Map<String, Object> album = kept("Album").get(0);
        assertEquals("初中数学", album.get("title"));
        // The save ends in a confirm dialog whose text ends with the question asked here;
        // confirming it starts the next screen.
        until(() -> texts(team).stream().anyMatch(t -> t.endsWith("立即前往添加稿件？")));
        tap(shown(team, R.id.tv_dialog_confirm));
        // A one-slot array holds the result because the lambda can only capture effectively final
        // locals; the poll stops once started returns an intent.
        Intent[] started = new Intent[1];
        until(() -> (started[0] = started(team)) != null);
        Intent next = started[0];
        assertEquals(DraftAddActivity.class.getName(), next.getComponent().getClassName());
        // The id the backend assigned travels as the int extra albumId; the stored value is read
        // through Number to get an int.
        assertEquals(((Number) album.get("id")).intValue(), next.getIntExtra("albumId", 0));

        // A fresh manage screen must list the album just created for this user.
        AlbumManageActivity manage = Robolectric.setupActivity(AlbumManageActivity.class); // 我的 › 专辑管理
        RecyclerView albums = manage.findViewById(R.id.recyclerView);
        until(() -> albums.getAdapter().getItemCount() == 1);
        assertTrue(texts(manage).contains("初中数学"));
    }

    /**
     * Searches the activity's current fragments for a TabAddDraftFragment, so call it after setup
     * has attached the tabs and created their views.
     */
    private static RecyclerView firstTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabAddDraftFragment) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no draft tab");
    }

    @Test
    public void withNoDraftsTheDraftListIsEmptyNotTheAlbums() {
        // Only the album exists; no drafts are seeded.
        backend.update("album", map("id", 50L, "stuId", user.getId(), "title", "专辑50", "moduleId", 84));
        Intent intent = new Intent().putExtra("albumId", 50);
        DraftAddActivity activity = Robolectric.buildActivity(DraftAddActivity.class, intent).setup().get();
        RecyclerView list = firstTab(activity);
        // The empty view is expected as the first child of the group two levels above the list.
        ViewGroup state = (ViewGroup) list.getParent().getParent();
        // The wait ends on either answer, rows or a visible empty TextView, so the zero check
        // below is not read before loading finishes.
        until(() -> list.getAdapter().getItemCount() > 0 || state.getChildAt(0) instanceof TextView
                && state.getChildAt(0).getVisibility() == View.VISIBLE); // the list answered: rows, or the empty view
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void pickedDraftsAreAddedToTheAlbum() {
        backend.update("albumdraft", map("title", "函数入门", "moduleId", 84, "duration", 0));
        backend.update("albumdraft", map("title", "函数进阶", "moduleId", 84, "duration", 0));
        Intent intent = new Intent().putExtra("albumId", 5);
        DraftAddActivity activity = Robolectric.buildActivity(DraftAddActivity.class, intent).setup().get();
        RecyclerView list = firstTab(activity);
        until(() -> list.getAdapter().getItemCount() == 2);

        // Submitting with nothing picked is refused with a toast.
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请先选择稿件", ShadowToast.getTextOfLatestToast());

        // Tapping a row selects it; after two taps the count label reads 已选2个.
        tap(row(list, 0));
        tap(row(list, 1));
        assertEquals("已选2个", ((TextView) activity.findViewById(R.id.tvNum)).getText().toString());
        tap(activity.findViewById(R.id.tvSubmit));
        until(() -> kept("Item").size() == 2); // each draft is an item of the album
        // The album id goes in as int 5 but each stored item holds it as the string "5".
        for (Map<String, Object> added : kept("Item")) assertEquals("5", added.get("albumId"));
        // Compared as sets, since the order of stored items is not fixed by the test.
        assertEquals(Set.of("函数入门", "函数进阶"), Set.of(kept("Item").get(0).get("title"), kept("Item").get(1).get("title")));
        until(activity::isFinishing);
    }

    /** The shipped seed from the start (同意): 王老师's 主页 › 专辑 lists his album, which opens. */
    @Test
    public void anAuthorsPageListsHisAlbumUnderItsTab() throws Exception {
        // Restarts on the seed file and signs in another number; agree() runs before signIn,
        // matching the consent step at app start.
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000904");
        AllRoleHomePageActivity page = SocialTestSupport.authorPage(11);
        RecyclerView albums = SocialTestSupport.pageTab(page, "专辑", 4);
        until(() -> albums.getAdapter().getItemCount() == 1);
        assertEquals("初中数学思维训练", ((TextView) row(albums, 0).findViewById(R.id.tvTitle)).getText().toString());
        tap(row(albums, 0));
        Intent album = started(page);
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The seeded album behind author 11's tab is opened with albumId 41.
        assertEquals(41, album.getIntExtra("albumId", 0));
    }
}
