/*
 * Shows the invoice screen with two tabs, each a TabInvoicefragment built from its tab and
 * position. The caller passes four coin amounts as string extras through goInvoicelActivity.
 * initData copies them into fields before building the pages, and public getters hand them to any
 * code holding this activity. No Dagger component is built.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.pay.TabInvoicefragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开具发票: one tab per invoice type (810 electronic, 811 paper); the tabs read the wallet's coin
 * totals from this screen.
 */
public class InvoicelActivity extends XswBaseActivity {

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;

    /**
     * The four amounts are kept as text exactly as passed. Any that was not passed is null,
     * because getStringExtra returns null for a missing key.
     */
    String coinSpent;
    String coinSpentYuan;
    String coinReceiptWrited;
    String coinReceipt;

    /**
     * Each argument is stored under the extra of the same name, and initData reads it back under
     * that name.
     */
    public static void goInvoicelActivity(Context context, String coinSpent, String coinSpentYuan,
                                          String coinReceiptWrited, String coinReceipt) {
        Intent intent = new Intent(context, InvoicelActivity.class);
        intent.putExtra("coinSpent", coinSpent);
        intent.putExtra("coinSpentYuan", coinSpentYuan);
        intent.putExtra("coinReceiptWrited", coinReceiptWrited);
        intent.putExtra("coinReceipt", coinReceipt);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invoicel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("开具发票");
        Intent intent = getIntent();
        // The fields are filled before the adapter exists, so pages created afterwards already
        // find the values through the getters.
        coinSpent = intent.getStringExtra("coinSpent");
        coinSpentYuan = intent.getStringExtra("coinSpentYuan");
        coinReceiptWrited = intent.getStringExtra("coinReceiptWrited");
        coinReceipt = intent.getStringExtra("coinReceipt");

        List<TabCommon> tabs = new ArrayList<>();
        // 810 and 811 reach each page through TabInvoicefragment.create; position 0 is 电子发票 and 1
        // is 纸质发票.
        tabs.add(new TabCommon(810, "电子发票"));
        tabs.add(new TabCommon(811, "纸质发票"));
        BasePagerAdapter<TabCommon, Fragment> adapter = new BasePagerAdapter<>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
                    @Override
                    public Fragment createFragment(TabCommon data, int position) {
                        return TabInvoicefragment.create(data, position);
                    }

                    @Override
                    public String createTitle(TabCommon data) {
                        return data.getName();
                    }
                });
        vpTabContent.setAdapter(adapter);
        // Data is set after setAdapter, and the strip is linked last so it picks up both titles.
        adapter.setData(tabs);
        stlTab.setViewPager(vpTabContent);
    }

    /**
     * Returns the coinSpent extra, or null if it was absent. The other three getters work the same
     * way for their own extras.
     */
    public String getCoinSpent() {
        return coinSpent;
    }

    public String getCoinSpentYuan() {
        return coinSpentYuan;
    }

    public String getCoinReceiptWrited() {
        return coinReceiptWrited;
    }

    public String getCoinReceipt() {
        return coinReceipt;
    }
}
