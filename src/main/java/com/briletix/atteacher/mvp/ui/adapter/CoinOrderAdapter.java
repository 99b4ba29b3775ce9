/*
 * Binds order rows to the layout chosen by the caller, showing the order number, course title,
 * time and price, and setting the status label and its colour. Paid orders (status 1) remove the
 * rl_pay row, and every other status shows it. Every row registers btn_now_pay taps for the owning
 * screen.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.ItemCoinOrder;
import com.briletix.faqs.student.R;

/***
 * 订单适配器
 */
public class CoinOrderAdapter extends BaseQuickAdapter<ItemCoinOrder, BaseViewHolder> {

    public CoinOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemCoinOrder item) {
        helper.setText(R.id.tv_num, "订单编号：" + item.getOrderNo());
        helper.setText(R.id.tv_name, item.getCourseTiele());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The price is prefixed with the yuan sign, so 99 shows as ￥99.
        helper.setText(R.id.tv_money, "￥" + item.getPrice());

        // Only status 1 and status 0 show a state; any other status shows no state and the pay
        // row, as a new row does.
        int state = item.getStatus();
        if (state == 1) {
            helper.setText(R.id.tv_state, "已支付");
            helper.setTextColor(R.id.tv_state, XswApplication.APP.getResources().getColor(R.color.color_319491));
            // setGone removes the pay row from the layout; the other branches use setVisible(true)
            // to bring it back when the view is reused for an unpaid order.
            helper.setGone(R.id.rl_pay, false);
        } else if (state == 0) {
            helper.setText(R.id.tv_state, "待支付");
            helper.setTextColor(R.id.tv_state, XswApplication.APP.getResources().getColor(R.color.color_ff5c30));
            helper.setVisible(R.id.rl_pay, true);
        } else {
            helper.setText(R.id.tv_state, "");
            helper.setVisible(R.id.rl_pay, true);
        }

        helper.addOnClickListener(R.id.btn_now_pay);
    }
}
