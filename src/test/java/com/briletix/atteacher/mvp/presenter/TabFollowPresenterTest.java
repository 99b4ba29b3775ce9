/*
 * Tests the follow feed through TabFollowPresenter with one recording view per test instance,
 * built again in setUp on a freshly started backend. seedFocus makes user 7 follow user 9 and
 * gives 9 some numbered works. Tests check the callback records, with their success, refresh and
 * size fields, along with toasts and a direct read-back through the Apis. One test restarts the
 * backend part-way to show that paging keeps its place across a failed load.
 */
package com.briletix.atteacher.mvp.presenter;

import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.contract.TabFollowContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeFocusList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeListLiving;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemHomeListLiving;
import com.briletix.backend.Backend;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: the follow feed (TabFollowFragment's presenter): list, follow, collect, report. */
@RunWith(RobolectricTestRunner.class)
public class TabFollowPresenterTest {
    private Backend backend;
    /**
     * Created once per test instance; the presenter that uses it is built only in setUp, after the
     * backend has started.
     */
    private final View view = new View();
    private TabFollowPresenter presenter;

    /**
     * Records living and focus lists with their flags and sizes, and keeps the focus list so a
     * later step can take an item from it.
     */
    static class View extends SocialTestSupport.Screen implements TabFollowContract.View {
        List<ItemHomeFocusList> focus;

        @Override public void cbReqListLiving(boolean toDown, List<ItemHomeListLiving> list) {
            calls.add("living:" + toDown + ":" + (list == null ? null : list.size()));
        }
        @Override public void cbReqListFocus(boolean success, boolean isRefresh, List<ItemHomeFocusList> list) {
            calls.add("focus:" + success + ":" + isRefresh + ":" + (list == null ? null : list.size()));
            focus = list;
        }
        @Override public void cbReqFocusOrCancel(int position) { calls.add("follow:" + position); }
        @Override public void cbReqCancelFocusMore() { calls.add("cancelMore"); }
        @Override public void cbReqSubmitReport() { calls.add("reported"); }
        @Override public void cbReqSubmitCollect() { calls.add("collected"); }
    }

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start();
        presenter = new TabFollowPresenter(null, view);
    }

    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    /** Works of user 9, whom user 7 follows. */
    private void seedFocus(int count) {
        // A single follow row, then count works by user 9 with relateIds 101 up to 100 + count.
        backend.update("follow", row("stuId", 7, "focusedId", 9));
        for (int i = 1; i <= count; i++) {
            backend.update("focus", row("relateId", 100 + i, "moduleId", 84, "stuId", 9, "title", "work " + i));
        }
    }

    @Test
    public void listsTheFollowedWorksThenFollowsCollectsAndReports() throws Exception {
        seedFocus(2);
        backend.update("living", row("stuId", 9, "title", "live now"));
        // This request passes an extra -1 argument that the other focus requests leave out.
        presenter.reqListFocus(true, new ReqHomeFocusList(null, null, 7, -1));
        presenter.reqListLiving(new ReqHomeListLiving(7));
        // Both lists are read by position, so the focus record comes before the living one.
        assertEquals("focus:true:true:2", view.calls.get(0));
        assertEquals("living:true:1", view.calls.get(1));
        ItemHomeFocusList item = view.focus.get(0);

        // The position passed in (0) comes back in the follow record.
        presenter.reqFocusOrCancel(0, new ReqFocusOrCancel("" + item.getStuId(), 1, 7));
        assertTrue(view.calls.contains("follow:0"));

        ReqSubmitCollect collect = new ReqSubmitCollect();
        collect.setId(item.getRelateId());
        collect.setModule(item.getModuleId() + "");
        collect.setAuthorId(item.getStuId() + "");
        collect.setStuId(7);
        collect.setLike(1);
        presenter.reqSubmitCollect(collect);
        assertTrue(view.calls.contains("collected"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Reads the favourites back through the Apis directly with user 7's query. Exactly one
        // item shows that the collect was stored.
        Map<String, String> query = BaseParams.createParams();
        query.put("stuId", "7");
        assertEquals(1, RetrofitManager.getInstance().mApis.listCollect(query).blockingFirst().getResult().list.size());

        presenter.reqSubmitReport(new ReqSubmitReport("84", "" + item.getRelateId(), "9", "7", "spam"));
        assertTrue(view.calls.contains("reported"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePageAdvancesOnlyAfterALoadThatWentThrough() throws Exception {
        // Twelve works, so the first page returns 10.
        seedFocus(12);
        presenter.reqListFocus(true, new ReqHomeFocusList(null, null, 7));
        assertEquals("focus:true:true:10", view.calls.get(0));

        // With the backend stopped, the load-more fails with a null list.
        Backend.stop();
        presenter.reqListFocus(false, new ReqHomeFocusList(null, null, 7));
        assertEquals("focus:false:false:null", view.calls.get(1));

        // A fresh backend has lost the seeded rows, so they are seeded again. The next load-more
        // returns the last 2, the page after the first, so the failed load did not move the page
        // on.
        backend = Backend.start(null);
        seedFocus(12);
        presenter.reqListFocus(false, new ReqHomeFocusList(null, null, 7));
        assertEquals("focus:true:false:2", view.calls.get(2));
    }

    @Test
    public void followingBringsTheAuthorsWorksAndUnfollowingTakesThemOut() {
        // A work by user 10, whom 7 does not follow yet, so the first listing is empty.
        backend.update("focus", row("relateId", 301, "moduleId", 84, "stuId", 10, "title", "work of 10"));
        presenter.reqListFocus(true, new ReqHomeFocusList(null, null, 7));
        presenter.reqFocusOrCancel(0, new ReqFocusOrCancel("10", 1, 7));
        presenter.reqListFocus(true, new ReqHomeFocusList(null, null, 7));
        presenter.reqCancelFocusMore(new ReqFocusOrCancel("10", 0, 7));
        presenter.reqListFocus(true, new ReqHomeFocusList(null, null, 7));
        // The exact sequence shows loading and hide only around the multi-cancel call. Following
        // brings the work in, and cancelling takes it out again.
        assertEquals("[focus:true:true:0, follow:0, focus:true:true:1, loading, hide, cancelMore, focus:true:true:0]", view.calls.toString());
    }

    @Test
    public void aFailedFollowOnlyToastsAndLeavesTheRow() {
        Backend.stop();
        // With the backend down, position 3 gets no follow record, only a toast of some text.
        presenter.reqFocusOrCancel(3, new ReqFocusOrCancel("9", 1, 7));
        assertTrue(view.calls.stream().noneMatch(c -> c.startsWith("follow:")));
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }
}
