/*
 * Shows a vertical list of the user's questions inside a lazily loaded tab, with a more-options
 * popup per row. initData fills the list right after the view is inflated, through setView and
 * then initRecRecyclerview. That method fills a MyAskAdapter with three ItemMyAsk rows and
 * registers a child-click listener. In the listener, a tap on a row's ivMore view opens a
 * MyAskMoreDialog through XPopup. The static create factory stores a tab position and a TabCommon
 * parcelable in the arguments bundle, and the remaining lifecycle hooks are empty.
 */
package com.briletix.atteacher.mvp.ui.fragment.sea;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.model.entity.ItemMyAsk;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.adapter.MyAskAdapter;
import com.briletix.atteacher.mvp.ui.dialog.MyAskMoreDialog;

import java.util.ArrayList;
import java.util.List;

public class TabMyAskfragment extends BaseLazyLoadFragment {

    /**
     * Created on the first call to initRecRecyclerview and reused if that method runs again.
     */
    MyAskAdapter myAskAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    private int tabId = -1;

    public static TabMyAskfragment newInstance() {
        return new TabMyAskfragment();
    }

    /**
     * Returns the fragment typed as Fragment, with the position under KEY_TAB_CHILD_POSITION and
     * the tab data under KEY_TAB_DATA.
     */
    public static Fragment create(TabCommon data, int postion) {

        Fragment fragment = new TabMyAskfragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", postion);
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
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_my_ask, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setView();


    }

    private void setView() {
        initRecRecyclerview();
    }

    private void initRecRecyclerview() {

        List<ItemMyAsk> list = new ArrayList<>();
        // All three rows are built from the same constructor arguments, 1 and 5.
        list.add(new ItemMyAsk(1, 5));
        list.add(new ItemMyAsk(1, 5));
        list.add(new ItemMyAsk(1, 5));

        if (myAskAdapter == null) {
            myAskAdapter = new MyAskAdapter();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(myAskAdapter);
        // Clicks on child views inside a row arrive here. Only the view with id ivMore reacts, and
        // the row position is not used.
        myAskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is dropped whenever FastClickUtil.isFastClick returns true, before the
                // clicked view is checked.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (view.getId() == com.briletix.faqs.student.R.id.ivMore) {
                    openMoreDialog();
                }
            }
        });

        // The data is set after the listener is attached, so rows are clickable as soon as they
        // appear.
        myAskAdapter.setNewData(list);


    }

    /**
     * Builds a new MyAskMoreDialog on each call and shows it through an XPopup builder. The dialog
     * is not told which row was tapped.
     */
    private void openMoreDialog() {
        MyAskMoreDialog bottomListPopupView =
                new MyAskMoreDialog(mContext);
        new XPopup.Builder(mContext)
                .asCustom(bottomListPopupView)
                .show();
    }





    @Override
    public void setData(Object data) {

    }


}
