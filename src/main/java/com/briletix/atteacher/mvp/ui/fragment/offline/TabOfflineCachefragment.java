/*
 * Shows a tab with a vertical list of offline-cache entries. Setup runs from initData through
 * setView into initRecRecyclerview, which fills the list with a fixed set of entries built in code
 * and loads nothing; the lazy-load and setData hooks do nothing. The create factory stores a tab
 * position and a parcelable tab object in the arguments bundle under string keys.
 */
package com.briletix.atteacher.mvp.ui.fragment.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.model.entity.ItemOfflineCache;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.adapter.OfflineCacheAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下缓存tab
 */
public class TabOfflineCachefragment extends BaseLazyLoadFragment {

    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    private int tabId = -1;
    OfflineCacheAdapter offlineCacheAdapter;

    public TabOfflineCachefragment() {

    }

    public static TabOfflineCachefragment newInstance() {
        return new TabOfflineCachefragment();
    }

    /**
     * Puts the position and the TabCommon into the arguments bundle so the framework can restore
     * them when it recreates the fragment; the keys are plain string literals, so any code reading
     * them must use exactly the same strings.
     */
    public static Fragment create(TabCommon data, int position) {
        TabOfflineCachefragment fragment = new TabOfflineCachefragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_offline_cache, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setView();
    }

    @Override
    public void setData(Object data) {

    }

    private void setView() {
        initRecRecyclerview();
    }

    /**
     * Builds four entries, constructed with 1, 2, 3 and 1, and binds them to the list. The adapter
     * is created only on the first run and reused if this runs again.
     */
    private void initRecRecyclerview() {

        List<ItemOfflineCache> list = new ArrayList<>();
        list.add(new ItemOfflineCache(1));
        list.add(new ItemOfflineCache(2));
        list.add(new ItemOfflineCache(3));
        list.add(new ItemOfflineCache(1));


        if (offlineCacheAdapter == null) {
            offlineCacheAdapter = new OfflineCacheAdapter();
        }

        // The layout manager goes to ArmsUtils.configRecyclerView before the adapter is attached.
        // setNewData then replaces whatever the adapter held with the four entries.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(recyclerView, linearLayoutManager);
        recyclerView.setAdapter(offlineCacheAdapter);
        offlineCacheAdapter.setNewData(list);

    }

}
