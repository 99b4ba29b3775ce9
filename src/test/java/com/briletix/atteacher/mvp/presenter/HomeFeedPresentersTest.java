/*
 * Drives three home-tab presenters against a freshly started test backend, each through a small
 * view that records every callback as a string in its calls list. Each test seeds rows with
 * backend.update and builds a presenter with a null model. It then reads the recorded strings, the
 * list the view kept or the latest toast straight after each call, with no waiting, so the
 * callbacks have already landed by then. Stopping the backend part-way moves a presenter onto its
 * failure branch.
 */
package com.briletix.atteacher.mvp.presenter;

import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.contract.TabHomeSearchContract;
import com.briletix.atteacher.mvp.contract.TabInfoContract;
import com.briletix.atteacher.mvp.contract.TabRecommendContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeRecommendList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeSubmitFeedback;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitCollect;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;
import com.briletix.atteacher.mvp.model.entity.ItemHomeSearch;
import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.backend.Backend;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs: the recommended feed with "not interested" feedback (TabRecommendFragment), the news and
 * organisation feed (TabInfoFragment) and global search (TabHomeSearchFragment), through their
 * presenters.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedPresentersTest {
    /**
     * Set by setUp from SocialTestSupport.start for each test and used only to seed rows.
     */
    private Backend backend;

    /**
     * Writes each list callback as list:success:isRefresh:size, with null for the size when no
     * list came, and keeps the list so a later step can take an item out of it.
     */
    static class Recommend extends SocialTestSupport.Screen implements TabRecommendContract.View {
        List<ItemHomeRecommendList> list;
        @Override public void cbReqListRecommend(boolean success, boolean isRefresh, List<ItemHomeRecommendList> list) {
            calls.add("list:" + success + ":" + isRefresh + ":" + (list == null ? null : list.size()));
            this.list = list;
        }
        /**
         * These callbacks record only their name; tests look for them with contains, so where they
         * fall in calls does not matter.
         */
        @Override public void cbReqNoticeList(boolean success, List<ItemNoticeList> list) { calls.add("notice"); }
        @Override public void cbReqSubmitCollect() { calls.add("collected"); }
        @Override public void cbReqSubmitFeedback() { calls.add("feedback"); }
    }

    /**
     * Same list record as Recommend, but the list is not kept because the organisation test checks
     * only the records.
     */
    static class Info extends SocialTestSupport.Screen implements TabInfoContract.View {
        @Override public void cbListOrgDraft(boolean success, boolean isRefresh, List<ItemHomeRecommendList> list) {
            calls.add("list:" + success + ":" + isRefresh + ":" + (list == null ? null : list.size()));
        }
        @Override public void cbReqSubmitFeedback() { calls.add("feedback"); }
        @Override public void cbReqSubmitCollect() { calls.add("collected"); }
    }

    /**
     * Keeps the search result as well as recording it, in the same list:success:isRefresh:size
     * form.
     */
    static class Search extends SocialTestSupport.Screen implements TabHomeSearchContract.View {
        List<ItemHomeSearch> list;
        @Override public void cbListSearch(boolean success, boolean isRefresh, List<ItemHomeSearch> list) {
            calls.add("list:" + success + ":" + isRefresh + ":" + (list == null ? null : list.size()));
            this.list = list;
        }
        @Override public void cbReqSubmitCollect() { calls.add("collected"); }
        @Override public void cbReqSubmitFeedback() { calls.add("feedback"); }
    }

    @Before
    public void setUp() throws Exception {
        backend = SocialTestSupport.start();
    }

    /**
     * Also runs after tests that have already called Backend.stop themselves.
     */
    @After
    public void tearDown() {
        SocialTestSupport.stop();
    }

    @Test
    public void recommendedWorksListAndTakeNotInterestedAndCollect() {
        // Two works by author 9; the second one (relateId 12, moduleId 86) is the item the
        // feedback and collect steps use.
        backend.update("recommend", row("relateId", 11, "moduleId", 85, "stuId", 9, "title", "a"));
        backend.update("recommend", row("relateId", 12, "moduleId", 86, "stuId", 9, "title", "b"));
        Recommend view = new Recommend();
        TabRecommendPresenter presenter = new TabRecommendPresenter(null, view);
        // A refresh for user 7 returns both seeded rows, so the first record is list:true:true:2.
        presenter.reqListRecommend(true, new ReqHomeRecommendList(null, null, 7));
        assertEquals("list:true:true:2", view.calls.get(0));

        // Index 1 is the second row in the returned order; its numeric ids go into the feedback
        // request as strings because those setters take strings.
        ItemHomeRecommendList item = view.list.get(1);
        ReqHomeSubmitFeedback feedback = new ReqHomeSubmitFeedback();
        feedback.setRelateId(item.getRelateId() + "");
        feedback.setModuleId(item.getModuleId() + "");
        feedback.setAuthorId(item.getStuId() + "");
        // The author id comes from the item (9), while the acting user is 7, the same user the
        // list was fetched for.
        feedback.setStuId("7");
        feedback.setTag("不感兴趣");
        presenter.reqSubmitFeedback(feedback);
        assertTrue(view.calls.contains("feedback"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        // The collect request takes the relate id as a number but the module as a string; like 1
        // adds a favourite, while the favourites test removes one with 0.
        ReqSubmitCollect collect = new ReqSubmitCollect();
        collect.setId(item.getRelateId());
        collect.setModule(item.getModuleId() + "");
        collect.setStuId(7);
        collect.setLike(1);
        presenter.reqSubmitCollect(collect);
        assertTrue(view.calls.contains("collected"));
    }

    @Test
    public void anUnreachableServerGivesTheFailureFlagAndNoList() {
        // The backend is stopped before the first request, so that refresh fails: success false,
        // isRefresh still true, and a null list rather than an empty one.
        Backend.stop();
        Recommend view = new Recommend();
        new TabRecommendPresenter(null, view).reqListRecommend(true, new ReqHomeRecommendList(null, null, 7));
        assertEquals("list:false:true:null", view.calls.get(0));
    }

    @Test
    public void theOrganisationFeedPagesThroughItsWorks() {
        // Twelve organisation works. The refresh returns 10 and the load-more returns the other 2,
        // so 12 = 10 + 2.
        for (int i = 0; i < 12; i++) backend.update("orgdraft", row("relateId", i + 1, "moduleId", 84, "title", "n" + i));
        Info view = new Info();
        TabInfoPresenter presenter = new TabInfoPresenter(null, view);
        // The refresh passes an empty module and a null code. The load-more passes false with
        // module 84 and a code, and still gets the rest of the same rows.
        presenter.listOrgDraft(true, 7, 0, "", null);
        presenter.listOrgDraft(false, 7, 0, "84", "0101");
        // Comparing the whole list fixes both the order and the fact that nothing else was
        // recorded.
        assertEquals("[list:true:true:10, list:true:false:2]", view.calls.toString());
    }

    @Test
    public void searchFindsWorksAndAFailedSearchToasts() {
        // Search rows carry string ids. Both titles contain the query "math", so both come back.
        backend.update("recommend", row("id", "21", "moduleId", 84, "stuId", 9, "title", "math"));
        backend.update("recommend", row("id", "22", "moduleId", 84, "stuId", 9, "title", "maths"));
        Search view = new Search();
        TabHomeSearchPresenter presenter = new TabHomeSearchPresenter(null, view);
        presenter.listSearch(true, 84, 7, "math");
        assertEquals("list:true:true:2", view.calls.get(0));

        // The backend stops after a good search on the same presenter. The load-more then fails
        // with a null list, and only the presence of some toast is checked, not its wording.
        Backend.stop();
        presenter.listSearch(false, 84, 7, "math");
        assertEquals("list:false:false:null", view.calls.get(1));
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }
}
