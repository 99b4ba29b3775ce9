/*
 * Binds a saved address row with the consignee's name and phone and the region parts joined into
 * one line. The default label is shown only for the default address, and that address's text is
 * offset to make room for it. Only the edit button is registered for child clicks.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemMyAddr;
import com.briletix.faqs.student.R;

public class MyAddressAdapter extends BaseQuickAdapter<ItemMyAddr, BaseViewHolder> {

    public MyAddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMyAddr item) {
        helper.setText(R.id.tv_name, item.getConsigneeName());
        helper.setText(R.id.tv_phone, item.getConsigneeMobile());

        if (item.getIsDefault() == 1) {
            helper.setGone(com.aliyun.vodplayer.R.id.tv_default, true);
            // the first three characters are made transparent to leave room for the default label
            SpannableStringBuilder builder = new SpannableStringBuilder("行缩进" + item.getProvince() + " " +
                    item.getCity() + " " + item.getArea() + " " + item.getAddress());
            // The span covers indexes 0 to 3, exactly the three-character prefix, so changing that
            // prefix's length means changing this end index to match.
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_resion_detail, builder);

        } else {
            helper.setGone(com.aliyun.vodplayer.R.id.tv_default, false);
            // Parts are joined with single spaces by string concatenation, so a null province,
            // city or area appears as the text null.
            helper.setText(R.id.tv_resion_detail, item.getProvince() + " " + item.getCity() +
                    " " + item.getArea() + " " + item.getAddress());
        }

        helper.addOnClickListener(com.aliyun.vodplayer.R.id.tv_edit);
    }
}
