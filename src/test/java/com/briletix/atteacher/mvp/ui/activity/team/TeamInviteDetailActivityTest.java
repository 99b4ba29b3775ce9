/*
 * Tests TeamInviteDetailActivity, opened in two ways: from an expanded row of
 * MemberManageActivity, whose join action starts it with memberId and orgId extras, or with
 * updateId and orgType extras for an asked-for change. Each test writes "member", "agree" or
 * "agreehistory" records, builds the detail screen from the intent and waits for its split to load
 * before reading text views through text(). The seed test walks both members of organisation 305
 * with agreement().
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a member's cooperation agreement, opened from the member list or from a change message (TeamInviteDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class TeamInviteDetailActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // The account's id is the orgId the member and agreement records are tied to.
        user = signIn(backend, "13800000912");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static String text(TeamInviteDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theAgreementOfAMemberShowsItsSplitAndPictures() {
        backend.update("member", map("anchorId", 77, "nickName", "李老师", "orgId", user.getId(), "orgType", 2189));
        // Two comma-separated picture links, so the detail's picture list is expected to hold 2
        // items.
        backend.update("agree", map("orgId", user.getId(), "anchorId", 77, "code", "77", "nickName", "李老师", "percentOrg", "20", "percentAnchor", "80",
                "pic", "http://cdn.example/a.jpg,http://cdn.example/b.jpg"));
        MemberManageActivity members = Robolectric.setupActivity(MemberManageActivity.class);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 1);
        // The more action expands the row before its join action is tapped.
        tap(row(list, 0).findViewById(R.id.tvAction));
        tap(row(list, 0).findViewById(R.id.llJoin));
        Intent open = started(members);
        assertEquals(77, open.getIntExtra("memberId", 0));
        // memberId is the row's anchorId, 77, and orgId the signed-in account's id.
        assertEquals(user.getId(), open.getIntExtra("orgId", 0));

        TeamInviteDetailActivity detail = Robolectric.buildActivity(TeamInviteDetailActivity.class, open).setup().get();
        // The agreement loads asynchronously; 20 in the organisation box shows it has arrived.
        until(() -> "20".equals(text(detail, R.id.tvTeamPer)));
        assertEquals("80", text(detail, R.id.tvCreatorPer));
        assertEquals("李老师", text(detail, R.id.tvName));
        RecyclerView pictures = detail.findViewById(R.id.recyclerView);
        assertEquals(2, pictures.getAdapter().getItemCount());
        tap(row(pictures, 1)); // the viewer opens on the tapped picture
    }

    @Test
    public void aChangeShowsTheSplitAskedForAndASchoolHidesTheSplit() {
        // The history holds both the current 20/80 split with one picture and the asked-for 10/90
        // split with another.
        backend.update("agreehistory", map("code", "77", "percentOrg", "20", "percentAnchor", "80", "pic", "http://cdn.example/a.jpg",
                "percentOrgToUpdate", "10", "percentAnchorToUpdate", "90", "picToUpdate", "http://cdn.example/c.jpg"));
        Intent change = new Intent().putExtra("updateId", 9).putExtra("orgType", 2189);
        TeamInviteDetailActivity detail = Robolectric.buildActivity(TeamInviteDetailActivity.class, change).setup().get();
        // With updateId and orgType 2189 the boxes show the asked-for values, 10 and 90, not the
        // current 20 and 80.
        until(() -> "10".equals(text(detail, R.id.tvTeamPer)));
        assertEquals("90", text(detail, R.id.tvCreatorPer));

        // With orgType 2188 the split row llPer is hidden and the title changes, while a record is
        // still loaded into the picture list.
        Intent school = new Intent().putExtra("updateId", 9).putExtra("orgType", 2188);
        TeamInviteDetailActivity other = Robolectric.buildActivity(TeamInviteDetailActivity.class, school).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.llPer).getVisibility());
        assertEquals("在职证明+教师资格证", text(other, R.id.tvTitle));
        until(() -> ((RecyclerView) other.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1); // its answer, before the test ends
    }

    @Test
    public void theSeedsMembersOpenTheirAgreements() throws Exception {
        backend = Backend.start("stubs/backend-seed.json"); // organisation 305: 王老师 (UID 11) and 李老师 (12), each with an agreement
        signIn(backend, map("id", 305L));
        MemberManageActivity members = Robolectric.setupActivity(MemberManageActivity.class);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 2);
        // Each member reads as UID, name, organisation/creator split and picture count: 王老师 is UID
        // 11 at 30/70 with one picture.
        assertEquals("11 王老师 30/70 1, 12 李老师 20/80 1", agreement(members, list, 0) + ", " + agreement(members, list, 1));
    }

    /** 更多 › 加入 on the member's row: the agreement page's UID, name, split and pictures. */
    private static String agreement(MemberManageActivity members, RecyclerView list, int position) {
        // Expands the row and taps its join action, then builds the detail screen from the intent
        // that tap started.
        tap(row(list, position).findViewById(R.id.tvAction));
        tap(row(list, position).findViewById(R.id.llJoin));
        TeamInviteDetailActivity detail = Robolectric.buildActivity(TeamInviteDetailActivity.class, started(members)).setup().get();
        // An empty organisation box means the agreement has not loaded yet.
        until(() -> !text(detail, R.id.tvTeamPer).isEmpty());
        return text(detail, R.id.tvUID) + " " + text(detail, R.id.tvName) + " " + text(detail, R.id.tvTeamPer) + "/" + text(detail, R.id.tvCreatorPer)
                + " " + ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }
}
