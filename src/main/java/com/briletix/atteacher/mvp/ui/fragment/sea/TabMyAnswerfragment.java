/*
 * Shows a vertical list of answers inside a lazily loaded tab. initData fills the list right after
 * the view is inflated, through setView and then initRecRecyclerview, which hands three default
 * Demo items to a MyAnswerAdapter. The static create factory stores a tab position and a TabCommon
 * parcelable in the arguments bundle. lazyLoadData, setData and setupFragmentComponent are empty,
 * so none of them touch the list.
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

import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.model.entity.Demo;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.adapter.MyAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabMyAnswerfragment extends BaseLazyLoadFragment {

    /**
     * Created on the first call to initRecRecyclerview and reused if that method runs again, so
     * the fragment instance keeps one adapter.
     */
    MyAnswerAdapter myAnswerAdapter;
    /**
     * The id comes from the imported xpopupext R class, while the other bound views use the app's
     * R class.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    private int tabId = -1;

    public static TabMyAnswerfragment newInstance() {
        return new TabMyAnswerfragment();
    }

    /**
     * Returns the fragment typed as Fragment, with the position under KEY_TAB_CHILD_POSITION and
     * the tab data under KEY_TAB_DATA.
     */
    public static Fragment create(TabCommon data, int postion) {

        Fragment fragment = new TabMyAnswerfragment();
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
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_my_answer, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setView();


    }

    private void setView() {
        initRecRecyclerview();
    }

    private void initRecRecyclerview() {


        // Three Demo instances built with the no-argument constructor give the adapter three rows.
        List<Demo> list = new ArrayList<>();
        list.add(new Demo());
        list.add(new Demo());
        list.add(new Demo());

        if (myAnswerAdapter == null) {
            myAnswerAdapter = new MyAnswerAdapter();
        }
        // Vertical and not reversed, so rows stack top to bottom in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        // The layout manager is applied to the RecyclerView before the adapter is attached on the
        // next line.
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(myAnswerAdapter);
        // setNewData replaces any existing rows, so running initRecRecyclerview twice still shows
        // three rows, not six.
        myAnswerAdapter.setNewData(list);


    }


    @Override
    public void setData(Object data) {

    }


}
