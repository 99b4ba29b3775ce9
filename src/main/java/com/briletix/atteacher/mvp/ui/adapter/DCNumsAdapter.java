/*
 * Single-choice list of count tiles. setPickMenu marks one ItemDCNums as checked and refreshes all
 * rows. convert gives the checked tile primary-colored head and number text with the stroke9
 * background, and gives the others grey text (999999 head, 333333 number) with the plain stroke
 * background.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.mvp.model.entity.ItemDCNums;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * ================================================
 * 数量统计单选列表
 * <p>
 * ================================================
 */
public class DCNumsAdapter extends BaseQuickAdapter<ItemDCNums, BaseViewHolder> {

    public DCNumsAdapter() {
        super(R.layout.item_dc_nums);
    }

    /**
     * Exactly the entry at pos becomes checked and the rest are cleared; an out-of-range pos
     * clears all. The whole list is refreshed because the row that was checked before also
     * changes.
     */
    public void setPickMenu(int pos) {
        List<ItemDCNums> data = getData();
        for (int i = 0; i < data.size(); i++) {
            ItemDCNums menu = data.get(i);
            if (pos == i) {
                menu.setCheck(true);
            } else {
                menu.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDCNums item) {
        TextView tvHead = helper.getView(R.id.tvHead);
        TextView tvNum = helper.getView(R.id.tvNum);
        // Each branch resets both text colors and the background, so a reused holder takes on only
        // the current item's state.
        if (item.isCheck()) {
            tvHead.setTextColor(ArmsUtils.getColor(mContext, com.aliyun.vodplayer.R.color.colorPrimary));
            tvNum.setTextColor(ArmsUtils.getColor(mContext, com.aliyun.vodplayer.R.color.colorPrimary));
            helper.setBackgroundRes(R.id.llItem, R.drawable.shape_round_stroke9);
        } else {
            tvHead.setTextColor(ArmsUtils.getColor(mContext, R.color.color_999999));
            tvNum.setTextColor(ArmsUtils.getColor(mContext, R.color.color_333333));
            helper.setBackgroundRes(R.id.llItem, R.drawable.shape_round_stroke);
        }
        tvHead.setText(item.getName());
        tvNum.setText(item.getNum());
    }
}
