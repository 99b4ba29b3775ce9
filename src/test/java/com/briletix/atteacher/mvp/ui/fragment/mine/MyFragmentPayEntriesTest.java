/*
 * Checks that three tappable areas on HomeActivity's 我的 tab open the wallet, the shopping cart and
 * the income screens for a signed-in user. The test signs in against a fresh Backend and switches
 * to the tab. It then taps each view in turn and checks the screen that nextStarted reports.
 */
package com.briletix.atteacher.mvp.ui.fragment.mine;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.SocialTestSupport.nextStarted;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.MyIncomeActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.MyWalletActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the way in to the wallet, the cart and the income, from home's 我的 tab (MyFragment). */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentPayEntriesTest {

    @After
    public void tearDown() {
        // Both the Backend and the signed-in user on XswApplication.APP outlive a test unless they
        // are reset here.
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void theWalletTheCartAndTheIncomeOpenFromMine() throws Exception {
        signIn(Backend.start(null), "13800000112");
        HomeActivity home = SocialTestSupport.openHome();
        tap(viewWithText(home, "我的"));
        // Each tap is followed at once by its check, so the screen read belongs to that tap; the
        // view named ll_coupon is the one that opens MyIncomeActivity.
        tap(home.findViewById(R.id.ll_coin));
        assertEquals(MyWalletActivity.class.getName(), nextStarted());
        tap(home.findViewById(R.id.btnGoCart));
        assertEquals(ShopCartActivity.class.getName(), nextStarted());
        tap(home.findViewById(R.id.ll_coupon));
        assertEquals(MyIncomeActivity.class.getName(), nextStarted());
    }
}
