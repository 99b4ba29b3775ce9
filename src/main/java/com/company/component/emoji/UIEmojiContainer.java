/*
 * Shows the emoji from AndroidEmoji.getEmojis in a seven-column grid with one delete cell after
 * the last emoji, and reports taps to the listener set through setOnItemClickListener. The
 * listener is read at tap time, so it can be set or replaced after the grid is built.
 */
package com.company.component.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表情面板：表情网格，最后一格为删除
 */
public class UIEmojiContainer extends FrameLayout {

    private static final int SPAN_COUNT = 7;
    /**
     * Text shown in the extra delete cell.
     */
    private static final String DELETE_TEXT = "\u232B";

    private EmojiItemClickListener mListener;

    public interface EmojiItemClickListener {
        void onEmojiClick(String emoji);

        void onDeleteClick();
    }

    public UIEmojiContainer(Context context) {
        this(context, null);
    }

    public UIEmojiContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        // With 24 emoji plus the delete cell, the 25 cells fill rows of 7, 7, 7 and 4.
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // The emoji list is read once here; the adapter never refreshes it.
        recyclerView.setAdapter(new EmojiAdapter(AndroidEmoji.getEmojis()));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(EmojiItemClickListener listener) {
        mListener = listener;
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] mEmojis;

        EmojiAdapter(String[] emojis) {
            mEmojis = emojis;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // A 44 dp row height in pixels, e.g. 88 px at density 2.0.
            int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the
            // TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            // The position one past the last emoji is the delete cell.
            boolean isDelete = position == mEmojis.length;
            textView.setText(isDelete ? DELETE_TEXT : mEmojis[position]);
            // Each bind replaces the click handler a recycled view carried, so taps always use
            // this position; a null listener makes the tap do nothing.
            textView.setOnClickListener(v -> {
                if (mListener == null) {
                    return;
                }
                if (isDelete) {
                    mListener.onDeleteClick();
                } else {
                    mListener.onEmojiClick(mEmojis[position]);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the emoji count, for the delete cell.
            return mEmojis.length + 1;
        }
    }
}
