/*
 * Renders a mixed feed of ItemHomeFocusList items, choosing each row layout from the item's type
 * code as registered in the constructor. convert first fills the parts every layout shares: the
 * avatar, identity badge, time, name and counters. A switch on the view type then fills the title,
 * cover, duration and price for the types that have them. Type 91 rows go through dealDynamicPics,
 * which shows a single cover, a three-column grid of pictures that opens an image viewer, or
 * nothing. The head and more buttons are registered as child clicks for the hosting screen.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.ImageLoader;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFollowItemAdapter extends BaseMultiItemQuickAdapter<ItemHomeFocusList, BaseViewHolder> {
    public HomeFollowItemAdapter(List<ItemHomeFocusList> data) {
        super(data);
        // These codes must match the item type each item reports, because the adapter picks the
        // layout by that value.
        addItemType(84, R.layout.item_follow_articel);
        addItemType(91, R.layout.item_follow_dynamic);
        addItemType(85, R.layout.item_follow_short_video);
        addItemType(86, R.layout.item_follow_video);
        addItemType(90, R.layout.item_follow_audio);

        // Codes 87, 88, 89 and 92 share the empty layout, and the switch in convert has no branch
        // for them.
        addItemType(87, R.layout.item_follow_empty);
        addItemType(88, R.layout.item_follow_empty);
        addItemType(89, R.layout.item_follow_empty);
        addItemType(92, R.layout.item_follow_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemHomeFocusList item) {
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, helper.getView(R.id.rivHead));
        // The badge is chosen in priority order. User type 260 gets guanfang. Otherwise an org id
        // above zero uses the badge returned for its org type, then a teacher id gives laoshi,
        // then a MakId gives shiming. Every path sets ivTip, so a recycled row never keeps a stale
        // badge.
        if(item.getUserType() == 260){
            helper.setImageResource(R.id.ivTip, R.drawable.guanfang);
        }else{
            if(item.getOrgId() > 0){
                int res = MyUtils.getUserIdentity(item.getOrgType());
                // A zero result clears the badge.
                if(res > 0)
                    helper.setImageResource(R.id.ivTip, res);
                else
                    helper.setImageResource(R.id.ivTip, 0);
            }else {
                if(item.getTeaId() > 0){
                    helper.setImageResource(R.id.ivTip, R.drawable.laoshi);
                }else if(item.getMakId() > 0){
                    helper.setImageResource(R.id.ivTip, R.drawable.shiming);
                }else{
                    helper.setImageResource(R.id.ivTip, 0);
                }
            }
        }
        String createTime = item.getPublishTime();
        // An empty publish time clears the previous text in a recycled row.
        if(!TextUtils.isEmpty(createTime)){
            String time = DateHelper.getFormatTime(createTime);
            helper.setText(R.id.tvTime, time);
        }else{
            helper.setText(R.id.tvTime, "");
        }
        // The duration is formatted once here and used by types 85, 86 and 90.
        int seconds = item.getDuration();
        String duration = DateHelper.secToTime(seconds);
        String coin = item.getCurrentPrice();
        // The share count is concatenated with "" so it reaches setText as text.
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvClickNum, item.getWatch())
                .setText(R.id.tvRemarkNum, item.getComment())
                .setText(R.id.tvLikeNum, item.getLikes())
                .setText(R.id.tvShareNum, item.getShare() + "");
        switch (helper.getItemViewType()){
            case 84:
                // Leading spaces indent the first line of the title. Short video (85) uses 12
                // spaces and the other types use 10.
                helper.setText(R.id.tvTitle, "          " + item.getTitle());
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, helper.getView(R.id.rivCover));
                break;
            case 85:
                helper.setText(R.id.tvTitle, "            " + item.getTitle())
                        .setText(R.id.tvLength, duration);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, helper.getView(R.id.rivCover));
                break;
            case 86:
                helper.setText(R.id.tvTitle, "          " + item.getTitle())
                        .setText(R.id.tvLength, duration);

                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, helper.getView(R.id.rivCover));
                // A non-empty price above zero shows the coin block with that price and hides the
                // free label. An empty or zero price does the reverse. For example, "0.00" shows
                // the free label and "5" shows the coin block with "5". Both views are set in each
                // branch, so recycled rows stay consistent.
                if(!TextUtils.isEmpty(coin) && Double.parseDouble(coin) > 0){
                    helper.setGone(R.id.tvFree, false)
                            .setGone(R.id.llCoin, true)
                            .setText(R.id.tvCoin, coin);
                }else{
                    helper.setGone(R.id.tvFree, true)
                            .setGone(R.id.llCoin, false);
                }
                break;


            case 90:
                helper.setText(R.id.tvTitle, "          " + item.getTitle()).setText(R.id.tvLength, duration);
                MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultaudio, helper.getView(R.id.rivCover));
                // Audio follows the same price rule as video.
                if(!TextUtils.isEmpty(coin) && Double.parseDouble(coin) > 0){
                    helper.setGone(R.id.tvFree, false)
                            .setGone(R.id.llCoin, true)
                            .setText(R.id.tvCoin, coin);
                }else{
                    helper.setGone(R.id.tvFree, true)
                            .setGone(R.id.llCoin, false);
                }
                break;

            case 91:
                helper.setText(R.id.tvTitle, "          " + item.getTitle());
                // For dynamic posts the cover field holds a comma-separated list of picture URLs.
                dealDynamicPics(helper, item.getCover());
                break;
        }
        helper.addOnClickListener(R.id.ivMore);
        helper.addOnClickListener(R.id.rivHead);
    }

    /**
     * There are three outcomes. An empty string hides both the grid and the single cover. One URL
     * shows only the single cover. Two or more URLs show only the grid.
     */
    private void dealDynamicPics(BaseViewHolder helper, String covers){
        if(!TextUtils.isEmpty(covers)){
            // For example, "a.jpg,b.jpg" splits into 2 parts and takes the grid path, while
            // "a.jpg" splits into 1 part and takes the single-cover path.
            String[] pics = covers.split(",");
            if(pics.length > 1){

                // The grid's view id comes from the xpopupext library's R class, not the app's.
                helper.setGone(com.lxj.xpopupext.R.id.recyclerView, true);
                helper.setGone(R.id.rivCover, false);

                RecyclerView rv = helper.getView(com.lxj.xpopupext.R.id.recyclerView);
                // Nested scrolling is disabled so the inner grid does not scroll on its own inside
                // the outer list.
                rv.setNestedScrollingEnabled(false);
                List<String> picList = Arrays.asList(pics);
                // A new inner adapter is built each time the row binds, wrapping the split array
                // directly.
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_home_follow_pic, picList) {

                    @Override
                    protected void convert(BaseViewHolder holer, String pic) {
                        MyUtils.loadImg(mContext, pic, R.drawable.defaultcoverrec, holer.getView(R.id.rivCover));
                    }
                };

                // The viewer sources are built in the same order as the grid, so a grid position
                // indexes the same picture in the viewer. Each URL first passes through
                // MyUtils.getImg.
                List<Object>temps = new ArrayList<>();
                for (String url : picList) {
                    temps.add(MyUtils.getImg(url));
                }
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The viewer opens from the tapped thumbnail at its position.
                        new XPopup.Builder(mContext)
                                .asImageViewer((ImageView) view, position, temps, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // When the viewer pages to another picture, the source view
                                // switches to the grid child at that index, so closing returns to
                                // the matching thumbnail.
                                popupView.updateSrcView((ImageView) rv.getChildAt(position));
                            }
                        }, new ImageLoader())
                                .show();
                    }
                });

                ArmsUtils.configRecyclerView(rv, new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                rv.setAdapter(adapter);
            }else{

                helper.setGone(com.lxj.xpopupext.R.id.recyclerView, false);
                helper.setGone(R.id.rivCover, true);
                MyUtils.loadImg(mContext, covers, R.drawable.defaultcoverrec, helper.getView(R.id.rivCover));
                // A single cover is reported to the host as a child click instead of opening the
                // in-adapter viewer.
                helper.addOnClickListener(R.id.rivCover);
            }
        }else{

            helper.setGone(com.lxj.xpopupext.R.id.recyclerView, false);
            helper.setGone(R.id.rivCover, false);
        }
    }
}
