/*
 * Checks the creator grid on HomeActivity's 我的 tab. A user certified as an organisation reaches
 * four management screens from it, while a user with no certification sees fewer tools and is
 * stopped with a prompt. mine signs in a fixed mobile with the given certification record. text
 * walks the view tree for a label, and tool searches only the rows of the creator RecyclerView, so
 * a label shown elsewhere is not picked up. next reads the application's started-activity queue,
 * and each read takes one intent off it.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumManageActivity;
import com.briletix.atteacher.mvp.ui.activity.dc.DataCenterActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.material.MaterialManageActivity;
import com.briletix.atteacher.mvp.ui.activity.team.TeamManageActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How albums, materials, the team and the data centre are reached from the start: the 我的 tab's creator grid (MyFragment). */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentCreatorToolsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
        // The signed-in user lives on the shared application object, so it is cleared after each
        // test.
        XswApplication.APP.user = null;
    }

    /** Signs in a user with that certification record, opens home and its 我的 tab. */
    private HomeActivity mine(Object certify) {
        AccountTestSupport.signIn(backend, map("mobile", "13800000910", "nickName", "星光教育", "certify", certify));
        HomeActivity home = SocialTestSupport.openHome();
        // The whole decor view is searched, so the tab label is found wherever the bottom bar
        // places it.
        tap(text(home.getWindow().getDecorView(), "我的"));
        return home;
    }

    private static Intent next() {
        return shadowOf(XswApplication.APP).getNextStartedActivity();
    }

    /** The clickable view (or its clickable parent) showing this text. */
    private static View text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        // The search is depth first in child order, so the first match is returned; null comes
        // back only when no TextView in the subtree carries exactly that text.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the creator grid with that label, or null. */
    private static View tool(HomeActivity home, String label) {
        RecyclerView grid = home.findViewById(R.id.recyclerView2);
        // The loop is bounded by the adapter's count, so an absent label gives null, and the
        // uncertified test relies on that.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View found = text(row(grid, i), label);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anOrganisationOpensItsAlbumsMaterialsTeamAndData() {
        // A certification record holding an orgId and an orgType is what unlocks all four tools in
        // this test.
        HomeActivity home = mine(map("orgId", 5, "orgType", 2189));
        String[] labels = {"专辑管理", "素材管理", "组织管理", "数据中心"};
        Class<?>[] screens = {AlbumManageActivity.class, MaterialManageActivity.class, TeamManageActivity.class, DataCenterActivity.class};
        // labels and screens are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < labels.length; i++) {
            tap(tool(home, labels[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void anUncertifiedUserIsAskedToCertifyFirst() {
        HomeActivity home = mine(null);
        // Without certification the organisation tool is missing from the grid entirely. The album
        // tool is still shown, but tapping it starts nothing and raises the 高级认证 prompt.
        assertNull(tool(home, "组织管理"));
        tap(tool(home, "专辑管理"));
        assertNull(next());
        assertTrue(texts(home).contains("当前按钮仅 高级认证 可以操作！"));
    }
}
