/*
 * Shows group rows that can be dragged to reorder, each with a name and taps on delete, name and
 * sort forwarded as child clicks.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.FocusLv0;
import com.briletix.faqs.student.R;

public class GroupManageAdapter extends BaseItemDraggableAdapter<FocusLv0, BaseViewHolder> {
    public GroupManageAdapter() {
        // Null data starts the adapter with no rows.
        super(R.layout.item_group_manage, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusLv0 item) {
        helper.setText(R.id.tvName, item.getName());
        helper.addOnClickListener(R.id.ivDel);
        helper.addOnClickListener(R.id.tvName);
        helper.addOnClickListener(R.id.ivSort);
    }
}
