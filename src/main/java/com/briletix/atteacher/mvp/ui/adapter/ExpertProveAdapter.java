/*
 * Draggable grid of expert-verification photos. The first PhotoUploadBean with no local path is
 * shown as the add-photo cell. Every other cell is loaded by Glide from its local path, or else
 * from its remote path with ic_default_image as placeholder and error image. findPosByLocalPath
 * finds a photo's row. A Progress payload sent to that row goes through onBindViewHolder, which
 * updates only the wave overlay instead of binding the row again.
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

/**
 * ================================================
 * 专家验证上传照片适配器
 * <p>
 * ================================================
 */
public class ExpertProveAdapter extends BaseItemDraggableAdapter<PhotoUploadBean, BaseViewHolder> {

    /**
     * Photo cap checked in convert: the empty first cell acts as the add button only while the
     * list holds nine or fewer entries.
     */
    public static final int MAX_SIZE = 9;

    public ExpertProveAdapter() {
        super(R.layout.item_expert_prove_submit, null);
    }

    /**
     * Linear search that returns the first index whose local path equals localPath, or -1 if none
     * matches. localPath must not be null, because equals is called on it.
     */
    public int findPosByLocalPath(String localPath) {
        int pos = -1;
        List<PhotoUploadBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            PhotoUploadBean tmp = list.get(i);
            if (localPath.equals(tmp.getLocalPath())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payload, the full bind runs. Otherwise only the first payload is read, and it is
        // cast to Progress.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Progress progress = (Progress) payloads.get(0);
            // A fraction of 0.456 becomes 45, so the overlay shows level 45 and the text "45%". A
            // fraction of 1.0 gives 100 and hides the overlay.
            int fractioin = (int) (progress.fraction * 100);
            if (fractioin < 100) {
                WaveLoadingView loading = holder.getView(R.id.waveLoadingView);
                if (loading.getVisibility() == View.GONE) {
                    loading.setVisibility(View.VISIBLE);
                }
                loading.setProgressValue(fractioin);
                loading.setCenterTitle(fractioin + "%");
                loading.startAnimation();
            } else {
                holder.setVisible(R.id.waveLoadingView, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoUploadBean item) {
        int position = helper.getAdapterPosition();
        // The add cell needs all three conditions: list size at most MAX_SIZE, position 0 and an
        // empty local path. Every other cell shows ll_del and registers it for child clicks.
        if (mData.size() <= MAX_SIZE && position == 0 && TextUtils.isEmpty(item.getLocalPath())) {
            helper.setImageResource(R.id.iv1, R.drawable.zjzs);// 选择照片 默认加号图片
            helper.setVisible(R.id.ll_del, false);
        } else {
            if (!TextUtils.isEmpty(item.getLocalPath())) {
                Glide.with(mContext).load(item.getLocalPath()).into((ImageView) helper.getView(R.id.iv1));
            } else {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_default_image);
                options.error(R.drawable.ic_default_image);
                Glide.with(mContext).load(item.getPath()).apply(options).into((ImageView) helper.getView(R.id.iv1));
            }

            helper.setVisible(R.id.ll_del, true);
            helper.addOnClickListener(R.id.ll_del);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A layout id of 0 falls back to item_reg_prove_submit.
        return LayoutInflater.from(mContext).inflate(layoutResId != 0 ? layoutResId : R.layout.item_reg_prove_submit, parent, false);
    }
}
