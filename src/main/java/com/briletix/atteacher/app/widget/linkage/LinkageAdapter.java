/*
 * Binds ItemLinkage rows into item_linkage views for one column of the multi-level picker. Each
 * row's text is set from the item, and the row whose id at this adapter's level equals the id
 * given to setSelectedId is marked selected.
 */
package com.briletix.atteacher.app.widget.linkage;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemLinkage;
import com.briletix.faqs.student.R;

import java.util.List;

public class LinkageAdapter extends BaseQuickAdapter<ItemLinkage, BaseViewHolder> {

    /**
     * Picks which of the item's four ids this column compares, from 1 to 4.
     */
    private int curLevel;

    private int selectedId;//选中的id

    public LinkageAdapter(List<ItemLinkage> list, int level) {
        super(R.layout.item_linkage, list);
        this.curLevel = level;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemLinkage item) {
        TextView tagView = helper.getView(R.id.tvTag);
        // Both branches are needed because row views are recycled, and a reused view would
        // otherwise keep its earlier selected state.
        if (getCurId(item) == selectedId) {
            tagView.setSelected(true);
        } else {
            tagView.setSelected(false);
        }
        helper.setText(R.id.tvTag, item.getText());
    }

    /**
     * Only stores the id, so callers must call notifyDataSetChanged afterwards to redraw.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    private int getCurId(ItemLinkage item) {
        switch (curLevel) {
            case 1:
                return item.getOneLevelId();
            case 2:
                return item.getTwoLevelId();
            case 3:
                return item.getThreeLevelId();
            case 4:
                return item.getFourLevelId();
        }
        // Any level outside 1 to 4 yields 0, and 0 is also the initial selectedId.
        return 0;
    }

}
