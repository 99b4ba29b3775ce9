/*
 * Binds each row's name into a tag text view and marks the tag selected when the row's id equals
 * the id last given to setSelectedId. Callers must call notifyDataSetChanged afterwards for a new
 * selection to show.
 */
package com.briletix.atteacher.app.widget.linkageLocal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.faqs.student.R;

import java.util.List;
import java.util.Objects;

public class LinkageRowAdapter extends BaseQuickAdapter<AppSyncData, BaseViewHolder> {
    private Long selectedId;

    public LinkageRowAdapter(List<AppSyncData> data) {
        super(R.layout.item_linkage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppSyncData item) {
        TextView tvTag = helper.getView(R.id.tvTag);
        // Objects.equals compares the boxed Long values and accepts null, so row id 200 matches
        // selected id 200 even when they are separate objects. Both branches set the state because
        // a reused holder keeps the previous row's selection.
        if (Objects.equals(item.getId(), selectedId)) {
            tvTag.setSelected(true);
        }
        else {
            tvTag.setSelected(false);
        }

        helper.setText(R.id.tvTag, item.getName());
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }
}
