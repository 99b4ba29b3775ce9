/*
 * Binds a list of ItemHisFoot records to the item_his_foot row and supports a multi-select delete
 * mode. The showDel and check flags live on the data objects themselves. showAllCheck and checkAll
 * set those flags across the list and then redraw every row, and convert reads them back to show
 * the check icon and pick its drawable. getDelIds builds the comma-separated id string from the
 * checked items, and delPick removes those same items locally, so the ids have to be read before
 * delPick runs. Taps on the check icon go to the host as child clicks.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemHisFoot;
import com.briletix.faqs.student.R;

import java.util.List;

public class HisFootAdapter extends BaseQuickAdapter<ItemHisFoot, BaseViewHolder> {

    public HisFootAdapter(){
        super(R.layout.item_his_foot);
    }

    /**
     * 得到删除的ID集合，逗号分隔
     * @return
     */
    public String getDelIds(){
        // One "id," is appended per checked item, and the trailing comma is cut below. For
        // example, checked ids 3 and 7 give "3,7," and then "3,7".
        StringBuffer sb = new StringBuffer();
        List<ItemHisFoot> items = getData();
        for (ItemHisFoot item : items) {
            if(item.isCheck()){
                sb.append(item.getId() + ",");
            }
        }
        // With no checked items, or an empty list, this returns null rather than an empty string.
        if(sb.length() > 0)
            return sb.substring(0, sb.length() - 1);
        else
            return null;
    }

    /**
     * 批量删除
     */
    public void delPick(){
        List<ItemHisFoot> items = getData();
        // Walking backwards means removing index i never shifts an index still to be visited.
        // Going forwards would skip the item that slides into a removed slot. For example, with
        // checked items at 1 and 2, this removes 2 and then 1.
        for (int i = items.size() - 1; i >= 0; i--) {
            if(items.get(i).isCheck()){
                items.remove(i);
            }
        }
        // A full refresh is used because the removed rows may be scattered and every later row
        // changes position.
        notifyDataSetChanged();
    }

    /**
     * 全选
     * @param isCheck
     */
    public void checkAll(boolean isCheck){
        List<ItemHisFoot> items = getData();
        for (ItemHisFoot item : items) {
           item.setCheck(isCheck);
        }
        notifyDataSetChanged();
    }

    /**
     * 是否显示删除
     * @param isShow
     */
    public void showAllCheck(boolean isShow){
        List<ItemHisFoot> items = getData();
        for (ItemHisFoot item : items) {
            item.setShowDel(isShow);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemHisFoot item) {
        // The cover view is fetched once and used by every branch below, each of which passes its
        // own placeholder drawable to MyUtils.loadImg.
        ImageView cover = helper.getView(R.id.rivCover);
        // Unlisted module ids (88, 92 and any other) get the "其他" label and the article
        // placeholder as cover fallback.
        switch (item.getModuleId()){
            case 84:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setText(R.id.tvType, "文章");
                break;
            case 85:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, cover);
                helper.setText(R.id.tvType, "短视频");
                break;
            case 86:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, cover);
                helper.setText(R.id.tvType, "视频");
                break;
            case 87:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setText(R.id.tvType, "直播");
                break;


            case 89:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultzhuanji, cover);
                helper.setText(R.id.tvType, "专辑");
                break;
            case 90:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setText(R.id.tvType, "音频");
                break;
            case 91:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultdongtai, cover);
                helper.setText(R.id.tvType, "动态");
                break;


            default:
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, cover);
                helper.setText(R.id.tvType, "其他");
                break;
        }

        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivPic));
        // Concatenating with "" hands the code to setText as text, which selects the CharSequence
        // overload.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvUid, "" + item.getStuCode())
                .setText(R.id.tvName, item.getNickName())
        .setText(R.id.tvTime, DateHelper.getFormatTime(item.getCreateTime()));

        // The check icon is visible only while showDel is set; otherwise it is gone.
        helper.setGone(R.id.ivCheck, item.isShowDel());
        // The checked or unchecked drawable is set on every bind, so a recycled row never keeps
        // the previous item's state.
        helper.setImageResource(R.id.ivCheck, item.isCheck() ? R.drawable._duihao : R.drawable._weixuanzhong);
        helper.addOnClickListener(R.id.ivCheck);
    }
}
