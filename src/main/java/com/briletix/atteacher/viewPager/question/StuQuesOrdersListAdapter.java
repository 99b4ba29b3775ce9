package com.briletix.atteacher.viewPager.question;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

/**
 * Binds one student order row: state, duration, price and question text.
 */
public class StuQuesOrdersListAdapter extends BaseQuickAdapter<StuQuestionListItem, BaseViewHolder>{


    @Inject
    public StuQuesOrdersListAdapter() {
        super(R.layout.item_order_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, StuQuestionListItem item) {

        //订单状态
        helper.setText(R.id.tv_state, item.getIsSolve());

        //订单时长
        try {
            // Duration is read as seconds and shown as whole minutes, so "150" gives 2分钟. A
            // null or non-numeric value clears tv_time.
            int duration = Integer.parseInt(item.getDuration());
            helper.setText(R.id.tv_time, duration / 60 + "分钟");
        }catch (NumberFormatException e){
            helper.setText(R.id.tv_time, "");
            e.printStackTrace();
        }

        //订单总价
        helper.setText(R.id.tv_money, item.getCostPrice() + "元");

        //提问题目
        helper.setText(R.id.tv_title, item.getQuestion());



    }

}
