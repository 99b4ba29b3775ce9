/*
 * Binds each ItemTeamStatic row of item_team_static: Glide loads the item's picture into ivIcon,
 * and its name and number fill tvTitle and tvNum whenever BaseQuickAdapter calls convert for a
 * holder.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemTeamStatic;
import com.briletix.faqs.student.R;

public class TeamStaticAdapter extends BaseQuickAdapter<ItemTeamStatic, BaseViewHolder> {
    public TeamStaticAdapter() {
        super(R.layout.item_team_static);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTeamStatic item) {
        Glide.with(mContext).load(item.getPic()).into((ImageView)helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvTitle,item.getName())
                .setText(R.id.tvNum,item.getNum());
    }
}
