/*
 * Base for the material tabs: each subclass supplies the row adapter and says which EventMaterial
 * refreshes it, and this class does the rest. initData reads the user id and the tab's id and sets
 * up the list. lazyLoadData shows the loading state and asks for page 1. getList sends the query
 * and passes the outcome to cbGetList, which ends the refresh or load-more, fills the adapter and
 * chooses the content, empty or error view. initData must run before any request, because getList
 * and cbGetList use the fields it sets.
 */
package com.briletix.atteacher.mvp.ui.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMaterialList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventMaterial;
import com.briletix.faqs.student.R;

import java.util.List;

import ezy.boost.update.JsonHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * One material tab: the current user's materials of the tab's category (its id is the catId),
 * paged by 10, reloaded when an upload of this kind is saved.
 */
public abstract class TabMaterialFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;

    BaseQuickAdapter<ItemMaterial, BaseViewHolder> mAdapter;
    /**
     * catId stays 0 when the arguments hold no tab data, and stuId stays 0 when no user is signed
     * in.
     */
    int catId = 0;
    int stuId = 0;
    /**
     * Number of the next page to request; it starts at 1 and advances only after a successful
     * load.
     */
    int page = 1;

    /**
     * Each subclass's create method goes through here, so every tab keeps its data under the keys
     * that initData reads.
     */
    static <F extends TabMaterialFragment> F withTab(F fragment, TabCommon data, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected abstract BaseQuickAdapter<ItemMaterial, BaseViewHolder> createAdapter();

    /** Whether this refresh event is for this tab's kind. */
    protected abstract boolean isMyEvent(EventMaterial event);

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_material, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppUser user = XswApplication.APP.user;
        if (user != null) stuId = user.getId();
        Bundle bundle = getArguments();
        TabCommon data = bundle == null ? null : bundle.getParcelable("KEY_TAB_DATA");
        if (data != null) catId = data.getId();
        mAdapter = createAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> getList(true));
        refreshLayout.setOnLoadMoreListener(load -> getList(false));
    }

    @Override
    protected void lazyLoadData() {
        viewState.showLoading();
        getList(true);
    }

    /**
     * Example: a refresh sends page 1, and a full page of 10 moves page to 2. The next load-more
     * sends page 2. A failure leaves page unchanged, so a retry asks for the same page.
     */
    void getList(boolean isRefresh) {
        if (isRefresh) page = 1;
        ReqMaterialList req = new ReqMaterialList(stuId, catId);
        req.setPage(page);
        // The request object is turned into a map for the call. The lifecycle binding ends the
        // subscription along with the fragment, so late results do not reach a destroyed view.
        RetrofitManager.getInstance().mApis.listMaterial(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        cbGetList(true, isRefresh, res.getResult().list);
                        page++;
                    } else {
                        cbGetList(false, isRefresh, null);
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    cbGetList(false, isRefresh, null);
                    Timber.d(err.getMessage());
                });
    }

    private void cbGetList(boolean success, boolean isRefresh, List<ItemMaterial> list) {
        if (isRefresh) refreshLayout.finishRefresh();
        // finishLoadMore(false) marks the load-more as failed so it can be tried again. A
        // successful page with fewer than 10 items, or none, switches load-more off.
        if (!success) {
            refreshLayout.finishLoadMore(false);
        } else if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // On failure the rows already shown stay, and the error view appears only if there are
        // none.
        if (!success) {
            if (mAdapter.getItemCount() == 0) viewState.showError();
            return;
        }
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // The status view is chosen from the adapter's total count, so an empty load-more page
        // after earlier pages still shows content.
        if (mAdapter.getItemCount() == 0) {
            viewState.showEmpty();
        } else {
            viewState.showContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMaterial event) {
        // The adapter check skips events that arrive before initData has run, while the list is
        // not yet set up.
        if (isMyEvent(event) && mAdapter != null) {
            getList(true);
        }
    }

    @Override
    public void setData(Object data) {

    }
}
