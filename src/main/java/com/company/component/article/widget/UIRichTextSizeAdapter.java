/*
 * Shows seven size labels in a horizontal RecyclerView, drawing the selected one in a highlight
 * color and a stroked style. A tap selects that row, rebinds every row and reports the row index
 * plus one to the listener, not the label's text. The toolbar passes -1 to clear the highlight.
 */
package com.company.component.article.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.component.article.R;

import java.util.ArrayList;

/**
 * 字体大小样式
 * Size Adapter
 */
public class UIRichTextSizeAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnTextSizeChangedListener mOnTextChangedListener;
    private ArrayList<String> mSizes = new ArrayList<>();
    /**
     * Starts at 3, the "19px" row; -1 means no row is highlighted.
     */
    private int mSelectPosition;

    public UIRichTextSizeAdapter(Context context, OnTextSizeChangedListener listener) {
        mContext = context;
        mOnTextChangedListener = listener;
        mSizes.add("13px");
        mSizes.add("15px");
        mSizes.add("17px");
        mSizes.add("19px");
        mSizes.add("21px");
        mSizes.add("23px");
        mSizes.add("25px");
        mSelectPosition = 3;
    }

    /**
     * Updates the selection and rebinds every row, since both the old and the new row need
     * redrawing.
     */
    public void notifyDataSetChanged(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_rich_text_size, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SizeHolder sizeHolder = (SizeHolder) holder;
        // Color and paint style are set on every bind because holders are recycled.
        // FILL_AND_STROKE thickens the selected label's glyphs.
        sizeHolder.tvTexSize.setTextColor(mSelectPosition == position ? 0xFF51B9B7 : 0xFF333333);
        sizeHolder.tvTexSize.getPaint().setStyle(mSelectPosition == position ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        sizeHolder.tvTexSize.setText(mSizes.get(position));

        sizeHolder.tvTexSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read when the tap happens rather than captured at bind time;
                // NO_POSITION during a data change is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                notifyDataSetChanged(position);
                if (mOnTextChangedListener != null) {
                    // Sends a 1-based index: tapping "13px" at position 0 sends 1, and "25px" at
                    // position 6 sends 7.
                    mOnTextChangedListener.onTextSizeChanged(position + 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSizes.size();
    }

    private class SizeHolder extends RecyclerView.ViewHolder {

        TextView tvTexSize;

        SizeHolder(View itemView) {
            super(itemView);
            tvTexSize = itemView.findViewById(R.id.tv_rich_text_size);
        }
    }

    public interface OnTextSizeChangedListener {
        void onTextSizeChanged(int fontSize);
    }
}
