package com.briletix.atteacher.mvp.ui.fragment.home;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.fragment.info.TabInfoFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 资讯's 城市 picker: a city picked before stays on screen in the row of picked cities, and picking it there narrows the list to it again. */
@RunWith(RobolectricTestRunner.class)
public class CityPickViewTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aCityPickedBeforeIsPickedAgainInThePickedRow() throws Exception {
        Backend.start("stubs/backend-seed.json");
        agree();
        HomeActivity home = SocialTestSupport.openHome();
        SocialTestSupport.fragment(home, HomeNewFragment.class).vpTabContent.setCurrentItem(2); // 资讯
        View tab = SocialTestSupport.fragment(home, TabInfoFragment.class).getView();
        RecyclerView news = tab.findViewById(R.id.recyclerViewContent);
        for (String city : new String[]{"杭州", "上海"}) { // 筛选 › the city › 确定
            tap(tab.findViewById(R.id.tvSelect));
            tap(row(tab.findViewById(R.id.cp).findViewById(R.id.recyclerview), city));
            tap(tab.findViewById(R.id.tvSubmit));
            until(() -> news.getAdapter().getItemCount() == (city.equals("杭州") ? 2 : 0));
        }

        tap(tab.findViewById(R.id.tvSelect)); // 筛选 › 杭州 in the picked row › 确定
        View picked = row(tab.findViewById(R.id.hRecyclerView), "杭州");
        assertTrue(picked.isShown());
        tap(picked);
        tap(tab.findViewById(R.id.tvSubmit));
        until(() -> news.getAdapter().getItemCount() == 2);
    }

    private static View row(RecyclerView list, String city) {
        for (int i = 0; ; i++) {
            list.scrollToPosition(i); // the picked row's cities are as wide as the row: a swipe brings each in
            View row = SocialTestSupport.item(list, i);
            if (((TextView) row.findViewById(R.id.tvName)).getText().toString().startsWith(city)) return row;
        }
    }
}
