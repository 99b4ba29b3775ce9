/*
 * Shows the people an author follows, in one of two modes chosen by comparing the logged-in
 * student's id with the author id read from the host MyFocusActivity. In own mode the list is
 * grouped: the presenter loads the groups, tapping a group toggles it open and fetches its members
 * when needed, and a popup dialog moves a member to another group. In the other mode a paged flat
 * list with pull-to-refresh and load-more lets the viewer follow or unfollow each person or open
 * their homepage. Presenter callbacks fill the adapters, switch the status view and push totals to
 * the host activity, so the fragment must be hosted by MyFocusActivity.
 */
package com.briletix.atteacher.mvp.ui.fragment.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerTabMyFocusComponent;
import com.briletix.atteacher.mvp.contract.TabMyFocusContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyFocusAndFansList;
import com.briletix.atteacher.mvp.model.api.param.res.ResItemList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.FocusLv0;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemMyFocus;
import com.briletix.atteacher.mvp.model.event.EventGroup;
import com.briletix.atteacher.mvp.presenter.TabMyFocusPresenter;
import com.briletix.atteacher.mvp.ui.activity.fans.GroupManageActivity;
import com.briletix.atteacher.mvp.ui.activity.fans.MyFocusActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.FocusListAdapter;
import com.briletix.atteacher.mvp.ui.adapter.MyFocusAdapter;
import com.briletix.atteacher.mvp.ui.dialog.MoveGroupDialog;
import com.briletix.faqs.student.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMyFocusFragment extends BaseFragment<TabMyFocusPresenter> implements TabMyFocusContract.View {
    private int tabId=-1;
    /**
     * Stays 0 when no user is logged in, so it then differs from any nonzero author id.
     */
    int stuId =0;
    int authorId=0;
    /**
     * Stays true unless stuId differs from authorId; it picks the adapter, layout mode and whether
     * follow toggles change the tab count.
     */
    boolean isMe=true;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;


    /**
     * Only one of the two adapters is created, depending on isMe; the other stays null.
     */
    FocusListAdapter meAdapter;
    MyFocusAdapter otherAdapter;

    public static TabMyFocusFragment newInstance() {
        return new TabMyFocusFragment();
    }

    /**
     * The position is stored in the arguments Bundle, which Android keeps when the fragment is
     * recreated.
     */
    public static Fragment create(int tabPos) {
        TabMyFocusFragment tabFragment = new TabMyFocusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", tabPos);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which initPage and every listener below call, so it must run
        // before initData.
        DaggerTabMyFocusComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_focus, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取传过来的stuid，和登录的学生Id，判断是别人使用，还是自己使用
        AppUser appStu= XswApplication.APP.user;
        if (appStu!=null){
            stuId=appStu.getId();
        }
        // The cast fails if the host is not a MyFocusActivity, and getAuthorId must already hold
        // the author's id here.
        authorId=  ((MyFocusActivity)getActivity()).getAuthorId();//获取传递过来的作者Id
        // Example: student 42 viewing author 42 keeps isMe true; viewing author 7 switches to the
        // other mode.
        if (stuId!=authorId){
            isMe =false;
        }
        initPage();

    }

    private void initPage() {
        if (isMe) {
            // Own mode has no refresh or paging: groups load once here and reload only on an
            // EventGroup.
            refreshLayout.setEnablePureScrollMode(true);
            initMeRecyclerview();
            mPresenter.listFocusGroup(stuId);
        } else {
            llBottom.setVisibility(View.GONE);
            initRefreshLayout();
            initOtherRecyclerview();
            viewState.showLoading();
            // The request carries the author id and the viewer id; true marks a first-page load.
            ReqMyFocusAndFansList reqList=new ReqMyFocusAndFansList(authorId,stuId);
            mPresenter.reqMyFocusList(true,reqList);
        }


    }






    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        // The boolean sent here comes back as isRefresh in cbReqMyFocusList, where it chooses
        // replacing the list over appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            ReqMyFocusAndFansList reqList=new ReqMyFocusAndFansList(authorId,stuId);
            mPresenter.reqMyFocusList(true,reqList);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            ReqMyFocusAndFansList reqList=new ReqMyFocusAndFansList(authorId,stuId);
            mPresenter.reqMyFocusList(false,reqList);
        });
    }

    private void initMeRecyclerview() {
        // Reuses an existing adapter so its data is kept when the view is built again.
        if (meAdapter==null){
            meAdapter=new FocusListAdapter();
        }
        meAdapter.addMoveGroupListener(new FocusListAdapter.OnMoveGroupListener() {
            @Override
            public void moveGroup(int soure, int parentPos) {
                MoveGroupDialog moveGroupDialog=new MoveGroupDialog(mContext,meAdapter.getData(),parentPos);
                moveGroupDialog.addActionListener(new MoveGroupDialog.OnMoveGroupListener() {
                    @Override
                    public void moveGroup(int groupId) {
                        // Picking a group equal to parentPos sends nothing, so no request is made
                        // for a move to the same place.
                        if (parentPos!=groupId){
                            //执行移动功能
                            mPresenter.moveUserGroup(stuId,soure,groupId);
                        }
                    }
                });

                // Outside taps and dragging are turned off, so the popup is not closed by those
                // gestures.
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false) //禁止拖拽
                        .asCustom(moveGroupDialog)
                        .show();
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(meAdapter);
        meAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeat taps so one group is not toggled or fetched twice.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                FocusLv0 focusLv0 = (FocusLv0) adapter.getItem(position);
                // The open flag flips first; members are fetched only when the group's list was
                // never loaded and its count is positive, and that row is redrawn later in
                // cbGetMyListFocus. Example: a group with number 3 and a null list sends a
                // request, while a group with number 0 just redraws.
                if (focusLv0.isOpen()) {//点击展开的话
                    focusLv0.setOpen(false);
                } else {
                    focusLv0.setOpen(true);
                }
                //判断下 list 是否有数据
                if (focusLv0.getList() == null && focusLv0.getNumber() > 0) {
                    //请求接口，渲染页面
                    mPresenter.getMyListFocus(stuId, focusLv0.getId(), position);
                } else {
                    meAdapter.notifyItemChanged(position);
                }

            }
        });
    }

    private void initOtherRecyclerview() {
        if (otherAdapter == null) {
            otherAdapter = new MyFocusAdapter();
        }

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(otherAdapter);

        otherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Example: an item with focus 1 sends 0 and one with focus 0 sends 1; the target's
                // id goes as a string and the viewer's id last.
                ItemMyFocus focus = (ItemMyFocus) adapter.getItem(position);
                ReqFocusOrCancel req = new ReqFocusOrCancel(focus.getStuId() + "",
                        (focus.getFocus() == 1) ? 0 : 1,//1 表示关注 0表示取消关注
                        stuId);//登录的学生的ID
                // The row position travels with the request so cbReqFocusOrCancel updates the same
                // item.
                mPresenter.reqFocusOrCancel(position, req);

            }
        });

        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemMyFocus item = (ItemMyFocus) adapter.getItem(position);

                // Opens the tapped person's homepage using their stuId.
                new AllRoleHomePageActivity.Builder(item.getStuId()).startActivity(mContext);

            }
        });


    }

    // 页面赋值
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbReqMyFocusList(boolean isSuccess, boolean isRefresh, ResItemList data) {
        //刷新头
        if (isRefresh) {
            // The refresh header is finished only for refreshes; load-more is finished in every
            // case below.
            refreshLayout.finishRefresh();
        }
       //隐藏上拉刷新头，判断是否满页
        if (!isSuccess) {
            // A page of 10 or more items keeps load-more on, fewer ends it. Example: 7 items calls
            // finishLoadMoreWithNoMoreData. A failure finishes load-more as failed.
            refreshLayout.finishLoadMore(false);
        } else if (data.list!=null&&data.list.size()>=10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (isSuccess) {
            if (isRefresh) {
                // A refresh replaces all rows; a later page is appended to them.
                otherAdapter.setNewData(data.list);
            } else {
                otherAdapter.addData(data.list);
            }

            // The empty state depends on the whole adapter, so an empty later page keeps the rows
            // already shown.
            if (otherAdapter.getItemCount() == 0) {
                viewState.showEmpty();
            } else {
                // On content, the server total is shown on tab 1 of the host activity.
                viewState.showContent();
                otherAdapter.notifyDataSetChanged();
                //更新tab之后的数量
                ((MyFocusActivity)getActivity()).setTabAllNum(1,data.total);
            }
        }else {
            // A failed load shows the error view only when nothing is on screen; existing rows
            // stay.
            if (otherAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    @Override
    public void cbReqFocusOrCancel(int position, boolean isSuccess) {

        if (otherAdapter != null && isSuccess) {
            MyFocusActivity activity = ((MyFocusActivity) getActivity());
            ItemMyFocus item = otherAdapter.getItem(position);
            // The local flag is flipped to match the request that succeeded, and the row is
            // redrawn after the branch.
            if (item.getFocus()==1) {  //1表示关注 0表示取消关注 （之前已关注）
                item.setFocus(0);

                if (isMe) {
                    activity.changeTabNum(1,false);//1刷新我的关注 ，选择减数字
                }

                ToastUtil.showMessage("取消成功");

            } else {
                item.setFocus(1);
                if (isMe) {
                     activity.changeTabNum(1,true);//1刷新 我的关注 ，选择加数字
                }
                ToastUtil.showMessage("关注成功");

            }
             otherAdapter.notifyItemChanged(position);
        }
    }



    @Override
    public void cbListFocusGroup(List<FocusLv0> list, int total) {
        ((MyFocusActivity) getActivity()).setTabAllNum(1,total);
        // The group total goes to tab 1 and the adapter's groups are replaced as a whole.
        meAdapter.setNewData(list);
    }

    @Override
    public void cbListFocus(List<ItemHomeFocusList> list) {

    }

    //获取某个分组的成员
    @Override
    public void cbGetMyListFocus(List<ItemMyFocus> list, int position) {
        // A null result leaves the group's list null, so the next tap on that group requests it
        // again.
        if (list!=null&&meAdapter!=null){
            // Uses the position captured at tap time, which assumes the group list has not been
            // replaced since.
            FocusLv0 item = meAdapter.getItem(position);
            item.setList(list);
            meAdapter.notifyItemChanged(position);
        }
    }







    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGroup event) {
        // Runs on the main thread; it is ignored in the other mode and before the presenter is
        // injected.
        if (event.isRefreshsEvent()&&mPresenter!=null&&isMe){
            mPresenter.listFocusGroup(stuId);
        }
    }



    //点击跳转分组管理页面
    @OnClick({R.id.tvGroupManage})
    public void onClick(View view) {
        // Opens group management; a refresh request from an EventGroup reloads the groups here.
        if (view.getId()==R.id.tvGroupManage){
           ArmsUtils.startActivity(GroupManageActivity.class);
        }
    }
}
