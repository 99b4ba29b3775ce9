/*
 * Robolectric tests open the area screen, which takes its title and content from a type extra,
 * against a fresh test backend. fromMenu goes through the home screen's 其他 menu and builds the
 * area from the intent that the tap started, while open builds an area straight from a type. The
 * first test seeds recommend rows in two modules. It checks that the short-video area asks only
 * for module 85 and lists its two rows, then that the video area, which has no rows, shows the
 * empty message with its refresh layout hidden. The second test checks each area's title by type,
 * with an unknown type left plain.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static com.briletix.atteacher.SocialTestSupport.row;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The article, short-video and video areas (AllAreaActivity 84/85/86), opened from Home's centre menu. */
@RunWith(RobolectricTestRunner.class)
public class AllAreaActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /**
     * The type extra selects the area, and the titles below show 85 as short videos and 86 as
     * videos.
     */
    private AllAreaActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllAreaActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AllAreaActivity.class, intent).setup().get();
    }

    /** The area that the centre menu's entry of this name opens. */
    private static AllAreaActivity fromMenu(HomeActivity home, String entry) {
        // The 其他 tap opens the menu whose entries are then found by their text.
        tap(viewWithText(home, "其他"));
        tap(viewWithText(home, entry));
        // The started intent is taken from the application's record of started activities.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AllAreaActivity.class, opened).setup().visible().get();
    }

    @Test
    public void theShortVideoAreaListsItsWorksOnlyAndTheEmptyVideoAreaSaysSo() {
        signIn(backend, "13800000007");
        backend.update("recommend", row("relateId", 1, "moduleId", 85, "stuId", 9, "title", "first"));
        backend.update("recommend", row("relateId", 2, "moduleId", 85, "stuId", 9, "title", "second"));
        // A module 84 row that the short-video area leaves out, so its count stays 2.
        backend.update("recommend", row("relateId", 3, "moduleId", 84, "stuId", 9, "title", "article"));
        HomeActivity home = SocialTestSupport.openHome();
        AllAreaActivity shorts = fromMenu(home, "短视频");
        RecyclerView list = shorts.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 2);
        // The list request named only module 85.
        assertEquals("85", backend.received("listRecommend").get("moduleIds"));
        // With rows to show, the refresh layout stays visible.
        assertEquals(View.VISIBLE, shorts.findViewById(R.id.refreshLayout).getVisibility());

        AllAreaActivity videos = fromMenu(home, "视频");
        until(() -> texts(videos).contains(videos.getString(R.string.ui_msv_empty)));
        // With no rows, the refresh layout is hidden and the empty text shows instead.
        assertEquals(View.GONE, videos.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void eachAreaHasItsTitleAndAnUnknownOneIsPlain() {
        assertEquals("短视频专区", ((TextView) open(85).findViewById(R.id.tv_activity_title)).getText().toString());
        assertEquals("视频专区", ((TextView) open(86).findViewById(R.id.tv_activity_title)).getText().toString());
        // Type 0 matches no area, so the title is just 专区.
        assertEquals("专区", ((TextView) open(0).findViewById(R.id.tv_activity_title)).getText().toString());
    }
}
