/*
 * Binds each TeaQuestionListItem to one row of the item_order_question layout. It writes the solve
 * state, the duration in minutes, the price and the question text into four text views. Dagger can
 * build it through the injectable no-argument constructor.
 */
package com.briletix.atteacher.viewPager.question;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

public class TeaQuesOrdersListAdapter extends BaseQuickAdapter<TeaQuestionListItem, BaseViewHolder> {


    @Inject
    public TeaQuesOrdersListAdapter() {
        super(R.layout.item_order_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaQuestionListItem item) {
        helper.setText(R.id.tv_state, item.getIsSolve());
        try {
            int dura = Integer.parseInt(item.getDuration());
            // Integer division by 60 drops the remainder, so a duration of 150 shows as 2分钟 and 59
            // shows as 0分钟.
            helper.setText(R.id.tv_time, (dura/60) + "分钟");
        } catch (NumberFormatException e) {
            // If the duration is not a number, tv_time is cleared, and the
            // row still gets its price and title.
            helper.setText(R.id.tv_time, "");
            e.printStackTrace();
        }

        // The price is joined to the 元 suffix by string concatenation, so a null price would show
        // as null元.
        helper.setText(R.id.tv_money, item.getCostPrice()+"元");
        helper.setText(R.id.tv_title, item.getQuestion());

    }
}
