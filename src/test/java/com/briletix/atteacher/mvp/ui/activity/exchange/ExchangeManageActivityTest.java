package com.briletix.atteacher.mvp.ui.activity.exchange;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.ui.fragment.exchange.TabPrivateMessageFragment;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** P3 job 11: interaction management (ExchangeManageActivity, Home's 互动管理) lists conversations; a message is sent. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000007");
    }

    @After
    public void tearDown() {
        Backend.stop();
        XswApplication.APP.user = null;
    }

    @Test
    public void aConversationOpensAndAMessageIsSentButNotAnEmptyOne() {
        backend.update("user", row("otherId", 9, "nickName", "王老师", "content", "你好"));
        backend.update("user", row("otherId", 10, "nickName", "李老师", "content", "在吗"));
        ExchangeManageActivity exchange = Robolectric.buildActivity(ExchangeManageActivity.class).setup().visible().get();
        RecyclerView conversations = SocialTestSupport.fragment(exchange, TabPrivateMessageFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> conversations.getAdapter().getItemCount() == 2);
        tap(SocialTestSupport.item(conversations, 0));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(10, opened.getIntExtra("otherId", 0));

        PrivMessActivity chat = Robolectric.buildActivity(PrivMessActivity.class, opened).setup().visible().get();
        tap(chat.findViewById(R.id.tvSsend));
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.etSendMsg)).setText("明天上课");
        tap(chat.findViewById(R.id.tvSsend));
        until(() -> rows("Priv").size() == 1);
        assertEquals("明天上课", rows("Priv").get(0).get("content"));
    }
}
