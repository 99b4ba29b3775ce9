/*
 * Tests TeamInviteActivity under Robolectric: setUp signs in an organisation account and writes
 * two "stu" records, codes 77 and 78, for the UID lookup to find. open() starts the screen with a
 * from mode, an anchorId and orgType 2189; split() fills the two percentage boxes and submit()
 * taps the button and returns the latest toast. The tests read the SendInvite and ChangeInvite
 * requests the backend kept to see what each submit sent.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import static com.briletix.atteacher.CreatorTestSupport.kept;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: an organisation invites a member with a revenue split, or asks to change a split (TeamInviteActivity). */
@RunWith(RobolectricTestRunner.class)
public class TeamInviteActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000905");
        backend.update("stu", map("code", "77", "nickName", "李老师"));
        backend.update("stu", map("code", "78", "nickName", "张老师"));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * from chooses the mode: COME_FROM_TEAM_MANAGE for a new invite found by UID,
     * COME_FROM_MEMBER_LIST_PRO_CHANGE to edit the agreement of the member given by anchorId.
     */
    private TeamInviteActivity open(int from, int anchorId) {
        Intent intent = new Intent().putExtra("from", from).putExtra("anchorId", anchorId).putExtra("orgType", 2189);
        return Robolectric.buildActivity(TeamInviteActivity.class, intent).setup().get();
    }

    private static void split(TeamInviteActivity activity, String org, String creator) {
        ((EditText) activity.findViewById(R.id.etTeamPer)).setText(org);
        ((EditText) activity.findViewById(R.id.etCreatorPer)).setText(creator);
    }

    /**
     * getTextOfLatestToast returns the last toast shown, so a submit that shows none returns an
     * earlier toast.
     */
    private static String submit(TeamInviteActivity activity) {
        tap(activity.findViewById(R.id.tvSubmit));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aFoundUserIsInvitedWithASplitOfAHundred() {
        TeamInviteActivity activity = open(TeamInviteActivity.COME_FROM_TEAM_MANAGE, 0);
        ((EditText) activity.findViewById(R.id.etUID)).setText("78");
        tap(activity.findViewById(R.id.tvFind));
        TextView name = activity.findViewById(R.id.tvName);
        // The name appears only when the lookup for UID 78 answers, and the split is filled after
        // that.
        until(() -> name.getText().length() > 0);

        // 30 + 70 = 100 with the creator at 70, at least 60, so every check passes.
        split(activity, "30", "70");
        submit(activity);
        until(() -> kept("SendInvite").size() == 1);
        Map<String, Object> invite = kept("SendInvite").get(0);
        assertEquals("30", invite.get("percentOrg"));
        assertEquals("70", invite.get("percentAnchor"));
        assertEquals(String.valueOf(user.getId()), invite.get("orgId"));
        until(activity::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSplitIsChecked() {
        TeamInviteActivity activity = open(TeamInviteActivity.COME_FROM_TEAM_MANAGE, 0);
        // The checks run in order and the first failing one is shown; an empty UID is refused on
        // submit and on find alike.
        assertEquals("用户UID不能为空", submit(activity));
        tap(activity.findViewById(R.id.tvFind));
        assertEquals("用户UID不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etUID)).setText("77");
        tap(activity.findViewById(R.id.tvFind));
        TextView name = activity.findViewById(R.id.tvName);
        until(() -> name.getText().length() > 0);
        assertEquals("组织比例不能为空", submit(activity));
        split(activity, "30", "");
        assertEquals("创作者比例不能为空", submit(activity));
        // With 120 for the creator, both the share and the sum (150) pass 100.
        split(activity, "30", "120");
        assertEquals("比例不能超过100%", submit(activity));
        // 30 + 60 = 90, not 100, so the split is refused.
        split(activity, "30", "60");
        assertEquals("比例分成不正确", submit(activity));
        // 50 + 50 = 100, but the creator's 50 is under the 60 minimum.
        split(activity, "50", "50");
        assertEquals("创作者分成比例不得低于60%", submit(activity));
        assertEquals(0, kept("SendInvite").size());
    }

    @Test
    public void aChangeLoadsTheAgreementAndSendsItsId() {
        // Agreement 40 for anchor 77 at 20/80; change mode with anchorId 77 loads it into the
        // boxes.
        backend.update("agree", map("id", 40L, "orgId", user.getId(), "anchorId", 77, "code", "77", "nickName", "李老师", "percentOrg", "20", "percentAnchor", "80"));
        TeamInviteActivity activity = open(TeamInviteActivity.COME_FROM_MEMBER_LIST_PRO_CHANGE, 77);
        EditText org = activity.findViewById(R.id.etTeamPer);
        until(() -> "20".equals(org.getText().toString()));
        split(activity, "10", "90");
        submit(activity);
        until(() -> kept("ChangeInvite").size() == 1);
        Map<String, Object> change = kept("ChangeInvite").get(0);
        // The id is compared through Number, while anchorId and the percentages arrive as strings.
        assertEquals(40, ((Number) change.get("id")).intValue());
        assertEquals("77", change.get("anchorId"));
        assertEquals("10", change.get("percentOrg"));
    }
}
