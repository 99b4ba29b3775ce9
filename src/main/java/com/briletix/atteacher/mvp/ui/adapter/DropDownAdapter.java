/*
 * Renders ItemDropDown choices in a single-choice drop-down, reading the name and isSelect fields
 * directly.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemDropDown;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 下拉单选列表
 * <p>
 * ================================================
 */
public class DropDownAdapter extends BaseQuickAdapter<ItemDropDown, BaseViewHolder> {

    public DropDownAdapter() {
        super(R.layout.item_drop_down);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDropDown item) {
        // Uses the tv_title id from the xpopupext library, so item_drop_down must contain a view
        // with that id.
        helper.setText(com.lxj.xpopupext.R.id.tv_title, item.name);
        // Selection is shown only by swapping the title's background between tv_bg_check_yes and
        // tv_bg_check_no.
        if (item.isSelect) {
            helper.setBackgroundRes(com.lxj.xpopupext.R.id.tv_title, R.drawable.tv_bg_check_yes);
        } else {
            helper.setBackgroundRes(com.lxj.xpopupext.R.id.tv_title, R.drawable.tv_bg_check_no);
        }
    }
}
