/*
 * Shows the activity center screen. It inflates its layout, sets a white header title and attaches
 * a new ActivityCenterAdapter to a vertical list. Nothing in this class loads items into the
 * adapter or sets up injection.
 */
package com.briletix.atteacher.mvp.ui.activity.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.ActivityCenterAdapter;
import com.briletix.faqs.student.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import butterknife.BindView;

//活动中心
public class ActivityCenterActivity extends XswBaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ActivityCenterAdapter adapter;

    /**
     * Left empty, so no dependency component is built for this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_activity_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("活动中心");
        // A new adapter is created on each initData call and then set on the list once the layout
        // manager is configured.
        adapter = new ActivityCenterAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
