/*
 * Shows a personal homepage feed of ItemDraft items of six module types. Items of type 91 use
 * item_my_dynamic, and 84, 85, 86, 89 and 90 share item_my_homepage. BaseMultiItemQuickAdapter
 * picks the layout by each item's type, while convert branches on getModuleId, so the two must
 * agree. Dynamic rows hand their comma-separated cover string to dealDynamicPics, which shows one
 * cover, a nested three-column image grid that opens a full-screen viewer, or nothing.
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
import com.briletix.atteacher.mvp.model.entity.ItemDraft;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ================================================
 * 个人主页
 * ================================================
 */
public class MyHomepageAdapter extends BaseMultiItemQuickAdapter<ItemDraft, BaseViewHolder> {

    /**
     * Each addItemType call ties one item type to a row layout, so every item's type must be one
     * of these six values.
     */
    public MyHomepageAdapter(List<ItemDraft> data) {
        super(data);
        addItemType(84, R.layout.item_my_homepage);
        addItemType(91, R.layout.item_my_dynamic);
        addItemType(85, R.layout.item_my_homepage);
        addItemType(86, R.layout.item_my_homepage);
        addItemType(90, R.layout.item_my_homepage);
        addItemType(89, R.layout.item_my_homepage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDraft item) {
        // getDuration must hold a decimal integer string for every row, 91 included, because
        // Integer.parseInt throws NumberFormatException on null or other text before any branch
        // runs.
        int praseTime = Integer.parseInt(item.getDuration());
        String centerTime = DateHelper.secToTime(praseTime);
        if (item.getModuleId() == 91) {
            String createTime = item.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                String formatTime = DateHelper.getFormatTime(createTime);
                helper.setText(R.id.tvTime, formatTime);
            }
            String title = item.getTitle();
            // Joining the counts with "" makes them text; an int passed alone would select the
            // setText overload that takes a string resource id.
            helper.setText(R.id.tvTitle, "          " + title)
                    .setText(R.id.tvClickNum, item.getWatch() + "")
                    .setText(R.id.tvRemarkNum, item.getComment())
                    .setText(R.id.tvLikeNum, item.getLikes())
                    .setText(R.id.tvShareNum, item.getShare() + "");
            String covers = item.getCover();
            dealDynamicPics(helper, covers);
        } else {
            helper.setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvTime, item.getPublishTime())
                    .setText(R.id.tvPlayNum, item.getWatch() + "")
                    .setText(R.id.tvTimeDistance, centerTime)
                    .setText(R.id.tvRemarkNum, item.getComment());
            // The duration label is hidden on each bind, and only the two video cases, 85 and 86,
            // show it again, so article, audio and album rows never show a leftover duration.
            helper.setGone(R.id.tvTimeDistance, false);
            ImageView iv = helper.getView(R.id.ivPic);
            // Each case sets the type label, shows llVideo only for 85 and 86 (setVisible false
            // keeps its space), and loads the cover with a placeholder drawable of its own.
            switch (item.getModuleId()) {
                case 84:
                    helper.setText(R.id.tvState, "文章");
                    helper.setVisible(R.id.llVideo, false);
                    MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultarticle, iv);
                    break;
                case 90:
                    helper.setText(R.id.tvState, "音频");
                    helper.setVisible(R.id.llVideo, false);
                    MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultaudio, iv);
                    break;
                case 89:
                    helper.setText(R.id.tvState, "专辑");
                    helper.setVisible(R.id.llVideo, false);
                    MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultzhuanji, iv);
                    break;
                case 85:
                    helper.setText(R.id.tvState, "短视频");
                    helper.setVisible(R.id.llVideo, true);
                    helper.setGone(R.id.tvTimeDistance, true);
                    MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultshortvideo, iv);
                    break;
                case 86:
                    helper.setText(R.id.tvState, "视频");
                    helper.setVisible(R.id.llVideo, true);
                    helper.setGone(R.id.tvTimeDistance, true);
                    MyUtils.loadImg(mContext, item.getCover(), R.drawable.defaultvideo, iv);
                    break;
            }

        }
    }

    /**
     * Splits covers on commas. Two or more entries, such as "a.jpg,b.jpg", show the llNine grid
     * and hide rivCover. One entry shows rivCover alone, with R.drawable.defaultdongtai as
     * fallback. An empty or null string hides both.
     */
    private void dealDynamicPics(BaseViewHolder helper, String covers) {
        if (!TextUtils.isEmpty(covers)) {
            String[] temps = covers.split(",");
            if (temps.length > 1) {
                helper.setGone(R.id.llNine, true);
                helper.setGone(R.id.rivCover, false);
                RecyclerView rv = helper.getView(R.id.recyclerView);
                // With nested scrolling off, the outer list handles flings that start over the
                // inner grid.
                rv.setNestedScrollingEnabled(false);
                List<String> pics = Arrays.asList(temps);
                // A new grid adapter is built and set on every bind, replacing whatever grid a
                // recycled row showed before.
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_home_follow_pic, pics) {
                    @Override
                    protected void convert(BaseViewHolder holer, String pic) {
                        MyUtils.loadImg(mContext, pic, R.drawable.defaultcoverrec, (ImageView) holer.getView(R.id.rivCover));
                    }
                };
                // The viewer gets MyUtils.getImg of each URL in grid order, so the clicked
                // position indexes both lists alike.
                List<Object> temps1 = new ArrayList<>();
                for (String tempUrl : pics) {
                    temps1.add(MyUtils.getImg(tempUrl));
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        new XPopup.Builder(mContext)
                                .asImageViewer((ImageView) view, position, temps1,
                                        new OnSrcViewUpdateListener() {
                                            @Override
                                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                                // As the viewer pages, the grid child at the new
                                                // position becomes its source view, which XPopup
                                                // uses for the closing animation.
                                                popupView.updateSrcView((ImageView) rv.getChildAt(position));
                                            }
                                        },
                                        new ImageLoader())
                                .show();
                    }
                });
                ArmsUtils.configRecyclerView(rv, new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                rv.setAdapter(adapter);

            } else {
                helper.setGone(R.id.llNine, false);
                helper.setGone(R.id.rivCover, true);
                MyUtils.loadImg(mContext, covers, R.drawable.defaultdongtai, (ImageView) helper.getView(R.id.rivCover));
                // A tap on the single cover goes to the outer adapter's child-click listener,
                // while grid images are handled in place by the viewer above.
                helper.addOnClickListener(R.id.rivCover);
            }
        } else {
            helper.setGone(R.id.llNine, false);
            helper.setGone(R.id.rivCover, false);
        }
    }
}
