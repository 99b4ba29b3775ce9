/*
 * Exercises OrderListActivity's paged order lists against a fresh Backend with a signed-in user.
 * Orders are written straight into the backend with a status, the list is opened, and each tab is
 * checked for the rows of its state. The assertions show that tab 0 holds all orders, tab 1 the
 * unpaid ones (status 0) and tab 2 the paid ones (status 1). Paying leads to a cashier screen that
 * carries the order as a RechargeOrder extra. Orders made by the confirm, recharge and video pages
 * are listed only for their buyer, and an order of lines is named by its work's title.
 */
package com.briletix.atteacher.mvp.ui.fragment.order;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.mvp.model.event.EventCoin;
import com.briletix.atteacher.mvp.ui.activity.course.ConfirmOrderActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.order.OrderListActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.RechargeActivity;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.briletix.faqs.student.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: the coin orders, unpaid until paid (OrderListActivity's tabs of CoinOrderPagerFragment, OrderPresenter). */
@RunWith(RobolectricTestRunner.class)
public class CoinOrderPagerFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // Signing in here makes this user the owner whose orders the lists load, unless a test
        // switches user.
        signIn(backend, "13800000111");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The order list of that tab. */
    private static RecyclerView orders(ViewPager pager, int tab) {
        // getFragment returns the page the adapter made for that tab, and getView is read at once,
        // so callers select a tab first to make sure the page exists.
        return ((CoinOrderPagerFragment) ((BasePagerAdapter<?, ?>) pager.getAdapter()).getFragment(tab)).getView()
                .findViewById(R.id.recyclerView);
    }

    @Test
    public void anOrderShowsUnpaidUntilTheBackendMarksItPaid() {
        // update returns the stored row, and its generated id lets the test find the same order
        // again later.
        int id = ((Number) backend.update("order", map("orderNo", "R1", "courseTiele", "函数直播课", "price", "36",
                "status", 0)).get("id")).intValue();
        OrderListActivity host = Robolectric.setupActivity(OrderListActivity.class);
        ViewPager pager = host.findViewById(R.id.vpTabContent);
        // The title of tab 1 confirms it is the unpaid tab before its list is read.
        assertEquals("待支付", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        RecyclerView list = orders(pager, 1);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待支付", ((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("订单编号：R1", ((TextView) row(list, 0).findViewById(R.id.tv_num)).getText().toString());
        tap(row(list, 0).findViewById(R.id.btn_now_pay));
        Intent[] cashier = new Intent[1];
        // The cashier starts after the tap has been handled, so its intent is caught inside the
        // wait through a one-slot array.
        until(() -> (cashier[0] = started(host)) != null);
        assertEquals(WXPayEntryActivity.class.getName(), cashier[0].getComponent().getClassName());
        assertEquals("R1", ((RechargeOrder) cashier[0].getSerializableExtra("order")).getOrderNo());

        // Marking the order paid changes nothing on screen by itself. Posting EventCoin's refresh
        // event makes the tabs reload, and the order moves from tab 1 to tab 2.
        backend.update("order", map("id", (long) id, "status", 1));
        EventBus.getDefault().post(EventCoin.newRefreshEvent());
        RecyclerView paid = orders(pager, 2);
        until(() -> list.getAdapter().getItemCount() == 0 && paid.getAdapter().getItemCount() == 1);
        assertEquals("已支付", ((TextView) row(paid, 0).findViewById(R.id.tv_state)).getText().toString());
        // Paid rows hide their pay area, and the emptied unpaid tab shows the no-orders text.
        assertEquals(View.GONE, row(paid, 0).findViewById(R.id.rl_pay).getVisibility());
        assertTrue(texts(host).contains("您还没有相关订单！"));
    }

    @Test
    public void eachTabHoldsTheOrdersOfItsState() {
        backend.update("order", map("orderNo", "R1", "courseTiele", "函数直播课", "price", "36", "status", 0));
        backend.update("order", map("orderNo", "R2", "courseTiele", "英语音标课", "price", "20", "status", 1));
        OrderListActivity host = Robolectric.setupActivity(OrderListActivity.class);
        ViewPager pager = host.findViewById(R.id.vpTabContent);
        pager.setCurrentItem(1);
        // The tabs load on their own, so the wait covers every count: 2 in the all tab and 1 each
        // in the unpaid and paid tabs.
        until(() -> orders(pager, 0).getAdapter().getItemCount() == 2 && orders(pager, 1).getAdapter().getItemCount() == 1
                && orders(pager, 2).getAdapter().getItemCount() == 1);
        assertEquals("订单编号：R1", ((TextView) row(orders(pager, 1), 0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("订单编号：R2", ((TextView) row(orders(pager, 2), 0).findViewById(R.id.tv_num)).getText().toString());
        // 已支付 pulled down once every tab has answered: its request is the last, whatever order theirs came in
        backend.update("order", map("orderNo", "R3", "courseTiele", "古诗直播课", "price", "10", "status", 1));
        ((SmartRefreshLayout) orders(pager, 2).getParent()).autoRefresh();
        until(() -> orders(pager, 2).getAdapter().getItemCount() == 2);
        // The listOrder request checked is the one sent by the pull-down, and it must carry type
        // 2, the paid tab's filter.
        assertEquals("2", String.valueOf(backend.received("order!listOrder.action").get("type")));
    }

    /** The order the screen took to the cashier. */
    private static RechargeOrder cashier(Activity screen) {
        Intent[] next = new Intent[1];
        // Polls until a screen has started from that activity, then returns the order it carried,
        // giving the cashier time to open.
        until(() -> (next[0] = started(screen)) != null);
        return (RechargeOrder) next[0].getSerializableExtra("order");
    }

    @Test
    public void aUsersCourseAndRechargeOrdersWaitUnpaidInTheirListOnly() {
        AppUser buyer = XswApplication.APP.user;
        // The course is seeded with an id and a price, so the confirm page can show ￥36 before its
        // button is tapped.
        backend.update("course", map("id", 41L, "title", "函数直播课", "curPrice", "36", "teacherName", "王老师"));
        Intent course = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("courseId", 41);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, course).setup().get();
        until(() -> "￥36".contentEquals(((TextView) confirm.findViewById(R.id.tv_price1)).getText()));
        tap(confirm.findViewById(R.id.btn_ok));
        cashier(confirm);
        RechargeActivity recharge = Robolectric.setupActivity(RechargeActivity.class);
        recharge.findViewById(R.id.etOther).requestFocus();
        ((EditText) recharge.findViewById(R.id.etOther)).setText("10");
        // The custom amount of 10 typed into etOther is what the recharge button orders.
        tap(recharge.findViewById(R.id.btn_recharge));
        String recharged = cashier(recharge).getOrderNo();

        // signIn switches the current user to a second one, and the order B1 is written under that
        // user's id.
        backend.update("order", map("orderNo", "B1", "stuId", signIn(backend, "13800000112").getId()));
        RecyclerView theirs = orders(Robolectric.setupActivity(OrderListActivity.class).findViewById(R.id.vpTabContent), 0);
        until(() -> theirs.getAdapter().getItemCount() > 0);
        // Waiting for any row and then asserting exactly one shows that neither of the buyer's two
        // orders reached this list.
        assertEquals(1, theirs.getAdapter().getItemCount());

        // Restoring the buyer shows both of their orders unpaid: the course at row 1 and the
        // recharge at row 0, whose pay button reaches the cashier with the recharge's order
        // number.
        XswApplication.APP.user = buyer;
        OrderListActivity host = Robolectric.setupActivity(OrderListActivity.class);
        ViewPager pager = host.findViewById(R.id.vpTabContent);
        pager.setCurrentItem(1);
        RecyclerView unpaid = orders(pager, 1);
        until(() -> unpaid.getAdapter().getItemCount() == 2);
        assertEquals("函数直播课", ((TextView) row(unpaid, 1).findViewById(R.id.tv_name)).getText().toString());
        tap(row(unpaid, 0).findViewById(R.id.btn_now_pay));
        assertEquals(recharged, cashier(host).getOrderNo());
    }

    @Test
    public void anOrderOfLinesIsNamedByItsLinesTitles() {
        // RichTextTestSupport's sign-in is used here on top of the one in setUp, because it also
        // registers the buyer that the video page uses.
        RichTextTestSupport.signIn(backend, "13800000111"); // also registers the user the video page buys as, as HomeActivity does
        // The video costs 30 now, down from 50, and is not yet bought, so the page offers 购买.
        backend.update("video", map("id", 41L, "title", "分数的加法", "stuId", 900L, "price", 50L, "currentPrice", 30L, "bought", 0L));
        RichTextVideoActivity video = RichTextTestSupport.open(RichTextVideoActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("86").setRelateId("41").setAuthorId("900").setTitle("分数的加法"));
        until(() -> "购买".equals(RichTextTestSupport.text(video, R.id.tv_rich_video_buy)));
        tap(video.findViewById(R.id.ll_rich_video_buy));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The order exists once a screen has started from the video page, so the order list is
        // opened only after that.
        until(() -> started(video) != null); // NowPayActivity, once the order is kept

        OrderListActivity host = Robolectric.setupActivity(OrderListActivity.class);
        ViewPager pager = host.findViewById(R.id.vpTabContent);
        pager.setCurrentItem(1);
        RecyclerView unpaid = orders(pager, 1);
        until(() -> unpaid.getAdapter().getItemCount() == 1);
        // The unpaid row is named after the video's title, the only line in the order.
        assertEquals("分数的加法", ((TextView) row(unpaid, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
