// Stand-in for the Aliyun short-video demo module svideo.media (com.aliyun.svideo.media), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A grid of the device's videos whose length is in the given range, newest first; tapping one
 * hands it to the click listener.
 */
public class MutiMediaView extends FrameLayout {
    private final List<MediaInfo> mMedia = new ArrayList<>();
    private final RecyclerView mGrid;
    private long mMinDuration;
    private long mMaxDuration = Long.MAX_VALUE;
    /**
     * This stub has no back or next button, so this listener is stored but never called, unlike
     * the library's view, whose own buttons call onBack and onNext.
     */
    private OnActionListener mOnActionListener;
    private OnMediaClickListener mOnMediaClickListener;
    private volatile boolean mDestroyed;

    public interface OnActionListener {
        void onNext(boolean isReachedMaxDuration);

        void onBack();
    }

    public interface OnMediaClickListener {
        void onClick(MediaInfo mediaInfo);
    }

    public MutiMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGrid = new RecyclerView(context);
        mGrid.setLayoutManager(new GridLayoutManager(context, 4));
        mGrid.setAdapter(new MediaAdapter());
        addView(mGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The grid has the one order, newest first. */
    public void setMediaSortMode(int sortMode) {
    }

    public void setVideoDurationRange(int min, int max) {
        mMinDuration = min;
        mMaxDuration = max;
    }

    public void setOnActionListener(OnActionListener listener) {
        mOnActionListener = listener;
    }

    public void setOnMediaClickListener(OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
    }

    /** Reads the videos from the media store off the main thread and shows them. */
    public void loadMedia() {
        Context context = getContext();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<MediaInfo> found = new ArrayList<>();
            String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Video.Media.DURATION + " >= ? AND " + MediaStore.Video.Media.DURATION + " <= ?",
                    new String[]{String.valueOf(mMinDuration), String.valueOf(mMaxDuration)},
                    MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    MediaInfo info = new MediaInfo();
                    info.fileUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
                    info.filePath = cursor.getString(1);
                    info.duration = cursor.getLong(2);
                    found.add(info);
                }
            }
            handler.post(() -> {
                if (!mDestroyed) {
                    mMedia.clear();
                    mMedia.addAll(found);
                    mGrid.getAdapter().notifyDataSetChanged();
                }
            });
        }).start();
    }

    /**
     * This only stops a load that is still running from filling the grid afterwards. It does not
     * cancel the query.
     */
    public void onDestroy() {
        mDestroyed = true;
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView time = new TextView(parent.getContext());
            time.setTextColor(0xFFFFFFFF);
            cell.addView(time, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaInfo info = mMedia.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            Glide.with(cell).load(info.fileUri).into((ImageView) cell.getChildAt(0));
            long seconds = info.duration / 1000;
            ((TextView) cell.getChildAt(1)).setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
            cell.setOnClickListener(v -> {
                if (mOnMediaClickListener != null) {
                    mOnMediaClickListener.onClick(info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMedia.size();
        }
    }
}
