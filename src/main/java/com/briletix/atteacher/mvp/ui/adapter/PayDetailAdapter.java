/*
 * Binds each ShopBean row of a payment-detail list: the author's identity icon, nickname and
 * avatar, then a nested vertical list of the entry's ItemCartList children showing cover, title,
 * type, price and code. Every bind of an outer row builds a new inner adapter over
 * item.getItems(), so the child list follows the ShopBean currently bound. The outer row only
 * registers ivMore as a child-click view, so the host receives that tap through the adapter's
 * item-child click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemCartList;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.ShopBean;
import com.briletix.faqs.student.R;

public class PayDetailAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {



    public PayDetailAdapter(){
        super(R.layout.item_pay_lv0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        // A row whose author is null returns before touching any view, so a recycled holder keeps
        // the icon, name, avatar and nested list of the row it showed before.
        MyHomepageUserInfo info = item.getAuthor();
        if (info == null){
            return;
        }

        //身份图标
        int res = MyUtils.getUserIdentity(info.getCertify());
        // Only a positive resource id is applied; otherwise the icon is cleared.
        if (res > 0){
            helper.setImageResource(R.id.ivLog,res);
        }else{
            helper.setImageResource(R.id.ivLog,0);
        }

        //用户昵称
        helper.setText(R.id.tvName,info.getNickName());

        //头像
        MyUtils.loadImg(mContext, info.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.rivCover));
        // The nested list is looked up through the xpopupext R class, so item_pay_lv0 must hold a
        // RecyclerView with that id name.
        RecyclerView rv = helper.getView(com.lxj.xpopupext.R.id.recyclerView);
        // Nested scrolling is off so scroll gestures go to the outer list instead of being taken
        // by the child list.
        rv.setNestedScrollingEnabled(false);

        // Anonymous adapter created per outer bind, taking the ShopBean's item list directly as
        // its data and sharing the outer adapter's mContext.
        BaseQuickAdapter iadapter = new BaseQuickAdapter<ItemCartList,BaseViewHolder>(R.layout.item_pay_lv1,item.getItems()) {
            @Override
            protected void convert(BaseViewHolder holer, ItemCartList sonItem) {

                RoundedImageView iv = holer.getView(R.id.rivCover);
                //封面
                switch (sonItem.getModuleId()){
                    case 84:
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultarticle, iv);
                        break;
                    case 90:
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultaudio, iv);
                        break;
                    case 86:
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultvideo, iv);
                        break;
                    case 85:
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultshortvideo, iv);
                        break;
                    case 87:
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultlive, iv);
                        break;
                }


                // The price is joined with an empty string to turn it into text; the setters chain
                // because each returns the holder.
                holer.setText(R.id.tvTitle,sonItem.getTitle())
                        .setText(R.id.tvType,sonItem.getModuleName())
                        .setText(R.id.tvCoin,sonItem.getPrice()+"");
                //编号：
                if (TextUtils.isEmpty(sonItem.getCode())) {
                    holer.setText(R.id.tvNum,"编号：暂无");
                }
                else {
                    holer.setText(R.id.tvNum,"编号："+sonItem.getCode());
                }
            }
        };
        // A new LinearLayoutManager is configured on each bind before the adapter is attached,
        // replacing whatever the recycled RecyclerView held.
        ArmsUtils.configRecyclerView(rv,new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(iadapter);

        helper.addOnClickListener(R.id.ivMore);



    }
}
