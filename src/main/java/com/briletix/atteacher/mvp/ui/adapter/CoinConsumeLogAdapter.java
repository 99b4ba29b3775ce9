/*
 * Binds each coin record to item_coin_consume_log, showing its type, time and comment, plus an
 * amount built from coin and append.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemCoinConsumeLog;
import com.briletix.faqs.student.R;

/***
 * 资金记录适配器
 */
public class CoinConsumeLogAdapter extends BaseQuickAdapter<ItemCoinConsumeLog, BaseViewHolder> {
    public CoinConsumeLogAdapter() {
        super(R.layout.item_coin_consume_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemCoinConsumeLog item) {
        helper.setText(R.id.tvTitle, item.getRecordType());
        helper.setText(R.id.tvTime, item.getCreateTime());
        // The coin and append values are combined, turned into a string and then formatted by
        // MyUtils.convertCoin.
        helper.setText(R.id.tvPrice, MyUtils.convertCoin(""+(item.getCoin()+item.getAppend())));
        helper.setText(R.id.tvComment, item.getComment());
    }
}
