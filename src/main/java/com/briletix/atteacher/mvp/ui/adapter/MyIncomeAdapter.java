/*
 * Binds one ItemIncomeList per row of item_my_income, an earnings record: an icon, the serial
 * number, module name, coin amount, comment text and creation time. The icon is a fixed drawable
 * for known module ids and the item's cover URL for any other id.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemIncomeList;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 我的收益
 * ================================================
 */
public class MyIncomeAdapter extends BaseQuickAdapter<ItemIncomeList, BaseViewHolder> {
    public MyIncomeAdapter() {
        super(R.layout.item_my_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemIncomeList item) {
        String imgUrl = item.getCover();
        ImageView iv = helper.getView(R.id.ivCover);
        // Module ids 85 and 86 share R.drawable.swb_shipin, and 100, 90, 87 and 88 each have their
        // own icon. Every other id, for example 84, loads getCover through MyUtils.loadImg with
        // R.drawable.xbqb_goumai as the fallback.
        switch (item.getModuleId()) {
            case 85:
            case 86:
                iv.setImageResource(R.drawable.swb_shipin);
                break;
            case 100:
                iv.setImageResource(R.drawable.swb_tixian);
                break;
            case 90:
                iv.setImageResource(R.drawable.swb_yinhua);
                break;
            case 87:
                iv.setImageResource(R.drawable.swb_zhibo);
                break;
            case 88:
                iv.setImageResource(R.drawable.swb_yiduiyi);
                break;
            default:
                MyUtils.loadImg(mContext, imgUrl, R.drawable.xbqb_goumai, iv);
        }
        String orderNo = item.getCoinNo();
        // An empty or null coin number shows placeholder text rather than the prefix alone.
        if (TextUtils.isEmpty(orderNo)) {
            helper.setText(R.id.tvOrderId, "流水号: 暂无");
        } else {
            helper.setText(R.id.tvOrderId, "流水号: " + orderNo);
        }
        helper
                .setText(R.id.tvTip, item.getModuleName())
                .setText(R.id.tvCoin, item.getCoin())
                .setText(R.id.tvTitle, item.getComment());
        helper.setText(R.id.tvTime,item.getCreateTime());
    }
}
