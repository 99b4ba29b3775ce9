/*
 * Shows one tab's course list for the current user and pages through it. newInstance puts the tab
 * position and tab id into the arguments, and onCreate reads them back. initData wires
 * pull-to-refresh, load-more and the adapter, shows the loading state and asks CoursePresenter for
 * the first page. Results come back through cbList, which drops any whose type is not this tab's
 * id and then updates the refresh layout, adapter and status view. Tapping an item opens
 * CourseDetailActivity for that course.
 */
package com.briletix.atteacher.mvp.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.contract.mine.CourseView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyCourse;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Demo;
import com.briletix.atteacher.mvp.model.entity.ItemMyCourse;
import com.briletix.atteacher.mvp.presenter.mine.CoursePresenter;
import com.briletix.atteacher.mvp.ui.activity.course.CourseDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.CourseAdapter;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

import java.util.List;

public class CoursePagerFragment extends XswBaseFragment implements CourseView {

    int postion;
    /**
     * Sent in every request, and compared with the result type in cbList so that only this tab's
     * results are applied.
     */
    int tabId;//面板的额id
    AppUser user;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;

    CourseAdapter adapter;
    CoursePresenter mPresenter;
    /**
     * Set once in initData and reused unchanged by the refresh and load-more requests.
     */
    int stuId;

    List<Demo> mData ;

    public static CoursePagerFragment newInstance(int postion,int  tabId) {
        Bundle args = new Bundle();
        args.putInt(Constants.KEY_TAB_POSITION, postion);
        args.putInt(Constants.KEY_TAB_ID, tabId);
        CoursePagerFragment fragment = new CoursePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments that newInstance sets, since getArguments() is read here without a
        // null check.
        postion = getArguments().getInt(Constants.KEY_TAB_POSITION);
        tabId = getArguments().getInt(Constants.KEY_TAB_ID);
    }



    @Override
    public void cbList(List<ItemMyCourse> list,int type, boolean isRefresh, boolean isError) {
        // Results tagged with another tab's id are ignored, so this tab's list is not overwritten.
        if(type != tabId){
            return;
        }

        /**
         * 视图还未绑定时，延时再处理
         */
        if(refreshLayout == null) {
            // There is only one retry. If the views are still unbound after 500 ms, cbListDirect
            // drops the result.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    cbListDirect(list,isRefresh,isError);
                }
            }, 500);
        }else{
        cbListDirect(list,isRefresh,isError);
        }
    }

    private  void cbListDirect(List<ItemMyCourse> list, boolean isRefresh, boolean isError) {
        if(refreshLayout == null){
            return;
        }

        if(isRefresh){
            refreshLayout.finishRefresh();
        }
        // On success, a page under 10 items, or a null list, is taken as the last page and
        // load-more is switched off.
        if(isError || (list != null && list.size() >= 10)){
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if(isError){
            // A failure swaps to the error view only when the list is empty, so items already
            // shown stay visible after a failed load-more.
            if(adapter.getItemCount() == 0){
                msvStatus.showError();
            }
        }else{
            if(isRefresh){
                // A refresh replaces the list and load-more appends. The empty or content state is
                // then chosen from the resulting item count.
                adapter.setNewData(list);
            }else{
                adapter.addData(list);
            }
            if(adapter.getItemCount() == 0){
                msvStatus.showEmpty("暂无课程");
            }else
                msvStatus.showContent();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.go_course;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        //不用dagger2生成对象
        mPresenter = new CoursePresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no logged-in user, the request is made with stuId 0.
        user = XswApplication.APP.user;
        if(user == null){
            stuId = 0 ;
        }else
            stuId = user.getId();

        initRefreshLayout();

        // The loading view stays up until cbList picks content, empty or error.
        msvStatus.showLoading();
        // The first call passes true as the first flag, like a refresh. Load-more passes false.
        mPresenter.list(true,false,tabId,new ReqMyCourse(stuId,tabId));
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.list(true,true,tabId,new ReqMyCourse(stuId,tabId));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.list(false,true,tabId,new ReqMyCourse(stuId,tabId));
            }
        });

        adapter = new CourseAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil reports as too fast are ignored.
                if (FastClickUtil.isFastClick()) return;
                ItemMyCourse course = (ItemMyCourse) adapter.getItem(position);
                int courseId = course.getCourseId();

                Intent intent = new Intent(mContext,CourseDetailActivity.class);
                intent.putExtra("courseId",courseId);
                // Passes the course id along with a fixed "from" extra of 2.
                intent.putExtra("from",2);
                ArmsUtils.startActivity(intent);

            }
        });
    }

}
