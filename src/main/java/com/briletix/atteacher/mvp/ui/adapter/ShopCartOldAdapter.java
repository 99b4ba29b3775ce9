/*
 * A flat cart list with no groups. Each row shows one ItemCartList with its check mark, tag,
 * title, cover by module id and price. setCheckPos toggles a row's flag and genTotalPrice sums the
 * prices of the checked rows.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemCartList;
import com.briletix.faqs.student.R;

import java.util.List;

public class ShopCartOldAdapter extends BaseQuickAdapter<ItemCartList, BaseViewHolder> {


    public ShopCartOldAdapter() {
        super(R.layout.item_shop_cart);
    }


    /**
     * pos must index an existing item. Only that row is rebound.
     */
    public void setCheckPos(int pos) {

        ItemCartList item = getItem(pos);
        item.setCheck(!item.isCheck());
        notifyItemChanged(pos);
    }


    /**
     * The sum is returned unrounded; for example, 19.9 and 9.9 give 29.799999999999997.
     */
    public double genTotalPrice() {

        List<ItemCartList> items = getData();
        double tPrice = 0;
        for (ItemCartList item : items) {

            if (item.isCheck()) {
                tPrice += item.getPrice();
            }
        }
        return tPrice;
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemCartList item) {

        if (item.isCheck()) {
            helper.setImageResource(R.id.ivCheck, R.drawable.xuanze_a);

        } else {
            helper.setImageResource(R.id.ivCheck, R.drawable.xuanze);
        }

        ImageView iv = helper.getView(R.id.rivCover);

        helper.setText(R.id.tvTag, item.getModuleName())
                .setText(R.id.tvTitle, item.getTitle());

        // Module ids other than these five load no image, so a recycled cover stays as it was.
        switch (item.getModuleId()) {

            case 87://直播

                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultlive, iv);

                break;
            case 84://文章
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, iv);
                break;
            case 90://音频
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultaudio, iv);

                break;

            case 86://视频
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, iv);
                break;
            case 85://短视频
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, iv);

                break;
        }


        helper.setText(R.id.tvCoin, "" + item.getPrice());

    }


}
