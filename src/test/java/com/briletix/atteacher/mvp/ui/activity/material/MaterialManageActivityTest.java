/*
 * Checks that the material screen lists only the signed-in user's PPT rows and that a tapped row
 * starts PPTDetailActivity with its sourceId. It also checks that the detail screen shows one row
 * per stored doc page and hides its content when there are none, and that a guest who taps upload
 * is asked to log in. setUp starts a Backend and signs in, so every test begins with a user and an
 * empty store. tearDown stops the backend so the next test starts fresh.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.ui.fragment.material.TabMaterialPPTFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: browsing teaching materials by type and viewing a PPT's pages (MaterialManageActivity, PPTDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class MaterialManageActivityTest {
    /**
     * Store the tests seed material, stu and doc rows into before any screen is opened.
     */
    private Backend backend;
    /**
     * Id of the signed-in account; material rows are tied to it through stuId.
     */
    private int user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // The backend must be started first because signIn registers the account in it.
        user = signIn(backend, "13800000904").getId();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void thePptTabListsTheUsersMaterialsAndOpensTheirPages() {
        // Two PPTs owned by the user; the later one (sourceId 32) is expected at row 0, so the
        // list shows the newest first.
        backend.update("material", map("stuId", user, "title", "函数.pptx", "sourceId", "31"));
        backend.update("material", map("stuId", user, "title", "几何.pptx", "sourceId", "32"));
        backend.update("material", map("stuId", user, "title", "函数.png", "catId", "1000199266")); // a picture, not a PPT
        // A second account, created only to own a PPT that must not appear; its id is read from
        // the map update returns.
        Object other = backend.update("stu", map("mobile", "13800000905")).get("id");
        backend.update("material", map("stuId", other, "title", "英语.pptx", "catId", "1000289189")); // another teacher's PPT
        // After setup the pager is moved to page index 3, the PPT tab, since the test then looks
        // for a TabMaterialPPTFragment.
        MaterialManageActivity activity = Robolectric.setupActivity(MaterialManageActivity.class);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vpTabContent)).setCurrentItem(3);
        // One-slot array so the lambda below can store the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        // The tab's fragment and its list load after the page change, so poll until the fragment
        // has a view and its adapter holds rows.
        until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TabMaterialPPTFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        // Exactly 2: the picture and the other teacher's PPT are both left out.
        assertEquals(2, list[0].getAdapter().getItemCount());
        assertTrue(texts(activity).contains("几何.pptx"));

        // Row 0 is the newer "几何.pptx", so the started intent must carry sourceId 32.
        tap(row(list[0], 0));
        Intent detail = started(activity);
        assertEquals(PPTDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("32", detail.getStringExtra("sourceId"));

        // Two pages for the document, one with a full URL and one with a relative path; both must
        // count.
        backend.update("doc", map("conversionFileUrl", "http://res.example/32/1.png"));
        backend.update("doc", map("conversionFileUrl", "upload/32/2.png"));
        // Built from the captured intent so the sourceId extra reaches the detail screen.
        PPTDetailActivity pages = Robolectric.buildActivity(PPTDetailActivity.class, detail).setup().get();
        RecyclerView pageList = pages.findViewById(R.id.recyclerView);
        until(() -> pageList.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aDocumentWithNoPagesShowsTheEmptyState() {
        // No doc rows exist for sourceId 40, so the page list stays empty.
        Intent intent = new Intent().putExtra("sourceId", "40");
        PPTDetailActivity pages = Robolectric.buildActivity(PPTDetailActivity.class, intent).setup().get();
        View content = pages.findViewById(R.id.refreshLayout);
        // The empty state is the refresh layout going GONE; it is polled because the load finishes
        // later.
        until(() -> content.getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) pages.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void uploadingNeedsASignedInUser() {
        // The application-wide user is cleared even though setUp signed one in.
        com.briletix.atteacher.app.XswApplication.APP.user = null;
        MaterialManageActivity activity = Robolectric.setupActivity(MaterialManageActivity.class);
        tap(activity.findViewById(R.id.ivUpload));
        // Read right after the tap without polling, so the login check runs before any request.
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
