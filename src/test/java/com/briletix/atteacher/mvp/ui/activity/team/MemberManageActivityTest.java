/*
 * Tests the member list of the signed-in organisation. setUp signs in and writes two member rows
 * for it, anchor 77 shown on the home page and 78 not, and open() returns the screen only once
 * both rows have loaded. The tests tap a row's llHome toggle and check the request the backend
 * kept as "MemberShowOnHome", the adapter rows and the toast. They also expand a row, follow its
 * remove action into TeamRemoveAgreeActivity, and search by name. Two tests restart the Backend on
 * the seed file and sign in as its organisation 305 instead.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import static com.briletix.atteacher.CreatorTestSupport.kept;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.MemberManageAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: an organisation's members: shown on its home page or not, ending an agreement (MemberManageActivity, TeamRemoveAgreeActivity). */
@RunWith(RobolectricTestRunner.class)
public class MemberManageActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // The returned user's id is used as the orgId of both member rows, tying them to this
        // account.
        user = signIn(backend, "13800000906");
        backend.update("member", map("anchorId", 77, "nickName", "李老师", "orgId", user.getId(), "orgType", 2189, "showOnHome", 1));
        backend.update("member", map("anchorId", 78, "nickName", "张老师", "orgId", user.getId(), "orgType", 2189, "showOnHome", 0));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private MemberManageActivity open() {
        MemberManageActivity activity = Robolectric.setupActivity(MemberManageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows load asynchronously; reading the adapter before both arrive would find fewer
        // items.
        until(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void aMemberIsTakenOffTheHomePageAndOnlyItsRowFollows() {
        MemberManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MemberManageAdapter adapter = (MemberManageAdapter) list.getAdapter();
        // 78 (张老师) is expected at position 0 and 77 (李老师) at position 1, so row 1 is the member
        // shown on the home page.
        assertEquals("张老师", adapter.getItem(0).getNickName());

        // Tapping member 77, which has showOnHome 1, asks for show "0"; both values are sent as
        // strings.
        tap(row(list, 1).findViewById(R.id.llHome));
        until(() -> kept("MemberShowOnHome").size() == 1);
        Map<String, Object> sent = kept("MemberShowOnHome").get(0);
        assertEquals("77", sent.get("memberId"));
        assertEquals("0", sent.get("show"));
        until(() -> adapter.getItem(1).getShowOnHome() == 0);
        assertEquals(0, adapter.getItem(0).getShowOnHome());
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());

        // Member 78 goes from 0 to 1 the same way, while row 1 keeps the 0 set by the first tap.
        tap(row(list, 0).findViewById(R.id.llHome));
        until(() -> adapter.getItem(0).getShowOnHome() == 1);
        assertEquals(0, adapter.getItem(1).getShowOnHome());
    }

    @Test
    public void theSeedsOrganisationListsItsMembersAndItsPageShowsThoseToggledOnHome() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // the shipped seed: organisation 305 and its two teachers
        signIn(backend, map("id", 305L));
        MemberManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MemberManageAdapter adapter = (MemberManageAdapter) list.getAdapter();
        assertEquals("王老师 1, 李老师 0", adapter.getItem(0).getNickName() + " " + adapter.getItem(0).getShowOnHome()
                + ", " + adapter.getItem(1).getNickName() + " " + adapter.getItem(1).getShowOnHome());
        tap(row(list, 0).findViewById(R.id.llHome)); // 王老师 off the page
        until(() -> adapter.getItem(0).getShowOnHome() == 0);
        tap(row(list, 1).findViewById(R.id.llHome)); // 李老师 on it
        until(() -> adapter.getItem(1).getShowOnHome() == 1);

        // A new MemberManageActivity loads the rows again from the backend, so the flipped values
        // prove the change was stored and not only set in the first adapter.
        MemberManageAdapter again = (MemberManageAdapter) ((RecyclerView) open().findViewById(R.id.recyclerView)).getAdapter();
        assertEquals("0 1", again.getItem(0).getShowOnHome() + " " + again.getItem(1).getShowOnHome()); // kept on the members
        // The organisation's author page lists only members with showOnHome 1, which after the two
        // toggles is 李老师 alone.
        AllRoleHomePageActivity page = SocialTestSupport.authorPage(305);
        RecyclerView strip = page.findViewById(R.id.recyclerView); // the organisation's member strip
        until(() -> strip.getAdapter().getItemCount() == 1);
        assertEquals("李老师", ((TextView) SocialTestSupport.item(strip, 0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theMoreButtonOpensTheActionsAndRemovingNeedsAValidSplit() {
        MemberManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MemberManageAdapter adapter = (MemberManageAdapter) list.getAdapter();
        // The more action flips the row's expand flag and relabels itself 收起 before the row's
        // remove action is tapped.
        tap(row(list, 1).findViewById(R.id.tvAction));
        assertEquals(true, adapter.getItem(1).isExpand());
        assertEquals("收起", ((TextView) row(list, 1).findViewById(R.id.tvAction)).getText().toString());

        tap(row(list, 1).findViewById(R.id.tvRemove));
        // started returns the intent the activity launched; it names TeamRemoveAgreeActivity and
        // carries the row's anchorId, 77.
        Intent remove = started(activity);
        assertEquals(TeamRemoveAgreeActivity.class.getName(), remove.getComponent().getClassName());
        assertEquals(77, remove.getIntExtra("anchorId", 0));

        // With no agreement record yet the removal screen has no split to show, so submitting is
        // refused with the empty-split toast and no TerminateInvite request is kept.
        TeamRemoveAgreeActivity removal = Robolectric.buildActivity(TeamRemoveAgreeActivity.class, remove).setup().get();
        tap(removal.findViewById(R.id.tvSubmit));
        assertEquals("组织比例不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, kept("TerminateInvite").size());

        // Agreement 40 ties member 77 to this organisation at 20/80; a second removal screen built
        // from the same intent loads it.
        backend.update("agree", map("id", 40L, "orgId", user.getId(), "anchorId", 77, "percentOrg", "20", "percentAnchor", "80"));
        TeamRemoveAgreeActivity agreed = Robolectric.buildActivity(TeamRemoveAgreeActivity.class, remove).setup().get();
        TextView org = agreed.findViewById(R.id.tvTeamPer);
        until(() -> "20".equals(org.getText().toString()));
        tap(agreed.findViewById(R.id.tvSubmit));
        until(() -> kept("TerminateInvite").size() == 1);
        // memberId and agreeId go out as strings: 77 from the intent, 40 from the agreement the
        // screen loaded.
        assertEquals("77", kept("TerminateInvite").get(0).get("memberId"));
        assertEquals("40", kept("TerminateInvite").get(0).get("agreeId"));
    }

    @Test
    public void theSearchBoxNarrowsTheSeedsMembersByName() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // organisation 305: 王老师 and 李老师
        signIn(backend, map("id", 305L));
        MemberManageActivity activity = open();
        assertEquals("[李老师]", search(activity, "李"));
        assertEquals("[]", search(activity, "赵"));
        assertEquals("[王老师, 李老师]", search(activity, "")); // an empty box sends no name
    }

    /** The names listed once the box's text is searched and answered (none: 暂无数据 in the list's place). */
    private static String search(MemberManageActivity activity, String text) {
        // Firing IME_ACTION_SEARCH on the box after setting its text is what starts the search.
        EditText find = activity.findViewById(R.id.etFind);
        find.setText(text);
        find.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View list = activity.findViewById(R.id.refreshLayout);
        ViewGroup state = activity.findViewById(R.id.viewState);
        // The wait ends when either the list is visible (results) or the state view's first child
        // is a visible TextView (no results), so both outcomes end it.
        until(() -> list.getVisibility() == View.VISIBLE || state.getChildAt(0) instanceof TextView && state.getChildAt(0).getVisibility() == View.VISIBLE);
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's data, which is empty for a search with no results,
        // giving "[]".
        for (ItemTeamPer member : ((MemberManageAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData()) names.add(member.getNickName());
        return names.toString();
    }
}
