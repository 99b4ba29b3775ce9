package com.briletix.atteacher.mvp.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.briletix.faqs.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the coupons, by state; the app has no coupon call, so each state's page is empty (CouponActivity). */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Test
    public void theCouponsAreSortedIntoThreeStates() {
        CouponActivity activity = Robolectric.setupActivity(CouponActivity.class);
        ViewPager pager = activity.findViewById(R.id.vpTabContent);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("未使用", pager.getAdapter().getPageTitle(0));
        assertEquals("已过期", pager.getAdapter().getPageTitle(2));
    }
}
