/*
 * Binds ItemScript entries into item_album_add rows: the cover with defaultzhuanji as its default
 * image, the title, the code and the count followed by 稿件. A price that parses above zero shows
 * the coin block with that text, and an empty or zero price shows the free label instead. The more
 * icon is registered as a clickable child.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.faqs.student.R;

public class AlbumAddAdapter extends BaseQuickAdapter<ItemScript, BaseViewHolder> {


    public AlbumAddAdapter() {
        super(R.layout.item_album_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemScript item) {
        MyUtils.loadImg(mContext,item.getCover(),R.drawable.defaultzhuanji,(ImageView)helper.getView(R.id.ivPic));
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvCode,item.getCode())
                .setText(R.id.tvNum,item.getNum()+"稿件");
        String coin=item.getCurrentPrice();
        // Double.parseDouble throws on text that is not a number, and "0.00" counts as free.
        if(!TextUtils.isEmpty(coin) && Double.parseDouble(coin)>0){
            helper.setGone(R.id.tvFree,false);
            helper.setGone(R.id.llCoin,true);
            helper.setText(R.id.tvCoin,coin);
        }else{
            helper.setGone(R.id.tvFree,true);
            helper.setGone(R.id.llCoin,false);
        }

        helper.addOnClickListener(R.id.ivMore);
    }
}
