/*
 * Shows a paged list of one-to-one bookings for one tab and lets the user act on each row.
 * initData reads the logged-in user id and the tab id from the arguments, then sets up the list
 * and pull-to-refresh. The lazy-load hook, pull refresh, load-more and a refresh message each ask
 * the presenter for a page, and cbGetList feeds the result back into the adapter and the status
 * view. A tapped row is kept in curOneToOneManageItem, which the cancel dialog, room-mode picker,
 * permission check, notice dialog and joinRoom all read later. Entering a room runs in order:
 * optional mode pick, permission check, notice dialog, then the live room.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.widget;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.company.business.video.api.UIVideoAgent;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTabOneToOneManageComponent;
import com.briletix.atteacher.mvp.contract.TabOneToOneManageContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAppointList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitUiMode;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TabOneToOneManagePresenter;
import com.briletix.atteacher.mvp.ui.activity.exchange.PrivMessActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneEvaluateShowActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OneActivity;
import com.briletix.atteacher.mvp.ui.adapter.OneToOneManageAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CancelAskDialog;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;
import com.briletix.atteacher.mvp.ui.dialog.PickRoomTypeDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TabOneToOneManageFragment extends BaseLazyLoadFragment<TabOneToOneManagePresenter> implements TabOneToOneManageContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    OneToOneManageAdapter oneToOneManageAdapter;

    AppUser user;
    /**
     * Set only by openCancelDialog and kept so cbCancelOrder can close the same popup once the
     * presenter reports a successful cancel.
     */
    BasePopupView cancelPopView = null;
    /**
     * Built on the first showLoading call and reused after that, so repeated loads show one popup
     * instead of stacking new ones.
     */
    private BasePopupView popupView;
    /**
     * Stays -1 when the arguments are missing or incomplete, and every list request then carries
     * -1 as the tab.
     */
    private int tabId = -1;
    /**
     * Stays 0 when no user is logged in, and that 0 is then sent in list and cancel requests.
     */
    int stuId = 0;
    /**
     * Row from the most recent tap. The dialog and permission callbacks read it only when they
     * fire, so a newer tap changes the row they act on.
     */
    ItemOneToOne curOneToOneManageItem = null;

    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    int PERMISSION_STORAGE_CODE = 10003;
    /**
     * All three must be granted before the notice dialog opens.
     */
    String[] PERMS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static TabOneToOneManageFragment newInstance() {
        return new TabOneToOneManageFragment();
    }

    /**
     * 创建子元素对象
     */
    public static Fragment create(TabCommon data, int position) {
        // initData needs both the tab data and a position other than -1, otherwise the list and
        // refresh listeners are never set up.
        TabOneToOneManageFragment fragment = new TabOneToOneManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        // Shows the loading state and asks for the first page with refresh set to true. cbGetList
        // later replaces it with content, empty or error.
        viewState.showLoading();
        mPresenter.getList(true, new ReqAppointList(stuId,tabId));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTabOneToOneManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_one_to_one_manage, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from the application-wide user. When it is null, stuId keeps its default of 0.
        user = XswApplication.APP.user;
        if (user!=null){
            stuId = user.getId();
        }
        Bundle arguments = getArguments();
        if (arguments == null) return;
        TabCommon data = arguments.getParcelable("KEY_TAB_DATA");
        int position = arguments.getInt("KEY_TAB_CHILD_POSITION", -1);
        // setView runs only when both arguments are present, so the adapter and the refresh
        // listeners exist only in that case.
        if (data == null || position == -1) return;
        tabId = data.getId();
        setView();
    }

    private void setView() {
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        //是否在列表状态时 达到1像素自动加载(默认true)
        refreshLayout.setEnableAutoLoadMore(true);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh passes true so cbGetList replaces the adapter data. Load-more below
                // passes false so the new page is appended.
                mPresenter.getList(true, new ReqAppointList(stuId,tabId));
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getList(false, new ReqAppointList(stuId,tabId));
            }
        });

    }

    private void initRecyclerView() {
        oneToOneManageAdapter = new OneToOneManageAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(oneToOneManageAdapter);

        oneToOneManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too soon after the previous one are dropped before the row is
                // read.
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                //获取数据
                curOneToOneManageItem = (ItemOneToOne)adapter.getItem(position);

                switch (view.getId()) {
                    case com.briletix.faqs.student.R.id.llMore://查看评价
                        OneToOneEvaluateShowActivity.goOneToOneEvaluateShowActivity(mContext, curOneToOneManageItem.getId(), 2);
                        break;
                    case com.briletix.faqs.student.R.id.tvPrivateMessage://私信

                        PrivMessActivity.gotoPrivateMessageDetail(mContext,curOneToOneManageItem.getStuName(),curOneToOneManageItem.getAnchorId(),curOneToOneManageItem.getStuPhoto(),false);
                        break;
                    case com.briletix.faqs.student.R.id.tvState://状态按钮
                        // State 0 offers cancelling, 1 enters the room and 3 plays the recording.
                        // Any other state does nothing.
                        switch (curOneToOneManageItem.getState()) {
                            case 0://取消订单

                                 openCancelDialog();

                                break;
                            case 1://点击按钮跳入房间直播
                                goRoom();
                                break;
                            case 3://回放

                                int uiMode = curOneToOneManageItem.getUiMode();
                                // Mode 0 opens the class player and mode 1 the video player, each
                                // given the row id as a string. Any other mode does nothing.
                                if (uiMode==0){//回放音频模式
                                    UIVideoAgent.getInstance().startClassPlayer(mContext,curOneToOneManageItem.getId()+"");
                                }else if (uiMode==1){//回放视频模式
                                    UIVideoAgent.getInstance().startVideoPlayer(mContext,curOneToOneManageItem.getId()+"");
                                }
                                break;
                        }
                        break;
                }
            }
        });

    }

    //开始操作
    private void goRoom() {
        if (curOneToOneManageItem != null) {

            // Mode 2 lets the user choose. The chosen mode is written back into the row before the
            // permission check, so the later notice request sends the picked mode rather than 2.
            if (curOneToOneManageItem.getUiMode() == 2) {
                //模式选择dialog=2展示出来选择
                PickRoomTypeDialog pickRoomTypeDialog = new PickRoomTypeDialog(mContext);
                pickRoomTypeDialog.initListener(mode -> {
                    curOneToOneManageItem.setUiMode(mode);
                    //检查权限
                    checkPerm();
                });
                // Touching outside does not close the picker, so the flow goes on only through the
                // picker's own callback.
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .asCustom(pickRoomTypeDialog).show();
            } else {
                //检查权限
                checkPerm();
            }
        }
    }

    private void openCancelDialog() {
        CancelAskDialog mDialog = new CancelAskDialog(mContext);
        mDialog.initListener(new CancelAskDialog.OnCancelListener(){

            @Override
            public void onDirectCancel() {
                // Both cancel paths send the stored row's id, the user id, code 102 and a reason
                // text. The presenter reports the outcome through cbCancelOrder.
                mPresenter.cancelOrder(curOneToOneManageItem.getId(),stuId,102,"直接取消");
            }

            @Override
            public void onProtocolCancel() {
                mPresenter.proCancelOrder(curOneToOneManageItem.getId(),stuId,102,"协议取消");
            }
        });
        // Touching outside does not close this dialog, so it stays open until a cancel succeeds or
        // the dialog itself closes it.
        cancelPopView = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(mDialog)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions so it can call the method annotated with this
        // request code once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //检查权限
    @AfterPermissionGranted(10003)
    public void checkPerm() {
        // If everything is already granted, the notice dialog opens at once. Otherwise permissions
        // are requested with the rationale text, and a full grant reruns this method through the
        // annotation, which reaches the dialog.
        if (EasyPermissions.hasPermissions(mContext, PERMS)) {
            //权限OK
            openNoticeDialog();
        } else {
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }

    //打开通知提示框
    private void openNoticeDialog() {
       CommonDialog dialog = new CommonDialog(mContext, "提示", "是否通知学生上课？", "否", "是");
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // onDismiss runs however the dialog closes. "Yes" sets isSubmit and push
                        // becomes 1, anything else gives 0. The notice request is sent and the
                        // room opened in both cases.
                        int push = dialog.isSubmit ? 1 : 0;
                        ReqSubmitUiMode req = new ReqSubmitUiMode(curOneToOneManageItem.getId(), curOneToOneManageItem.getUiMode(),push);
                        mPresenter.sendNotice2Stu(req);
                        joinRoom();
                    }
                })
                .asCustom(dialog).show();
    }

    //加入房间
    private void joinRoom() {
        // Uses the stored row's id as a string and its anchor id. uiMode is not passed here; it
        // only went out in the notice request.
        LiveOne2OneActivity.startLiveOne2One(getActivity(), String.valueOf(curOneToOneManageItem.getId()),curOneToOneManageItem.getAnchorId());
    }




    @Override
    public void setData(@Nullable Object data) {
        // Only a Message whose what equals the refresh event reloads the first page. The null
        // check skips the reload when the presenter is not injected yet.
        if (data != null && data instanceof Message && ((Message) data).what == Events.EVENT_REF_ONE_TO_ONE_TAB) {
            if (mPresenter != null) {
                mPresenter.getList(true, new ReqAppointList(stuId,tabId));
            }
        }
    }

    @Override
    public void showLoading() {
        if (popupView == null) {
            popupView = new XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(mContext, "加载中..."));
        }
        popupView.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only while the popup is showing, so calling this without a matching
        // showLoading does nothing.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbGetList(boolean success, boolean isRefresh, List<ItemOneToOne> list) {
        // Only refresh requests end the pull-to-refresh animation, while load-more state is
        // settled below for both kinds.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page of fewer than 10 items, or a null list, counts as the last page. For
        // example, 7 items stop further load-more, while 10 or a failed request leave it on.
        if (!success || (list != null && list.size() >= 10)) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // On success a refresh replaces the rows and a load-more appends them. The status view
        // then follows the adapter's total count, so a refresh returning an empty list shows the
        // empty screen.
        if (success) {
            if (isRefresh) {
                oneToOneManageAdapter.setNewData(list);
            } else {
                oneToOneManageAdapter.addData(list);
            }
            if (oneToOneManageAdapter.getItemCount()==0){
                viewState.showEmpty();
            }else{
                viewState.showContent();
            }
        } else {
            // On failure the error screen appears only when no rows are shown. Rows loaded earlier
            // stay visible.
            if (oneToOneManageAdapter.getItemCount()==0){
                viewState.showError();
            }
        }
    }

    @Override
    public void cbCancelOrder(boolean success) {
        // Closes the cancel popup only on success. On failure it stays open.
        if (success&&cancelPopView.isShow()){
            cancelPopView.dismiss();
        }
    }
}
