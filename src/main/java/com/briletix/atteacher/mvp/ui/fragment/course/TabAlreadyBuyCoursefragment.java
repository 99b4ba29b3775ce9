/*
 * Lazily loads one tab of purchased course items, which come in several module kinds, and pages
 * through them. create packs the child position and a TabCommon into the arguments. initData takes
 * the user id and tab id and sets up the list and refresh layout only when both arguments are
 * present. lazyLoadData shows loading and requests the first page. reqCourseList owns paging
 * through the page field and hands each outcome to cbReqCourseList, which settles the refresh
 * layout, adapter and status view. Tapping an item opens a screen chosen by its module id.
 */
package com.briletix.atteacher.mvp.ui.fragment.course;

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
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListCourse;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemAlreadyBuyCourse;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.activity.live.detail.LiveDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneSubscribeActivity;
import com.briletix.atteacher.mvp.ui.adapter.AlreadyBuyCourseMultiAdapter;

import ezy.boost.update.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class TabAlreadyBuyCoursefragment extends BaseLazyLoadFragment {

    /**
     * Stays -1 unless initData finds tab data in the arguments.
     */
    private int tabId = -1;
    /**
     * Stays 0 unless a logged-in user exists when initData runs.
     */
    int stuId = 0;
    /**
     * The 1-based page the next request will ask for.
     */
    int page = 1;
    AlreadyBuyCourseMultiAdapter alreadyBuyCourseMultiAdapter;

    @BindView(com.briletix.faqs.student.R.id.viewState) MultipleStatusView viewState;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    /**
     * Creates the fragment without arguments, so initData returns before the list and refresh
     * layout are set up.
     */
    public static TabAlreadyBuyCoursefragment newInstance() {
        return new TabAlreadyBuyCoursefragment();
    }

    public static Fragment create(TabCommon data, int index ) {
        TabAlreadyBuyCoursefragment fragmentX = new TabAlreadyBuyCoursefragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", index);
        // Stored as a Parcelable and read back in initData under the same key.
        bundle.putParcelable("KEY_TAB_DATA",data);
        fragmentX.setArguments(bundle);
        return fragmentX;

    }

    @Override
    protected void lazyLoadData() {
        viewState.showLoading();
        reqCourseList(true, new ReqListCourse(stuId,tabId));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_already_buy_course, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        AppUser user = XswApplication.APP.user;
        if(user!=null){
            stuId = user.getId();
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        TabCommon tabData = arguments.getParcelable("KEY_TAB_DATA");

        //当前Fragment在父Fragment中的位置
        int postion = arguments.getInt("KEY_TAB_CHILD_POSITION", -1);
        // The position is only checked for presence here. A missing position or missing tab data
        // leaves the views unconfigured.
        if (postion == -1 || tabData == null) {
            return;
        }
        tabId = tabData.getId();
        setView();
    }

    private void setView() {
        initRecRecyclerview();
        initRefreshLayout();
    }

    private void initRecRecyclerview() {
        List<MultiItemAlreadyBuyCourse> list = new ArrayList<>();
        // The adapter is created only once and starts with an empty list, so it survives a
        // repeated call to setView.
        if (alreadyBuyCourseMultiAdapter == null)
            alreadyBuyCourseMultiAdapter = new AlreadyBuyCourseMultiAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(alreadyBuyCourseMultiAdapter);
        alreadyBuyCourseMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                MultiItemAlreadyBuyCourse itemAlreadyBuyCourse = (MultiItemAlreadyBuyCourse) adapter.getItem(position);
                // Ids other than 86, 87 and 88 fall to default and do nothing.
                switch (itemAlreadyBuyCourse.getModuleId()) {
                    //Video	86
                    case 86:
                        RichTextNestedActivity.Builder builder = new RichTextNestedActivity.Builder();
                        // Every numeric id is passed as a string, the item's stuId becomes the
                        // author id, and createTime is passed as the update time.
                        builder.setId(String.valueOf(itemAlreadyBuyCourse.getId())).setModuleId(String.valueOf(itemAlreadyBuyCourse.getModuleId())).setRelateId(String.valueOf(itemAlreadyBuyCourse.getRelateId()))
                                .setAuthorId(String.valueOf(itemAlreadyBuyCourse.getStuId())).setAuthorName(itemAlreadyBuyCourse.getNickName()).setAuthorAvatar(itemAlreadyBuyCourse.getPhoto())
                                .setTitle(itemAlreadyBuyCourse.getTitle()).setContent(itemAlreadyBuyCourse.getSummary()).setUpdateTime(itemAlreadyBuyCourse.getCreateTime()).startActivity(getActivity(), RichTextVideoActivity.class);
                        break;
                    //Live	87
                    case 87:
                        // The whole item is handed over rather than single fields.
                        LiveDetailActivity.gotoLiveDetail(getContext(), itemAlreadyBuyCourse);
                        break;
                    //Teach One To One	88
                    case 88://一对一
                        // Opens the subscribe screen without passing any item data.
                        ArmsUtils.startActivity(TeachOne2OneSubscribeActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        // A refresh restarts at page 1, while load-more continues from the current page value.
        refreshLayout.setOnRefreshListener(refresh-> {
            reqCourseList(true, new ReqListCourse(stuId,tabId));
        });
        refreshLayout.setOnLoadMoreListener(load-> {
            reqCourseList(false, new ReqListCourse(stuId,tabId));
        });
    }

    /**
     * 请求课程列表
     * @param isRefresh
     * @param req
     */
    private void reqCourseList(boolean isRefresh, ReqListCourse req) {
        // Worked example: the first load sends page 1, and success moves page to 2. Load-more then
        // sends 2 and moves it to 3, and a refresh sends 1 again. A failed or unsuccessful
        // response does not advance page, so the next load-more asks for the same page.
        if (isRefresh) page = 1;
        req.setPage(page);
        // The request bean is turned into a map for listCourse. The subscription is tied to this
        // fragment's lifecycle through RxLifecycleUtils.
        RetrofitManager.getInstance().mApis.listCourse(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        cbReqCourseList(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        // A response with success false is passed on as a success with a null
                        // list. It ends load-more with no more data and shows the empty state when
                        // nothing is loaded, rather than the error view.
                        cbReqCourseList(true, isRefresh, null);
                    }
                }, err -> {
                    // Only a thrown error counts as a failure, which keeps load-more enabled so it
                    // can be retried.
                    cbReqCourseList(false, isRefresh, null);
                });
    }

    /**
     * 请求课程列表的回调
     * @param isSuc
     * @param isRefresh
     * @param list
     */
    public void cbReqCourseList(boolean isSuc,boolean isRefresh,List<MultiItemAlreadyBuyCourse> list){
        if (isRefresh)
            refreshLayout.finishRefresh();
        // Fewer than 10 items, or null, on success means the last page and disables further
        // load-more; a failed request leaves it on.
        if(!isSuc || (list!=null && list.size()>=10)){
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if(isSuc){
            if (isRefresh) {
                // A refresh replaces the items, so a later load-more builds on the new first page.
                alreadyBuyCourseMultiAdapter.setNewData(list);
            } else {
                alreadyBuyCourseMultiAdapter.addData(list);
            }
            if (alreadyBuyCourseMultiAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
                // The adapter is notified again after setNewData or addData, before the content is
                // shown.
                alreadyBuyCourseMultiAdapter.notifyDataSetChanged();
            }
        }else{
            // On failure, items already loaded stay on screen, and the error view appears only
            // when the list is empty.
            if(alreadyBuyCourseMultiAdapter.getItemCount() == 0){
                viewState.showError();
            }
        }
    }

    @Override
    public void setData(Object data) {

    }
}
