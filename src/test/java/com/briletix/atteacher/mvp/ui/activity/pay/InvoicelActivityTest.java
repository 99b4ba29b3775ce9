/*
 * Tests of the invoice request screen, which shows the spent coins and their yuan amount from its
 * Intent. It offers two tabs: electronic (0), which asks for an amount and a mail address, and
 * paper (1), which also asks for a phone number and postal details. A valid submit writes one
 * Receipt row to the in-process Backend and finishes the screen. An incomplete paper form is
 * refused field by field with a toast and writes nothing.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: asking for an invoice of spent coins, electronic or on paper (InvoicelActivity, TabInvoicefragment). */
@RunWith(RobolectricTestRunner.class)
public class InvoicelActivityTest {

    @Before
    public void setUp() throws Exception {
        // The signed-in user is not kept; the tests only read the rows the screen writes.
        signIn(Backend.start(null), "13800000109");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static InvoicelActivity open() {
        // The screen shows coinSpent as is, coinSpentYuan as ￥30元 and coinReceipt as ￥20;
        // coinReceiptWrited is passed too but is not checked here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoicelActivity.class)
                .putExtra("coinSpent", "300").putExtra("coinSpentYuan", "30")
                .putExtra("coinReceiptWrited", "10").putExtra("coinReceipt", "20");
        return Robolectric.buildActivity(InvoicelActivity.class, intent).setup().get();
    }

    private static View tab(InvoicelActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vpTabContent);
        // Selects the page before taking its fragment's view, so that fragment is the one on
        // screen.
        pager.setCurrentItem(position);
        Fragment page = ((BasePagerAdapter<?, ?>) pager.getAdapter()).getFragment(position);
        return page.getView();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void anElectronicInvoiceNeedsOnlyTheAmountAndTheMail() {
        InvoicelActivity activity = open();
        View page = tab(activity, 0);
        assertEquals("300", ((TextView) page.findViewById(R.id.tvXb)).getText().toString());
        assertEquals("￥30元", ((TextView) page.findViewById(R.id.tvYuan)).getText().toString());
        assertEquals("￥20", ((TextView) page.findViewById(R.id.tvCan)).getText().toString());
        // The postal part is hidden on the electronic tab.
        assertEquals(View.GONE, page.findViewById(R.id.llPaper).getVisibility());

        type(page, R.id.etMoney, "20");
        type(page, R.id.etEmail, "a@b.cn");
        tap(page.findViewById(R.id.submit));
        until(activity::isFinishing);
        Map<String, Object> receipt = rows("Receipt").get(0);
        // Type 810 is stored for the electronic tab, 811 for the paper one.
        assertEquals("810", String.valueOf(receipt.get("type")));
        assertEquals("a@b.cn", receipt.get("mail"));
        // No address is stored for an electronic invoice.
        assertNull(receipt.get("address"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaperInvoiceAlsoNeedsThePostalDetails() {
        InvoicelActivity activity = open();
        View page = tab(activity, 1);
        tap(page.findViewById(R.id.submit));
        // Fields are checked in the order amount, mail, phone, and each submit stops at the first
        // empty one with its own toast.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        type(page, R.id.etMoney, "20");
        tap(page.findViewById(R.id.submit));
        assertEquals("请输入您的邮箱", ShadowToast.getTextOfLatestToast());
        type(page, R.id.etEmail, "a@b.cn");
        tap(page.findViewById(R.id.submit));
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        // None of the refused submits wrote a row.
        assertEquals(0, rows("Receipt").size());

        type(page, R.id.etPhone, "13900000000");
        type(page, R.id.etName, "张三");
        type(page, R.id.etCode, "250000");
        type(page, R.id.etAddr, "泉城路1号");
        // With name, postal code and address filled in too, the submit passes and the row keeps
        // the address.
        tap(page.findViewById(R.id.submit));
        until(activity::isFinishing);
        assertEquals("泉城路1号", rows("Receipt").get(0).get("address"));
        assertEquals("811", String.valueOf(rows("Receipt").get(0).get("type")));
    }
}
