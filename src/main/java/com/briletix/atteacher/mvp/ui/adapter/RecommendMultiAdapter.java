/*
 * Binds home-recommendation items to a multi-type list, choosing the row layout from each item's
 * view type through the addItemType map. convert first fills the fields every layout shares
 * (avatar, publish time, name, click and like counts, price or free label), then switches on the
 * view type to set the title, duration and cover placeholder. The avatar and ivMore are registered
 * as child-click views, so taps reach the host's item-child click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;
import com.briletix.faqs.student.R;

import java.util.List;

public class RecommendMultiAdapter extends BaseMultiItemQuickAdapter<ItemHomeRecommendList, BaseViewHolder> {


    public RecommendMultiAdapter(List<ItemHomeRecommendList> data) {
        super(data);

        // Several view types share one layout: 84 and 91 both use the article layout, and 88, 89
        // and 92 all use the empty layout.
        addItemType(84, R.layout.item_recommend_articel);
        addItemType(91, R.layout.item_recommend_articel);
        addItemType(85, R.layout.item_recommend_short_video);
        addItemType(86, R.layout.item_recommend_video);
        addItemType(90, R.layout.item_recommend_audio);
        addItemType(87, R.layout.item_recommend_live);
        addItemType(88, R.layout.item_recommend_empty);
        addItemType(89, R.layout.item_recommend_empty);
        addItemType(92, R.layout.item_recommend_empty);

    }

    @Override
    protected void convert(BaseViewHolder helper, ItemHomeRecommendList item) {

        //头像
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.rivHead));

        // A non-empty publish time is formatted through DateHelper; an empty one clears the view
        // so a recycled row shows no stale time.
        String createTime = item.getPublishTime();
        //发布时间
        if (!TextUtils.isEmpty(createTime)){
            String time = DateHelper.getFormatTime(createTime);
            helper.setText(R.id.tvTime,time);
        }else {
            helper.setText(R.id.tvTime,"");
        }

        //时长
        int seconds  = item.getDuration();
        // The duration text is computed for every item but only the 86, 90 and 85 cases display
        // it.
        String duration = DateHelper.secToTime(seconds);
        //显示付费模式的金额,为零就是免费
        String coin = item.getCurrentPrice();
        // These shared fields are set for every view type, so each layout registered above must
        // contain these ids.
        helper.setText(R.id.tvName,item.getNickName())
                .setText(R.id.tvClickNum,item.getWatch()+"点击")
                .setText(R.id.tvLikeNum,item.getLikes()+"点赞");
        // A price is shown only when it parses above zero: "12.5" shows llCoin and hides tvFree,
        // while "0" or an empty value removes llCoin; the coin must parse as a double or
        // parseDouble throws.
        if (!TextUtils.isEmpty(coin) && Double.parseDouble(coin)>0){
            helper.setGone(R.id.llCoin,true)
                    .setGone(R.id.tvFree,false)
                    .setText(R.id.tvCoin, coin);
        }else {
            helper.setGone(R.id.llCoin, false);
            int type = helper.getItemViewType();
            // On the free branch, types 84, 85 and 91 leave tvFree untouched; all other types show
            // it.
            if (type != 84 && type != 85 && type != 91) {
                helper.setGone(R.id.tvFree,true);
            }
        }

        // Each case sets the title with leading spaces and a cover placeholder; type 85 uses a
        // longer run of spaces than the others.
        int itemType = helper.getItemViewType();
        switch (itemType){
            case 84:
                //标题
                helper.setText(R.id.tvTitle,"          "+item.getTitle());
                //封面
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, (ImageView) helper.getView(R.id.rivCover));

                break;
            // Type 91 shares the article layout with 84 but also sets the tvTip text.
            case 91:
                //标题
                helper.setText(R.id.tvTitle,"          "+item.getTitle())
                        .setText(R.id.tvTip,"动态");
                //封面
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, (ImageView) helper.getView(R.id.rivCover));

                break;
            case 86:
                //标题
                helper.setText(R.id.tvTitle,"          "+item.getTitle())
                    .setText(R.id.tvDuration,duration);
                //封面
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, (ImageView)helper.getView(R.id.rivCover));

                break;
            case 90:
                //标题
                helper.setText(R.id.tvTitle,"          "+item.getTitle())
                        .setText(R.id.tvDuration,duration);
                //封面
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultaudio, (ImageView)helper.getView(R.id.rivCover));
                break;
            case 85:
                //标题
                helper.setText(R.id.tvTitle,"            "+item.getTitle())
                    .setText(R.id.tvDuration,duration);
                //封面
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, (ImageView)helper.getView(R.id.rivCover));
                break;
            case 87:
                helper.setText(R.id.tvTitle,"          "+item.getTitle());
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultlive, (ImageView)helper.getView(R.id.rivCover));
                break;
                // The empty-layout types bind only the shared fields above.
                default:
                    // The empty-layout types fall here, so they get only the shared fields bound
                    // above.
                    break;
        }


        //更多按钮
        helper.addOnClickListener(R.id.ivMore);
        //头像
        helper.addOnClickListener(R.id.rivHead);
    }
}
