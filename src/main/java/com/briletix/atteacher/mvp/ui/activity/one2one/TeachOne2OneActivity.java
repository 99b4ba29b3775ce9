/*
 * Shows a paged list of one-to-one teachers with pull-to-refresh and load-more, an in-page filter
 * panel, and an entry into a live one-to-one room. initData wires the list and refresh controls,
 * then asks the injected presenter for the first page and the current live room; the presenter
 * answers through cbListTeas and cbGetLiving. Refresh and load-more go through fetchTeaData, which
 * reuses the filter fragment's current fields once that fragment exists, while onSubmitOption
 * sends the fragment's own request. The live entry goes goLiveRoom, then joinRoom, then a
 * permission request if needed, and finally joinRoomAfterGrant through the EasyPermissions result
 * callback.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerFindOneToOneComponent;
import com.briletix.atteacher.mvp.contract.FindOneToOneContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListTea;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemFindOneToOne;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;
import com.briletix.atteacher.mvp.presenter.FindOneToOnePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.live.LiveOne2OneActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.widget.TeachOne2OneOptionFragment;
import com.briletix.atteacher.mvp.ui.adapter.TeachOne2OneAdapter;
import com.briletix.faqs.student.R;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TeachOne2OneActivity extends XswBaseActivity<FindOneToOnePresenter> implements FindOneToOneContract.View, TeachOne2OneOptionFragment.TeachOne2OneOptionCallback {
    @BindView(R.id.tvMyOneToOne)
    TextView tvMyOne2One;
    @BindView(R.id.ll_teach_go_one_2_one)
    LinearLayout llGoTeachOne2One;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_option_container)
    FrameLayout optionContainer;
    @BindView(R.id.view)
    View view;

    private TeachOne2OneAdapter findOne2OneAdapter;

    /**
     * Stays 0 when no user is logged in, and that 0 is then sent as stuId in every list and live
     * request.
     */
    private int userId = 0;
    /**
     * Read once in initData, and allClick checks it before handling any of the three buttons.
     */
    private AppUser user;
    /**
     * Set only by cbGetLiving, and cleared there when a later refresh returns no live room.
     */
    private ItemOneToOne livingData = null;
    /**
     * Created on the first showOptionDialog; until then fetchTeaData sends an unfiltered request,
     * and afterwards refresh and load-more reuse the fragment's current filter values.
     */
    private TeachOne2OneOptionFragment mOptionFragment;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity as the contract view; initData uses mPresenter
        // straight away, so injection has to have run before it.
        DaggerFindOneToOneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_find_one_to_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("一对一");
        tvMyOne2One.setVisibility(View.VISIBLE);
        user = XswApplication.APP.user;
        if (null != XswApplication.APP.user) {
            userId = XswApplication.APP.user.getId();
        }
        refreshLayout.setEnableAutoLoadMore(true);
        // A refresh reloads page one with the current filters and asks for the live room again, so
        // the live entry follows the server state.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            fetchTeaData(true);
            mPresenter.getLiving(userId);
        });
        // Passing false makes cbListTeas append the page instead of replacing the list.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> fetchTeaData(false));

        findOne2OneAdapter = new TeachOne2OneAdapter();
        findOne2OneAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemFindOneToOne item = (ItemFindOneToOne) adapter.getItem(position);
            TeachOne2OneDetailActivity.gotoDetail(context, item);

        });
        // Only the comment area among the child views triggers an action; clicks on any other
        // child id are ignored.
        findOne2OneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ItemFindOneToOne item = (ItemFindOneToOne) adapter.getItem(position);
            if (view.getId() == R.id.ll_teach_comment) {
                OneToOneEvaluateListActivity.gotoOneToOneEvaluateListActivity(context, item.getStuId(), item.getNickName());
            }
        });

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(findOne2OneAdapter);

        // The loading view stays until the first cbListTeas switches it to content, empty or
        // error.
        viewState.showLoading();
        // Built directly because no filter exists yet, which gives the same request as
        // fetchTeaData(true) with no fragment.
        ReqListTea req = new ReqListTea();
        req.setStuId(userId);
        mPresenter.listTeas(true, req);
        mPresenter.getLiving(userId);
    }

    @SuppressWarnings("ConstantConditions")
    private void fetchTeaData(boolean isRefresh) {
        if (mPresenter != null) {
            // A fresh request each time, built from the fragment's fields if it exists, with stuId
            // added afterwards.
            ReqListTea req;
            if (mOptionFragment == null) {
                req = new ReqListTea();
            } else {
                req = new ReqListTea(mOptionFragment.key, mOptionFragment.startTime,
                        mOptionFragment.endTime, mOptionFragment.domainCode, mOptionFragment.score,
                        mOptionFragment.hour, mOptionFragment.minPrice, mOptionFragment.maxPrice);
            }
            req.setStuId(userId);
            mPresenter.listTeas(isRefresh, req);
        }
    }

    @OnClick({R.id.tvMyOneToOne, R.id.ll_teach_go_one_2_one, R.id.tvSelect})
    public void allClick(View view) {
        // The login check comes before the fast-click filter, so a logged-out tap returns here
        // without reaching FastClickUtil.
        if (null == user) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvMyOneToOne:
                ArmsUtils.startActivity(TeachOne2OneSubscribeActivity.class);
                break;
            case R.id.ll_teach_go_one_2_one:
                goLiveRoom();
                break;
            case R.id.tvSelect:
                showOptionDialog();
                break;
            default:
                // Any id not listed above goes to the base class handler.
                super.onClick(view);
        }
    }

    /**
     * The fragment builds req without a user id, so stuId is filled in here, and filtering always
     * restarts from the first page.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onSubmitOption(ReqListTea req) {
        hideSoftInput();
        // The panel is hidden before the request goes out, so the list under it shows the new
        // results.
        optionContainer.setVisibility(View.GONE);
        req.setStuId(userId);
        mPresenter.listTeas(true, req);
    }

    private void hideSoftInput() {
        // Closes the keyboard using the focused view's window token, or a new unattached view's
        // token when nothing has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View v = getCurrentFocus();
            if (v == null) {
                v = new View(this);
            }
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel, and only a press with the panel hidden leaves
        // the screen.
        if (optionContainer.getVisibility() == View.VISIBLE) {
            hideSoftInput();
            optionContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void showOptionDialog() {
        // Toggles the panel; the fragment is attached only once, so later toggles just change
        // visibility and the entered filter values are kept.
        if (optionContainer.getVisibility() == View.VISIBLE) {
            optionContainer.setVisibility(View.GONE);
        } else {
            optionContainer.setVisibility(View.VISIBLE);
            if (mOptionFragment == null) {
                mOptionFragment = TeachOne2OneOptionFragment.obtain(this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // state has been saved.
                fragmentTransaction.replace(R.id.fl_option_container, mOptionFragment).commitAllowingStateLoss();
            }
        }
    }

    private void goLiveRoom() {
        // livingData is null until cbGetLiving delivers a room, or after it reports none, so a tap
        // here only shows a toast.
        if (livingData == null) {
            ToastUtils.showShortText("直播参数有误，请稍后重试");
            return;
        }
        // A uiMode of 2 does nothing on tap.
        if (livingData.getUiMode() != 2) {
            joinRoom(context);
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which runs the method annotated with the matching
        // request code once every requested permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //所有涉及到摄像头、录音、读写SD卡权限
    public static String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    public static int PERMISSION_STORAGE_CODE = 10002;
    /**
     * All three must be granted before joinRoom opens the live room.
     */
    public static String[] PERMS = new String[]{

            //录音
            Manifest.permission.RECORD_AUDIO,
            //摄像头
            Manifest.permission.CAMERA,
            //读写SD卡
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };

    /**
     * The annotation value must match PERMISSION_STORAGE_CODE, or the call back after the grant
     * will not happen. The annotated method takes no parameters and calls joinRoom.
     */
    @AfterPermissionGranted(10002)
    private void joinRoomAfterGrant() {
        if (livingData != null) {
            joinRoom(this);
        }
    }

    /**
     * livingData must be non-null here, which goLiveRoom checks on the first call.
     */
    public void joinRoom(Activity context) {
        // hasPermissions checks the whole PERMS array; if even one is missing, the request below
        // is shown with the message and code 10002 instead of opening the room.
        if (EasyPermissions.hasPermissions(context, PERMS)) {
            // Already have permission, do the thing

            String channelId = String.valueOf(livingData.getId());
            int liveId = livingData.getAnchorId();
            // Launches from this activity itself, whatever context was passed in.
            LiveOne2OneActivity.startLiveOne2One(TeachOne2OneActivity.this,channelId,liveId);

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(context, PERMISSION_STORAGE_MSG,
                    PERMISSION_STORAGE_CODE, PERMS);
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void cbListTeas(boolean isError, boolean isRefresh, List<ItemFindOneToOne> list) {
        if (isRefresh) {
            // The refresh indicator is stopped only for refresh calls; load-more is closed by the
            // branch below.
            refreshLayout.finishRefresh();
        }
        // The page size is taken to be 10: a short or null page ends load-more unless a network
        // error stopped it. For example, 7 items means no more data.
        if (!isError && (null == list || list.size() < 10)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // On error the rows already shown are kept, and the error view appears only when the list
        // is empty; for example, a failed load-more after 20 rows leaves those 20 on screen.
        if (isError) {
            if (findOne2OneAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        } else {
            if (isRefresh) {
                // setNewData replaces the rows on a refresh, and addData appends them on
                // load-more.
                findOne2OneAdapter.setNewData(list);
            } else {
                findOne2OneAdapter.addData(list);
            }
            // Empty is judged on the whole adapter, not the page, so an empty second page after 10
            // rows still shows content.
            if (findOne2OneAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                viewState.showContent();
            }
        }
    }

    @Override
    public void cbBuyTime(boolean isSuccess) {
    }

    @Override
    public void cbGetLiving(ItemOneToOne itemOneToOne) {
        // Null or UI mode 2 clears livingData and hides the entry.
        if (null != itemOneToOne && itemOneToOne.getUiMode() != 2) {
            livingData = itemOneToOne;
            llGoTeachOne2One.setVisibility(View.VISIBLE);
        } else {
            livingData = null;
            llGoTeachOne2One.setVisibility(View.GONE);
        }
    }
}
