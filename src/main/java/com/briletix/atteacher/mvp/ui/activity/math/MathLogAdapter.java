/*
 * Binds each MathData row of a correction record. The formula text and the state icon are colored
 * green-style (colorPrimary) for a correct result and orange (color_ff5c30) for a wrong one.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.faqs.student.R;

public class MathLogAdapter extends BaseQuickAdapter<MathData, BaseViewHolder> {
    public MathLogAdapter() {
        super(R.layout.item_math_record_log_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MathData item) {

        TextView tvContent=helper.getView(R.id.tv_content);
        // Each branch sets both the text color and the icon, so a reused view holder never keeps
        // the previous row's state.
        if(item.isResult()){
            tvContent.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            helper.setImageDrawable(R.id.iv_state,mContext.getResources().getDrawable(R.drawable.math_right));
        }else{
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_ff5c30));
            helper.setImageDrawable(R.id.iv_state,mContext.getResources().getDrawable(R.drawable.math_wrong));
        }
        tvContent.setText(item.getFormula());



    }
}
