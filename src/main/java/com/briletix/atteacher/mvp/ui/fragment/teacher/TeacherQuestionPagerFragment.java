/*
 * Shows one tab of teacher question items in a pull-to-refresh list, loaded through a
 * QuestionPresenter, and lets the teacher open an item, grab it or reject it. newInstance stores
 * the tab position and tab id as arguments, onCreate reads them and takes the teacher id from the
 * application user, and initData builds the presenter, wires the list and requests the first page.
 * Results come back through setTeaList, which drops lists whose type is not this tab's id.
 * EventBus events and setData messages either reload the list or ask the parent fragment to show a
 * dot at this tab's position.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.QuestionContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAcceptQues;
import com.briletix.atteacher.mvp.model.api.param.req.ReqQuesReject;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaQuestionListParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;
import com.briletix.atteacher.mvp.model.event.EventTeaQuestion;
import com.briletix.atteacher.mvp.presenter.QuestionPresenter;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.TeaQuestionAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * （抢单提问）fragment
 */
public class TeacherQuestionPagerFragment extends XswBaseFragment implements QuestionContract.view {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.msvStatus)
    MultipleStatusView msvStatus;

    /**
     * Set in initData by casting getParentFragment, so this fragment must be hosted by a
     * TeacherQuestionFragment or that cast throws ClassCastException; used to show and clear this
     * tab's dot.
     */
    TeacherQuestionFragment parentFragment;
    
    private TeaQuestionAdapter adapter;

    /**
     * Index of this tab in the parent, passed to showDot and clearDot.
     */
    int postion;
    /**
     * Sent with every list request and compared against the type of each returned list.
     */
    int tabId;
    /**
     * Read once in onCreate; stays 0 when no user is logged in, and every list request uses that
     * value.
     */
    int teaId;
    AppUser user;

    /**
     * Arguments survive fragment re-creation, unlike constructor parameters, which is why position
     * and tab id travel in a Bundle.
     */
    public static TeacherQuestionPagerFragment newInstance(int postion, int tabId) {
        Bundle args = new Bundle();
        args.putInt(Constants.KEY_TAB_POSITION, postion);
        args.putInt(Constants.KEY_TAB_ID, tabId);
        TeacherQuestionPagerFragment fragment = new TeacherQuestionPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postion = getArguments().getInt(Constants.KEY_TAB_POSITION);
        tabId = getArguments().getInt(Constants.KEY_TAB_ID);
        // Snapshot of the logged-in user; the grab and reject dialogs check this same reference
        // before sending a request.
        user  = XswApplication.APP.user;
        if (user==null){
            teaId = 0;
        } else {
            teaId = user.getTeacherId();
        }
    }

    private QuestionPresenter questionPresenter;



    @Override
    public void setStuList(List<StuQuestionListItem> list, int type, boolean isRefresh, boolean isError) {
    }

    @Override
    public void setTeaList(List<TeaQuestionListItem> list, int type, boolean isRefresh, boolean isError) {
        // Results tagged with another tab's id belong to a sibling page and are ignored.
        if (type != tabId) {
            return;
        }
        // Views are not bound yet, so the result is retried once after 500 ms on a Handler tied to
        // the calling thread's looper; if the views are still null then, setListDirect discards
        // it.
        if (refreshLayout == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setListDirect(list, isRefresh, isError);
                }
            }, 500);
        } else {
            setListDirect(list,isRefresh,isError);
        }
    }


    private void setListDirect(List<TeaQuestionListItem> list, boolean isRefresh , boolean isError ){
        if (refreshLayout==null){
            return;
        }
        // Only a refresh has a refresh animation to stop; load-more is finished below in every
        // case.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A page of 10 or more items, or an error, leaves load-more enabled. Fewer, or a null list,
        // marks the end. For example, 7 items disables further loading until the next refresh.
        if (isError) {
            refreshLayout.finishLoadMore(false);
        } else if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (isError) {
            // On error the items already shown are kept, and the error view replaces the list only
            // when there is nothing to show.
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            }
        } else {
            if (isRefresh) {
                // A refresh replaces all items, while a load-more page is appended to the existing
                // ones.
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无数据");
            } else {
                msvStatus.showContent();
            }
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
        parentFragment = ((TeacherQuestionFragment) getParentFragment());
        questionPresenter = new QuestionPresenter(this);
        initRefreshLayout();
        msvStatus.showLoading();
        // Same request as a pull-to-refresh except that the second flag is false here; the loading
        // view stays until setListDirect shows content, empty or error.
        questionPresenter.teaList(true, false,tabId, new ReqTeaQuestionListParams(tabId,teaId));
    }


    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh also clears the dot the parent shows for this tab.
                questionPresenter.teaList(true, true,tabId, new ReqTeaQuestionListParams(tabId,teaId));
                parentFragment.clearDot(postion);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more differs from refresh only in the first flag, which is false here.
                questionPresenter.teaList(false, true,tabId, new ReqTeaQuestionListParams(tabId,teaId));
            }
        });


        adapter = new TeaQuestionAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the detail screen with the question id and a fixed "from"
                // value of 8.
                TeaQuestionListItem item = (TeaQuestionListItem) adapter.getItem(position);
                Intent intent = new Intent(mContext, TeaQuestionDetailActivity.class);
                intent.putExtra("questionId",item.getId());
                intent.putExtra("from",8);
                ArmsUtils.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeaQuestionListItem item = (TeaQuestionListItem) adapter.getItem(position);
                // Child buttons act only on items whose solve flag is 0; the reject button works
                // only when the item has an appointed teacher id above 0, and any other child view
                // opens the grab dialog.
                if (item.getIsSolveInt()==0) {
                    if (view.getId() == com.briletix.faqs.student.R.id.btn_reject) {
                        if (item.getAppointTeaId() > 0) {
                            rejectDialog(item.getId());
                        }
                    } else {
                        openDialog(item.getId());
                    }
                }
            }
        });
    }



    /**
     * The request is sent from onDismiss, and only if the dialog's isSubmit flag was set; the
     * teacher id is read from user at that moment, not from teaId.
     */
    private void openDialog(final int qid){
        final CommonDialog cdialog = new CommonDialog(mContext,"提示","确定抢单吗？");
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback(){
            @Override
            public void onDismiss() {
                if (cdialog.isSubmit){
                    if (user==null){
                        ToastUtils.showShortText("请先登录");
                    } else {
                        ReqAcceptQues req = new ReqAcceptQues(qid, user.getTeacherId());
                        questionPresenter.acceptQues(req);
                    }
                }
            }
        }).
                asCustom(cdialog).show();
    }

    /**
     * Same confirm-then-send flow as openDialog, but sends a reject request carrying a fixed
     * reason text.
     */
    private void rejectDialog(final int qid){
        final CommonDialog cdialog = new CommonDialog(mContext,"提示","确定拒绝学生的问题吗？");
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback(){
            @Override
            public void onDismiss() {
                if (cdialog.isSubmit){
                    if (user==null){
                        ToastUtils.showShortText("请先登录");
                    } else {
                        ReqQuesReject req  = new ReqQuesReject(qid, user.getTeacherId(), "拒单理由还在开发中");

                        questionPresenter.rejectQues(req);
                    }
                }
            }
        }).
                asCustom(cdialog).show();
    }

    @Override
    public void setData(Object data) {

        // instanceof is already false for null, so the null check changes nothing.
        if (data!=null && data instanceof Message){
            Message message = (Message)data;
            if (message.what== Events.EVENT_LOAD_TEA_QUESTION){
                // Skips the reload when the message arrives before initData has built the
                // presenter or after onDestroy has cleared it.
                if (questionPresenter!=null && refreshLayout!=null){
                    questionPresenter.teaList(true, true,tabId, new ReqTeaQuestionListParams(tabId,teaId));
                }
            }
        }
    }




    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        // With the presenter null, the guards in setData and onEvent skip their reloads from then
        // on.
        questionPresenter = null;
    }

    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public Context getContent() {
        return getContext();
    }

    //使用EventBus接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTeaQuestion event) {
        // Notice events only mark the tab with id 0; no reload happens here.
        if (event.isGrabNoticeEvent()){//接广播通知
            if (tabId==0){
                //刷新接单通知
                parentFragment.showDot(postion);
            }
        } else if (event.isGrabMeEvent()){//接单
            // Tabs -1, 0 and 10 reload; tab 0 reloads without a dot, while -1 and 10 also get one.
            if (tabId==-1 || tabId==0 || tabId==10){
                //刷新接单通知
                if (questionPresenter != null &&refreshLayout!=null){
                    questionPresenter.teaList(true, true,tabId, new ReqTeaQuestionListParams(tabId,teaId));
                }
                if (tabId != 0) {
                    parentFragment.showDot(postion);
                }
            }
        } else if (event.isCancelEvent()){//取消接单
            // Cancel events only mark the tab with id 10.
            if (tabId==10){
                //刷新接单通知
                parentFragment.showDot(postion);
            }

        } else if (event.isRejectMeEvent()){//拒单
            // Reject and appoint events, like notices, only mark the tab with id 0.
            if (tabId==0){
                //刷新接单通知
                parentFragment.showDot(postion);
            }

        }  else if (event.isAppointEvent()){//指定老师
            if (tabId==0){
                //刷新接单通知
                parentFragment.showDot(postion);
            }

        }

    }
}
