/*
 * Shows a list of TextData in a RecyclerView, one item_text row per entry, and fills each row's
 * tvItem with that entry's text.
 */
package com.briletix.atteacher.mvp.ui.activity.demo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.faqs.student.R;

import java.util.List;

public class TextRecycleViewAdapter extends RecyclerView.Adapter<TextViewHolder> {
    private List<TextData> textDataList;
    private Context mContext;

    public TextRecycleViewAdapter(List<TextData> textDataList) {
        this.textDataList = textDataList;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is overwritten from the parent on every call and here only supplies the
        // inflater. With attachToRoot false, the parent's layout params apply without attaching
        // the row.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        // Reads the list passed to the constructor, which is stored without copying, so later
        // changes to it show once the RecyclerView is notified.
        TextData textData = textDataList.get(position);
        holder.tvItem.setText(textData.getText());
    }

    @Override
    public int getItemCount() {
        return textDataList.size();
    }
}
