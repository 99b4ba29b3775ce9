/*
 * Holds Demo items in a caller-given layout and data list; convert binds nothing, so each row
 * shows its layout exactly as inflated.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.Demo;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<Demo,BaseViewHolder> {
    public MyMessageAdapter(int layoutResId, List<Demo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Demo item) {

    }
}
