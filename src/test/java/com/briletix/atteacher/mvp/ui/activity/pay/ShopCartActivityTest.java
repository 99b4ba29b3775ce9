/*
 * Checks ShopCartActivity against a Backend that setUp seeds with three module-86 cart items from
 * two authors: two items for one author and one for the other. The cart list shows one group row
 * per author. Tests tick groups or single lines and read the total in tvAllCoin. They order with
 * tvBuy and follow the started NowPayActivity intent, or inspect the rows stored via rows("Order")
 * and rows("Cart"). The video helpers add a work through its page's shop button and confirmation
 * dialog. Two tests restart the Backend from a seed file and use its video 102 and album 41.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.ShopBean;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextNestedActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextTestSupport;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextVideoActivity;
import com.briletix.atteacher.mvp.ui.adapter.ShopCartAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: the shopping cart: its items by author, removing picked ones, ordering them (ShopCartActivity, ShopCartPresenter). */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {
    private Backend backend;
    /**
     * Maps an author nickname to the Backend id of its student row. JUnit makes a new instance for
     * each test, so each test starts with an empty map.
     */
    private final Map<String, Object> authors = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000101");
        // This author's two items total 30 + 20 = 50, the figure the ordering test expects.
        item("王老师", "函数入门", 30);
        item("王老师", "函数进阶", 20);
        item("李老师", "古诗直播", 50);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A cart item of that author, a user of the backend. */
    private Map<String, Object> item(String author, String title, double price) {
        // computeIfAbsent creates the student row only for an author's first item, so all of one
        // author's items share one authorId.
        Object authorId = authors.computeIfAbsent(author, a -> backend.update("stu", map("nickName", a)).get("id"));
        // Each row also embeds the nickname under author, and group() finds a group by that
        // nickname.
        return backend.update("cart", map("title", title, "price", price, "moduleId", 86, "moduleName", "视频",
                "authorId", authorId, "author", map("nickName", author)));
    }

    private ShopCartActivity open() {
        ShopCartActivity activity = Robolectric.setupActivity(ShopCartActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two is the group count, one row per author, not the three items.
        until(() -> list.getAdapter().getItemCount() == 2);
        return activity;
    }

    /** The row of the group of that author's items. */
    private static View group(ShopCartActivity activity, String author) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Assumes that index i in the adapter's data is the row at position i.
        List<ShopBean> groups = ((ShopCartAdapter) list.getAdapter()).getData();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getAuthor().getNickName().equals(author)) return row(list, i);
        }
        // Fails the test when no group has that author.
        throw new AssertionError("no group of " + author);
    }

    /** Ticks the group of that author's items. */
    private static void pick(ShopCartActivity activity, String author) {
        // ivCheck on a group row ticks every line in it, as the 50.0 total after one pick shows.
        tap(group(activity, author).findViewById(R.id.ivCheck));
    }

    private static String text(ShopCartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedItemsAreOrderedAndThePaymentListsThemByAuthor() {
        ShopCartActivity activity = open();
        pick(activity, "王老师");
        assertEquals("50.0", text(activity, R.id.tvAllCoin));

        tap(activity.findViewById(R.id.tvBuy));
        // The stored order holds only the two lines of the ticked group.
        until(() -> rows("Order").size() == 1);
        Map<String, Object> order = rows("Order").get(0);
        assertEquals("50.0", order.get("price"));
        assertEquals(2, ((List<?>) order.get("list")).size());

        Intent[] pay = new Intent[1];
        until(() -> (pay[0] = started(activity)) != null);
        assertEquals(NowPayActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("50.0", pay[0].getStringExtra("price"));
        // The payment intent gets the total as a string and the stored order's id as an int.
        assertEquals(((Number) order.get("id")).intValue(), pay[0].getIntExtra("orderId", 0));

        NowPayActivity payment = Robolectric.buildActivity(NowPayActivity.class, pay[0]).setup().get();
        RecyclerView groups = payment.findViewById(R.id.recyclerView);
        // NowPayActivity groups the order's lines by author again: one group of two lines.
        until(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("王老师", ((TextView) row(groups, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(2, ((RecyclerView) row(groups, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theTotalAndThePaymentAddUpToTheCent() {
        item("陈老师", "初中数学思维训练", 19.9);
        item("赵老师", "古诗词诵读与赏析", 9.9);
        ShopCartActivity activity = Robolectric.setupActivity(ShopCartActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both authors are new, so the list grows to four groups.
        until(() -> list.getAdapter().getItemCount() == 4);
        pick(activity, "陈老师");
        pick(activity, "赵老师");
        // 19.9 + 9.9 must read exactly 29.8, here and in the price extra, so any binary rounding
        // left in the sum fails the test.
        assertEquals("29.8", text(activity, R.id.tvAllCoin)); // 合计

        tap(activity.findViewById(R.id.tvBuy)); // 结算
        Intent[] pay = new Intent[1];
        until(() -> (pay[0] = started(activity)) != null);
        assertEquals("29.8", pay[0].getStringExtra("price")); // 支付
    }

    /** 合计 after a line is ticked and then its author's ✓: only the lines whose state changes count. */
    @Test
    public void theAuthorsTickAfterOneOfHisLinesKeepsTheTotalTheSumOfTheTickedLines() {
        item("陈老师", "英语音标", 5);
        item("陈老师", "英语口语", 3);
        ShopCartActivity activity = Robolectric.setupActivity(ShopCartActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 3);
        RecyclerView lines = group(activity, "陈老师").findViewById(R.id.recyclerView);
        // Line order inside a group is not fixed by the test, so the index of the 5.0 line is
        // looked up.
        int five = ((TextView) row(lines, 0).findViewById(R.id.tvCoin)).getText().toString().equals("5.0") ? 0 : 1;
        // Ticking one line ticks only that line, so the total is 5.0.
        tap(row(lines, five));
        assertEquals("5.0", text(activity, R.id.tvAllCoin));

        pick(activity, "陈老师"); // the author's ✓: nothing ticked
        assertEquals("0.0", text(activity, R.id.tvAllCoin));
        pick(activity, "陈老师"); // ✓ again: both ticked
        // Both lines are ticked: 5 + 3 = 8.0, and the same figure must reach the payment.
        assertEquals("8.0", text(activity, R.id.tvAllCoin));

        tap(activity.findViewById(R.id.tvBuy)); // 结算
        Intent[] pay = new Intent[1];
        until(() -> (pay[0] = started(activity)) != null);
        assertEquals("8.0", pay[0].getStringExtra("price")); // 支付
    }

    /** 陈老师's video 102 (30 学币) open on its page. */
    private RichTextVideoActivity video() {
        Object author = backend.update("stu", map("nickName", "陈老师")).get("id");
        // The cart line and the order are expected to carry currentPrice 30, not price 40.
        backend.update("video", map("id", 102L, "title", "英语音标精讲（一）", "stuId", author,
                "price", 40L, "currentPrice", 30L, "bought", 0L, "durationFree", 20L));
        // Signs in again with the setUp mobile, through the support class that opens the page
        // below.
        RichTextTestSupport.signIn(backend, "13800000101");
        RichTextVideoActivity video = RichTextTestSupport.open(RichTextVideoActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("86").setRelateId("102").setAuthorId(String.valueOf(author)).setTitle("英语音标精讲（一）"));
        // The shop button is used only after the price text appears, once the page has loaded the
        // video.
        until(() -> RichTextTestSupport.text(video, R.id.tv_rich_video_price).length() > 0);
        return video;
    }

    /** The page's 商城 › 是否加入购物车？ › 加入, and the 购物车 it opens. */
    private static ShopCartActivity addToCart(RichTextVideoActivity video) {
        tap(video.findViewById(R.id.iv_rich_video_shop));
        // Confirms the add-to-cart dialog; the page then starts ShopCartActivity.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent[] cart = new Intent[1];
        until(() -> (cart[0] = started(video)) != null);
        assertEquals(ShopCartActivity.class.getName(), cart[0].getComponent().getClassName());
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class, cart[0]).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only a non-empty list is required, since the group count depends on the test.
        until(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void aVideoPutInTheCartFromItsPageIsListedUnderItsAuthorAndOrderedAtItsPrice() {
        ShopCartActivity activity = addToCart(video());
        View line = row(group(activity, "陈老师").findViewById(R.id.recyclerView), 0);
        assertEquals("英语音标精讲（一）", ((TextView) line.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("30.0", ((TextView) line.findViewById(R.id.tvCoin)).getText().toString());

        pick(activity, "陈老师");
        tap(activity.findViewById(R.id.tvBuy));
        until(() -> rows("Order").size() == 1);
        assertEquals("30.0", rows("Order").get(0).get("price"));
    }

    @Test
    public void aVideoPutInTheCartTwiceIsOneLineOrderedOnce() {
        RichTextVideoActivity video = video();
        addToCart(video);
        ShopCartActivity activity = addToCart(video);
        // The second add still leaves one line, and the order is 30.0, not 60.0.
        assertEquals(1, ((RecyclerView) group(activity, "陈老师").findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        pick(activity, "陈老师");
        tap(activity.findViewById(R.id.tvBuy));
        until(() -> rows("Order").size() == 1);
        assertEquals("30.0", rows("Order").get(0).get("price"));
    }

    /** The shipped seed: video 102 (from its page's 商城) and album 41 (加入购物车 on its page) read in 购物车 their kind and code. */
    @Test
    public void aCartLineReadsItsWorksKindAndCode() throws Exception {
        // Starts the Backend from the seed file, which supplies video 102 and album 41.
        backend = Backend.start("stubs/backend-seed.json");
        RichTextTestSupport.signIn(backend, "13800000101");
        RichTextVideoActivity video = RichTextTestSupport.open(RichTextVideoActivity.class, new RichTextNestedActivity.Builder()
                .setModuleId("86").setRelateId("102").setAuthorId("12").setTitle("英语音标精讲（一）"));
        until(() -> RichTextTestSupport.text(video, R.id.tv_rich_video_price).length() > 0);
        addToCart(video);
        // The album page is opened by id. After its name loads, the llShop tap starts the cart
        // directly, with no dialog.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("albumId", 41)).setup().get();
        until(() -> "初中数学思维训练".equals(((TextView) album.findViewById(R.id.tvAlbumName)).getText().toString()));
        tap(album.findViewById(R.id.llShop));
        Intent[] cart = new Intent[1];
        until(() -> (cart[0] = started(album)) != null);
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class, cart[0]).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // There is one group per work, since the seed gives the two works different authors.
        until(() -> list.getAdapter().getItemCount() == 2);
        View albumLine = row(group(activity, "王老师").findViewById(R.id.recyclerView), 0);
        assertEquals("专辑", ((TextView) albumLine.findViewById(R.id.tvType)).getText().toString());
        assertEquals("编号：ZJ0041", ((TextView) albumLine.findViewById(R.id.tvNum)).getText().toString());
        View videoLine = row(group(activity, "李老师").findViewById(R.id.recyclerView), 0);
        assertEquals("视频", ((TextView) videoLine.findViewById(R.id.tvType)).getText().toString());
        assertEquals("编号：v102", ((TextView) videoLine.findViewById(R.id.tvNum)).getText().toString());
    }

    /** The shipped seed: video 102 and album 41 ordered from 购物车 read in 支付 their kind and code. */
    @Test
    public void theOrdersLinesReadTheirWorksKindAndCodeInThePayment() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        String user = String.valueOf(signIn(backend, "13800000101").getId());
        // These cart rows hold only user, module and work id. The cart is expected to fill in
        // title, price and author from the seed's works: module 86 for the video, 89 for the
        // album.
        backend.update("cart", map("stuId", user, "moduleId", "86", "relateId", "102"));
        backend.update("cart", map("stuId", user, "moduleId", "89", "relateId", "41"));
        ShopCartActivity activity = open();
        pick(activity, "王老师");
        pick(activity, "李老师");
        tap(activity.findViewById(R.id.tvBuy)); // 结算
        Intent[] pay = new Intent[1];
        until(() -> (pay[0] = started(activity)) != null);

        NowPayActivity payment = Robolectric.buildActivity(NowPayActivity.class, pay[0]).setup().get();
        RecyclerView groups = payment.findViewById(R.id.recyclerView);
        until(() -> groups.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            View line = row(row(groups, i).findViewById(R.id.recyclerView), 0);
            // Group order is not fixed by the test, so the expected kind and code are chosen by
            // the group's author.
            boolean video = ((TextView) row(groups, i).findViewById(R.id.tvName)).getText().toString().equals("李老师");
            assertEquals(video ? "视频" : "专辑", ((TextView) line.findViewById(R.id.tvType)).getText().toString());
            assertEquals(video ? "编号：v102" : "编号：ZJ0041", ((TextView) line.findViewById(R.id.tvNum)).getText().toString());
        }
    }

    @Test
    public void anotherUsersLinesAreNotInTheCart() {
        Object other = backend.update("stu", map("mobile", "13800000102")).get("id");
        // Creates a third author's item, then rewrites that row's stuId to the other student.
        backend.update("cart", map("id", item("赵老师", "英语音标", 10).get("id"), "stuId", String.valueOf(other)));
        ShopCartActivity activity = Robolectric.setupActivity(ShopCartActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() > 0);
        // Waits for any rows, then requires exactly the two setUp groups, so a group for the other
        // student's line fails the test.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void orderingNothingOnlyShowsAHint() {
        ShopCartActivity activity = open();
        tap(activity.findViewById(R.id.tvBuy));
        assertEquals("请先选中需要购买的商品", ShadowToast.getTextOfLatestToast());
        // No order row is stored.
        assertEquals(0, rows("Order").size());
    }

    @Test
    public void pickedItemsAreRemovedFromTheCart() {
        ShopCartActivity activity = open();
        // Manage mode swaps the buy button for the delete button.
        tap(activity.findViewById(R.id.tvShopManage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvBuy).getVisibility());
        pick(activity, "李老师");
        tap(activity.findViewById(R.id.tvDel));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the ticked one-item group leaves one group on screen and two of the three cart
        // rows in the Backend.
        assertEquals(2, rows("Cart").size());
        // The remaining lines are unticked, so the total drops to 0.0.
        assertEquals("0.0", text(activity, R.id.tvAllCoin));
    }

    @Test
    public void withoutAUserEveryButtonAsksForALogin() {
        // Clearing the application user signs out. The cart is tapped at once, without waiting for
        // any rows.
        XswApplication.APP.user = null;
        ShopCartActivity activity = Robolectric.setupActivity(ShopCartActivity.class);
        tap(activity.findViewById(R.id.tvBuy));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // started returns null here, so no activity was started.
        assertNull(started(activity));
    }
}
