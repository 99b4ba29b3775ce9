/*
 * Shows a draggable list of PhotoUploadBean entries for submission. Position 0, when it has no
 * local path and the list is no longer than MAX_SIZE, is drawn as a fixed tile without a delete
 * button; every other row loads its image and exposes a delete click. Upload progress arrives as
 * partial updates: a caller locates the row with findPosByLocalPath and notifies it with a
 * Progress payload, and the payload path of onBindViewHolder redraws only the wave progress view
 * instead of reloading the image.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.faqs.student.R;

import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class PhotoSubmitAdapter extends BaseItemDraggableAdapter<PhotoUploadBean, BaseViewHolder> {

    /**
     * Upper bound checked in convert: the position-0 tile is only drawn while the list holds at
     * most this many entries.
     */
    public static final int MAX_SIZE = 9;



    public PhotoSubmitAdapter() {
        super(R.layout.item_photo_submit,null);
    }


    /**
     * Linear scan returning the index of the first entry whose local path equals the argument, or
     * -1 when none does; path must be non-null because equals is called on it.
     */
    public int findPosByLocalPath(String path){
        int pos = -1;
        List<PhotoUploadBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            PhotoUploadBean  tmp = list.get(i);
            if (path.equals(tmp.getLocalPath())){
                pos = i;
                break;
            }
        }

        return pos;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Without payloads this is a normal full bind, which runs convert.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //此处更新需要的数据内容
            Progress progress = (Progress) payloads.get(0);
            // The first payload must be a Progress, or the cast throws; its fraction is scaled and
            // truncated, e.g. 0.457 becomes 45 and the title reads "45%", while 1.0 gives 100 and
            // hides the view.
            int fractioin = (int) (progress.fraction * 100);
            if (fractioin<100){
                WaveLoadingView waveLoadingView = holder.getView(R.id.waveLoadingView);
                // Visibility is restored only when the view is GONE, which brings it back for a
                // row reused after an earlier hide.
                if (waveLoadingView.getVisibility() == View.GONE)
                    waveLoadingView.setVisibility(View.VISIBLE);
                waveLoadingView.setProgressValue(fractioin);
                waveLoadingView.setCenterTitle(fractioin+"%");
                waveLoadingView.startAnimation();
            }else {
                // 文件上传完成，隐藏进度条
                holder.setVisible(R.id.waveLoadingView,false);
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoUploadBean item) {
        int position = helper.getAdapterPosition();
        // Example: with four entries and an empty local path at index 0 the fixed drawable is
        // shown and delete hidden; with ten entries the same row falls through and loads getPath
        // with the default image.
        if (mData.size()<=MAX_SIZE && position == 0 && TextUtils.isEmpty(item.getLocalPath())){
            helper.setImageResource(R.id.iv1,R.drawable.search_xj_p);
            helper.setVisible(R.id.ll_del,false);
        }
        else {
            // A local file path takes priority; only without one is the remote path loaded, with
            // ic_default_image as placeholder and error image.
            if (!TextUtils.isEmpty(item.getLocalPath())){
                Glide.with(mContext).load(
                        item.getLocalPath())
                        .into((ImageView) helper.getView(R.id.iv1));
            }else {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_default_image);
                options.error(R.drawable.ic_default_image);
                Glide.with(mContext).load(
                        item.getPath())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.iv1));

            }
            helper.setVisible(R.id.ll_del,true);
            // Registering ll_del routes the delete tap to the host's item-child click listener,
            // which does the removal.
            helper.addOnClickListener(R.id.ll_del);

        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A layout id of 0 falls back to item_photo_submit; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return LayoutInflater.from(mContext).inflate(layoutResId != 0 ? layoutResId:R.layout.item_photo_submit,parent,false);
    }
}
