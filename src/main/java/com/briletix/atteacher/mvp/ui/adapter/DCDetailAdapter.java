/*
 * Binds each ItemScript in the resource-library detail list to item_dc_detail. The module id picks
 * the drawable passed to MyUtils.loadImg with the cover, the type label, and whether llVideo
 * shows; then the title, code, date and pick icon are filled in. The pick flag is stored on each
 * ItemScript, so setPickPos flips it and redraws one row, and convert reads it back to choose
 * between the xuanze_a and xuanze icons. Taps on ivPick reach the adapter's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 资源库，详情列表适配器
 * <p>
 * ================================================
 */
public class DCDetailAdapter extends BaseQuickAdapter<ItemScript, BaseViewHolder> {

    public DCDetailAdapter() {
        super(R.layout.item_dc_detail);
    }

    /**
     * Toggles rather than sets the flag, so two calls on the same position cancel out. pos must be
     * a valid index into getData(), and only that row is redrawn.
     */
    public void setPickPos(int pos) {
        ItemScript item = getData().get(pos);
        item.setPick(!item.isPick());
        notifyItemChanged(pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemScript item) {
        ImageView cover = helper.getView(R.id.ivCover);
        // Only ids 85 and 86 show llVideo; every other branch, including unknown ids, hides it.
        // Ids 84, 87, 90 and the default share the article drawable, while 85, 86 and 91 each use
        // their own.
        switch (item.getModuleId()) {
            case 84:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setText(R.id.tvState, "文章");
                helper.setGone(R.id.llVideo, false);
                break;
            case 85:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, cover);
                helper.setText(R.id.tvState, "短视频");
                helper.setGone(R.id.llVideo, true);
                break;
            case 86:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, cover);
                helper.setText(R.id.tvState, "视频");
                helper.setGone(R.id.llVideo, true);
                break;
            case 87:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setText(R.id.tvState, "直播");
                helper.setGone(R.id.llVideo, false);
                break;
            case 90:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setText(R.id.tvState, "音频");
                helper.setGone(R.id.llVideo, false);
                break;
            case 91:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultdongtai, cover);
                helper.setText(R.id.tvState, "动态");
                helper.setGone(R.id.llVideo, false);
                break;
            // Unknown ids load the cover with the article placeholder.
            default:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setText(R.id.tvState, "其他");
                helper.setGone(R.id.llVideo, false);
                break;
        }
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvCode, item.getCode());
        String pubTime = item.getPublishTime();
        if (!TextUtils.isEmpty(pubTime)) {
            // Keeps only the first ten characters of the publish time. An empty or null time
            // leaves tvTime as it was.
            helper.setText(R.id.tvTime, pubTime.substring(0, 10));
        }

        if (item.isPick()) {
            helper.setImageResource(R.id.ivPick, R.drawable.xuanze_a);
        } else {
            helper.setImageResource(R.id.ivPick, R.drawable.xuanze);
        }

        // Registers ivPick for child clicks on every bind, so the adapter's child-click listener
        // receives taps on the pick icon in any row.
        helper.addOnClickListener(R.id.ivPick);
    }
}
