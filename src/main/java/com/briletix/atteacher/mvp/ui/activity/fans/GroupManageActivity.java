/*
 * Lets the signed-in user list, add, rename, delete and drag-reorder their follow groups. Each
 * change goes to the server through RetrofitManager's API on an IO thread, and the result is
 * handled on the main thread. initData reads the user id into stuId, builds the RecyclerView and
 * then loads the list; every request except delete carries that stuId. Add and reorder reload the
 * whole list, while rename and delete patch the adapter in place, and each successful change also
 * posts an EventGroup refresh event on EventBus. The drag listener passes ordSrc from drag start
 * to drag end through fields.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.company.common.retrofit.uitls.BaseParams;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.FocusLv0;
import com.briletix.atteacher.mvp.model.event.EventGroup;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.GroupManageAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.dialog.GroupNameChangeDialog;
import com.briletix.faqs.student.R;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 分组管理
 */
public class GroupManageActivity extends XswBaseActivity {

    /**
     * Created once in initRecyclerView and then reused; it holds the rows on screen and supplies
     * the FocusLv0 items that clicks and drags act on.
     */
    GroupManageAdapter groupAdapter;

    @BindView(R.id.ivAddGroup)
    ImageView ivAddGroup;

    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Id of the signed-in user, read in initData; it stays 0 when no user is present, and it is
     * sent with the list, add, rename and reorder requests.
     */
    int stuId;
    /**
     * Zero-based adapter positions taken at drag start and drag end; comparing them skips the
     * request when an item is dropped where it started.
     */
    int ordSrc;
    int ordTarget;

    /**
     * Bound to the add button; runs the base onClick first, then opens the name dialog with no
     * prefilled text.
     */
    @OnClick({R.id.ivAddGroup})
    public void onAllClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivAddGroup:
                addGroupName(null);
                break;
        }
    }

    /**
     * name is the dialog's starting text, null for a new group; the dialog cannot be closed by
     * touching outside, and the name it returns through its add listener is passed to addGroup.
     */
    private void addGroupName(String name) {
        //添加分组名字
        GroupNameChangeDialog add = new GroupNameChangeDialog(context, name);
        add.initAddListener(newName -> {
            addGroup(newName);//添加分组
        });
        new XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(add).show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_manage;
    }

    /**
     * stuId must be set before listFocusGroup runs, and setView must create groupAdapter before
     * the response arrives, because cbListFocusGroup writes into it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("分组管理");
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        setView();
        listFocusGroup();
    }

    /**
     * Asks for up to 1000 rows in one page so the whole list arrives without paging; on success
     * the result list goes to cbListFocusGroup, otherwise the server or error message is shown as
     * a toast.
     */
    private void listFocusGroup() {
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId", "" + stuId);
        map.put("rows", "1000");
        RetrofitManager.getInstance().mApis
                .listFocusGroup(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))//感知当前activity生命周期：防止销毁activity之后，还继续执行任务
                .subscribe(res -> {
                            if (res.getSuccess()) {
                                cbListFocusGroup(res.getResult().list);
                            } else {
                                ToastUtils.showShortText(res.getMessage());
                            }
                        }
                        ,
                        err -> {
                            ToastUtils.showShortText(err.getMessage());
                        }
                )
        ;
    }

    /**
     * A null list leaves the adapter as it is, while an empty list clears it.
     */
    private void cbListFocusGroup(List<FocusLv0> list) {
        if (list != null) {
            //处理特别关注和默认分组
            for (int i = list.size() - 1; i >= 0; i--) {
                String name = list.get(i).getName();
                if ("特别关注".equals(name) || "默认分组".equals(name)) {
                    list.remove(i);
                }
            }
            groupAdapter.setNewData(list);
        }
    }

    private void setView() {
        initRecyclerView();

    }

    /**
     * 上下拖动，修改顺序
     */
    private void dragFocusGroup(int groupId, int ordSrc, int ordTarget) {
        Map<String, String> ps = com.briletix.atteacher.mvp.model.api.param.req.BaseParams.createParams();
        ps.put("stuId", "" + stuId);
        ps.put("groupId", "" + groupId);
        ps.put("ordSrc", "" + ordSrc);
        ps.put("ordTarget", "" + ordTarget);
        // A loading view covers the screen until the reply; each outcome hides it and reloads the
        // list, so the rows match the server's order even after a move the adapter already showed
        // but the server rejected.
        showLoading();
        RetrofitManager.getInstance().mApis
                .dragFocusGroup(ps)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        // Posts a refresh event for any EventBus subscriber that shows group data.
                        EventBus.getDefault().post(EventGroup.newRefreshEvent());
                        listFocusGroup();
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                        listFocusGroup();
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                    listFocusGroup();
                });
    }

    /**
     * The adapter is created only when absent, so a second call keeps the current data.
     */
    private void initRecyclerView() {
        if (null == groupAdapter) {
            groupAdapter = new GroupManageAdapter();
        }
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Position where the drag began, before any move.
                ordSrc = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // pos is the drop position; getItem(ordTarget) reads the group now at that
                // position, which is the dragged one because the adapter moves items during the
                // drag. Example: dragging from 0 to 2 sends that group's id with ordSrc 1 and
                // ordTarget 3.
                ordTarget = pos;
                if (ordSrc != ordTarget) {
                    FocusLv0 item = groupAdapter.getItem(ordTarget);
                    // 服务端排序从1开始
                    dragFocusGroup(item.getId(), ordSrc + 1, ordTarget + 1);
                }
            }
        };
        // The callback connects ItemTouchHelper to the adapter's drag support; enableDragItem
        // below ties dragging to each row's ivSort view, started by long press.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(groupAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // 开启拖拽
        groupAdapter.enableDragItem(itemTouchHelper, R.id.ivSort, true);
        groupAdapter.setOnItemDragListener(onItemDragListener);

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;//防止快速点击
                }
                // position is read at click time and captured by the dialog callbacks below, so
                // rename and delete later act on that index.
                FocusLv0 item = (FocusLv0) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvName:
                        //修改分组名字
                        GroupNameChangeDialog dialog1 = new GroupNameChangeDialog(context, item.getName());
                        dialog1.initAddListener(newName -> {
                            changeGroup(item.getId(), newName, position);//修改分组的名字
                        });
                        new XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(dialog1).show();
                        break;
                    case R.id.ivDel:
                        //删除
                        CommonDialog dialog = new CommonDialog(context, "确定删除该分组吗？");
                        // Delete runs from onDismiss only when the dialog recorded a submit, so
                        // closing it any other way keeps the group.
                        new XPopup.Builder(context).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss() {
                                if (dialog.isSubmit) {
                                    delGroup(item.getId(), position);
                                }
                            }
                        }).asCustom(dialog).show();
                        break;
                }
            }
        });
    }

    /**
     * 添加分组
     */
    private void addGroup(String name) {
        Map<String, String> ps = com.briletix.atteacher.mvp.model.api.param.req.BaseParams.createParams();
        ps.put("stuId", "" + stuId);
        ps.put("name", name);
        showLoading();
        RetrofitManager.getInstance().mApis
                .addFocusGroup(ps)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    // On success the list is reloaded rather than appended to, so the new group
                    // appears in the server's order; on failure nothing is reloaded.
                    if (res.getSuccess()) {
                        EventBus.getDefault().post(EventGroup.newRefreshEvent());
                        listFocusGroup();
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
    /**
     * 删除分组
     *
     */
    private void delGroup(int groupId,int pos) {
        // Only the group id is sent; this request carries no stuId.
        Map<String, String> ps = com.briletix.atteacher.mvp.model.api.param.req.BaseParams.createParams();
        ps.put("id", "" + groupId);
        showLoading();
        RetrofitManager.getInstance().mApis
                .delFocusGroup(ps)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        EventBus.getDefault().post(EventGroup.newRefreshEvent());
                        // Removes the row locally instead of reloading; when a row follows,
                        // notifyItemChanged(pos) rebinds the row that moved into pos. Example:
                        // deleting index 1 of 3 leaves 2 rows, 1 < 2, so row 1 is redrawn;
                        // deleting the last row skips this step.
                        groupAdapter.remove(pos);
                        if (pos < groupAdapter.getData().size()) {
                            groupAdapter.notifyItemChanged(pos);
                        }
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
    /**
     * 修改分组
     *
     * @param groupId 分组的id
     * @param newName 要改变的名字
     */
    private void changeGroup(int groupId, String newName,int pos) {
        Map<String, String> ps = com.briletix.atteacher.mvp.model.api.param.req.BaseParams.createParams();
        ps.put("groupId", "" + groupId);
        ps.put("name", newName);
        ps.put("stuId", "" + stuId);
        showLoading();
        RetrofitManager.getInstance().mApis
                .editFocusGroup(ps)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        EventBus.getDefault().post(EventGroup.newRefreshEvent());
                        if (groupAdapter != null) {
                            // Sets the new name on the item at the position captured when the
                            // rename dialog opened and redraws only that row.
                            FocusLv0 focusLv0 = groupAdapter.getItem(pos);
                            focusLv0.setName(newName);//改变名字
                            groupAdapter.notifyItemChanged(pos);
                        }
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
