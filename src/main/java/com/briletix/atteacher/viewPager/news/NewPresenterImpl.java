package com.briletix.atteacher.viewPager.news;

import com.briletix.atteacher.app.db.bean.ChannelTable;
import com.briletix.atteacher.viewPager.base.AllenBasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Gives the news screen its channels; a channel's id is the typeBusiness of the notices it lists
 * (78: 通知公告).
 */
public class NewPresenterImpl extends AllenBasePresenterImpl<NewsActivity, List<ChannelTable>> {

    @Inject
    public NewPresenterImpl() {
    }

    public void requestChannels() {
        List<ChannelTable> channels = new ArrayList<>();
        channels.add(new ChannelTable("通知公告", "78", 5, 78, true, 1, true));
        mView.callBackChannels(channels);
    }
}
