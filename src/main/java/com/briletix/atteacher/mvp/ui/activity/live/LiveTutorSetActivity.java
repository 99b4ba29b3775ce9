/*
 * Manages the tutor list for the signed-in user: it loads the list, adds a tutor through a dialog,
 * and deletes one after a confirm dialog. Dagger injects the presenter before initData sends the
 * first list request. cbReqListAssist fills the list and picks the status view. cbSubmitAddAssist
 * closes the add dialog and reloads. cbReqDelAssist removes the row whose position was stored in
 * delPos when the delete was confirmed. Pull-to-refresh is off, so full reloads come from initData
 * and from a successful add.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTutorSetComponent;
import com.briletix.atteacher.mvp.contract.TutorSetContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAssistList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitDelAssist;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemTutor;
import com.briletix.atteacher.mvp.presenter.TutorSetPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.LiveTutorAdapter;
import com.briletix.atteacher.mvp.ui.dialog.AddLiveTutorDialog;
import com.briletix.atteacher.mvp.ui.dialog.DelTutorDialog;

import java.util.List;

public class LiveTutorSetActivity extends XswBaseActivity<TutorSetPresenter> implements TutorSetContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Stays 0 without a signed-in user and is still used in list and add requests.
     */
    int userId = 0;
    /**
     * Starts at -1 and is set back to -1 after a failed delete.
     */
    int delPos = -1;
    AppUser user;

    @OnClick({com.briletix.faqs.student.R.id.ivTutorAdd})
    public void allClick(View v) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        // The login prompt comes before the fast-click check, so it shows even on rapid taps.
        if (FastClickUtil.isFastClick()) return;

        int id = v.getId();
        if (id == com.briletix.faqs.student.R.id.ivTutorAdd) {
            openAddDialog();
        }

    }
    /**
     * Kept so that cbSubmitAddAssist can close the add dialog; each call to openAddDialog replaces
     * it.
     */
    BasePopupView popupView;
    private void openAddDialog() {
        AddLiveTutorDialog dialog = new AddLiveTutorDialog(context);
        dialog.initAddListener((tutor) -> {

            // The dialog stays open after submitting, and cbSubmitAddAssist closes it only when
            // the add succeeds.
            mPresenter.submitAddAssist(userId, tutor);

        });
        popupView = new XPopup.Builder(context)
                // 点击外部不关闭
                .dismissOnTouchOutside(false)

                .asCustom(dialog)
                .show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTutorSetComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_live_tutor_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("助教设置");
        user = XswApplication.APP.user;
        if (user != null) {
            userId = user.getId();
        }
        setView();
        viewState.showLoading();

        // Refresh and load-more build the same request from userId; only the isRefresh flag
        // differs.
        ReqAssistList req = new ReqAssistList(userId);
        mPresenter.reqListAssist(true, req);

    }

    private void setView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is disabled, so the refresh listener below is not triggered by a pull
        // gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(rL -> {
            ReqAssistList req = new ReqAssistList(userId);
            mPresenter.reqListAssist(true, req);
        });
        refreshLayout.setOnLoadMoreListener(rL -> {
            ReqAssistList req = new ReqAssistList(userId);
            mPresenter.reqListAssist(false, req);
        });
    }

    LiveTutorAdapter liveTutorAdapter;

    private void initRecyclerView() {
        liveTutorAdapter = new LiveTutorAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(liveTutorAdapter);
        liveTutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                int id = view.getId();
                if (id == com.briletix.faqs.student.R.id.ivDel) {
                    // delPos is set only once the user confirms the delete in the dialog.
                    DelTutorDialog dialog = new DelTutorDialog(context, "是否删除");
                    dialog.addActionListener((res) -> {
                        if (res) {
                            delPos = position;
                            // The item is read at confirm time, using the position captured when
                            // the delete icon was tapped.
                            ItemTutor item = (ItemTutor) adapter.getItem(position);
                            mPresenter.reqDelAssist(new ReqSubmitDelAssist(item.getId()));
                        }
                    });
                    new XPopup.Builder(context)
                            // 点击外部不关闭
                            .dismissOnTouchOutside(false)
                            .asCustom(dialog)
                            .show();
                }
            }
        });
    }

    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void cbReqListAssist(boolean success, boolean isRefresh, List<ItemTutor> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page with fewer than 10 items, or none at all, is taken to be the last page.
        if (success && (list == null || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Otherwise, a failure ends load-more as failed, and a full page of 10 or more items
            // keeps load-more enabled.
            refreshLayout.finishLoadMore(success);
        }
        if (success) {
            if (isRefresh) {
                liveTutorAdapter.setNewData(list);
            } else {
                liveTutorAdapter.addData(list);
            }
            if (liveTutorAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
                liveTutorAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed load keeps the existing rows and shows the error page only when the list is
            // empty.
            if (liveTutorAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    @Override
    public void cbReqDelAssist(boolean success) {
        // Removes the row recorded in delPos, which holds the position of the most recent confirmed
        // delete.
        if (success) {
            liveTutorAdapter.remove(delPos);
            liveTutorAdapter.notifyItemChanged(delPos);
        } else {
            delPos = -1;
        }

    }

    @Override
    public void cbReqSearchAssist(ItemTutor result) {
        if(result != null && liveTutorAdapter != null){
            // A found tutor is appended as one row at the end of the current list.
            liveTutorAdapter.addData(result);
            liveTutorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cbSubmitAddAssist(boolean success) {
        if(success){
            // The reload runs only while the add dialog is still showing. If the dialog was
            // already closed, a successful add leaves the list as it is until the next load.
            if(popupView != null && popupView.isShow()){
                popupView.dismiss();
                mPresenter.reqListAssist(true, new ReqAssistList(userId));
            }
        }
    }
}
