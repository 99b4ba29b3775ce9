/*
 * Binds a coin transaction row with serial number, comment, amount, time and an icon chosen by
 * module id. Most modules show the coin amount with a coin icon. Module 1008 instead shows earned
 * credit with a credit suffix and hides the coin icon.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemCoinConsumeLog;
import com.briletix.faqs.student.R;

public class MyCoinLogAdapter extends BaseQuickAdapter<ItemCoinConsumeLog, BaseViewHolder> {
    public MyCoinLogAdapter() {
        super(R.layout.item_coin_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemCoinConsumeLog item) {
        String typePic = item.getCover();
        ImageView ivIcon = helper.getView(R.id.ivCover);
        // The coin icon is made visible again on every bind because the 1008 case hides it, and a
        // recycled row would otherwise keep it hidden.
        helper.setGone(R.id.ivCoin, true);
        String tradeSerial = item.getCoinNo();
        // An empty or null serial number shows a fixed placeholder after the label instead of the
        // value.
        if (TextUtils.isEmpty(tradeSerial)) {
            helper.setText(R.id.tvOrderId, "流水号: 暂无");
        } else {
            helper.setText(R.id.tvOrderId, "流水号: " + item.getCoinNo());
        }
        helper.setText(R.id.tvTitle, item.getComment())
                .setText(R.id.tvCoin, "" + (item.getCoin() + item.getAppend()));
        switch (item.getModuleId()) {
            case 86:
                MyUtils.loadImg(mContext, typePic, R.drawable.swb_shipin, ivIcon);
                break;
            case 87:
                MyUtils.loadImg(mContext, typePic, R.drawable.swb_zhibo, ivIcon);
                break;
            case 88:
                MyUtils.loadImg(mContext, typePic, R.drawable.swb_yiduiyi, ivIcon);
                break;
            case 92:
                MyUtils.loadImg(mContext, typePic, R.drawable.swb_witkey, ivIcon);
                break;
            case 1006:
                MyUtils.loadImg(mContext, typePic, R.drawable.xbqb_zhongzhi, ivIcon);
                break;
            case 1009:
                MyUtils.loadImg(mContext, typePic, R.drawable.xbqb_huodong, ivIcon);
                break;
            case 1008:
                helper.setText(R.id.tvCoin, "+" + item.getCredit() + "学分");
                MyUtils.loadImg(mContext, typePic, R.drawable.xbqb_qiandao, ivIcon);
                helper.setGone(R.id.ivCoin, false);
                break;
            // Unlisted module ids get the same placeholder as 1006. In every case the item's cover
            // URL is loaded, with the drawable passed only as the placeholder argument.
            default:
                MyUtils.loadImg(mContext, typePic, R.drawable.xbqb_zhongzhi, ivIcon);
                break;


        }
        helper.setText(R.id.tvTime, item.getCreateTime());
    }
}
