/*
 * Shows room cover choices with a single selected entry marked by ivSelect. setCoverPos moves the
 * selection and redraws the whole list, and setOwnCover puts a local image into the last entry and
 * selects it.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemCoverBean;
import com.briletix.faqs.student.R;

import java.util.List;

public class RoomCoverAdapter extends BaseQuickAdapter<ItemCoverBean, BaseViewHolder> {

    public RoomCoverAdapter() {
        super(R.layout.item_room_cover);
    }

    /**
     * The list must hold at least one entry, since the last index is read directly; the path is
     * stored as that entry's network URL.
     */
    public void setOwnCover(String localPath){
        int pos = mData.size()-1;
        ItemCoverBean entity = getData().get(pos);
        entity.setNetUrl(localPath);
        setCoverPos(pos);

    }

    /**
     * Sets the cover flag on index pos only and clears all others; a pos outside the list clears
     * every flag.
     */
    public void setCoverPos(int pos){
        List<ItemCoverBean>  mData  = getData();
        for (int i = 0; i < mData.size(); i++) {
            ItemCoverBean  entity = mData.get(i);
            if (i==pos){
                entity.setCover(true);
            }else {
                entity.setCover(false);
            }
        }

        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, ItemCoverBean item) {
        if (item.isCover()){
            helper.setVisible(R.id.ivSelect,true);
        }else {
            helper.setVisible(R.id.ivSelect,false);
        }

        // Without a network URL the image comes from the entry's local id, loaded by Glide as a
        // resource id.
        if (TextUtils.isEmpty(item.getNetUrl())){
            Glide.with(mContext).load(Integer.valueOf(item.getLocalId())).into( (ImageView) helper.getView(R.id.rivCover));

        }else {
            Glide.with(mContext).load(item.getNetUrl()).into((ImageView) helper.getView(R.id.rivCover));
        }

        
    }
}
