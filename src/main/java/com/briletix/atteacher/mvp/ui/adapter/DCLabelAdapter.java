/*
 * Binds ItemDCLabel entries to item_dc_label, showing the name and giving a marker view a
 * background chosen by the label number.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemDCLabel;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 资源库标签适配器
 * <p>
 * ================================================
 */
public class DCLabelAdapter  extends BaseQuickAdapter<ItemDCLabel, BaseViewHolder> {

    public DCLabelAdapter() {
        super(R.layout.item_dc_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemDCLabel item) {
        // Label number 0 uses circle1 and 1 uses circle2. Any other value sets no background, so
        // the marker view's background is left unchanged.
        switch (item.getLabNum()){
            case 0:
                helper.setBackgroundRes(R.id.view, R.drawable.shape_label_circle1);
                break;
            case 1:
                helper.setBackgroundRes(R.id.view, R.drawable.shape_label_circle2);
                break;
            default:break;
        }

        helper.setText(R.id.tvName, item.getName());
    }
}
