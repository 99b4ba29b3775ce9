/*
 * Shows one tab's page of the current teacher's courses as a list with pull-to-refresh and
 * load-more. onCreate reads the tab position and tab id from the arguments, and the teacher id
 * from the application's current user. initData creates the presenter, wires the list and both
 * refresh gestures to the same presenter call with different flags, and starts the first load.
 * Results come back through setTeaCourseList, which keeps only those for this tab and hands them
 * to setListDirect. setListDirect ends the refresh or load-more state, updates the adapter and
 * switches the status view between error, empty and content.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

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
import com.briletix.atteacher.mvp.contract.TeaCourseContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaCourseList;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeaCourse;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.presenter.TeaCoursePresenter;
import com.briletix.atteacher.mvp.ui.activity.course.CourseDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.TeaCourseAdapter;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

import java.util.List;

public class TeacherCoursePagerFragment extends XswBaseFragment implements TeaCourseContract.view {

    int postion;
    int tabId;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;

    private TeaCoursePresenter mPresenter;

    private TeaCourseAdapter adapter;
    int teaId;
    AppUser user;

    /**
     * Position and tab id go into the arguments Bundle so onCreate can read them back; onCreate
     * calls getArguments() without a null check, so it needs a fragment built this way.
     */
    public static TeacherCoursePagerFragment newInstance(int postion, int tabId) {
        Bundle args = new Bundle();
        args.putInt(Constants.KEY_TAB_POSITION, postion);
        args.putInt(Constants.KEY_TAB_ID, tabId);
        TeacherCoursePagerFragment fragment = new TeacherCoursePagerFragment();
        fragment.setArguments(args);

        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postion = getArguments().getInt(Constants.KEY_TAB_POSITION);
        tabId = getArguments().getInt(Constants.KEY_TAB_ID);
        user = XswApplication.APP.user;
        // With no logged-in user the teacher id falls back to 0, and requests are still sent with
        // that id.
        if( user == null) {
            teaId = 0;
        } else {
            teaId = user.getTeacherId();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.paper_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is built here rather than injected, since setupFragmentComponent does
        // nothing. initRefreshLayout must run before the first request, because it creates the
        // adapter that setListDirect writes to.
        this.mPresenter = new TeaCoursePresenter(this);
        initRefreshLayout();

        msvStatus.showLoading();
        // The first load passes true,false for its first two flags, pull-to-refresh passes
        // true,true and load-more passes false,true. Each call builds a new ReqTeaCourseList from
        // the same teaId and tabId.
        mPresenter.teaCourseList(true,false,tabId, new ReqTeaCourseList(teaId, tabId));
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.teaCourseList(true,true,tabId, new ReqTeaCourseList(teaId, tabId));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.teaCourseList(false,true,tabId, new ReqTeaCourseList(teaId, tabId));
            }
        });

        adapter = new TeaCourseAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil reports as too fast are dropped, so a quick double tap
                // opens only one detail screen.
                if (FastClickUtil.isFastClick()) return;
                ResTeaCourse item = (ResTeaCourse)adapter.getItem(position);
                // The course id arrives as a string and is parsed to an int before it goes into
                // the intent, along with isTea set to 1.
                int courseId = Integer.parseInt( item.getId());
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("isTea", 1);
                ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }


    @Override
    public void hideLoading() { super.hideLoading(); }

    private void courseList() {

    }

    @Override
    public void setTeaCourseList(final List<ResTeaCourse> list, final int type,final boolean isRefresh, final boolean isError) {

        // Results whose type differs from this page's tabId are ignored, so a page only shows its
        // own tab's courses.
        if( type != tabId) return;
        // If the views are not bound yet, the update is posted once, 500 ms later, on a Handler
        // for the current thread's looper; otherwise it is applied at once.
        if( refreshLayout == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setListDirect(list, isRefresh, isError);
                }
            }, 500);
        } else {
            setListDirect(list, isRefresh, isError);
        }
    }

    private void setListDirect(final List<ResTeaCourse> list, final boolean isRefresh, final boolean isError){
        // finishRefresh is called only for refresh results; load-more results skip it.
        if( isRefresh) {
            refreshLayout.finishRefresh();
        }
        // On success, fewer than 10 items, or none, is taken as the last page and turns off further load-more.
        if (!isError && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // On error the items already shown stay in place, and the error view appears only when the
        // list has no items at all.
        if( isError){
            if( adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        } else {

            // A refresh replaces the adapter's data and a load-more appends to it. For example, a
            // refresh that returns an empty list leaves 0 items, so the empty view is shown and
            // load-more is switched off.
            if( isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if( adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无数据");
            } else {
                msvStatus.showContent();
            }
        }
    }
}
