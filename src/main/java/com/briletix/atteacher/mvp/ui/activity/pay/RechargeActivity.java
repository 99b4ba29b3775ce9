/*
 * Shows the coin-recharge screen: a two-column grid of preset packages, a field for a custom
 * amount, the current coin balance and a protocol checkbox. initData asks the presenter for the
 * package list, and the presenter answers through setAdapterCallBack with the list and the
 * coins-per-yuan rate; onResume asks for the balance, which arrives in setBalance. Picking a
 * package or focusing the custom field sets payType, and submit reads it to choose where the
 * amount comes from. submit disables the button and hands a ReqAddRechargeOrder to the presenter;
 * cbSubmit re-enables the button and, on success, opens WXPayEntryActivity with the returned
 * order.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerRechargeComponent;
import com.briletix.atteacher.mvp.contract.RechargeContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddRechargeOrder;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Balance;
import com.briletix.atteacher.mvp.model.entity.RechargeGoods;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.mvp.presenter.RechargePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.web.WebProtocolsActivity;
import com.briletix.faqs.student.R;
import com.briletix.faqs.student.wxapi.WXPayEntryActivity;

import java.util.List;

public class RechargeActivity extends XswBaseActivity<RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.rvTop)
    RecyclerView rvTop;
    @BindView(R.id.btn_recharge)
    Button btnSubmit;
    @BindView(R.id.tv_consume_log)
    TextView tvConsumeLog;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    BaseQuickAdapter adapter;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    /**
     * The package picked in the grid. submit reads it only when payType is 1, and every grid tap
     * resets it to null before the new choice is accepted.
     */
    RechargeGoods goods = null;
    /**
     * Starts true, so the checkbox begins checked; dealProtocol flips this flag and its icon
     * together.
     */
    boolean selcetProtocol = true;//协议
    /**
     * submit treats 0 the same as 2: both take the amount from etOther.
     */
    int payType = 0;//支付方式 0：默认 1：列表 2：其他金额
    AppUser user;
    String balance;
    /**
     * Both stay 0.0 until setAdapterCallBack delivers them, so the preview reads =0.0 until the
     * package list arrives.
     */
    double coinsPerYuan, miniRecharge;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRechargeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("学币充值");
        changeStatusBarColorToWhite();
        user = XswApplication.APP.user;
        initRecyclerView();
        mPresenter.getRechargeGoodsList();
        etOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the custom field deselects every package and switches submit to the
                // typed amount; goods is left as it is but is ignored while payType is 2.
                if (hasFocus) {
                    clearAdapterFocus();
                    payType = 2;
                }
            }
        });
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                try {
                    // Only whole numbers update the preview. For example, "50" with coinsPerYuan
                    // 10.0 shows =500.0 followed by the unit. Empty or non-numeric text throws,
                    // and the catch leaves tvCoin showing its previous text.
                    int coin = Integer.parseInt(content);
                    tvCoin.setText("=" + coin * coinsPerYuan + "学币");
                } catch (NumberFormatException e) {
                }
            }
        });
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(rvTop.getContext(), 2, GridLayoutManager.VERTICAL, false);

        rvTop.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<RechargeGoods, BaseViewHolder>(R.layout.item_goods_recharge) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeGoods item) {
                helper.setText(R.id.tvTitle, item.getRecharge() + "元=" + item.getComment());
                helper.getView(R.id.llItem).setSelected(item.getSelected() == 1);
            }
        };
        rvTop.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped before any state changes.
                if (FastClickUtil.isFastClick()) return;
                etOther.clearFocus();
                payType = 1;
                // goods is cleared before the amount check, so tapping a package whose amount is 0
                // or less leaves nothing selected, and submit then asks the user to choose an
                // amount.
                goods = null;
                RechargeGoods obj = (RechargeGoods) adapter.getItem(position);
                if (obj.getRecharge() <= 0) {
                    return;
                }
                List<RechargeGoods> goodsList = adapter.getData();
                int size = goodsList.size();
                // Keeps a single selection: every item is reset to 0 and then only the tapped one
                // is set to 1, which convert shows as the selected state of llItem.
                for (int i = 0; i < size; i++) {
                    RechargeGoods item = goodsList.get(i);
                    item.setSelected(0);
                }
                obj.setSelected(1);
                adapter.notifyDataSetChanged();
                goods = obj;
            }
        });
    }

    /**
     * Does nothing until the adapter exists; after that it unmarks all packages without touching
     * payType or goods.
     */
    private void clearAdapterFocus() {
        if (null != adapter) {
            List<RechargeGoods> list = adapter.getData();
            for (RechargeGoods item : list) {
                item.setSelected(0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_recharge, R.id.tv_consume_log, R.id.ll_select, R.id.tv_protocol})
    @Override
    public void onClick(View v) {
        // The base class sees the click first, before the fast-click check can discard it.
        super.onClick(v);
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btn_recharge:
                submit();
                break;
            case R.id.tv_consume_log:
                ArmsUtils.startActivity(CoinConsumeLogActivity.class);
                break;
            case R.id.ll_select:
                dealProtocol();
                break;
            case R.id.tv_protocol:
                WebProtocolsActivity.goWebview(this, 6001);
                break;
        }
    }

    private void dealProtocol() {
        if (selcetProtocol) {
            selcetProtocol = false;
            ivSelect.setImageResource(R.drawable.duox);
        } else {
            selcetProtocol = true;
            ivSelect.setImageResource(R.drawable.duox_a);
        }
    }

    private void submit() {
        // Requires a user with a positive id. The checks then run in order, protocol first and
        // then amount, and each failure stops with a message.
        if (null != user && user.getId() > 0) {
            if (!selcetProtocol) {
                showMessage("请先同意充值协议");
                return;
            }
            String amount;
            if (payType == 1) {//直接选择
                if (goods == null) {
                    showMessage("请先选择充值金额");
                    return;
                }
                // The package amount is sent as a string, the same type as the typed amount.
                amount = goods.getRecharge() + "";
            } else {
                // The typed text is sent unparsed; only emptiness is checked here.
                amount = etOther.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showMessage("充值金额不能为空");
                    return;
                }
            }
            // The button stays disabled until cbSubmit runs, which keeps a second order from being
            // placed while one is pending.
            btnSubmit.setEnabled(false);
            ReqAddRechargeOrder params = new ReqAddRechargeOrder(user.getId(), amount);
            showLoading();
            mPresenter.submit(params);
        } else {
            showMessage("请先登录");
        }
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
        // A null message fails this check instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance every time the screen comes back to the front, for example after
        // returning from payment.
        if (null != user)
            mPresenter.getBalance(user.getId());
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setAdapterCallBack(List<RechargeGoods> list, double coinsPerYuan, double miniRecharge) {
        // If the adapter is not built yet, the whole response is dropped, including the rate and
        // the minimum.
        if (null != adapter) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            this.coinsPerYuan = coinsPerYuan;
            this.miniRecharge = miniRecharge;
        }
    }

    @Override
    public void cbSubmit(boolean ret, RechargeOrder order) {
        // Runs on success and failure alike, so the loading state and the button are restored
        // either way.
        hideLoading();
        btnSubmit.setEnabled(true);
        if (ret) {
            Intent intent = new Intent(this, WXPayEntryActivity.class);
            intent.putExtra("order", order);
            ArmsUtils.startActivity(intent);
        }
    }

    @Override
    public void setBalance(Balance entity) {
        if (null != entity) {
            tvBalance.setText(entity.getCoinOwn() + "");
        }
    }
}
