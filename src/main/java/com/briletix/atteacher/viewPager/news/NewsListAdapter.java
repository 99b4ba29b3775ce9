/*
 * Fills each item_communique_notice row from one ItemNews. Its @Inject constructor lets Dagger
 * build it for NewsListPagerFragment, which owns the data and handles row taps.
 */
package com.briletix.atteacher.viewPager.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.ItemNews;
import com.briletix.faqs.student.R;

import javax.inject.Inject;

/**
 * Binds one notice row: its title and push time.
 */
public class NewsListAdapter extends BaseQuickAdapter<ItemNews, BaseViewHolder> {

    @Inject
    public NewsListAdapter() {
        super(R.layout.item_communique_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemNews item) {
        // Both strings are written exactly as the item holds them; the push time is not
        // reformatted here.
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getPushTime());
    }
}
