/*
 * Binds a team member row: avatar, certification badge, description, a review-state label or
 * action button, an expandable action panel and a show-on-home icon. Every view in these branches
 * is set on each bind, so a recycled row keeps no stale badge or state. Eight child views are
 * registered, and all their taps go through the adapter's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;
import com.briletix.faqs.student.R;

public class MemberManageAdapter extends BaseQuickAdapter<ItemTeamPer, BaseViewHolder> {

    public MemberManageAdapter() {
        super(R.layout.item_member_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTeamPer item) {
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.ivHead));
        int orgId = item.getOrgId();
        int orgType = item.getOrgType();
        int teaId = item.getTeaId();
        int realName = item.getMakId();
        // Teacher certification wins over real-name. A member with teaId 3 and makId 5 gets the
        // teacher badge, and with neither above zero the badge drawable is cleared.
        if (teaId > 0) {
            helper.setImageResource(R.id.ivLogo, R.drawable.laoshi);
            helper.setText(R.id.tvProve, "教师认证");
        } else if (realName > 0) {
            helper.setImageResource(R.id.ivLogo, R.drawable.shiming);
            helper.setText(R.id.tvProve, "实名认证");
        } else {
            helper.setImageDrawable(R.id.ivLogo, null);
            helper.setText(R.id.tvProve, "暂无相关认证");
        }
        String memo = item.getMemo();
        if (TextUtils.isEmpty(memo)) {
            helper.setText(R.id.tvDes, "暂无描述");
        } else {
            helper.setText(R.id.tvDes, memo);
        }
        helper.setText(R.id.tvName, item.getNickName());
        int processState = item.getProcessState();
        int updateState = item.getUpdateState();
        int terminateState = item.getTerminateState();
        // A 501 or 503 in any of the three state fields takes priority and shows the pending
        // label. Only when none matches is processState 505 checked, and otherwise the action
        // button is shown and the state label hidden.
        if (processState == 501 || processState == 503 ||
                updateState == 501 || updateState == 503 ||
                terminateState == 501 || terminateState == 503) {
            helper.setGone(R.id.tvAction, false)
                    .setGone(R.id.tvState, true)
                    .setText(R.id.tvState, "审核中");
        } else if (processState == 505) {
            helper.setGone(R.id.tvAction, false)
                    .setGone(R.id.tvState, true)
                    .setText(R.id.tvState, "已解约");
        } else {
            helper.setGone(R.id.tvAction, true)
                    .setGone(R.id.tvState, false);
        }
        // The expand flag is stored on the item, so the open panel and its button text survive
        // scrolling. The button text is set even when a branch above has hidden the button.
        if (item.isExpand()) {
            helper.setGone(R.id.llItem, true)
                    .setText(R.id.tvAction, "收起");
        } else {
            helper.setGone(R.id.llItem, false)
                    .setText(R.id.tvAction, "更多");
        }
        // A showOnHome of 0 draws the off icon; any other value draws the on icon.
        helper.setImageResource(R.id.ivShowHome, item.getShowOnHome() == 0 ?
                R.drawable.mem_close : R.drawable.mem_open);
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.llJoin);
        helper.addOnClickListener(R.id.llChange);
        helper.addOnClickListener(R.id.llData);
        helper.addOnClickListener(R.id.llIncome);
        helper.addOnClickListener(R.id.llHome);
        helper.addOnClickListener(R.id.tvAction);
        helper.addOnClickListener(R.id.tvRemove);
    }
}
