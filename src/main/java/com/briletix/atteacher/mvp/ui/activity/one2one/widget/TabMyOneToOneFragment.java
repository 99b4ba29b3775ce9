/*
 * Shows the signed-in student's one-to-one bookings for one tab as a paged, pull-to-refresh list,
 * and sends taps on a row to the matching screen. The first lazy load, pull-to-refresh, load-more
 * and an incoming refresh Message all call the presenter's list request with the student id, tab
 * id, search channel and search key. cbReqMyOneToOneList then finishes the refresh widgets and
 * fills the adapter. A row tap stores that row in curOneToOneManageItem, and the cancel dialog and
 * joinRoom read it later, so a row must be tapped before either runs.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.widget;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTabMyOneToOneComponent;
import com.briletix.atteacher.mvp.contract.TabMyOneToOneContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyAppoint;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TabMyOneToOnePresenter;
import com.briletix.atteacher.mvp.ui.activity.exchange.PrivMessActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneEvaluateActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneEvaluateShowActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OneActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyOneToOneAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CancelAskDialog;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("ValidFragment")
public class TabMyOneToOneFragment extends BaseLazyLoadFragment<TabMyOneToOnePresenter>
    implements TabMyOneToOneContract.View {
  /**
   * Student id sent with every request. It stays 0 when no user is signed in at initData.
   */
  int stuId = 0;
  AppUser user;
  @BindView(com.briletix.faqs.student.R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  MyOneToOneAdapter myOneToOneAdapter;

  @BindView(com.briletix.faqs.student.R.id.viewState)
  MultipleStatusView viewState;

  BasePopupView popupView;
  BasePopupView cancelPopView = null;

  public static String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
  /**
   * The request code must equal the value in joinRoom's AfterPermissionGranted annotation, so
   * EasyPermissions can run joinRoom again once the permissions are granted.
   */
  public static int PERMISSION_STORAGE_CODE = 10002;
  /**
   * All three must be held before joinRoom opens the live room. If only some are granted, joinRoom
   * asks again the next time it runs.
   */
  public static String[] PERMS =
      new String[] {
        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
      };

  public static TabMyOneToOneFragment newInstance() {
    return new TabMyOneToOneFragment();
  }

  /**
   * Only the tab and the child position go into the arguments Bundle that initData reads. The
   * search channel and key are set directly on the fields.
   */
  public static Fragment create(
      TabCommon data, int childPosition, int searchChannel, String searchKey) {
    TabMyOneToOneFragment fragment = new TabMyOneToOneFragment();
    fragment.searchChannel = searchChannel;
    fragment.searchKey = searchKey;
    Bundle bundle = new Bundle();
    bundle.putInt("KEY_TAB_CHILD_POSITION", childPosition);
    bundle.putParcelable("KEY_TAB_DATA", data);
    fragment.setArguments(bundle);
    return fragment;
  }

  public int searchChannel;

  public String searchKey;

  /**
   * First load shows the loading state, then requests with the refresh flag true. tabId is still
   * -1 if initData found no arguments.
   */
  @Override
  protected void lazyLoadData() {
    viewState.showLoading();
    mPresenter.reqMyOneToOneList(true, stuId, searchChannel, searchKey, new ReqMyAppoint(stuId, tabId));
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerTabMyOneToOneComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_my_one_to_one, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The user is read first so that stuId is set before any request is made.
    user = XswApplication.APP.user;
    if (user != null) stuId = user.getId();
    Bundle bundle = getArguments();
    // Without arguments only the list is set up. The refresh listeners are not attached and tabId
    // stays -1.
    if (bundle == null) {
      initRecRecyclerview();
      return;
    }
    TabCommon tab = bundle.getParcelable("KEY_TAB_DATA");
    int childPosition = bundle.getInt("KEY_TAB_CHILD_POSITION", -1);
    // A missing tab, or a child position left at the -1 default, returns before the list and the
    // refresh listeners are set up.
    if (null == tab || childPosition == -1) {
      return;
    }
    this.tabId = tab.getId();
    setView();
  }

  private void setView() {
    initRecRecyclerview();
    initRefreshLayout();
  }

  private void initRefreshLayout() {
    refreshLayout.setEnableAutoLoadMore(true);
    // Pull-to-refresh passes true and load-more passes false. This first argument is what
    // separates replacing the rows from appending a page.
    refreshLayout.setOnRefreshListener(refresh -> {
      mPresenter.reqMyOneToOneList(true, stuId, searchChannel, searchKey, new ReqMyAppoint(stuId, tabId));
    });
    refreshLayout.setOnLoadMoreListener(load -> {
      mPresenter.reqMyOneToOneList(false, stuId, searchChannel, searchKey, new ReqMyAppoint(stuId, tabId));
    });
  }

  /**
   * The adapter is built only once, so a second call keeps its rows. The layout manager and the
   * click listener are set again on every call.
   */
  private void initRecRecyclerview() {
    if (myOneToOneAdapter == null) {
      myOneToOneAdapter = new MyOneToOneAdapter();
    }
    ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(myOneToOneAdapter);

    myOneToOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that FastClickUtil reports as too quick are dropped before the row is read.
        if(FastClickUtil.isFastClick()) return ;
        // Kept in a field because the cancel dialog callbacks and joinRoom read it after this
        // handler has returned.
        curOneToOneManageItem = (ItemOneToOne)adapter.getItem(position);
        switch (view.getId()) {
          case com.briletix.faqs.student.R.id.llMore:
            OneToOneEvaluateShowActivity.goOneToOneEvaluateShowActivity(mContext, curOneToOneManageItem.getId(), 1);
            break;
          case com.briletix.faqs.student.R.id.tvPrivateMessage:
            PrivMessActivity.gotoPrivateMessageDetail(mContext, curOneToOneManageItem.getTeaName(), curOneToOneManageItem.getAnchorId(), curOneToOneManageItem.getTeaPhoto(), false);
            break;
          case com.briletix.faqs.student.R.id.tvState:
            // The row state picks the action. 0 opens the cancel dialog, 1 enters the room, 2
            // opens the evaluate screen and 3 starts playback. Any other state does nothing.
            switch (curOneToOneManageItem.getState()) {
              case 0:
                openCancelDialog();
                break;
              case 1:
                goRoom();
                break;
              case 2:
                OneToOneEvaluateActivity.goOneToOneEvaluateActivity(mContext, 2, curOneToOneManageItem.getId());
                break;
              case 3:
                int uiMode = curOneToOneManageItem.getUiMode();
                // uiMode 0 starts the class player and 1 the video player. Both receive the row id
                // as text; other modes do nothing.
                if (uiMode == 0) {
                  UIVideoAgent.getInstance().startClassPlayer(mContext, curOneToOneManageItem.getId() + "");
                } else if (uiMode == 1) {
                  UIVideoAgent.getInstance().startVideoPlayer(mContext, curOneToOneManageItem.getId() + "");
                }
                break;
            }
        }


      }
    });
  }

  /**
   * Both choices send the current row id, the student id, the value 100 and a fixed reason text.
   * The popup cannot be closed by touching outside it; cbCancelOrder closes it after a successful
   * cancel.
   */
  private void openCancelDialog(){
    CancelAskDialog dialog = new CancelAskDialog(mContext);
    dialog.initListener(new CancelAskDialog.OnCancelListener() {
      @Override
      public void onDirectCancel(){
        mPresenter.cancelOrder(curOneToOneManageItem.getId(),stuId, 100, "直接取消");
      }

      @Override
      public void onProtocolCancel() {
        mPresenter.proCancelOrder(curOneToOneManageItem.getId(), stuId, 100, "协议取消");
      }
    });
    cancelPopView = new XPopup.Builder(mContext)
        .dismissOnTouchOutside(false)
        .asCustom(dialog)
        .show();
  }

  /**
   * Last tapped row. It is null until a row is tapped.
   */
  ItemOneToOne curOneToOneManageItem = null;
  /**
   * Tab id taken from the arguments. It is -1 until initData reads a tab.
   */
  private int tabId = -1;

  /**
   * Keeps joinRoom from running before any row has been tapped.
   */
  private void goRoom() {
    if (curOneToOneManageItem != null) {
      joinRoom();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passing the result to EasyPermissions is what lets it call joinRoom again once every
    // permission in PERMS is granted.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @AfterPermissionGranted(10002)
  public void joinRoom() {
    // The room id is the row id as text, passed with the anchor id. Without all permissions, it
    // requests them under PERMISSION_STORAGE_CODE instead.
    if (EasyPermissions.hasPermissions(getActivity(), PERMS)) {
      LiveOne2OneActivity.startLiveOne2One(getContext(),String.valueOf(curOneToOneManageItem.getId()),curOneToOneManageItem.getAnchorId());
    } else {
      //没权限，申请权限。
      EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
    }
  }

  @Override
  public void setData(@Nullable Object data) {
    // Only a Message whose what equals EVENT_REF_ONE_TO_ONE_TAB triggers a reload, and it is a
    // refresh. The null check skips the reload if no presenter has been injected yet.
    if (data != null && data instanceof Message) {
      Message message = (Message) data;
      if (message.what == Events.EVENT_REF_ONE_TO_ONE_TAB) {
        if (mPresenter != null)
          mPresenter.reqMyOneToOneList(true, stuId, searchChannel, searchKey, new ReqMyAppoint(stuId, tabId));
      }
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
    ToastUtils.showShortText(message);
  }

  @Override
  public void cbReqMyOneToOneList(boolean success, boolean isRefresh, List<ItemOneToOne> list) {
    if (isRefresh) {
      refreshLayout.finishRefresh();
    }
    // A successful page of fewer than 10 rows, or none, is taken as the last page and turns off
    // load-more; a failed request keeps it open.
    if (success && (null == list || list.size() < 10)) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
    }
    // On failure, rows already shown stay. The error view appears only when the list is empty.
    if (!success) {//出错
      if (myOneToOneAdapter.getItemCount() == 0) {
        viewState.showError();
      }
      return;
    }
    // A refresh replaces every row, even with a null list. A load-more appends only when the list
    // is not null.
    if (isRefresh) {
      myOneToOneAdapter.setNewData(list);
    } else if (list != null) {
      myOneToOneAdapter.addData(list);
    }

    if (myOneToOneAdapter.getItemCount() == 0) {
      viewState.showEmpty();
    } else {
      viewState.showContent();
    }
  }

  @Override
  public void cbCancelOrder(boolean success){
    if(success){
      if(cancelPopView.isShow())
        cancelPopView.dismiss();
    }
  }

  @Override
  public void showLoading() {
    // The loading popup is built on the first call and reused by later calls.
    if (popupView == null) {
      popupView = new XPopup.Builder(mContext)
          .hasShadowBg(false) // 去掉半透明背景
          .dismissOnTouchOutside(false)
          .asCustom(new LoadingDialog(mContext, "加载中..."));
    }
    popupView.show();
  }

  @Override
  public void hideLoading() {
    // Dismisses only when the popup is showing, so calling hideLoading before showLoading does
    // nothing.
    if (popupView != null && popupView.isShow()) {
      popupView.dismiss();
    }
  }
}
