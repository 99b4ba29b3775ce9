/*
 * Supplies a fixed list of seven colors to a horizontal RecyclerView as swatches and marks one
 * selected position as checked. Tapping a swatch makes it the selection, rebinds every row so only
 * that row shows checked, and reports the color to the listener. The toolbar passes -1 to clear
 * the mark when the editor reports new state.
 */
package com.company.component.article.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.company.component.article.R;

import java.util.ArrayList;

/**
 * 字体颜色通用Adapter
 */
class TextColorAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<Integer> mColors = new ArrayList<>();
    /**
     * Index of the checked swatch; it starts at 0, and -1 means none is checked.
     */
    private int mSelectPosition;
    private OnTextColorChangedListener mOnCheckListener;

    public TextColorAdapter(Context context, OnTextColorChangedListener listener) {
        mContext = context;
        mSelectPosition = 0;
        mOnCheckListener = listener;
        mColors.add(0xFF222222);
        mColors.add(0xFF02A3FE);
        mColors.add(0xFF17E7CF);
        mColors.add(0xFF60D838);
        mColors.add(0xFFFBE230);
        mColors.add(0xFFFF644E);
        mColors.add(0xFFEF5FA7);
    }

    /**
     * Sets the selection and then rebinds every row, since both the old and the new row have to
     * change.
     */
    public void notifyDataSetChanged(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rich_text_color, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        colorHolder.ivColor.setFillColor(mColors.get(position));
        // Every bind sets checked either way, because recycled holders may still show an earlier
        // state.
        colorHolder.ivColor.setChecked(position == mSelectPosition);
        colorHolder.ivColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the tap happens rather than using the bound one, because
                // rows can move. NO_POSITION during a data change is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                notifyDataSetChanged(position);
                if (mOnCheckListener != null) {
                    mOnCheckListener.onTextColorChanged(mColors.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mColors.size();
    }

    private class ColorHolder extends RecyclerView.ViewHolder {

        RichTextColorView ivColor;

        ColorHolder(View itemView) {
            super(itemView);
            ivColor = itemView.findViewById(R.id.iv_rich_text_color);
        }
    }

    public interface OnTextColorChangedListener {
        void onTextColorChanged(int color);
    }
}
