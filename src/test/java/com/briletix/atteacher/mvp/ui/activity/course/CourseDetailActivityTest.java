/*
 * Seeds a course with two lessons into the test backend and drives CourseDetailActivity and
 * ConfirmOrderActivity against it. An unbought course shows its price and buy bar and refuses its
 * lessons with toasts. Its buy button starts the order screen with the course id and finishes the
 * detail page. The order screen shows the teacher and price, and its confirm starts an activity
 * whose RechargeOrder carries that price and an order number. A bought course hides the buy
 * button, and its far-future lesson reports that it has not started.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A course of the catalogue: its outline, whose live lessons stay shut until the course is bought,
 * and the way to buying it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signIn(backend, "13800000067");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Every lesson is dated far in the future with a one-hour slot, so its start is always ahead
     * whatever day the test runs; only platType and title differ between lessons.
     */
    private static Map<String, Object> lesson(int platType, String title) {
        Map<String, Object> lesson = new HashMap<>();
        lesson.put("platType", platType);
        lesson.put("title", title);
        lesson.put("goClassDate", "2099-01-01");
        lesson.put("goClassTime", "19:00");
        lesson.put("endTime", "20:00");
        lesson.put("roomId", "r1");
        return lesson;
    }

    private void course(long id, boolean bought) {
        Map<String, Object> course = new HashMap<>();
        course.put("id", id);
        course.put("title", "高一数学同步课");
        course.put("teacherName", "王老师");
        course.put("teacherId", 901);
        course.put("curPrice", "99");
        course.put("isBuy", bought);
        // The lessons have platType 2 and then 1. The tests expect positions 0 and 1 to answer
        // differently, so this order matters.
        course.put("catalogs", Arrays.asList(lesson(2, "第一讲"), lesson(1, "第二讲")));
        backend.update("course", course);
    }

    private static CourseDetailActivity open(int courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("courseId", courseId);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // open returns only once the title has arrived from the backend, so callers can assume the
        // course is loaded.
        until(() -> "高一数学同步课".contentEquals(title.getText()));
        return activity;
    }

    private static void tapLesson(CourseDetailActivity activity, int position) {
        RecyclerView lessons = activity.findViewById(R.id.rv_content);
        // Measuring and laying out at 1080 by 1920 makes the list bind its rows; without this,
        // findViewHolderForAdapterPosition can return null.
        lessons.measure(0, 0);
        lessons.layout(0, 0, 1080, 1920);
        tap(lessons.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void anUnboughtCoursesLessonsStayShutAndBuyingLeadsToTheOrder() {
        course(41, false);
        CourseDetailActivity activity = open(41);
        assertEquals("99", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom_buy).getVisibility());

        tapLesson(activity, 0);
        // Lesson 0 of an unbought course, with platType 2, gives the buy-first toast.
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        tapLesson(activity, 1);
        // Lesson 1, with platType 1, gets a different toast on the same unbought course, so
        // platType decides which answer is shown.
        assertEquals("该课暂不支持移动端观看", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.btn_buy));
        Intent order = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(41, order.getIntExtra("courseId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOrderShowsTheCourseAndGoesToTheCashierAtItsPrice() {
        course(41, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("courseId", 41);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        TextView teacher = confirm.findViewById(R.id.tv_name);
        until(() -> "授课老师：王老师".contentEquals(teacher.getText()));
        assertEquals("￥99", ((TextView) confirm.findViewById(R.id.tv_price1)).getText().toString());

        tap(confirm.findViewById(R.id.btn_ok));
        Intent[] cashier = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local. The loop polls until some activity has been started.
        until(() -> (cashier[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        RechargeOrder order = (RechargeOrder) cashier[0].getSerializableExtra("order");
        assertEquals("99", order.getPrice());
        assertNotNull(order.getOrderNo());
    }

    @Test
    public void aBoughtCourseShowsNoBuyButtonAndItsLessonOpensOnlyNearItsStart() {
        course(42, true);
        CourseDetailActivity activity = open(42);
        // isShown is false if the button or any of its parents is hidden, so this holds however
        // the buy area is hidden.
        assertFalse(activity.findViewById(R.id.btn_buy).isShown());
        tapLesson(activity, 0);
        // Now that the course is bought, lesson 0 is refused for its far-future start rather than
        // for purchase.
        assertEquals("课程还未开始", ShadowToast.getTextOfLatestToast());
    }
}
