/*
 * Binds ItemAlbum entries into item_album_relate rows: cover and avatar images, a price or free
 * label, the author line, title, view count and code. A price that parses above zero shows the
 * coin block, and an empty or zero price shows the free label.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemAlbum;
import com.briletix.faqs.student.R;

public class AlbumRelateAdapter extends BaseQuickAdapter<ItemAlbum, BaseViewHolder> {

    /**
     * Starts at 1 and grows by one on each bind, including rebinds of recycled rows, so it counts
     * convert calls rather than positions.
     */
    int num = 1;

    public AlbumRelateAdapter() {
        super(R.layout.item_album_relate);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemAlbum item) {
        MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultzhuanji, (ImageView) helper.getView(R.id.ivPic));
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.ivHead));
        String coin=item.getCurrentPrice();
        if(!TextUtils.isEmpty(coin) && Double.parseDouble(coin)>0){
            helper.setGone(R.id.tvFree,false)
                    .setGone(R.id.llCoin,true)
                    .setText(R.id.tvCoin,coin);
        }else{
            helper.setGone(R.id.tvFree,true).setGone(R.id.llCoin,false);
        }
        String name=item.getNickName();
        // Without a nickname, tvName is cleared, so no text from a recycled view stays shown.
        if(!TextUtils.isEmpty(name)){
            // For example, nickname A and domain B give A·B.
            helper.setText(R.id.tvName, item.getNickName()+"·"+item.getDomain());
        }else{
            helper.setText(R.id.tvName, "");
        }
        helper
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvCounts, item.getWatch() + "")
                .setText(R.id.tvCode, item.getCode());

        num++;
    }
}
