/*
 * Opens the message screen through the dev page entry and checks that its MessagePagerFragment has
 * inflated its own view and lists three rows.
 */
package com.briletix.atteacher.mvp.ui.activity.notice;

import static com.briletix.atteacher.DevPageTestSupport.fromDevPage;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.mvp.ui.fragment.notice.MessagePagerFragment;
import com.briletix.faqs.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job: the page of all screens' 我的消息 (MessageActivity), whose pages inflate their own view, lists its messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void myMessagesListTheirRows() {
        MessageActivity messages = fromDevPage("我的消息", MessageActivity.class);
        // Running pending main-thread work lets the pager attach its fragment and build its view
        // before the lookup.
        ShadowLooper.idleMainLooper();
        RecyclerView list = SocialTestSupport.fragment(messages, MessagePagerFragment.class).getView().findViewById(R.id.recyclerView);
        // Three rows are expected without signing in or seeding any backend.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
