package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;
import com.briletix.faqs.student.R;

/**
 * Shows team members, with a badge chosen from whichever role id is set.
 */
public class TeamMemberAdapter extends BaseQuickAdapter<ItemTeamPer, BaseViewHolder> {
    public TeamMemberAdapter() {
        super(R.layout.item_team_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTeamPer item) {
        TextView tvName=(TextView) helper.getView(R.id.tvName);
        // Selecting the name TextView is what lets a marquee ellipsize scroll a long nickname.
        tvName.setSelected(true);
        tvName.setText(item.getNickName());
        //简介
        helper.setText(R.id.tvIntro,item.getMemo());
        //头像
        MyUtils.loadImg(mContext,item.getPhoto(),R.drawable.record_tx,(ImageView) helper.getView(R.id.ivHead));
        //类型
        item.getOrgId();
        int teaId=item.getTeaId();
        int expId=item.getExpId();
        int makId=item.getMakId();
        item.getOrgType();

        // The checks run in order teaId, expId, makId, so the first positive id wins. If none is
        // positive the ivLogo image is cleared, so a recycled holder does not keep another
        // member's badge.
        if(teaId>0){
            helper.setImageResource(R.id.ivLogo,R.drawable.laoshi);
        }else if(expId>0){
            helper.setImageResource(R.id.ivLogo,R.drawable.zhuanjia);
        }else if(makId>0){
            helper.setImageResource(R.id.ivLogo,R.drawable.shiming);
        }else{
            ((ImageView) helper.getView(R.id.ivLogo)).setImageDrawable(null);
        }
    }
}
