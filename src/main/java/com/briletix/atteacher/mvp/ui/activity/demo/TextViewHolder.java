/*
 * Holds one row's view and finds its tv_item text view once, so binding a row does not search the
 * layout again.
 */
package com.briletix.atteacher.mvp.ui.activity.demo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.faqs.student.R;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView tvItem;

    public TextViewHolder(View itemView) {
        super(itemView);
        tvItem = (TextView) itemView.findViewById(R.id.tv_item);
    }
}
