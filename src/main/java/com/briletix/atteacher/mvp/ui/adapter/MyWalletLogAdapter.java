/*
 * Adapts a list of ItemBill entries to rows inflated from the item_wallet_log layout; the
 * constructor is marked for injection so Dagger can supply the adapter.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemBill;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

/**
 * 我的钱包操作日志
 */
public class MyWalletLogAdapter extends BaseQuickAdapter<ItemBill, BaseViewHolder> {

    /**
     * Dagger builds this adapter through MyWalletLogAdapter_Factory using this no-argument
     * constructor.
     */
    @Inject
    public MyWalletLogAdapter() {
        super(R.layout.item_wallet_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBill item) {

    }

}
