/*
 * Shows playback segments as a vertical list whose rows are labeled by their position, and colors
 * the selected row. setVideoUrls replaces the rows and the item click listener. notifyItemSelected
 * moves the highlight by storing the index in the adapter and rebinding all rows.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.business.room.bean.RoomLivePlayback;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回放
 *
 */

public class LivePlaybackVideos extends FrameLayout {

    protected RecyclerView rcvPlayback;

    private VideoListAdapter videoAdapter;

    public LivePlaybackVideos(Context context) {
        super(context);
        init(context);
    }

    public LivePlaybackVideos(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePlaybackVideos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        View queue = inflate(context, R.layout.live_palybak_queue, this);
        rcvPlayback = queue.findViewById(R.id.rcv_playback);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcvPlayback.setLayoutManager(linearLayoutManager);
        videoAdapter = new VideoListAdapter();
        rcvPlayback.setAdapter(videoAdapter);
    }

    /**
     * The adapter receives the caller's own list; row labels depend only on position, not on any
     * field of the items.
     */
    public void setVideoUrls(List<RoomLivePlayback.VideoPlayback> videos, BaseQuickAdapter.OnItemClickListener listener) {
        List<RoomLivePlayback.VideoPlayback> data = new ArrayList<>();
        data.addAll(videos);
        videoAdapter.setNewData(videos);
        videoAdapter.setOnItemClickListener(listener);
    }

    /**
     * A full rebind is used because both the previously highlighted row and the new one must be
     * recolored; an index outside the list highlights no row.
     */
    public void notifyItemSelected(int position) {
        videoAdapter.curPosition = position;
        videoAdapter.notifyDataSetChanged();
    }

    public static class VideoListAdapter extends BaseQuickAdapter<RoomLivePlayback.VideoPlayback, BaseViewHolder> {

        /**
         * Index of the highlighted row; it starts at 0, so the first segment is highlighted before
         * any selection.
         */
        private int curPosition;

        public VideoListAdapter() {
            super(R.layout.item_live_playback_item);
            curPosition = 0;
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomLivePlayback.VideoPlayback item) {
            TextView textView = helper.getView(R.id.tv_playback_text);
            int adapterPosition = helper.getAdapterPosition();
            // Position 0 gives 第1段; the highlighted row gets the accent color and every other row
            // is grey.
            textView.setText(String.format("第%s段", adapterPosition + 1));
            textView.setTextColor(curPosition == adapterPosition ? 0xFF6BF6F2 : 0xFF999999);
        }

    }
}
