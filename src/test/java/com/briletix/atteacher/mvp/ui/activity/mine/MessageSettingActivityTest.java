/*
 * Checks the message settings: tapping a row opens a bottom sheet of choices, and the chosen
 * option's text appears on that row. A guest tapping a row gets a login toast instead. setUp
 * starts the Backend and signs in without keeping a handle, since no test seeds data; tearDown
 * stops it.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job: message settings: who may reply to or mention me, chosen in a bottom sheet (MessageSettingActivity, MessageSettingDialog). */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        signIn(Backend.start(null), "13800000015");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Opens the sheet for the given row, lays out its option list at 1080x1080 so view holders
     * exist, taps the option at the given position, then runs pending main-thread work so the
     * row's text is updated before the caller checks it.
     */
    private void choose(MessageSettingActivity activity, int row, int position) {
        tap(activity.findViewById(row));
        // The sheet's list is looked up through the activity, after the tap has opened it.
        RecyclerView options = activity.findViewById(R.id.recyclerView);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1080);
        tap(options.findViewHolderForAdapterPosition(position).itemView);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theChosenRangeIsShownOnItsRow() {
        MessageSettingActivity activity = Robolectric.setupActivity(MessageSettingActivity.class);
        // Option 1 for the reply row shows "我关注的人"; option 2 for the mention row shows "关闭".
        choose(activity, R.id.rlReplay, 1);
        assertEquals("我关注的人", ((TextView) activity.findViewById(R.id.tvReplay)).getText().toString());
        choose(activity, R.id.rlAtMe, 2);
        assertEquals("关闭", ((TextView) activity.findViewById(R.id.tvAtMe)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        // The user signed in by setUp is cleared, so the tap only shows the login toast.
        XswApplication.APP.user = null;
        MessageSettingActivity activity = Robolectric.setupActivity(MessageSettingActivity.class);
        tap(activity.findViewById(R.id.rlReplay));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
