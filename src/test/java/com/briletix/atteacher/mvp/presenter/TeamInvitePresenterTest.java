/*
 * Checks TeamInvitePresenter's lookup of a user by code against a backend seeded with one stu row.
 * An anonymous view stores each found user and counts hideLoading calls, which the test polls with
 * until because replies arrive asynchronously. An unknown code leads to the refusal toast, and a
 * known one delivers the user to cbFindUID.
 */
package com.briletix.atteacher.mvp.presenter;

import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briletix.atteacher.mvp.contract.TeamInviteContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSearchAssist;
import com.briletix.atteacher.mvp.model.entity.ItemTutor;
import com.briletix.atteacher.mvp.model.entity.TeamProtocolDetail;
import com.briletix.backend.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Apis envelope: a found record reaches the view; the backend's refusal reaches the failure branch. */
@RunWith(RobolectricTestRunner.class)
public class TeamInvitePresenterTest {
    private final List<ItemTutor> found = new ArrayList<>();
    /**
     * Counts hideLoading calls; the test waits on this count for the failed lookup to finish.
     */
    private int loading;
    private final TeamInviteContract.View view = new TeamInviteContract.View() {
        @Override public void fillData(TeamProtocolDetail data) { }
        @Override public void cbFindUID(ItemTutor data) { found.add(data); }
        @Override public void cbSumbit(boolean success) { }
        @Override public void showMessage(String message) { }
        @Override public void hideLoading() { loading++; }
    };

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aUidFindsItsUserAndAnUnknownOneShowsTheRefusal() throws Exception {
        // A single user with code 80017; the backend is stopped in tearDown.
        Backend.start(null).update("stu", map("code", "80017", "nickName", "张老师"));
        TeamInvitePresenter presenter = new TeamInvitePresenter(null, view);

        // An unknown code: after one hideLoading, nothing has been found and the refusal text is
        // the latest toast.
        presenter.findUID(new ReqSearchAssist("99999"));
        until(() -> loading == 1);
        assertTrue(found.isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().equals("记录不存在"));

        // The seeded code leads to one found user with that nickname and a positive id.
        presenter.findUID(new ReqSearchAssist("80017"));
        until(() -> found.size() == 1);
        assertEquals("张老师", found.get(0).getNickName());
        assertTrue(found.get(0).getStuId() > 0);
    }
}
