package com.briletix.atteacher.mvp.ui.fragment.order;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.mvp.model.event.EventCoin;
import com.briletix.atteacher.mvp.ui.activity.order.OrderListActivity;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.briletix.faqs.student.wxapi.WXPayEntryActivity;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the coin orders, unpaid until paid (OrderListActivity's tabs of CoinOrderPagerFragment, OrderPresenter). */
@RunWith(RobolectricTestRunner.class)
public class CoinOrderPagerFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000111");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void anOrderShowsUnpaidUntilTheBackendMarksItPaid() {
        int id = ((Number) backend.update("order", map("orderNo", "R1", "courseTiele", "函数直播课", "price", "36",
                "status", 0)).get("id")).intValue();
        OrderListActivity host = Robolectric.setupActivity(OrderListActivity.class);
        ViewPager pager = host.findViewById(R.id.vpTabContent);
        assertEquals("待支付", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        CoinOrderPagerFragment page = (CoinOrderPagerFragment) ((BasePagerAdapter<?, ?>) pager.getAdapter()).getFragment(1);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待支付", ((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("订单编号：R1", ((TextView) row(list, 0).findViewById(R.id.tv_num)).getText().toString());
        tap(row(list, 0).findViewById(R.id.btn_now_pay));
        Intent[] cashier = new Intent[1];
        until(() -> (cashier[0] = started(host)) != null);
        assertEquals(WXPayEntryActivity.class.getName(), cashier[0].getComponent().getClassName());
        assertEquals("R1", ((RechargeOrder) cashier[0].getSerializableExtra("order")).getOrderNo());

        backend.update("order", map("id", (long) id, "status", 1));
        EventBus.getDefault().post(EventCoin.newRefreshEvent());
        until(() -> "已支付".equals(((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString()));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_pay).getVisibility());
    }

    @Test
    public void eachTabAsksForItsStateAndAnEmptyOneSaysSo() {
        OrderListActivity host = Robolectric.setupActivity(OrderListActivity.class);
        until(() -> Collections.frequency(texts(host), "您还没有相关订单！") == 2);
        ((ViewPager) host.findViewById(R.id.vpTabContent)).setCurrentItem(2);
        until(() -> "2".equals(String.valueOf(backend.received("order!listOrder.action").get("type"))));
    }
}
