/*
 * Exercises six social presenters against the per-test backend from SocialTestSupport, each
 * through a view subclass that records callbacks as strings in calls and keeps the data it needs
 * for later steps. Tests seed rows with backend.update, call the presenter, and check the records,
 * kept objects or latest toast straight away. Several tests chain steps: ids taken from one
 * callback's data drive the next request, and a later listing shows what the earlier request
 * changed. Stopping the backend or asking about a missing record is expected to give a toast with
 * no success callback.
 */
package com.briletix.atteacher.mvp.presenter;

import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.contract.AllRoleHomePageContract;
import com.briletix.atteacher.mvp.contract.FansManageContract;
import com.briletix.atteacher.mvp.contract.HisFootContract;
import com.briletix.atteacher.mvp.contract.PrivMessContract;
import com.briletix.atteacher.mvp.contract.TabMyCollectContract;
import com.briletix.atteacher.mvp.contract.TabMyFocusContract;
import com.briletix.atteacher.mvp.model.TabMyCollectModel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetFans;
import com.briletix.atteacher.mvp.model.api.param.req.ReqGetUserInfo;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyCollectList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;
import com.briletix.atteacher.mvp.model.api.param.res.ResItemList;
import com.briletix.atteacher.mvp.model.entity.FansResult;
import com.briletix.atteacher.mvp.model.entity.FocusLv0;
import com.briletix.atteacher.mvp.model.entity.ItemDraft;
import com.briletix.atteacher.mvp.model.entity.ItemHisFoot;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemMyFocus;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;
import com.briletix.atteacher.mvp.model.entity.MultiItemChat;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.backend.Backend;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs: a user's home page (follow, block, report), follow groups and fan statistics, favourites,
 * history footprints and private messages, through their presenters.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialPresentersTest {
    /**
     * Set in setUp for each test and used to seed rows; one test also keeps the id a seeded row
     * was given.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start();
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    /**
     * Records each callback with its key value, such as members:count, notice:flag, follow:flag or
     * black:ok, and keeps the user info for the null check.
     */
    static class HomePage extends SocialTestSupport.Screen implements AllRoleHomePageContract.View {
        MyHomepageUserInfo user;
        @Override public void cbListMember(List<ItemTeamPer> list) { calls.add("members:" + list.size()); }
        @Override public void cbHasInfo(boolean hasInfo) { calls.add("notice:" + hasInfo); }
        @Override public void cbReqGetUserInfo(MyHomepageUserInfo info) { user = info; calls.add("user"); }
        @Override public void cbReqFocusOrCancel(boolean isFollow) { calls.add("follow:" + isFollow); }
        @Override public void cbReqSubmitReport() { calls.add("reported"); }
        @Override public void cbSubmitBlack(boolean ok) { calls.add("black:" + ok); }
    }

    @Test
    public void aUserPageShowsTheUserAndItsMembersThenFollowsReportsAndBlocks() {
        // User 9 plus two members under organisation 9 with showOnHome 1, which are the two the
        // member list returns.
        backend.update("stu", row("id", 9L, "nickName", "teacher"));
        backend.update("member", row("anchorId", 10, "orgId", 9, "showOnHome", 1));
        backend.update("member", row("anchorId", 11, "orgId", 9, "showOnHome", 1));
        HomePage view = new HomePage();
        AllRoleHomePagePresenter presenter = new AllRoleHomePagePresenter(null, view);
        // User 7 views user 9's page. The exact list [user, members:2] fixes the order and shows
        // that nothing else was recorded.
        presenter.reqGetUserInfo(new ReqGetUserInfo(9, 7));
        presenter.listMember(9, 7);
        assertEquals("[user, members:2]", view.calls.toString());

        // Follow uses 1, as in the follow-feed test where 0 unfollows. The followed id goes in as
        // a string and the acting user 7 comes last.
        presenter.reqFocusOrCancel(true, new ReqFocusOrCancel("9", 1, 7));
        presenter.reqSubmitReport(new ReqSubmitReport("0", "0", "9", "7", "abuse"));
        presenter.submitBlack(7, 9, 1);
        assertTrue(view.calls.contains("follow:true"));
        assertTrue(view.calls.contains("reported"));
        assertTrue(view.calls.contains("black:true"));
        // The latest toast belongs to the last call, the block.
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageWithoutAUserOrNoticeOnlyToasts() {
        HomePage view = new HomePage();
        AllRoleHomePagePresenter presenter = new AllRoleHomePagePresenter(null, view);
        presenter.reqGetUserInfo(new ReqGetUserInfo(9, 7));
        assertNull(view.user);
        presenter.hasInfo(7, "90", "9");
        assertEquals("暂无公告", ShadowToast.getTextOfLatestToast());
        assertTrue(view.calls.stream().noneMatch(c -> c.startsWith("notice:")));
    }

    /**
     * Keeps the group list so later steps can take group ids out of it by position.
     */
    static class Focus extends SocialTestSupport.Screen implements TabMyFocusContract.View {
        List<FocusLv0> groups;
        @Override public void cbReqFocusOrCancel(int position, boolean success) { calls.add("follow:" + position); }
        @Override public void cbReqMyFocusList(boolean success, boolean isRefresh, ResItemList list) { calls.add("list"); }
        @Override public void cbListFocus(List<ItemHomeFocusList> list) { calls.add("focus"); }
        @Override public void cbListFocusGroup(List<FocusLv0> groups, int total) { this.groups = groups; calls.add("groups:" + groups.size()); }
        @Override public void cbGetMyListFocus(List<ItemMyFocus> list, int index) { calls.add("members:" + list.size() + "@" + index); }
    }

    @Test
    public void followGroupsListTheirMembersAndAUserMovesGroup() {
        // Two custom groups. The id given to the second one is kept so that user 9's follow row is
        // filed under it.
        backend.update("focusgroup", row("stuId", 7, "name", "friends"));
        Object teachers = backend.update("focusgroup", row("stuId", 7, "name", "teachers")).get("id");
        backend.update("follow", row("stuId", 7, "focusedId", 9, "groupId", teachers));
        Focus view = new Focus();
        TabMyFocusPresenter presenter = new TabMyFocusPresenter(null, view);
        presenter.listFocusGroup(7);
        assertEquals("groups:4", view.calls.get(0)); // 特别关注, 默认分组, teachers, friends
        // Index 2 is the teachers group in the order given above; its number counts the one follow
        // filed under it.
        assertEquals(1, view.groups.get(2).getNumber());
        // The index passed in comes back after the @ in the record, alongside the member count.
        presenter.getMyListFocus(7, view.groups.get(2).getId(), 2);
        assertEquals("members:1@2", view.calls.get(1));
        // Moves user 9 into the group at index 3 (friends).
        presenter.moveUserGroup(7, 9, view.groups.get(3).getId());
        assertEquals("移动成功", ShadowToast.getTextOfLatestToast());
    }

    static class Fans extends SocialTestSupport.Screen implements FansManageContract.View {
        FansResult result;
        @Override public void cbReqGetFans(FansResult fansResult) { result = fansResult; }
    }

    @Test
    public void fanStatisticsArriveWithTheirProvinces() {
        // Fan statistics are one row whose province field is a nested list of name and count rows.
        backend.update("fans", row("total", 3, "sexMaleCount", 2, "sexFemaleCount", 1,
                "province", java.util.Arrays.asList(row("name", "浙江", "count", 2), row("name", "江苏", "count", 1))));
        Fans view = new Fans();
        new FansManagePresenter(null, view).reqGetFans(new ReqGetFans(7));
        assertEquals(3, view.result.getTotal());
        // The first province keeps the seeded order, so its count is 2.
        assertEquals(2, view.result.getProvince().get(0).getCount());
    }

    /**
     * Keeps the favourites list and records success and size, without a refresh flag.
     */
    static class Collect extends SocialTestSupport.Screen implements TabMyCollectContract.View {
        List<ItemDraft> list;
        @Override public void cbReqMyCollectList(boolean success, boolean isRefresh, List<ItemDraft> list) {
            this.list = list;
            calls.add("list:" + success + ":" + (list == null ? null : list.size()));
        }
        @Override public void cbReqRemoveScriptCollect(int position, boolean success) { calls.add("removed:" + position); }
    }

    @Test
    public void favouritesListAndOneIsRemoved() {
        // Favourite rows store the module as the string "84", while the list request passes the
        // number 84.
        backend.update("collect", row("module", "84", "relateId", 31, "stuId", 7, "like", 1, "title", "a"));
        backend.update("collect", row("module", "84", "relateId", 32, "stuId", 7, "like", 1, "title", "b"));
        Collect view = new Collect();
        // Unlike the other presenters here, this one is built with a real TabMyCollectModel.
        TabMyCollectPresenter presenter = new TabMyCollectPresenter(new TabMyCollectModel(null), view);
        presenter.reqMyCollectList(true, new ReqMyCollectList(7, 84));
        assertEquals("list:true:2", view.calls.get(0));

        ReqSubmitCollect remove = new ReqSubmitCollect();
        remove.setId(31);
        remove.setModule("84");
        remove.setStuId(7);
        remove.setLike(0);
        // Position 1 comes back as removed:1. The removed row is picked by id 31 (the first
        // seeded), not by that position.
        presenter.reqRemoveScriptCollect(1, remove);
        assertTrue(view.calls.contains("removed:1"));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Keeps the footprint list so its ids can be deleted.
     */
    static class Foot extends SocialTestSupport.Screen implements HisFootContract.View {
        List<ItemHisFoot> list;
        @Override public void cbListHistoryFootprint(boolean success, boolean isRefresh, List<ItemHisFoot> list) {
            this.list = list;
            calls.add("list:" + success + ":" + (list == null ? null : list.size()));
        }
        @Override public void cbDelHistoryFootprint(boolean ok) { calls.add("deleted"); }
        @Override public void cbGetMonthDays(int[] days, int year, int month) { calls.add("days:" + days.length); }
    }

    @Test
    public void footprintsOfADayListAndAreDeletedAndAWrongIdIsRefused() {
        LocalDate today = LocalDate.now();
        // The seeded rows carry no date, yet the query for today's year, month and day returns
        // both.
        backend.update("historyfootprint", row("relateId", 41, "moduleId", 84, "title", "a"));
        backend.update("historyfootprint", row("relateId", 42, "moduleId", 85, "title", "b"));
        Foot view = new Foot();
        HisFootPresenter presenter = new HisFootPresenter(null, view);
        presenter.listHistoryFootprint(true, 7, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        assertTrue(view.calls.contains("list:true:2"));

        // Both ids go in one comma-joined string; the next listing returns 0, so both rows were
        // deleted.
        presenter.delHistoryFootprint(view.list.get(0).getId() + "," + view.list.get(1).getId());
        assertTrue(view.calls.contains("deleted"));
        presenter.listHistoryFootprint(true, 7, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        assertTrue(view.calls.contains("list:true:0"));

        // Cleared so the absence check below covers only the delete of an unknown id.
        view.calls.clear();
        presenter.delHistoryFootprint("999");
        assertTrue(view.calls.stream().noneMatch(c -> c.equals("deleted")));
        // An unknown id gives no deleted record, only this toast.
        assertTrue(ShadowToast.getTextOfLatestToast().equals("记录不存在"));
    }

    /**
     * Records list results and sends, and keeps the message detail so its content can be checked.
     */
    static class Chat extends SocialTestSupport.Screen implements PrivMessContract.View {
        MultiItemChat detail;
        @Override public void cbGetPrivMess(boolean success, boolean isRefresh, List<MultiItemChat> list) {
            calls.add("list:" + success + ":" + (list == null ? null : list.size()));
        }
        @Override public void cbDealTeamInvite(int id, boolean agree, boolean ok) { calls.add("invite:" + agree + ":" + ok); }
        @Override public void cbSubmitChangeUserOperate(int id, boolean ok, boolean disabled) { calls.add("change"); }
        @Override public void cbSubmitProcessCancel(int id, int status, boolean ok) { calls.add("cancel"); }
        @Override public void cbGetPrivDetail(MultiItemChat chat) { detail = chat; }
        @Override public void cbSendPivMess(boolean ok, int type, String content) { calls.add("sent:" + content); }
    }

    @Test
    public void aPrivateMessageIsSentAndReadBackInItsConversationOnly() {
        Chat view = new Chat();
        PrivMessPresenter presenter = new PrivMessPresenter(null, view);
        // Message "hello" between users 7 and 9; the sent record echoes the content back.
        presenter.sendPivMess(0, 7, 9, "hello");
        assertTrue(view.calls.contains("sent:hello"));
        presenter.getPrivDetail(7, 1);
        assertEquals("hello", view.detail.getContent());

        // Listing the pair 7 and 9 gives the one message, and listing 7 and 10 gives none, so a
        // message appears only in its own conversation.
        presenter.getPrivMessList(true, 7, 9, 0);
        assertEquals("list:true:1", view.calls.get(view.calls.size() - 1));
        presenter.getPrivMessList(true, 7, 10, 0);
        assertEquals("list:true:0", view.calls.get(view.calls.size() - 1));

        // With the backend stopped, a second send records nothing.
        Backend.stop();
        presenter.sendPivMess(0, 7, 9, "again");
        assertTrue(view.calls.stream().noneMatch(c -> c.equals("sent:again")));
    }
}
