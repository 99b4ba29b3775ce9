/*
 * Single-choice type menu. Each ItemDCMenu carries a check flag, setPickMenu leaves exactly one
 * entry checked, and convert shows that flag through the TextView's selected state.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemDCMenu;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * ================================================
 * 资源库类型选择
 * <p>
 * ================================================
 */
public class DCMenuAdapter extends BaseQuickAdapter<ItemDCMenu, BaseViewHolder> {

    public DCMenuAdapter() {
        super(R.layout.item_dc_menu);
    }

    /**
     * Checks only the entry at pos and clears every other one, then redraws the whole list. A pos
     * outside the list leaves every entry unchecked.
     */
    public void setPickMenu(int pos) {
        List<ItemDCMenu> data = getData();
        for (int i = 0; i < data.size(); i++) {
            ItemDCMenu menu = data.get(i);
            if (pos == i) {
                menu.setCheck(true);
            } else {
                menu.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDCMenu item) {
        TextView tv = helper.getView(R.id.tvName);
        tv.setText(item.getName());
        // Both branches set the selected state explicitly, so a reused view never keeps an earlier
        // selection.
        if (item.isCheck()) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
    }
}
