/*
 * Shows the logged-in student's cart as one row per author and lets the user select items, delete
 * them or order them. initData reads the user from the application, builds the adapter and asks
 * the presenter for the first page, and the presenter answers through cbGetCartList,
 * cbRemoveCartItems and cbSubmitAdd. The running total AllPrice, the select-all flag isCheck and
 * the mode flag curState are shared by the click handlers and these callbacks. Each path that
 * changes the selection rewrites tvAllCoin from AllPrice. Buying sends an order built from the
 * picked items, and a returned order opens the payment screen. An EventHasBuy refresh event
 * reloads the list.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerShopCartComponent;
import com.briletix.atteacher.mvp.contract.ShopCartContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListCart;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemCartList;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.ResOrder;
import com.briletix.atteacher.mvp.model.entity.ShopBean;
import com.briletix.atteacher.mvp.model.event.EventHasBuy;
import com.briletix.atteacher.mvp.presenter.ShopCartPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.adapter.ShopCartAdapter;
import com.briletix.faqs.student.R;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 购物车
 */
public class ShopCartActivity extends XswBaseActivity<ShopCartPresenter> implements ShopCartContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivPick)
    ImageView ivPick;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.tvAllCoin)
    TextView tvAllCoin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.tvShopManage)
    TextView tvShopManage;

    /**
     * Created in initRecyclerView during initData, so every click handler and callback that runs
     * after that can use it.
     */
    ShopCartAdapter shopCartAdapter;

    /**
     * One handler serves all four bound views. The login check comes first, so a guest only gets a
     * toast. FastClickUtil then drops repeated taps before the view reaches the base onClick and
     * the switch.
     */
    @OnClick({R.id.llPick, R.id.tvBuy, R.id.tvDel, R.id.tvShopManage})
    public void allClick(View v) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llPick:
                // Flips the select-all flag and its icon and passes the new state to the adapter.
                // The adapter returns a price that replaces AllPrice outright, unlike the
                // per-group toggle, which adds to it.
                if (isCheck) {
                    isCheck = false;
                    ivPick.setImageResource(R.drawable.green_not_pick);
                } else {
                    isCheck = true;
                    ivPick.setImageResource(R.drawable.xuanze_a);
                }
                AllPrice = shopCartAdapter.setLevel0CheckAllPos(isCheck);
                tvAllCoin.setText(AllPrice + "");
                break;
            case R.id.tvBuy:
                //结算
                goBuy();
                break;
            case R.id.tvDel:
                //删除选中的
                delIds();
                break;
            case R.id.tvShopManage:
                //编辑
                changeState();
                break;
        }
    }

    /**
     * The adapter returns the selected cart ids as one string, and the presenter is called only
     * when that string is non-empty. The adapter's rows stay in place until cbRemoveCartItems
     * reports success.
     */
    private void delIds() {
        String ids = shopCartAdapter.getAllDelIds();
        if (!TextUtils.isEmpty(ids)) {
            mPresenter.removeCartItems(stuId, ids);
        }
    }

    /**
     * When curState is false the screen is in buy mode, with the buy button showing. Setting it to
     * true swaps the buy button for the delete button and relabels the toggle, so after any toggle
     * only one of the two buttons is visible.
     */
    private void changeState() {
        if (curState) {
            //完成
            curState = false;
            tvShopManage.setText("管理");
            tvBuy.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
        } else {
            //管理
            curState = true;
            tvShopManage.setText("完成");
            tvBuy.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
        }
    }

    //结算时调用。调用下单接口
    private void goBuy() {
        // The total is read from the adapter, not from AllPrice. A zero total, meaning nothing is
        // picked, stops here with a prompt instead of sending an empty order.
        double price = shopCartAdapter.getAllPrice();
        if (price > 0) {
            ReqAddOrder req = new ReqAddOrder();
            req.setPrice(price + "");
            req.setStuId(stuId);
            List<ReqAddOrder.ListBean> listBean = new ArrayList<>();
            List<ItemCartList> list = shopCartAdapter.getAllPickItems();
            // Builds one ListBean per picked item by copying its fields. The cart row id becomes
            // cartId, the price is turned into a string, and stuId repeats the order-level value.
            for (ItemCartList data : list) {
                ReqAddOrder.ListBean bean = new ReqAddOrder.ListBean();
                bean.setAuthorId(data.getAuthorId());
                bean.setModuleId(data.getModuleId());
                bean.setModuleName(data.getModuleName());
                bean.setPrice(data.getPrice() + "");
                bean.setRelateId(data.getRelateId());
                bean.setStuId(stuId);
                bean.setTitle(data.getTitle());
                bean.setCartId(data.getId());
                listBean.add(bean);
            }
            req.setList(listBean);
            mPresenter.submitAdd(req);
        } else {
            showMessage("请先选中需要购买的商品");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects the
        // presenter into mPresenter.
        DaggerShopCartComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_cart;
    }

    /**
     * Captured in initData. When it is null, stuId stays 0 and allClick refuses every button.
     */
    AppUser user;
    int stuId = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("购物车");
        user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }
        setView();
        viewState.showLoading();
        // The first page is requested as a refresh, so cbGetCartList replaces the adapter data and
        // resets the total and the select-all icon.
        mPresenter.getCartList(true, new ReqListCart(stuId));
    }

    private void setView() {
        initRecyclerView();
    }

    /**
     * Wires pull-to-refresh to reload with isRefresh true and load-more to fetch with false. Both
     * send a ReqListCart built from the same stuId.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refresh -> mPresenter.getCartList(true, new ReqListCart(stuId)));
        refreshLayout.setOnLoadMoreListener(load -> mPresenter.getCartList(false, new ReqListCart(stuId)));
    }

    private void initRecyclerView() {
        shopCartAdapter = new ShopCartAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shopCartAdapter);

        shopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ShopBean item = (ShopBean) adapter.getItem(position);
                // ivCheck toggles a whole group, and the value the adapter returns is added to
                // AllPrice and rounded to two decimals. For example, 10.1 + 0.2 gives
                // 10.299999999999999; times 100 that rounds to 1030, and dividing by 100 gives
                // 10.3.
                if (view.getId() == R.id.ivCheck) {
                    //切换该组的选中状态并累加价格
                    double price = shopCartAdapter.setLevel0CheckPos(position);
                    AllPrice = Math.round((AllPrice + price) * 100) / 100d;
                    tvAllCoin.setText(AllPrice + "");
                } else if (view.getId() == R.id.llInfo) {
                    //点击头像。到对应教师个人中心
                    MyHomepageUserInfo.CertifyBean certify = item.getAuthor().getCertify();
                    if (certify == null) {
                        return;
                    }
                    new AllRoleHomePageActivity.Builder(certify.getStuId()).startActivity(context);
                }
            }
        });
        // Callback registered with the adapter. When it runs, AllPrice is recomputed from the
        // adapter's full total instead of being adjusted by a difference.
        shopCartAdapter.initListener(() -> {
            //刷新总价格
            AllPrice = shopCartAdapter.getAllPrice();
            tvAllCoin.setText(AllPrice + "");
        });
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortText(message);
    }

    /**
     * Total shown in tvAllCoin. Select-all, refresh and the adapter callback set it outright, a
     * group toggle adds to it, and a successful deletion resets it to 0.
     */
    double AllPrice = 0d;
    /**
     * Select-all state, which each successful refresh resets to false.
     */
    boolean isCheck = false;
    /**
     * False means buy mode and true means manage (delete) mode.
     */
    boolean curState = false;// false 管理

    /**
     * Groups cart items by author nickname into ShopBean rows, each holding its first item's
     * author and all of that author's items. Items without an author are dropped, and a null list
     * returns null. Group order follows HashMap iteration, not input order. For example, items by
     * A, B, A give two groups: A with two items and B with one.
     */
    private List<ShopBean> genGroup(List<ItemCartList> list) {
        if (list == null) {
            return null;
        }
        List<ShopBean> beans = new ArrayList<>();
        //按作者昵称分组
        HashMap<String, List<ItemCartList>> itemsByAuthor = new HashMap<>();
        for (ItemCartList item : list) {
            MyHomepageUserInfo author = item.getAuthor();
            if (author != null) {
                if (itemsByAuthor.containsKey(author.getNickName())) {
                    List<ItemCartList> data = itemsByAuthor.get(author.getNickName());
                    data.add(item);
                } else {
                    List<ItemCartList> data = new ArrayList<>();
                    data.add(item);
                    itemsByAuthor.put(author.getNickName(), data);
                }
            }
        }

        for (Map.Entry<String, List<ItemCartList>> entry : itemsByAuthor.entrySet()) {
            ShopBean bean = new ShopBean();
            bean.setAuthor(entry.getValue().get(0).getAuthor());
            bean.setItems(entry.getValue());
            beans.add(bean);
        }

        return beans;
    }

    @Override
    public void cbGetCartList(boolean success, boolean isRefresh, List<ItemCartList> list) {
        // Grouping runs before the success check, so a failed call with a null list yields null
        // data, which is used only on success.
        List<ShopBean> data = genGroup(list);

        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A page of 10 or more raw items is taken to mean more may follow, while fewer items or a
        // null list ends load-more. The threshold counts cart items, not groups.
        if (list != null && list.size() >= 10) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (success) {
            // A refresh replaces the data and resets the total and the select-all icon. Load-more
            // appends groups, and because grouping is done per page, an author whose items span
            // two pages appears in two groups.
            if (isRefresh) {
                shopCartAdapter.setNewData(data);
                AllPrice = shopCartAdapter.getAllPrice();
                tvAllCoin.setText(AllPrice + "");
                isCheck = false;
                ivPick.setImageResource(R.drawable.green_not_pick);
            } else {
                shopCartAdapter.addData(data);
            }

            // An empty cart shows the empty state and hides the manage toggle. Otherwise the
            // content is shown and the toggle is restored.
            if (shopCartAdapter.getItemCount() == 0) {
                viewState.showEmpty();
                tvShopManage.setVisibility(View.GONE);
            } else {
                viewState.showContent();
                if (tvShopManage.getVisibility() == View.GONE) {
                    tvShopManage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On failure the error state appears only when nothing is listed yet, so a failed
            // load-more keeps the rows already shown.
            if (shopCartAdapter.getItemCount() == 0) {
                viewState.showError();
            }
        }
    }

    //刪除成功回調
    @Override
    public void cbRemoveCartItems(boolean success) {
        // After the server confirms removal, the adapter drops the picked rows locally without
        // reloading. The total goes to 0 because the removed items were the picked ones.
        if (success && shopCartAdapter != null) {
            shopCartAdapter.delPick();
            //刷新数据
            AllPrice = 0d;
            tvAllCoin.setText(AllPrice + "");
            if (shopCartAdapter.getItemCount() == 0) {
                viewState.showEmpty();
                tvShopManage.setVisibility(View.GONE);
            }
        }
    }

    //提交下单后的业务逻辑。先下单。成功后跳支付页面
    @Override
    public void cbSubmitAdd(ResOrder result) {
        if (result != null) {
            // The amount passed to the payment screen is read from the adapter again when the
            // response arrives, together with the new order id.
            NowPayActivity.gotoNowPayActivity(context, shopCartAdapter.getAllPrice() + "", result.getId());
        }
    }

    /**
     * 购买成功后。刷新list数据
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHasBuy event) {
        // EventBus delivers this on the main thread. Only refresh events reload the first page,
        // and mPresenter is checked for null before use.
        if (event.isRefreshEvent() && mPresenter != null) {
            mPresenter.getCartList(true, new ReqListCart(stuId));
        }
    }

    /**
     * Builds one red delete item, dp_70 wide, on the right side of each row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = -1;

            SwipeMenuItem closeItem = new SwipeMenuItem(context)
                    .setBackground(R.color.app_color_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(closeItem); // 在Item右侧添加一个菜单。
        }
    };
}
