/*
 * Shows a draggable list of PhotoUploadBean pictures for upload and reports which of them are
 * already online. Position 0, when it has no local path and the list is no longer than MAX_SIZE,
 * is drawn as a fixed tile without a delete button; other rows show the local file if present or
 * the remote path otherwise. Upload progress comes as partial updates: the caller finds a row with
 * findPosByLocalPath and notifies it with a Progress payload, which redraws only the wave progress
 * view. getOnlineBean and getOnlinePicNum both filter the same data by isOnline.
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

import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class PicUploadAdapter extends BaseItemDraggableAdapter<PhotoUploadBean, BaseViewHolder> {


    /**
     * Upper bound checked in convert: the position-0 tile is only drawn while the list holds at
     * most this many entries.
     */
    public static final int MAX_SIZE = 9;

    public PicUploadAdapter() {
        super(R.layout.item_pic_upload,null);
    }

    /**
     * Returns a new list of the entries flagged online, in adapter order; the fixed tile row is
     * included only if it is itself flagged.
     */
    public List<PhotoUploadBean> getOnlineBean(){
        List<PhotoUploadBean> onlineList = new ArrayList<>();
        List<PhotoUploadBean>  list = getData();
        for (int i = 0; i < list.size(); i++) {
            PhotoUploadBean  tmp = list.get(i);
            if (tmp.isOnline()){
                onlineList.add(tmp);
            }
        }

        return onlineList;
    }

    /**
     * Counts the same entries getOnlineBean returns, without building a list; an empty adapter
     * gives 0.
     */
    public int getOnlinePicNum(){
        int result = 0;
        List<PhotoUploadBean>  list = getData();
        for (int i = 0; i < list.size(); i++) {
            PhotoUploadBean  tmp = list.get(i);
            if (tmp.isOnline()){
                result++;
            }
        }

        return result;
    }

    /**
     * Linear scan returning the first index whose local path equals the argument, or -1; path must
     * be non-null because equals is called on it.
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
        if (payloads == null || payloads.isEmpty()) {
            // Without payloads this is a normal full bind, which runs convert.
            onBindViewHolder(holder, position);
        } else {
            //此处更新需要的数据内容
            Progress progress = (Progress) payloads.get(0);
            // The first payload must be a Progress, or the cast throws; fraction is scaled and
            // truncated, e.g. 0.99 gives 99 and "99%", while 1.0 gives 100 and hides the view.
            int fractioin = (int) (progress.fraction * 100);
            if (fractioin<100){
                WaveLoadingView waveLoadingView = holder.getView(R.id.waveLoadingView);
                // Making the view visible only when GONE restores it on a row that was hidden
                // after an earlier upload.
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
        // Example: three entries with an empty local path at index 0 show pic_zheng and hide
        // delete; with ten entries that row instead loads getPath with the default image.
        if (mData.size()<=MAX_SIZE && position == 0 && TextUtils.isEmpty(item.getLocalPath())){
            helper.setImageResource(R.id.ivPic,R.drawable.pic_zheng);
            helper.setVisible(R.id.ll_del,false);    //删除按钮
        }
        else {
            // A local file path takes priority; otherwise the remote path loads with
            // ic_default_image as placeholder and error image.
            if (!TextUtils.isEmpty(item.getLocalPath())){
                Glide.with(mContext).load(
                        item.getLocalPath())
                        .into((ImageView) helper.getView(R.id.ivPic));
            }else {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_default_image);
                options.error(R.drawable.ic_default_image);
                Glide.with(mContext).load(
                        item.getPath())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.ivPic));

            }
            helper.setVisible(R.id.ll_del,true);
            // Registering ll_del sends the delete tap to the host's item-child click listener.
            helper.addOnClickListener(R.id.ll_del);

        }

    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A layout id of 0 falls back to item_photo_submit rather than the item_pic_upload passed
        // to the constructor; attachToRoot is false because RecyclerView attaches the view itself.
        return LayoutInflater.from(mContext).inflate(layoutResId != 0 ? layoutResId : R.layout.item_photo_submit,parent,false);
    }
}
