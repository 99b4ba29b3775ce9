/*
 * Shows one comparison row per item with six counters and highlights the same counter column in
 * every row. curPos picks the column, in the order watch, likes, comments, shares, danmu and
 * collect. setClickPos stores a new choice and redraws the list. Taps on any counter reach the
 * owning screen through the child click callback.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.DataCompare;
import com.briletix.faqs.student.R;

/***
 * 数据中心 适配器
 */
public class DCCompareAdapter extends BaseQuickAdapter<DataCompare, BaseViewHolder> {
    public DCCompareAdapter() {
        super(R.layout.item_dc_compare);
    }

    /**
     * One value is shared by all rows. It starts at 1, so the watch column is highlighted first,
     * and a value outside 1 to 6 highlights nothing.
     */
    int curPos = 1;

    @Override
    protected void convert(BaseViewHolder helper, DataCompare item) {
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvClickNum, item.getWatch() + "");
        helper.setText(R.id.tvLikeNum, item.getLikes() + "");
        helper.setText(R.id.tvRemarkNum, item.getComment() + "");
        helper.setText(R.id.tvForwardNum, item.getShare() + "");
        helper.setText(R.id.tvBulletNum, item.getDanmu() + "");
        helper.setText(R.id.tvCollectNum, item.getCollect() + "");


        // Every counter is reset to white before the highlight is applied, so a recycled row does
        // not keep the previous column's colour.
        helper.setBackgroundRes(R.id.tvClickNum, R.color.white);
        helper.setBackgroundRes(R.id.tvLikeNum, R.color.white);
        helper.setBackgroundRes(R.id.tvRemarkNum, R.color.white);
        helper.setBackgroundRes(R.id.tvForwardNum, R.color.white);
        helper.setBackgroundRes(R.id.tvBulletNum, R.color.white);
        helper.setBackgroundRes(R.id.tvCollectNum, R.color.white);

        switch (curPos) {
            case 1:
                helper.setBackgroundRes(R.id.tvClickNum, R.color.color_d4f4f4);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tvLikeNum, R.color.color_d4f4f4);
                break;
            case 3:
                helper.setBackgroundRes(R.id.tvRemarkNum, R.color.color_d4f4f4);
                break;
            case 4:
                helper.setBackgroundRes(R.id.tvForwardNum, R.color.color_d4f4f4);
                break;
            case 5:
                helper.setBackgroundRes(R.id.tvBulletNum, R.color.color_d4f4f4);
                break;
            case 6:
                helper.setBackgroundRes(R.id.tvCollectNum, R.color.color_d4f4f4);
                break;
        }

        helper.addOnClickListener(R.id.tvClickNum);
        helper.addOnClickListener(R.id.tvLikeNum);
        helper.addOnClickListener(R.id.tvRemarkNum);
        helper.addOnClickListener(R.id.tvForwardNum);
        helper.addOnClickListener(R.id.tvBulletNum);
        helper.addOnClickListener(R.id.tvCollectNum);

    }

    /**
     * The highlight lives in the adapter rather than in the items, so notifyDataSetChanged makes
     * every visible row rebind and show the new column.
     */
    public void setClickPos(int pos) {
        curPos = pos;
        notifyDataSetChanged();
    }
}
