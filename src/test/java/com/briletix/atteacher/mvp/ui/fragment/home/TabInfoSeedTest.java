package com.briletix.atteacher.mvp.ui.fragment.home;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.fragment.info.TabInfoFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The shipped seed from the start (同意): 首页 › 资讯 lists its works, and its 城市 picker, filled from the synced dictionary, narrows them to the picked city, also to one picked before, from the row of picked cities; at a phone's size its 筛选 panel shows each part, the letters down the side of the city list. */
@RunWith(RobolectricTestRunner.class)
public class TabInfoSeedTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theNewsChannelListsItsWorksAndTheCityPickerNarrowsThemEvenToACityPickedBefore() throws Exception {
        View tab = openNews();
        RecyclerView news = tab.findViewById(R.id.recyclerViewContent);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) titles.add(((TextView) SocialTestSupport.item(news, i).findViewById(R.id.tvTitle)).getText().toString().trim());
        assertEquals(Arrays.asList("春季学期招生简章", "家长开放日邀请函"), titles);

        for (String city : new String[]{"杭州", "上海"}) { // 筛选 › the city › 确定
            tap(tab.findViewById(R.id.tvSelect));
            tap(row(tab.findViewById(R.id.cp).findViewById(R.id.recyclerview), city));
            tap(tab.findViewById(R.id.tvSubmit));
            until(() -> news.getAdapter().getItemCount() == (city.equals("杭州") ? 2 : 0));
        }
        tap(tab.findViewById(R.id.tvSelect)); // 筛选 › 杭州 in the row of picked cities › 确定
        View picked = row(tab.findViewById(R.id.hRecyclerView), "杭州");
        assertTrue(picked.isShown());
        tap(picked);
        tap(tab.findViewById(R.id.tvSubmit));
        until(() -> news.getAdapter().getItemCount() == 2);
    }

    @Test
    public void twoTickedKindsListTheWorksOfEitherAndATypeThoseOfItsOrganisations() throws Exception {
        View tab = openNews(); // the seed's two articles of 杭州启明教育, an organisation (机构)
        RecyclerView news = tab.findViewById(R.id.recyclerViewContent);
        RecyclerView kinds = tab.findViewById(R.id.recyclerViewSelect);
        for (int kind : new int[]{3, 1}) { // 筛选 › 视频 › 确定, then 文章 too: module 86, then 84,86
            tap(tab.findViewById(R.id.tvSelect));
            tap(SocialTestSupport.item(kinds, kind));
            tap(tab.findViewById(R.id.tvSubmit));
            until(() -> news.getAdapter().getItemCount() == (kind == 1 ? 2 : 0));
        }
        tap(tab.findViewById(R.id.rbSch)); // 校园
        until(() -> news.getAdapter().getItemCount() == 0);
        tap(tab.findViewById(R.id.rbOrgn)); // 机构
        until(() -> news.getAdapter().getItemCount() == 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void atAPhonesSizeTheFilterPanelShowsEachPartAndPicksACityByTaps() throws Exception {
        View tab = openNews();
        RecyclerView news = tab.findViewById(R.id.recyclerViewContent);
        tap(tab.findViewById(R.id.tvSelect)); // 筛选
        for (int id : new int[]{R.id.hRecyclerView, R.id.recyclerview, R.id.recyclerViewSelect, R.id.tvSubmit, R.id.tvReset, R.id.recyclerViewContent}) {
            assertTrue(tab.getResources().getResourceEntryName(id), tab.findViewById(id).getHeight() > 0);
        }
        RecyclerView cities = tab.findViewById(R.id.cp).findViewById(R.id.recyclerview);
        View letters = tab.findViewById(R.id.cp_side_index_bar); // down the side of the city list
        int[] list = new int[2], bar = new int[2];
        cities.getLocationInWindow(list);
        letters.getLocationInWindow(bar);
        assertEquals(Arrays.asList(list[1], cities.getHeight(), true), Arrays.asList(bar[1], letters.getHeight(), bar[0] >= list[0] + cities.getWidth()));

        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // H, the 8th of its 27 letters
            letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, letters.getHeight() * 7.5f / 27, 0));
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // a frame lays the list out
        View city = cities.getChildAt(0);
        assertEquals("杭州", ((TextView) city.findViewById(R.id.tvName)).getText().toString());
        tap(city);
        tap(tab.findViewById(R.id.tvSubmit)); // 确定
        until(news::isShown); // 杭州's two works; 滕州, picked from the start, has none
        assertEquals(2, news.getAdapter().getItemCount());
    }

    /** From the shipped seed and 同意: 首页 › 资讯, once it lists the seed's two works. */
    private static View openNews() throws Exception {
        Backend.start("stubs/backend-seed.json");
        agree();
        HomeActivity home = SocialTestSupport.openHome();
        SocialTestSupport.fragment(home, HomeNewFragment.class).vpTabContent.setCurrentItem(2); // 资讯
        View tab = SocialTestSupport.fragment(home, TabInfoFragment.class).getView();
        until(() -> ((RecyclerView) tab.findViewById(R.id.recyclerViewContent)).getAdapter().getItemCount() == 2);
        return tab;
    }

    private static View row(RecyclerView list, String city) {
        for (int i = 0; ; i++) {
            list.scrollToPosition(i); // the picked row's cities are as wide as the row: a swipe brings each in
            View row = SocialTestSupport.item(list, i);
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().startsWith(city)) return row;
        }
    }
}
