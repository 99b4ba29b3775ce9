/*
 * Shows offline cache rows from the item_offlie_cache layout, labelled by item type with a
 * progress bar and a percent text. Types 1, 2 and 3 each set a label, the llVideo visibility and a
 * fixed progress value.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemOfflineCache;
import com.briletix.faqs.student.R;

public class OfflineCacheAdapter extends BaseQuickAdapter<ItemOfflineCache, BaseViewHolder> {

    public OfflineCacheAdapter() {
        super(R.layout.item_offlie_cache);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemOfflineCache item) {
        // The progress bar is fetched once and updated inside whichever case matches.
        ProgressBar pb = helper.getView(R.id.progress);
        // Only types 1, 2 and 3 are handled; for any other type the row keeps whatever its views
        // already held. Only type 2 shows llVideo.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tvTip, "文章");
                helper.setGone(R.id.llVideo, false);
                pb.setProgress(32);
                helper.setText(R.id.tvPsNum, "32%");
                break;
            case 2:
                helper.setText(R.id.tvTip, "视频");
                helper.setGone(R.id.llVideo, true);
                pb.setProgress(8);
                helper.setText(R.id.tvPsNum, "8%");
                break;
            case 3:
                helper.setText(R.id.tvTip, "音频");
                helper.setGone(R.id.llVideo, false);
                pb.setProgress(0);
                helper.setText(R.id.tvPsNum, "0%");
                break;
        }
    }
}
