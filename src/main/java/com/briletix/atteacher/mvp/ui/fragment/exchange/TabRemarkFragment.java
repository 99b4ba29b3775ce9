/*
 * A fragment that shows a vertical list of remark items, backed by an adapter that starts empty,
 * with pull-to-refresh and load-more turned off. Lazy loading sends no request and only switches
 * the status view to its empty state. A collapsible panel holds two five-column checkbox grids,
 * one for content type and one for read state, and each tap flips that item's flag in place and
 * redraws only that cell. Clicks on the panel buttons need the user that initData copies from the
 * application, so initData must run before any click can get past the login check.
 */
package com.briletix.atteacher.mvp.ui.fragment.exchange;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemRemark;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.adapter.ExchangeRemarkMultiAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class TabRemarkFragment extends BaseLazyLoadFragment {
    /**
     * Copied once from the application in initData; while it is null, allClick shows a toast and
     * ignores every button.
     */
    AppUser user;
    /**
     * Created only on the first pass of initRecRecyclerview, and kept if that method runs again.
     */
    ExchangeRemarkMultiAdapter exchangeRemarkMultiAdapter;
    BaseQuickAdapter readAdapter, selectAdapter;
    @BindView(R.id.rvRead)
    RecyclerView rvRead;
    @BindView(R.id.rvSelect)
    RecyclerView rvSelect;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    int userId = 0;
    //tab索引值
    private int tabId = -1;

    /**
     * Backing lists for the two filter grids, which their adapters show directly, so flipping a
     * TabItem's flag changes what the grid draws.
     */
    List<TabItem> readTabs = new ArrayList<>();
    List<TabItem> selectTabs = new ArrayList<>();

    public static TabRemarkFragment newInstance() {
        return new TabRemarkFragment();
    }

    /**
     * Stores the child position and tab data in the arguments under fixed string keys, so whatever
     * reads them back must use the same keys.
     */
    public static Fragment create(TabCommon data, int position) {
        TabRemarkFragment fragment = new TabRemarkFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * The login check comes before the fast-click check, so a logged-out user always gets the
     * toast. tvSelect toggles the panel, and tvSubmit and tvUp only hide it.
     */
    @OnClick({R.id.tvSelect, R.id.tvSubmit, R.id.tvUp})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        // Repeated taps close together are dropped here before the panel changes state.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvSelect:
                // Only GONE counts as hidden, so a panel that is INVISIBLE is also set to GONE.
                // For example, GONE becomes VISIBLE on one tap and GONE again on the next.
                if (llDialog.getVisibility() == View.GONE) {
                    llDialog.setVisibility(View.VISIBLE);
                } else {
                    llDialog.setVisibility(View.GONE);
                }
                break;
            case R.id.tvSubmit:
            case R.id.tvUp:
                llDialog.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Passing false inflates against the container's layout params without attaching, leaving
        // the framework to add the view.
        return inflater.inflate(R.layout.fragment_tab_remark, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once, so a later change to the application's user is not seen until initData runs
        // again.
        user = XswApplication.APP.user;
        setView();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void lazyLoadData() {
        // No data is fetched; the list always shows the empty state at this point.
        viewState.showEmpty();
    }


    private void setView() {
        initRecRecyclerview();
    }

    private void initRecRecyclerview() {
        // Both gestures are off because nothing here loads more data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        List<MultiItemRemark> data = new ArrayList<>();
        // The null check keeps an existing adapter and its items instead of replacing it with the
        // new empty list.
        if (exchangeRemarkMultiAdapter == null) {
            exchangeRemarkMultiAdapter = new ExchangeRemarkMultiAdapter(data);
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(exchangeRemarkMultiAdapter);
        // 子项内部点击
        exchangeRemarkMultiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                view.getId();
            }
        });
    }



    /**
     * 类型选择弹出框
     */
    private void initDialogSelectRecyclerview() {
        // Five labels for the five-span grid, so they all fit on a single row.
        String[] tabSelect = {"文章", "音频", "短视频", "视频", "动态"};
        for (String s : tabSelect) {
            // Every type starts unselected.
            selectTabs.add(new TabItem(s, false));
        }
        selectAdapter = new BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_checkbox, selectTabs) {
            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                TextView tv;
                tv = helper.getView(R.id.tv_subject);
                tv.setText(item.name);
                Drawable left;
                if (item.isSelected) {
                    left = getResources().getDrawable(R.drawable.duox_a);
                } else {
                    left = getResources().getDrawable(R.drawable.duox);
                }
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // first; here they are a fixed 40x40 pixels and do not scale with density.
                left.setBounds(0, 0, 40, 40);
                tv.setCompoundDrawables(left, null, null, null);
            }
        };
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                // The cast holds because this adapter was built over selectTabs, a list of
                // TabItem.
                TabItem subject = (TabItem) adapter.getItem(position);
                subject.isSelected = !subject.isSelected;
                // Redrawing just this position runs convert again, which swaps the checked and
                // unchecked icons.
                selectAdapter.notifyItemChanged(position);
            }
        });
        ArmsUtils.configRecyclerView(rvSelect, new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
        rvSelect.setAdapter(selectAdapter);
        rvSelect.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The layout position modulo the span count gives the column. For example, item 6
                // gives 1 and gets a 10dp left gap, columns 0 and 3 get 15dp, and the rest get
                // 10dp.
                int position = parent.getChildLayoutPosition(view) % 5;
                if (position == 0) {
                    //设置左边间距
                    outRect.left = ArmsUtils.dip2px(mContext, 15);
                } else if (position == 1 || position == 2) {
                    outRect.left = ArmsUtils.dip2px(mContext, 10);
                } else if (position == 3) {
                    outRect.left = ArmsUtils.dip2px(mContext, 15);
                } else if (position == 4) {
                    outRect.left = ArmsUtils.dip2px(mContext, 10);
                }
            }
        });
    }

    /**
     * 阅读状态弹出框
     */
    private void initDialogReadRecyclerview() {
        // Two read-state labels, which fill only the first two columns of the five-span grid.
        String[] tabSelect = {"已读", "未读"};
        for (String s : tabSelect) {
            readTabs.add(new TabItem(s, false));
        }
        readAdapter = new BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_checkbox, readTabs) {
            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                TextView tv;
                tv = helper.getView(R.id.tv_subject);
                tv.setText(item.name);
                Drawable left;
                if (item.isSelected) {
                    left = getResources().getDrawable(R.drawable.duox_a);
                } else {
                    left = getResources().getDrawable(R.drawable.duox);
                }
                // The icon is given fixed bounds for the same reason as in the type grid.
                left.setBounds(0, 0, 40, 40);
                tv.setCompoundDrawables(left, null, null, null);
            }
        };
        readAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                TabItem subject = (TabItem) adapter.getItem(position);
                subject.isSelected = !subject.isSelected;
                // Flips only the tapped item, so both states can be checked together.
                readAdapter.notifyItemChanged(position);
            }
        });
        // The same five-span grid as the type selector, so the spacing below lines up the two
        // rows.
        ArmsUtils.configRecyclerView(rvRead, new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
        rvRead.setAdapter(readAdapter);
        rvRead.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Here only columns 0 and 1 ever hold items, giving 15dp and 10dp left gaps.
                int position = parent.getChildLayoutPosition(view) % 5;
                if (position == 0) {
                    //设置左边间距
                    outRect.left = ArmsUtils.dip2px(mContext, 15);
                } else if (position == 1 || position == 2) {
                    outRect.left = ArmsUtils.dip2px(mContext, 10);
                } else if (position == 3) {
                    outRect.left = ArmsUtils.dip2px(mContext, 15);
                } else if (position == 4) {
                    outRect.left = ArmsUtils.dip2px(mContext, 10);
                }
            }
        });
    }

    /**
     * A non-static inner class holding a label and a selection flag that the grid click listeners
     * change in place.
     */
    class TabItem {
        String name;
        boolean isSelected;

        public TabItem(String name, boolean isSelected) {
            this.name = name;
            this.isSelected = isSelected;
        }
    }
}
