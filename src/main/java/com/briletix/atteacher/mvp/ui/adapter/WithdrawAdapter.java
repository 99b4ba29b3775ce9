/*
 * Shows selectable cards from item_rank_card with a single-choice marker; setCheckPos moves the
 * selection and convert draws each card's picture, name, number and checked or unchecked icon.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemRankCard;
import com.briletix.faqs.student.R;

import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<ItemRankCard, BaseViewHolder> {
    public WithdrawAdapter() {
        super(R.layout.item_rank_card);
    }

    /**
     * Exactly one item ends up checked when pos is in range, and a negative or too large pos
     * unchecks all; notifyDataSetChanged then redraws every row so the old marker goes away.
     */
    public void setCheckPos(int pos){
        List<ItemRankCard> items=getData();
        for (int i = 0; i < items.size(); i++) {
            ItemRankCard item = items.get(i);
            if(i==pos){
                item.setCheck(true);
            }else {
                item.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRankCard item) {
        helper.setImageResource(R.id.ivPic,item.getPic());

        //选中状态
        if(item.isCheck()){
            helper.setImageResource(R.id.ivSelect,R.drawable.danxuan_a);
        }else {
            helper.setImageResource(R.id.ivSelect,R.drawable.danxuan);
        }
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvNum,item.getNum());

    }


}
