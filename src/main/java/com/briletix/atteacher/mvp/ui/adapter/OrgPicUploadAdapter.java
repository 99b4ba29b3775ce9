/*
 * Manages a draggable grid of photos being uploaded, some local and some already on the server.
 * Full binds show each picture with a delete button. The first row, when it has no local path,
 * shows a placeholder image instead. Partial refreshes carry an upload Progress and update only
 * the wave loading view. Helpers read getData() to count and collect uploaded items and to find a
 * row by its local path.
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

/**
 * 支持 拖动
 */

public class OrgPicUploadAdapter extends BaseItemDraggableAdapter<PhotoUploadBean, BaseViewHolder> {
    /**
     * Once the list holds more than this many items, the first row is also shown as a normal
     * picture instead of the placeholder.
     */
    public static final int MAX_SIZE = 500;

    public OrgPicUploadAdapter() {
        // The null list is replaced by an empty one in the base adapter, so getData() is never
        // null here.
        super(R.layout.item_pic_upload, null);
    }

    /**
     * @return 已经上传的服务器图片集合
     */
    public List<PhotoUploadBean> getOnlineBean() {
        // The returned list is new, but it holds the same bean objects as the adapter's data.
        List<PhotoUploadBean> onlineList = new ArrayList<>();
        List<PhotoUploadBean> list = getData();
        for (int index = 0; index < list.size(); index++) {
            PhotoUploadBean tmp = list.get(index);
            if (tmp.isOnline()) {
                onlineList.add(tmp);
            }
        }
        return onlineList;
    }

    /**
     * @return 已经上传到服务器的图片数量
     */
    public int getOnlinePicNum() {
        int num = 0;
        List<PhotoUploadBean> list = getData();
        for (int index = 0; index < list.size(); index++) {
            PhotoUploadBean tmp = list.get(index);
            if (tmp.isOnline()) {
                num++;
            }
        }
        return num;
    }

    /**
     * Returns the index of the first item whose local path equals path, or -1 when none does; path
     * must not be null.
     */
    public int findPosByLocalPath(String path) {
        int pos = -1;
        List<PhotoUploadBean> list = getData();
        for (int index = 0; index < list.size(); index++) {
            PhotoUploadBean tmp = list.get(index);
            if (path.equals(tmp.getLocalPath())) {
                pos = index;
                break;
            }
        }
        return pos;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload is a progress update: the first payload is cast to Progress and only
        // the wave view changes.
        if (payloads != null && !payloads.isEmpty()) {
            //局部刷新
            Progress progress = (Progress) payloads.get(0);
            // fraction runs from 0 to 1 and is truncated to a whole percent, so 0.456 gives 45.
            int fractioin = (int) (progress.fraction * 100);
            if (fractioin < 100) {
                WaveLoadingView loading = (WaveLoadingView) holder.getView(R.id.waveLoadingView);
                if (loading.getVisibility() == View.GONE) {
                    loading.setVisibility(View.VISIBLE);
                }
                loading.setProgressValue(fractioin);
                loading.setCenterTitle(fractioin + "%");
                loading.startAnimation();
            } else {
                // At 100% the wave view is made invisible rather than gone, so the row keeps its
                // layout.
                holder.setVisible(R.id.waveLoadingView, false);
            }

        } else {
            // With no payloads, the normal full bind runs, which calls convert.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoUploadBean item) {
        final int position = helper.getAdapterPosition();//获取下标
        // The placeholder branch is used only when the list has at most MAX_SIZE items and this is
        // row 0 with an empty local path.
        if (mData.size() > MAX_SIZE || (position != 0 || !TextUtils.isEmpty(item.getLocalPath()))) {//位置  第一个 并且 没有 本地图片路径  出现正字图片
            // A local file path takes precedence; otherwise the server path is loaded, with
            // ic_default_image as placeholder and error image.
            if (!TextUtils.isEmpty(item.getLocalPath())) {
                Glide.with(mContext).load(item.getLocalPath()).into((ImageView) helper.getView(R.id.ivPic));
            } else {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_default_image);
                options.error(R.drawable.ic_default_image);
                Glide.with(mContext).load(item.getPath()).apply(options).into((ImageView) helper.getView(R.id.ivPic));
            }
            helper.setVisible(R.id.ll_del, true);
            // Registers the delete button so the screen receives taps for this row.
            helper.addOnClickListener(R.id.ll_del);
        } else {
            helper.setImageResource(R.id.ivPic, R.drawable.pic_zheng);
            helper.setVisible(R.id.ll_del, false);

        }

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutResId != 0 ? layoutResId :
                R.layout.item_photo_submit, parent, false);
    }

}
