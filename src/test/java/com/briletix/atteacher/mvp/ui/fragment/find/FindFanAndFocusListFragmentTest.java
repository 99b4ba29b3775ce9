package com.briletix.atteacher.mvp.ui.fragment.find;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.ui.activity.base.ContentActivity;
import com.briletix.atteacher.mvp.ui.activity.find.MyVideoActivity;
import com.briletix.atteacher.AccountTestSupport;
import com.briletix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Job: the fan and follow lists of the find area (FindFanAndFocusListFragment, FindFanListPresenterImpl, Apis.listUserFan/listUserFocus). */
@RunWith(RobolectricTestRunner.class)
public class FindFanAndFocusListFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        XswApplication.APP.user = null;
        signIn(backend, "13800000031");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void person(String kind, long stuId, String nickName) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("stuId", stuId);
        fields.put("nickName", nickName);
        backend.update(kind, fields);
    }

    private FindFanAndFocusListFragment open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(Constants.INTENT_KEY_EXTRA, tab);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        FindFanAndFocusListFragment fragment =
                (FindFanAndFocusListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        until(() -> fragment.adapter.getData().size() > 0 || fragment.msvStatus.getChildCount() > 2);
        return fragment;
    }

    private void tap(FindFanAndFocusListFragment fragment, int position) {
        RecyclerView list = fragment.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        AccountTestSupport.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theFollowedListOpensAPersonsVideoPage() {
        person("userfocus", 41, "王老师");
        person("userfocus", 42, "赵老师");
        FindFanAndFocusListFragment fragment = open(1);
        assertEquals(2, fragment.adapter.getData().size());
        tap(fragment, 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MyVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("id", 0));
    }

    @Test
    public void theFanListShowsTheFansButOpensNothing() {
        person("userfan", 51, "小明");
        person("userfan", 52, "小红");
        FindFanAndFocusListFragment fragment = open(0);
        assertEquals(2, fragment.adapter.getData().size());
        tap(fragment, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noFansShowsTheEmptyState() {
        FindFanAndFocusListFragment fragment = open(0);
        assertTrue(fragment.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, fragment.msvStatus.getChildAt(0).getVisibility());
    }
}
