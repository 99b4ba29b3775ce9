/*
 * Starts QuesOrderActivity directly and checks its tabs and rows against question orders seeded in
 * a local backend. A student gets one page with the tab strip gone and rows newest first, showing
 * duration in minutes and price in yuan. A teacher gets a student page and a teacher page. An
 * account without orders sees "暂无订单". Each test signs in itself, and order reads the signed-in
 * user's id, so signIn has to come before order. The last test opens both order screens from the
 * developer page.
 */
package com.briletix.atteacher.viewPager.question;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.DevPageTestSupport.fromDevPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.order.OrderStudentActivity;
import com.briletix.atteacher.mvp.ui.activity.order.OrderTeacherActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: question orders of a student, and of a teacher (QuesOrderActivity, started by name: its menu row is
 * in PagerDrawerPopup, which nothing creates; Apis.listQues/teaListQues); the developer page's 学生订单 and 教师订单.
 */
@RunWith(RobolectricTestRunner.class)
public class QuesOrderActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Each test starts signed out and signs in its own account, or none.
        XswApplication.APP.user = null;
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    /**
     * Adds a finished order for the signed-in student; it needs XswApplication.APP.user set, so
     * call it only after signIn.
     */
    private void order(String question, String duration, String price) {
        Map<String, Object> row = new HashMap<>();
        row.put("question", question);
        row.put("isSolve", "已完成");
        row.put("duration", duration);
        row.put("costPrice", price);
        row.put("stuId", XswApplication.APP.user.getId()); // the signed-in student's
        backend.update("ques", row);
    }

    private static RecyclerView list(QuesOrderActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * The list must be laid out first, or getChildAt returns null here.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A visible TextView in the tree that shows the text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aStudentSeesOnlyTheStudentTabWithTheOrders() {
        signIn(backend, "13800000081");
        order("三角形内角和", "150", "12");
        order("一元二次方程", "600", "30");
        QuesOrderActivity activity = Robolectric.setupActivity(QuesOrderActivity.class);
        // The list view exists only once its page fragment has a view, so null is checked before
        // the adapter.
        until(() -> list(activity) != null && list(activity).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.stlTab).getVisibility());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpTabContent)).getAdapter().getCount());
        RecyclerView rv = list(activity);
        // A fixed measure and layout turns both rows into children so their texts can be read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Rows come newest first, so the order added second is row 0.
        assertEquals("一元二次方程", text(rv, 0, R.id.tv_title));
        // Duration is in seconds shown as whole minutes: 600 shows "10分钟", and 150 shows "2分钟",
        // with 2.5 cut down to 2.
        assertEquals("10分钟", text(rv, 0, R.id.tv_time));
        // costPrice "30" shows as "30元".
        assertEquals("30元", text(rv, 0, R.id.tv_money));
        assertEquals("2分钟", text(rv, 1, R.id.tv_time));
    }

    @Test
    public void aTeacherGetsAStudentAndATeacherTab() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("mobile", "13800000082");
        fields.put("teacherId", 7);
        AccountTestSupport.signIn(backend, fields);
        QuesOrderActivity activity = Robolectric.setupActivity(QuesOrderActivity.class);
        ViewPager pager = activity.findViewById(R.id.vpTabContent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stlTab).getVisibility());
        // A teacher account gets two pages, so the tab strip stays visible.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("学生订单", pager.getAdapter().getPageTitle(0));
        assertEquals("老师订单", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void noOrdersShowTheEmptyState() {
        signIn(backend, "13800000083");
        QuesOrderActivity activity = Robolectric.setupActivity(QuesOrderActivity.class);
        // The list loads asynchronously, so this polls the whole window for the visible
        // empty-state text.
        until(() -> shows(activity.getWindow().getDecorView(), "暂无订单"));
    }

    @Test
    public void theDeveloperPageOpensTheStudentAndTheTeacherOrderScreens() {
        // Each developer-page button must open its screen, and that screen's texts include the
        // same title.
        assertTrue(texts(fromDevPage("学生订单", OrderStudentActivity.class)).contains("学生订单"));
        assertTrue(texts(fromDevPage("教师订单", OrderTeacherActivity.class)).contains("教师订单"));
    }
}
