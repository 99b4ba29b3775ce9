/*
 * Tests private chats and the conversation list that interaction management shows, against an
 * unseeded local Backend. chatWith opens a chat the way a home page does and returns the intent it
 * starts, and chat builds that intent as a visible activity. send types a message and waits for
 * the field to clear. The single test seeds an incoming message, checks that an empty send is
 * refused, sends to two users and checks the list's order, names and last messages. It then
 * reopens a conversation from the list.
 */
package com.briletix.atteacher.mvp.ui.activity.exchange;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.SocialTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

/** Private messages; interaction management (ExchangeManageActivity, Home's 互动管理) lists the conversations. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeManageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
    }

    @After
    public void tearDown() {
        Backend.stop();
        // Clears the signed-in user held on the static application object, so it does not leak
        // into the next test.
        XswApplication.APP.user = null;
    }

    private static PrivMessActivity chat(Intent opened) {
        return Robolectric.buildActivity(PrivMessActivity.class, opened).setup().visible().get();
    }

    /** The chat as a user's home page opens it (私信). */
    private static Intent chatWith(int otherId, String name) {
        // A plain host activity lets the started intent be captured without running the caller's
        // own screen.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PrivMessActivity.gotoPrivateMessageDetail(page, name, otherId, null, false);
        return Shadows.shadowOf(page).getNextStartedActivity();
    }

    private static void send(PrivMessActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.etSendMsg)).setText(text);
        tap(chat.findViewById(R.id.tvSsend));
        until(() -> ((EditText) chat.findViewById(R.id.etSendMsg)).length() == 0); // cleared once sent
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) SocialTestSupport.item(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void messagesSentToTwoUsersListAsTheirConversationsButAnEmptyOneIsRefused() {
        // signIn returns the signed-in user, whose id is used as the receiver of the seeded
        // message.
        int me = signIn(backend, "13800000007").getId();
        // update returns the new row with its generated id as a Long.
        int wang = ((Long) backend.update("stu", row("nickName", "王老师")).get("id")).intValue();
        int li = ((Long) backend.update("stu", row("nickName", "李老师")).get("id")).intValue();
        backend.update("priv", row("sendId", wang, "receiveId", me, "content", "你好"));

        PrivMessActivity toLi = chat(chatWith(li, "李老师"));
        tap(toLi.findViewById(R.id.tvSsend));
        // The empty send is refused and nothing is stored, so this chat later holds only the one
        // message sent below.
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        send(toLi, "在吗");
        PrivMessActivity toWang = chat(chatWith(wang, "王老师"));
        RecyclerView talk = toWang.findViewById(R.id.rvMessage);
        until(() -> talk.getAdapter().getItemCount() == 2); // the time, then 你好
        send(toWang, "明天上课");

        ExchangeManageActivity exchange = Robolectric.buildActivity(ExchangeManageActivity.class).setup().visible().get();
        RecyclerView conversations = SocialTestSupport.fragment(exchange, TabPrivateMessageFragment.class).getView().findViewById(R.id.recyclerView);
        // Two rows, one per other user.
        until(() -> conversations.getAdapter().getItemCount() == 2);
        // The conversation with the later message comes first in this run, and each row shows the
        // latest message in it.
        assertEquals("王老师:明天上课", text(conversations, 0, R.id.tvName) + ":" + text(conversations, 0, R.id.tvContent));
        assertEquals("李老师:在吗", text(conversations, 1, R.id.tvName) + ":" + text(conversations, 1, R.id.tvContent));

        tap(SocialTestSupport.item(conversations, 0));
        // Tapping a row starts the chat through the application, so the intent is read from the
        // application's queue.
        RecyclerView again = chat(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).findViewById(R.id.rvMessage);
        // Three items: the time row, the seeded incoming message, then the message sent in this
        // test.
        until(() -> again.getAdapter().getItemCount() == 3);
        assertEquals("你好", text(again, 1, R.id.tvContent));
        assertEquals("明天上课", text(again, 2, R.id.tvContent));
    }
}
